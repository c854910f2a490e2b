/*
 * Fragment base that runs the subclass init and lazyLoad hooks only once the fragment is both
 * visible to the user and has its view created, and then only once per view. Two flags track this:
 * isViewCreated is set at the end of onCreateView, and isFirstCreated is cleared when the hooks
 * run and reset when the view is destroyed. Whichever of onCreateView or setUserVisibleHint
 * completes the pair triggers the hooks. The helpers t, tr and b start screens and read the
 * fragment arguments, and swallow any failure silently.
 */
package com.lc.fenxiaoshangcheng.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

/**
 * 此基类实现懒加载
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * True between the end of onCreateView and onDestroyView; setUserVisibleHint reads it to avoid
     * running init before the view exists.
     */
    private boolean isViewCreated = false;
    /**
     * True while init and lazyLoad are still pending for the current view; it is set back to true
     * when the view is destroyed so that a recreated view loads again.
     */
    private boolean isFirstCreated = true;// fragment第一次创建

    private View view;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Kept in a field so subclasses can reach it through v() without getView().
        view = inflater.inflate(layoutId(), container, false);

        try {
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) BoundViewHelper.boundView(this, view));
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            unbinder = ButterKnife.bind(this, view);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Set only after scaling and binding, so init never sees unbound fields.
        isViewCreated = true;

        // 判断第一个显示的Fragment
        if (getUserVisibleHint() && isFirstCreated) {
            isFirstCreated = false;
            init();
            lazyLoad();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 当前显示的界面被销毁时，更改isFirstCreated的值，以保证下次创建新的界面时可直接显示
        isViewCreated = false;
        // With isViewCreated false and isFirstCreated true, a later visible hint waits for the
        // next onCreateView, and that view triggers init and lazyLoad again.
        isFirstCreated = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // The Unbinder comes from the last onCreateView; if binding failed it is null and the
            // resulting exception is printed.
            unbinder.unbind();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Covers fragments that become visible after their view exists, such as pager pages swiped
        // to later. Example: the view is created with the hint false, so nothing runs; a later
        // call with true finds both flags ready and runs init, then lazyLoad. A second call with
        // true does nothing.
        if (isVisibleToUser && isViewCreated && isFirstCreated) {
            isFirstCreated = false;
            init();
            lazyLoad();
        }
    }

    // 加载视图
    protected abstract int layoutId();

    /**
     * Returns null before the first onCreateView.
     */
    protected View v(){
        return view;
    }

    /**
     * 初始化界面控件，并处理控件逻辑
     * 在lazyLoad之前调用
     */
    protected abstract void init();

    /**
     * Fragment延迟加载其他操作
     */
    protected abstract void lazyLoad();

    /**
     * @Function 跳转页面(不带参数)
     */
    protected void t(Class clazz) {

        // Failures are swallowed here without printing, unlike the matching helpers in
        // BaseActivity and BaseFragment.
        try {
            t(clazz, null);
        }catch (Exception e){

        }
    }

    /**
     * @Function 跳转页面(带参数)
     */
    protected void t(Class clazz, Bundle bundle) {
        try {
            Intent intent = new Intent(getActivity(), clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }catch (Exception e){

        }
    }

    /**
     * @Function 跳转页面, 并要求返回数据(不带参数)
     */
    protected void tr(Class clazz, int requestCode) {
        try {
            tr(clazz, null, requestCode);
        }catch (Exception e){

        }
    }

    /**
     * @Function 跳转页面, 并要求返回数据(带参数)
     */
    protected void tr(Class clazz, Bundle bundle, int requestCode) {
        // Starting from the fragment sends the result to this fragment's onActivityResult with the
        // same requestCode.
        try {
            Intent it = new Intent(getActivity(), clazz);
            if (bundle != null) {
                it.putExtras(bundle);
            }
            startActivityForResult(it, requestCode);
        }catch (Exception e){

        }
    }


    /**
     * @return Bundle
     * @Function 获取传递过来的bundle参数
     */
    protected Bundle b() {
        Bundle bundle = null;
        try {
            // Null when the fragment was given no arguments.
            bundle = getArguments();
        } catch (Exception e) {
        }
        return bundle;
    }

}
