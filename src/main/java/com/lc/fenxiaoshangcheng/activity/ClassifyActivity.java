/*
 * Shows a two-pane category screen: the left list holds the top-level categories, fetched once
 * from init, and the right list shows the entries of the selected category. When the left reply
 * arrives, the row whose id matches the launch intent's "id" extra is marked selected, and that
 * id's right-hand data is requested. Tapping a left row empties the right pane, requests that
 * row's data and moves the selection flag to it. Both requests are single field instances that get
 * reused, so loadRightData sets the id on the shared request before each execute.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.ClassifyLeftAdapter;
import com.lc.fenxiaoshangcheng.adapter.ClassifyRightAdapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.bean.ClassifyLeftBean;
import com.lc.fenxiaoshangcheng.conn.ClassifyLeftListAsy;
import com.lc.fenxiaoshangcheng.conn.ClassifyRightAsy;
import com.fenrilio.helper.adapter.AppRecyclerAdapter;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class ClassifyActivity extends BaseActivity {
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    private ClassifyLeftAdapter leftAdapter;
    private ClassifyRightAdapter rightAdapter;

    private List<ClassifyLeftBean> leftList = new ArrayList<>();
    private List<AppRecyclerAdapter.Item> rightList = new ArrayList<>();

    /**
     * On code 200 the left request refills leftList in place rather than replacing it, because
     * leftAdapter was built around this same list object; any other code only shows the server
     * message.
     */
    private ClassifyLeftListAsy classifyLeftListAsy = new ClassifyLeftListAsy(new AsyCallBack<ClassifyLeftListAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, ClassifyLeftListAsy.Info info) throws Exception {
            if (info.code == 200) {
                leftList.clear();
                leftList.addAll(info.list);
                // The right pane is requested only when at least one category came back. A row is
                // selected when its id plus "" equals the intent extra, so a numeric id 5 matches
                // the extra "5". Every other row's flag is cleared.
                if (leftList.size() > 0) {
                    loadRightData(getIntent().getStringExtra("id"));
                    for (int i = 0; i < leftList.size(); i++) {
                        if (getIntent().getStringExtra("id").equals(leftList.get(i).id + "")) {
                            leftList.get(i).select = true;
                        } else {
                            leftList.get(i).select = false;
                        }
                    }
                }
            } else {
                UtilToast.show(info.message);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after the reply is handled, so the select flags set in onSuccess reach the
            // screen.
            leftAdapter.notifyDataSetChanged();
        }
    });

    /**
     * The right reply becomes exactly two items: a title row reading "猜你想找" and one classify item
     * holding every returned entry. rightList is then rebuilt and handed to the adapter.
     */
    private ClassifyRightAsy classifyRightAsy = new ClassifyRightAsy(new AsyCallBack<ClassifyRightAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, ClassifyRightAsy.Info info) throws Exception {
            if (info.code == 200) {
                ClassifyRightAdapter.TitleItem titleItem = new ClassifyRightAdapter.TitleItem();
                titleItem.title = "猜你想找";
                ClassifyRightAdapter.ClassifyItem classifyItem = new ClassifyRightAdapter.ClassifyItem();
                classifyItem.list.clear();
                classifyItem.list.addAll(info.list);
                rightList.clear();
                rightList.add(titleItem);
                rightList.add(classifyItem);
                rightAdapter.setList(rightList);
            } else {
                UtilToast.show(info.message);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            try {
                // Returns a newly loaded category to its first row. Any exception is logged here
                // instead of leaving the callback.
                rvRight.scrollToPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void init() {
        setTitle("分类");

        // leftAdapter is given leftList itself, so the in-place edits in the callbacks show up
        // after notifyDataSetChanged.
        leftAdapter = new ClassifyLeftAdapter(this, leftList);
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnCall(new ClassifyLeftAdapter.OnCall() {
            @Override
            public void click(ClassifyLeftBean bean) {
                // Pushing the empty list first blanks the right pane while the tapped category's
                // request is in flight.
                rightList.clear();
                rightAdapter.setList(rightList);
                loadRightData(bean.id + "");
                // Every row's flag is rewritten, so the previously selected row is cleared in the
                // same pass.
                for (ClassifyLeftBean b : leftList) {
                    if (b.equals(bean)) {
                        b.select = true;
                    } else
                        b.select = false;
                }
                leftAdapter.notifyDataSetChanged();
            }
        });

        // The right adapter is assigned inside the setAdapter call, and its own
        // verticalLayoutManager is used for the list.
        rvRight.setAdapter(rightAdapter = new ClassifyRightAdapter(this));
        rvRight.setLayoutManager(rightAdapter.verticalLayoutManager(this));

        // The load starts last, after both adapters exist, because both reply callbacks use them.
        loadLeftData();
    }

    private void loadLeftData() {
        classifyLeftListAsy.execute();
    }

    private void loadRightData(String id) {
        // The id lives on the one shared request object, so each call overwrites the id of the
        // call before it.
        classifyRightAsy.id = id;
        classifyRightAsy.execute();
    }
}
