/*
 * Lets the user rate a purchased good as bad, middle or good, write a text, attach photos and
 * submit. Photos are chosen in ChoosePicActivity and come back through the static refreshListener,
 * which appends them to the path list and rebuilds the picture adapter's items. Submitting needs
 * the BEvaluateBean from the bundle and non-empty text. It then sends the user id, the order, the
 * goods id, the content, the grade and the photo files. A 200 reply posts the same bean on
 * EventBus and calls f().
 */
package com.lc.fenxiaoshangcheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.PictureAdapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.bean.BEvaluateBean;
import com.lc.fenxiaoshangcheng.conn.GoodsEvaluateAsy;
import com.fenrilio.helper.adapter.AppRecyclerAdapter;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/***
 * 评价界面
 */
public class EvaluateActivity extends BaseActivity {
    /**
     * Static so code outside this activity can reach it. It is reassigned in each init(), so it
     * refers to the latest instance, and cleared when an instance is destroyed.
     */
    public static RefreshListener refreshListener;
    /**
     * Starts at GOOD_EVALUATE; refreshEvaluate() in init selects the matching row.
     */
    private int grade = GOOD_EVALUATE;
    @BindView(R.id.ll_bad_evaluate)
    LinearLayout llBadEvaluate;
    @BindView(R.id.ll_good_evaluate)
    LinearLayout llGoodEvaluate;
    @BindView(R.id.ll_mid_evaluate)
    LinearLayout llMidEvaluate;
    @BindView(R.id.et_evaluate)
    EditText etEvaluate;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    /**
     * Paths of the chosen photos, in the order they were added. The picker receives it as its
     * "list" extra, and deletes remove from it by adapter position.
     */
    private ArrayList<String> list = new ArrayList<>();
    private PictureAdapter pictureAdapter;
    private BEvaluateBean bEvaluateBean;
    public static final String KEY = "grade";

    /**
     * The grade is sent as these numbers in text form: bad "1", middle "2", good "3".
     */
    private static final int BAD_EVALUATE = 0X01;
    private static final int MID_EVALUATE = 0X02;
    private static final int GOOD_EVALUATE = 0X03;

    @Override
    protected int layoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void init() {
        setTitle("评价");
        refreshEvaluate();
        etEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only shows the character count against 100; the watcher itself does not cut the
                // text.
                tvLimit.setText(editable.length() + "/100");
            }
        });
        Bundle b = b();
        if (b != null) {
            bEvaluateBean = (BEvaluateBean) b.getSerializable(EvaluateActivity.KEY);
        }
        rv.setAdapter(pictureAdapter = new PictureAdapter(context) {
            @Override
            public int getItemCount() {
                // Caps the shown items at 9. If the adapter holds 12 items, for example, only the
                // first 9 are shown. The cap counts every item, including the add button.
                int itemCount = super.getItemCount();
                if (itemCount > 9) {
                    itemCount = 9;
                }
                return itemCount;
            }

            @Override
            public void onPhone() {
                // Hands over the photos already chosen, so the picker can see the current
                // selection.
                startActivity(new Intent(EvaluateActivity.this, ChoosePicActivity.class).putExtra("list", EvaluateActivity.this.list));
            }
        });
        rv.setLayoutManager(pictureAdapter.gridLayoutManager(context, 4));

        refreshListener = new RefreshListener() {
            @Override
            public void setPhoto(List<String> paths) {
                // Appends rather than replaces, so repeated picks add to the earlier paths.
                list.addAll(paths);

                // The adapter gets PhoneItem as the item class to keep and a new list of one
                // PhoneItem per new path, followed by one ButtonItem.
                pictureAdapter.keepItem(new AppRecyclerAdapter.KeepItemCallBack() {
                    @Override
                    public Class<? extends AppRecyclerAdapter.Item>[] getKeepItem() {
                        return new Class[]{PictureAdapter.PhoneItem.class};
                    }

                    @Override
                    public List<AppRecyclerAdapter.Item> getNewList() {
                        List<AppRecyclerAdapter.Item> list = new ArrayList<>();
                        for (int i = 0; i < paths.size(); i++) {
                            PictureAdapter.PhoneItem phoneItem = new PictureAdapter.PhoneItem();
                            phoneItem.path = paths.get(i);
                            list.add(phoneItem);
                        }
                        list.add(new PictureAdapter.ButtonItem());
                        return list;
                    }
                });

                pictureAdapter.setOnItemDeleteListener(new PictureAdapter.onItemDeleteListener() {
                    @Override
                    public void onItemDelete(int position) {
                        // Removes the same position from the path list and from the adapter's list
                        // so the two stay aligned. This relies on both holding the photos in the
                        // same order.
                        list.remove(position);
                        pictureAdapter.getList().remove(position);
                        pictureAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        refreshListener = null;
    }

    public abstract class RefreshListener {
        public abstract void setPhoto(List<String> paths);
    }

    @OnClick({R.id.ll_bad_evaluate, R.id.ll_good_evaluate, R.id.ll_mid_evaluate, R.id.tv_sure})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_bad_evaluate:
                grade = BAD_EVALUATE;
                refreshEvaluate();
                break;
            case R.id.ll_good_evaluate:
                grade = GOOD_EVALUATE;
                refreshEvaluate();
                break;
            case R.id.ll_mid_evaluate:
                grade = MID_EVALUATE;
                refreshEvaluate();
                break;
            // Does nothing without the bundle bean, since the order number and goods id come from
            // it.
            case R.id.tv_sure:
                if (bEvaluateBean != null) {
                    String content = etEvaluate.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        // The field's hint is reused as the prompt when the trimmed text is empty.
                        UtilToast.show(etEvaluate.getHint());
                    } else {
                        goodsEvaluateAsy.user_id = BaseApplication.basePreferences.readUid();
                        goodsEvaluateAsy.order_number = bEvaluateBean.order_number;
                        goodsEvaluateAsy.goods_id = bEvaluateBean.goods_id;
                        goodsEvaluateAsy.content = content;
                        goodsEvaluateAsy.grade = grade + "";
                        // Collects the PhoneItems from the adapter and attaches one File per path.
                        // With no photos, no files are added.
                        pictureAdapter.getItem(new AppRecyclerAdapter.GetItemCallBack<PictureAdapter.PhoneItem>() {
                            @Override
                            public void onItemList(List<PictureAdapter.PhoneItem> list) {
                                for (int i = 0; i < list.size(); i++) {
                                    goodsEvaluateAsy.picArr.add(new File(list.get(i).path));
                                }
                            }
                        });
                        goodsEvaluateAsy.execute();
                    }
                }

                break;
        }
    }

    /**
     * Marks exactly one of the three rows as selected, the one matching grade.
     */
    private void refreshEvaluate() {
        llGoodEvaluate.setSelected(grade == GOOD_EVALUATE);
        llMidEvaluate.setSelected(grade == MID_EVALUATE);
        llBadEvaluate.setSelected(grade == BAD_EVALUATE);
    }

    private GoodsEvaluateAsy goodsEvaluateAsy = new GoodsEvaluateAsy(new AsyCallBack<GoodsEvaluateAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, GoodsEvaluateAsy.Info info) throws Exception {
            // Only code 200 counts as success. Any other code shows the server message and leaves
            // the screen as it is.
            if (info.code == 200) {
                EventBus.getDefault().post(bEvaluateBean);
                f();
            } else {
                UtilToast.show(info.message);
            }
        }
    });
}
