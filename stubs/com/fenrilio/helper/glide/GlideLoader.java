// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.glide;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Loads pictures (http URLs or local file paths) into ImageViews with Glide. */
public class GlideLoader {
    private static final GlideLoader INSTANCE = new GlideLoader();

    private int placeholder;

    public static GlideLoader getInstance() {
        return INSTANCE;
    }

    /** The picture shown while loading and when a picture cannot be loaded. */
    public void init(int placeholderResId) {
        placeholder = placeholderResId;
    }

    /** host (a Fragment, Activity or other Context) bounds the load's lifetime. */
    public void get(Object host, String url, ImageView view) {
        RequestManager manager = host instanceof Fragment ? Glide.with((Fragment) host)
                : Glide.with(host instanceof Context ? (Context) host : view.getContext());
        manager.load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public void get(String url, ImageView view) {
        get(view.getContext(), url, view);
    }
}
