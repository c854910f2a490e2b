/*
 * Shows the home feed. init binds a HomeAdapter to the list and sends a PostMemberIndex request. A
 * successful response fills the adapter, stores the support phone number and picks the message
 * icon from the unread count. Pull-to-refresh sends the same request again, and load-more is
 * switched off. Clicks open login or the message centre depending on whether a user id is stored,
 * open search, or open a help dialog that dials the stored number.
 */
package com.lc.fenxiaoshangcheng.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.LoginActivity;
import com.lc.fenxiaoshangcheng.activity.MessageCenterActivity;
import com.lc.fenxiaoshangcheng.activity.SearchActivity;
import com.lc.fenxiaoshangcheng.adapter.HomeAdapter;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.base.BaseFragment;
import com.lc.fenxiaoshangcheng.conn.PostMemberIndex;
import com.lc.fenxiaoshangcheng.dialog.HelpCenterDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilApp;
import com.fenrilio.helper.util.UtilToast;

import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Other screens can call the static refreshAffirmListener to reset the message icon. init()
 * replaces it, so it points at the most recent HomeFragment, and onDestroy clears it. The
 * anonymous instance holds a reference to that fragment.
 */
public class HomeFragment extends BaseFragment {
    /**
     * init sets this to an instance that resets the icon to the no-unread image. It is null before
     * init and after onDestroy, so callers must check it before calling refresh.
     */
    public static RefreshAffirmListener refreshAffirmListener;
    @BoundView(R.id.ll_message)
    private LinearLayout ll_message;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BoundView(R.id.recyclerView)
    private RecyclerView recyclerView;

    @BoundView(R.id.image)
    private ImageView image;

    @BoundView(R.id.ll_search)
    private LinearLayout ll_search;

    @BoundView(R.id.ll_phone)
    private LinearLayout ll_phone;

    /**
     * Holds the phone number from the last successful PostMemberIndex result. It stays empty until
     * one succeeds, so before then the phone button only shows a toast.
     */
    private String phone = "";

    private HomeAdapter adapter;

    /**
     * One request object serves both the first load and every pull-to-refresh. On success it
     * replaces the adapter's list, stores info.tel and picks the icon: with 3 unread messages the
     * xiaoxi image shows, and with 0 the v image shows.
     */
    private PostMemberIndex postMemberIndex = new PostMemberIndex(new AsyCallBack<PostMemberIndex.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, PostMemberIndex.Info info) throws Exception {
            adapter.setList(info.list);

            phone = info.tel;
            if (info.no_read_message_count > 0) {
                image.setImageResource(R.mipmap.xiaoxi);
            } else {
                image.setImageResource(R.mipmap.v);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are stopped and the adapter is redrawn here, so the list shown
            // matches the data set by setList.
            srl.finishRefresh();
            srl.finishLoadMore();
            adapter.notifyDataSetChanged();
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {

        // The adapter is created here and not at construction. The request callback and onDestroy
        // both use it, so init must run before either.
        recyclerView.setAdapter(adapter = new HomeAdapter(getContext()));
        recyclerView.setLayoutManager(adapter.verticalLayoutManager(getActivity()));

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after 500 ms whether or not the request has
                // returned, and onEnd closes it again.
                refreshLayout.finishRefresh(500);
                postMemberIndex.execute(getContext());
            }
        });
        // Load-more is switched off, which is why onLoadMore has no body.
        srl.setEnableLoadMore(false);
        postMemberIndex.execute(getContext());
        refreshAffirmListener = new RefreshAffirmListener() {
            @Override
            public void refresh() {
                image.setImageResource(R.mipmap.v);
            }
        };
    }

    @OnClick({R.id.ll_message,R.id.ll_phone,R.id.ll_search})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_message:
                if (TextUtils.isEmpty(BaseApplication.basePreferences.readUid())) {
                    t(LoginActivity.class);
                } else {
                    t(MessageCenterActivity.class);
                }
                break;
            case R.id.ll_phone:
                if (TextUtils.isEmpty(phone)) {
                    UtilToast.show("暂无客服");
                } else {
                    // onPhone reads the phone field when the button is pressed, not when the
                    // dialog is built. It starts an ACTION_CALL intent, which dials directly and
                    // on Android needs the CALL_PHONE permission.
                    new HelpCenterDialog(getContext(), phone) {
                        @Override
                        protected void onPhone() {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + HomeFragment.this.phone);
                            intent.setData(data);
                            HomeFragment.this.startActivity(intent);
                        }
                    }.show();
                }

                break;
            case R.id.ll_search:
                 t(SearchActivity.class);

                 break;
        }
    }

    /**
     * Runs when the permission request with code 89 is granted, and passes the stored number to
     * UtilApp.call.
     */
    @PermissionSuccess(requestCode = 89)
    public void callPhone() {
        UtilApp.call(phone);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Auto-scroll in the adapter is stopped once the fragment is destroyed.
        adapter.stopAutoScroll();
        refreshAffirmListener = null;
    }

    /**
     * This is an inner class, not a static one, so it can only be instantiated through an
     * enclosing HomeFragment.
     */
    public abstract class RefreshAffirmListener {
        public abstract void refresh();
    }
}
