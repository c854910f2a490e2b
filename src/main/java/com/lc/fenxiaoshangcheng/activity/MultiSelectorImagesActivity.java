/*
 * Reads image paths from the media store, newest first, into a grid, and toggles each tapped path
 * in or out of a capped selection. After each tap it rebuilds the title option to show the count.
 * The grid's adapter draws its check mark from the same selection list the click handler edits, so
 * each change is followed by notifyDataSetChanged(). The option's callback delivers the list
 * either as an activity result or to EvaluateActivity's static listener.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseListAdapter;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to "max_select_count" pictures of the device's gallery, newest first. "完成" hands the
 * picked paths back as "select_result" when the screen was started for a result, else to the open
 * EvaluateActivity (ChoosePicActivity starts it and closes at once).
 */
public class MultiSelectorImagesActivity extends BaseActivity {
    @BoundView(R.id.gv)
    private GridView gv;

    private List<String> images = new ArrayList<>();
    /**
     * An ArrayList rather than a List because putStringArrayListExtra takes that type; it keeps
     * paths in the order they were picked.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private int max;

    @Override
    protected int layoutId() {
        return R.layout.activity_multi_selector_images;
    }

    @Override
    protected void init() {
        setTitle("选择图片");
        // Without the extra the cap is 9, so the option first reads "完成(0/9)".
        max = getIntent().getIntExtra("max_select_count", 9);
        // Only the DATA column is requested, so column 0 is the file path; a null cursor leaves
        // the grid empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
        final ImageAdapter adapter = new ImageAdapter(this, images);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                // Removal is allowed at the cap: with max 9 and 9 picked, tapping a tenth path
                // only shows the toast, while tapping a picked one frees a slot.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < max) {
                    selected.add(path);
                } else {
                    UtilToast.show("最多选择" + max + "张图片");
                }
                // Redraws every cell because bindHolder reads the check state from selected.
                adapter.notifyDataSetChanged();
                refreshOption();
            }
        });
        refreshOption();
    }

    private void refreshOption() {
        setOption("完成(" + selected.size() + "/" + max + ")", new OnOptionCall() {
            @Override
            public void onOption() {
                // Non-null only when the screen was started for a result; with nothing picked the
                // result still carries an empty list, and if neither branch applies the picks go
                // nowhere.
                if (getCallingActivity() != null) {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", selected));
                } else if (EvaluateActivity.refreshListener != null) {
                    EvaluateActivity.refreshListener.setPhoto(selected);
                }
                f();
            }
        });
    }

    /**
     * Non-static so bindHolder can read the activity's selected list.
     */
    private class ImageAdapter extends BaseListAdapter<String, ImageAdapter.Holder> {
        ImageAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        protected int layoutId() {
            return R.layout.item_multi_selector_image;
        }

        @Override
        protected Holder createHolder() {
            return new Holder();
        }

        @Override
        protected void bindHolder(Holder h, int p, String path) {
            GlideLoader.getInstance().get(getContext(), path, h.image);
            h.ivCheck.setImageResource(selected.contains(path) ? R.mipmap.xuanzhong : R.mipmap.gwc_wx);
        }

        class Holder extends BaseListAdapter.Holder {
            @BoundView(R.id.image)
            ImageView image;
            @BoundView(R.id.iv_check)
            ImageView ivCheck;
        }
    }
}
