/*
 * Message center listing the member's messages with pull-to-refresh, load-more, tap-to-open and a
 * clear-all option. Every load goes through loadData, which copies the user id and current page
 * into the shared list request; its callback replaces or extends the list the adapter wraps, and
 * onEnd stops both spinners and redraws. The first page is loaded in onResume rather than init, so
 * it reloads each time the screen comes back to the front. Clearing asks for confirmation, sends a
 * separate request, and on success empties the list and asks the home screen to refresh.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.MessageCenterAdapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.bean.BundleWebBean;
import com.lc.fenxiaoshangcheng.bean.MessageCenterBean;
import com.lc.fenxiaoshangcheng.conn.ClearMessageAsy;
import com.lc.fenxiaoshangcheng.conn.MessageListAsy;
import com.lc.fenxiaoshangcheng.dialog.TalkDialog;
import com.lc.fenxiaoshangcheng.fragment.HomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    private MessageCenterAdapter adapter;
    /**
     * Shared with the adapter by reference; every update changes it in place and then notifies the
     * adapter.
     */
    private List<MessageCenterBean> list = new ArrayList<>();

    private int curPage = 1;
    private int lastPage = 0;
    private int type = 0;
    private boolean show = true;

    /**
     * type in these callbacks is the parameter, shadowing the field; 0 replaces the list and 1
     * appends the next page.
     */
    private MessageListAsy messageListAsy = new MessageListAsy(new AsyCallBack<MessageListAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, MessageListAsy.Info info) throws Exception {
            if (info.code == 200){
                if (type == 0) {
                    list.clear();
                }
                list.addAll(info.list);
                // lastPage only changes on code 200, so any other code keeps the old bound.
                lastPage = info.last_page;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            srl.finishRefresh();
            srl.finishLoadMore();
            adapter.notifyDataSetChanged(); //更新适配器
        }
    });

    private ClearMessageAsy clearMessageAsy = new ClearMessageAsy(new AsyCallBack<ClearMessageAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, ClearMessageAsy.Info info) throws Exception {
            UtilToast.show(info.message);
            if (info.code == 200){
                // The local list is emptied only after the server returns 200; other codes just
                // show the message.
                list.clear();
                adapter.notifyDataSetChanged();
                // The home screen's listener is a static field that may be unset, hence the null
                // check before calling it.
                if (HomeFragment.refreshAffirmListener != null){
                    HomeFragment.refreshAffirmListener.refresh();
                }

            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void init() {
        setTitle("消息中心");
        setOption("清空", new OnOptionCall() {
            @Override
            public void onOption() {
                // The cancel button does nothing; the clear request runs only from the confirm
                // button, with the stored user id.
                new TalkDialog.Builder(MessageCenterActivity.this)
                        .setTitle("确认清空?")
                        .setLeft("取消", new TalkDialog.Builder.OnLeftListener() {
                            @Override
                            public void onLeft() {

                            }
                        })
                        .setRight("确认", new TalkDialog.Builder.OnRightListener() {
                            @Override
                            public void onRight() {
                                clearMessageAsy.user_id = BaseApplication.basePreferences.readUid();
                                clearMessageAsy.execute();
                            }
                        })
                        .create()
                        .show();
            }
        });
        adapter = new MessageCenterAdapter(this, list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new MessageCenterAdapter.OnItemClickListener() {
            @Override
            public void onClick(MessageCenterBean bean) {
                BundleWebBean bundleWebBean = new BundleWebBean();
                bundleWebBean.title = "消息详情";
                // The detail opens in the web screen, with the user id and the tapped message's id
                // passed as query parameters.
                bundleWebBean.url = "https://shop.example/index.php/interfaces/member_message/detail?user_id="+
                        BaseApplication.basePreferences.readUid() + "&message_id=" + bean.id;
                Bundle b  = new Bundle();
                b.putSerializable("web", bundleWebBean);
                t(WebActivity.class, b);
            }
        });

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Until the first response sets lastPage it is 0, so load more only stops the
                // spinner; with lastPage 4 and curPage 4 no request is made either.
                if (curPage < lastPage) {
                    curPage++;
                    show = false;
                    type = 1;
                    loadData();
                }else {
                    srl.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets to page 1 with type 0, so the response replaces the whole list,
                // including pages added by load more.
                curPage = 1;
                show = false;
                type = 0;
                loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume goes back to the first page with show true and replaces the whole list; this
        // is also the first load, since init makes none.
        curPage = 1;
        show = true;
        type = 0;
        loadData();
    }

    private void loadData() {
        messageListAsy.user_id = BaseApplication.basePreferences.readUid();
        // The page is passed as an int here, together with the activity, show and type.
        messageListAsy.page = curPage;
        messageListAsy.execute(this, show, type);
    }
}
