/*
 * Small chooser that sends the user to the camera or to a multi-image picker. A camera result
 * delivered to resultPhotoPath replaces list with the single new file path, hands it to
 * EvaluateActivity's static refreshListener through setPhoto if one is set, and closes. The
 * gallery option opens MultiSelectorImagesActivity capped at the remaining count and closes this
 * screen at once, so it is not left on the back stack.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lc.fenxiaoshangcheng.R;
import com.fenrilio.helper.activity.AppPictureActivity;
import com.fenrilio.helper.entity.AppCrop;

import java.util.ArrayList;

public class ChoosePicActivity extends AppPictureActivity implements View.OnClickListener {
	private LinearLayout bg;
	private RelativeLayout go_photo;
	private RelativeLayout go_album;
	private RelativeLayout tv_cancel;
	private int number;

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}

	private ArrayList<String> list = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_pic);
		initView();
	}


	private void initView() {
		go_photo = (RelativeLayout) findViewById(R.id.rl_camera);
		go_photo.setOnClickListener(this);
		go_album = (RelativeLayout) findViewById(R.id.rl_gallery);
		go_album.setOnClickListener(this);
		tv_cancel = (RelativeLayout) findViewById(R.id.rl_cancel);
		tv_cancel.setOnClickListener(this);
		list = getIntent().getStringArrayListExtra("list");
		// The intent's "list" holds paths already chosen, and "number" is the overall limit, 9
		// when absent.
		number = getIntent().getIntExtra("number", 9);
	}

	@Override
	protected void resultPhotoPath(ImageView iv, String filePath) {
		list.clear();
		list.add(filePath);
		if (EvaluateActivity.refreshListener != null){
			EvaluateActivity.refreshListener.setPhoto(list);
		}

		finish();
	}

	@Override
	protected AppCrop getCrop() {
		return new AppCrop().setCrop(false);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.rl_camera://Take pictures
				startCamera(null);
				break;
			case R.id.rl_gallery://Photo albums
				intent = new Intent(context, MultiSelectorImagesActivity.class);

				intent.putExtra("show_camera", false);
				// Remaining slots: with number 9 and 3 paths already in list, up to 6 may be
				// picked.
				intent.putExtra("max_select_count", number - list.size());

				intent.putExtra("select_count_mode", 1);

				startActivity(intent);
				finish();
				break;
			case R.id.rl_cancel:// cancel
				finish();
				break;

		}
	}


}
