/*
 * Shows a fixed set of share targets, each as an icon with a name. The constructor loads the list
 * from ShareItem.GetList. Each Hodler fills its @BoundView image and name from one ShareItem,
 * using the item_share layout.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.bean.ShareItem;
import com.fenrilio.helper.adapter.AppHolderAdapter;
import com.fenrilio.helper.bound.BoundView;

public class ShareAdapter extends AppHolderAdapter<ShareItem,ShareAdapter.Hodler> {


    public ShareAdapter(Context context) {
        super(context);
        setList(ShareItem.GetList());
    }

    public static class Hodler extends AppHolderAdapter.ViewHolder<ShareItem>{
        @BoundView(R.id.share_image)
        private ImageView image;
        @BoundView(R.id.share_name)
        private TextView  name;

        protected Hodler(AppHolderAdapter adapter) {
            super(adapter);
        }

        @Override
        protected int resourceId() {
            return R.layout.item_share;
        }

        @Override
        protected void load(Context context, int position, View view, ShareItem shareItem) {
            // imageId is used as a drawable resource id, so it must refer to a drawable in this
            // app.
            image.setImageResource(shareItem.imageId);
            name.setText(shareItem.name);
        }
    }
}
