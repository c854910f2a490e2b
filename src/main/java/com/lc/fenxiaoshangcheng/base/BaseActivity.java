/*
 * Base screen class for activities: onCreate locks portrait orientation, sets the subclass layout,
 * finds the shared top bar views, binds ButterKnife fields and then calls the subclass init hook,
 * in that order. Each step sits in its own try, so a failure is printed and the later steps still
 * run. The top bar setters then act on the views found by initTopBar, and the t, tr and b helpers
 * start other screens and read the extras passed in. onDestroy releases the ButterKnife binding.
 */
package com.lc.fenxiaoshangcheng.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.MainActivity;
import com.fenrilio.helper.activity.AppV4Activity;

public abstract class BaseActivity extends AppV4Activity {
    /**
     * Set in onCreate by ButterKnife.bind; it stays null if binding failed, and onDestroy's unbind
     * then throws inside its try.
     */
    private Unbinder unbinder;

    private RelativeLayout backRl;
    private TextView titleTv;
    private RelativeLayout optionRl;
    private TextView optionTv;
    private ImageView optionIv;
    private View statusV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置activity不旋转
        try {
            // Requested before super.onCreate so the window is created in portrait from the start.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);

        // 设置视图
        try {
            setContentView(layoutId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 顶部导航栏初始化
        try {
            // Must follow setContentView, since the top bar views are looked up by id in the
            // layout just set.
            initTopBar();
        }catch (Exception e){
            e.printStackTrace();
        }

        // 绑定
        try {
            unbinder = ButterKnife.bind(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        // 抽象方法实现
        try {
            // Runs last, so subclasses can use bound fields and the top bar setters inside init.
            init();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unbinder.unbind();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //	 设置透明状态栏
    private void setSteepStatus() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | params.flags);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 设置视图
    protected abstract int layoutId();

    // 初始化导航栏
    private void initTopBar() {
        try {
            // If the layout has no rl_back view, findViewById returns null and setOnClickListener
            // throws here; the catch then skips the remaining lookups, so title and option views
            // stay null and their setters only print stack traces.
            backRl = (RelativeLayout) findViewById(R.id.rl_back);
            backRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // By default the back area closes this screen; setBack(OnBackCall) replaces
                    // this handler.
                    f();
                }
            });

            titleTv = (TextView) findViewById(R.id.tv_title);

            optionRl = (RelativeLayout) findViewById(R.id.rl_option);
            optionTv = (TextView) findViewById(R.id.tv_option);
            optionIv = (ImageView) findViewById(R.id.iv_option);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 状态栏高度
    private int statusHeight() {
        int height = 0;
        try {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                height = getResources().getDimensionPixelSize(resourceId);
            }
        }catch (Exception e){
        }
        return height;
    }

    // 返回键点击事件
    public void f() {
        try {
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 设置返回键点击事件
    public void setBack(final OnBackCall call) {
        try {
            // Replaces the default finish handler, so the screen no longer closes on back-area
            // clicks unless the callback itself calls f or finish. A null call makes clicks do
            // nothing.
            backRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (call != null) {
                        call.onBack();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public interface OnBackCall {
        void onBack();
    }

    // 设置返回键是否显示
    public void setBack(boolean isVisible) {
        try {
            backRl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 设置导航栏右键是否显示
    public void setOption(boolean isVisible) {
        try {
            optionRl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 设置导航栏标题
    public void setTitle(String title) {
        try {
            // Makes the title visible each time, so a layout that starts with it hidden shows it
            // after the first setTitle call.
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 设置导航栏右侧文本
    public void setOption(String text, final OnOptionCall call) {
        try {
            // Shows the text slot and hides the icon slot; the icon overload below does the
            // opposite, so the last call decides which one appears. Call must not be null: it is
            // invoked at click time, outside this try.
            optionRl.setVisibility(View.VISIBLE);

            optionTv.setVisibility(View.VISIBLE);
            optionIv.setVisibility(View.GONE);

            optionTv.setText(text);

            optionRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    call.onOption();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //  右键回调接口
    public interface OnOptionCall {
        void onOption();
    }

    // 设置导航栏右侧图标
    public void setOption(int resourceId, final OnOptionCall call) {
        try {
            optionRl.setVisibility(View.VISIBLE);

            optionTv.setVisibility(View.GONE);
            optionIv.setVisibility(View.VISIBLE);

            // ResourceId must name a drawable; setImageResource loads it at this point.
            optionIv.setImageResource(resourceId);

            optionRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    call.onOption();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * @Function 跳转页面(不带参数)
     */
    public void t(Class clazz) {
        try {
            // Delegates with a null bundle, so no extras are added.
            t(clazz, null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * @Function 跳转页面(带参数)
     */
    public void t(Class clazz, Bundle bundle) {
        try {
            Intent intent = new Intent(this, clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * @Function 跳转页面, 并要求返回数据(不带参数)
     */
    public void tr(Class clazz, int requestCode) {
        try {
            tr(clazz, null, requestCode);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * @Function 跳转页面, 并要求返回数据(带参数)
     */
    public void tr(Class clazz, Bundle bundle,
                                      int requestCode) {
        // Unlike t, this has no try, so a failure such as an unresolvable class propagates to the
        // caller. The result comes back through this activity's onActivityResult with the same
        // requestCode.
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * @return Bundle
     * @Function 获取传递过来的bundle参数
     */
    public Bundle b() {
        Bundle bundle = null;
        try {
            // Returns null when the starting intent carried no extras or reading it failed, so
            // callers must check for null.
            bundle = getIntent().getExtras();
        } catch (Exception e) {
        }
        return bundle;
    }

    // 初始化
    protected abstract void init();

    public void tHome() {
        // Opens MainActivity with the int extra "code" set to 0; tCar below does the same with 2.
        Intent it = new Intent(this, MainActivity.class);
        it.putExtra("code", 0);
        startActivity(it);
    }

    public void tCar() {
        Intent it = new Intent(this, MainActivity.class);
        it.putExtra("code", 2);
        startActivity(it);
    }
}
