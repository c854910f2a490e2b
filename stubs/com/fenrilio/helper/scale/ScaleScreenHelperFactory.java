// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.scale;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrilio.helper.app.AppApplication;
import com.fenrilio.helper.app.AppInit;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Scales sizes written in px for the design width of @AppInit(width) to the screen: the factor is
 * the screen width in px over the design width. Each view is scaled once.
 */
public class ScaleScreenHelperFactory {
    private static ScaleScreenHelperFactory instance;

    private final Set<View> scaled = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static synchronized ScaleScreenHelperFactory getInstance() {
        if (instance == null) {
            instance = new ScaleScreenHelperFactory();
        }
        return instance;
    }

    private static float scale() {
        AppApplication application = AppApplication.INSTANCE;
        return application.getResources().getDisplayMetrics().widthPixels
                / (float) application.getClass().getAnnotation(AppInit.class).width();
    }

    /** The design size px on this screen (at least 1 when px is positive). */
    public int getWidthHeight(int px) {
        int size = Math.round(px * scale());
        return px > 0 && size == 0 ? 1 : size;
    }

    public void loadViewGroup(ViewGroup root) {
        loadView(root);
    }

    /**
     * Scales view and its descendants not scaled before: fixed LayoutParams width and height,
     * margins, paddings and TextView text sizes.
     */
    public void loadView(View view) {
        if (scaled.add(view)) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                if (params.width > 0) {
                    params.width = getWidthHeight(params.width);
                }
                if (params.height > 0) {
                    params.height = getWidthHeight(params.height);
                }
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) params;
                    margin.setMargins(getWidthHeight(margin.leftMargin), getWidthHeight(margin.topMargin),
                            getWidthHeight(margin.rightMargin), getWidthHeight(margin.bottomMargin));
                }
                view.setLayoutParams(params);
            }
            loadViewPadding(view, view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            if (view instanceof TextView) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) view).getTextSize() * scale());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                loadView(group.getChildAt(i));
            }
        }
    }

    /** Sets the text size of a TextView to the design size textSizePx. */
    public void loadViewSize(View view, int textSizePx) {
        scaled.add(view);
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, getWidthHeight(textSizePx));
        }
    }

    public void loadViewPadding(View view, int left, int top, int right, int bottom) {
        scaled.add(view);
        view.setPadding(getWidthHeight(left), getWidthHeight(top), getWidthHeight(right), getWidthHeight(bottom));
    }

    public void loadViewWidthHeight(View view, int width, int height) {
        scaled.add(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(0, 0);
        }
        params.width = getWidthHeight(width);
        params.height = getWidthHeight(height);
        view.setLayoutParams(params);
    }

    public void loadViewMargin(View view, int left, int top, int right, int bottom) {
        scaled.add(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams margin = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params
                : new ViewGroup.MarginLayoutParams(params != null ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        margin.setMargins(getWidthHeight(left), getWidthHeight(top), getWidthHeight(right), getWidthHeight(bottom));
        view.setLayoutParams(margin);
    }
}
