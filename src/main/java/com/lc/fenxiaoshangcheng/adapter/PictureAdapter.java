/*
 * Lists picked pictures in a RecyclerView together with an add button, using a registry that maps
 * item classes to view holder classes. The constructor registers the button and picture pairs and
 * adds one ButtonItem, so a new adapter shows the button with no pictures. Tapping the button
 * calls the subclass's onPhone. Tapping a picture's delete icon reports that row's position to a
 * listener kept in a static field.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lc.fenxiaoshangcheng.R;
import com.fenrilio.helper.adapter.AppRecyclerAdapter;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.glide.GlideLoader;

public abstract class PictureAdapter extends AppRecyclerAdapter {
    public PictureAdapter(Context context) {
        super(context);
        addItemHolder(ButtonItem.class, ButtonView.class);
        addItemHolder(PhoneItem.class, PhoneView.class);
        addItem(new ButtonItem());
    }

    public static class ButtonItem extends Item {

    }

    public static class ButtonView extends ViewHolder<ButtonItem> {

        public ButtonView(AppRecyclerAdapter adapter, Context context, View view) {
            super(adapter, context, view);
        }

        @Override
        public int resourceId() {
            return R.layout.item_picture_no;
        }

        @Override
        public void load(int position, ButtonItem item) {
            // The cast holds because this holder type is registered only by PictureAdapter's
            // constructor.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PictureAdapter) adapter).onPhone();
                }
            });
        }
    }

    /**
     * Subclasses decide what a tap on the button row does.
     */
    public abstract void onPhone();

    public static class PhoneView extends ViewHolder<PhoneItem> {
        @BoundView(R.id.evaluate_image)
        private ImageView image;
        @BoundView(R.id.evaluate_delete)
        private ImageView delete;

        public PhoneView(AppRecyclerAdapter adapter, Context context, View view) {
            super(adapter, context, view);
        }

        @Override
        public int resourceId() {
            return R.layout.item_picture;
        }

        @Override
        public void load(final int position, PhoneItem item) {
            // Loads item.path into image. object comes from the base ViewHolder.
            GlideLoader.getInstance().get(object, item.path, image);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemDeleteListener != null) {
                        // Reports the position given to this load call. The adapter does not
                        // remove the item itself; the listener has to.
                        onItemDeleteListener.onItemDelete(position);
                    }
                }
            });
        }
    }

    public static class PhoneItem extends Item {
        public String path;
    }

    /**
     * Static, so one listener is shared by every PictureAdapter instance, and each setter call
     * replaces it for all of them.
     */
    public static onItemDeleteListener onItemDeleteListener;

    public static void setOnItemDeleteListener(PictureAdapter.onItemDeleteListener onItemDeleteListener) {
        PictureAdapter.onItemDeleteListener = onItemDeleteListener;
    }

    public interface onItemDeleteListener {
        void onItemDelete(int position);
    }
}
