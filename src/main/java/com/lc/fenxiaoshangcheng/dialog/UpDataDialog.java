/*
 * Lists the change notes through an UpdateAdapter in a vertical RecyclerView and keeps the
 * download url for the update button. Either button closes the dialog; only update first opens url
 * with an ACTION_VIEW intent.
 */
package com.lc.fenxiaoshangcheng.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.UpdateAdapter;
import com.fenrilio.helper.adapter.AppRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells of a new version with its change notes. "Update" opens the download url of the new
 * package; "cancel" only closes.
 */
public class UpDataDialog extends BaseDialog implements View.OnClickListener {
    private String url;

    public UpDataDialog(Context context, List<UpdateAdapter.UpdataItem> notes, String url) {
        super(context);
        this.url = url;
        this.setContentView(R.layout.dialog_updata);
        RecyclerView rv = (RecyclerView) this.findViewById(R.id.rv);
        UpdateAdapter adapter = new UpdateAdapter(context);
        rv.setLayoutManager(adapter.verticalLayoutManager(context));
        rv.setAdapter(adapter);
        // The notes are copied into a new list typed as adapter items because setList takes
        // AppRecyclerAdapter.Item; later changes to notes do not reach this copy.
        adapter.setList(new ArrayList<AppRecyclerAdapter.Item>(notes));
        this.findViewById(R.id.tv_update).setOnClickListener(this);
        this.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_update) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        this.dismiss();
    }
}
