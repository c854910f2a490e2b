/*
 * Base class for fragments: onCreateView inflates the subclass layout, scales it and binds
 * ButterKnife fields; onActivityCreated then finds the shared top bar views and calls the subclass
 * init hook. The top bar setters work on those views, and the t, tr and b helpers start screens
 * and read the fragment arguments. onDetach clears the fragment through UtilClear and then
 * releases the binding. Each step sits in its own try, so a failure is printed and the remaining
 * steps still run.
 */
package com.lc.fenxiaoshangcheng.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lc.fenxiaoshangcheng.R;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.fragment.AppV4Fragment;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilClear;

public abstract class BaseFragment extends AppV4Fragment {
    private Unbinder unbinder;

    private RelativeLayout backRl;
    private TextView titleTv;
    private RelativeLayout optionRl;
    private TextView optionTv;
    private ImageView optionIv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, as onCreateView requires; the fragment manager adds
        // the view to the container itself.
        View view = inflater.inflate(layoutId(), container, false);
        try {
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) BoundViewHelper.boundView(this, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The Unbinder is kept for onDetach; it stays null if binding fails, and the later
            // unbind then throws inside its try.
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Runs here rather than in onCreateView because initTopBar reads getView(), which is
            // only set once onCreateView has returned.
            initTopBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Called after the top bar lookup, so init can use setTitle and setOption.
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected abstract int layoutId();

    @Override
    public void onDetach() {
        try {
            // Runs before super.onDetach, while the fragment is still attached.
            UtilClear.clear(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetach();
        try {
            // Unbind runs after super.onDetach, so bound fields stay usable until the fragment is
            // fully detached.
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTopBar() {
        try {
            // If the layout has no rl_back view, this throws and the catch skips the later
            // lookups, leaving title and option views null and their setters only printing stack
            // traces.
            backRl = (RelativeLayout) getView().findViewById(R.id.rl_back);
            backRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });

            titleTv = (TextView) getView().findViewById(R.id.tv_title);

            optionRl = (RelativeLayout) getView().findViewById(R.id.rl_option);
            optionTv = (TextView) getView().findViewById(R.id.tv_option);
            optionIv = (ImageView) getView().findViewById(R.id.iv_option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBack(boolean isVisible) {
        try {
            backRl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTitle(String title) {
        try {
            // Makes the title visible on every call, in case the layout starts with it hidden.
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOption(String text, final BaseActivity.OnOptionCall call) {
        try {
            // Shows text and hides the icon; the icon overload does the reverse. Call must not be
            // null: it is invoked at click time, outside this try.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOption(int resourceId, final BaseActivity.OnOptionCall call) {
        try {
            optionRl.setVisibility(View.VISIBLE);

            optionTv.setVisibility(View.GONE);
            optionIv.setVisibility(View.VISIBLE);

            optionIv.setImageResource(resourceId);

            optionRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    call.onOption();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * @Function 跳转页面(不带参数)
     */
    public void t(Class clazz) {
        try {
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
            // Built from getActivity(), so this only works while the fragment is attached;
            // otherwise the failure is caught and printed.
            Intent intent = new Intent(getActivity(), clazz);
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
    public void tr(Class clazz, Bundle bundle, int requestCode) {
        // Without a try, errors reach the caller. Starting from the fragment sends the result to
        // this fragment's onActivityResult with the same requestCode.
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * @return Bundle
     * @Function 获取传递过来的bundle参数
     */
    protected Bundle b() {
        Bundle bundle = null;
        try {
            // Returns null when no arguments were set with setArguments.
            bundle = getArguments();
        } catch (Exception e) {
        }
        return bundle;
    }

    // 初始化
    protected abstract void init();

    public interface OnOptionCall {
        void onOption();
    }
}
