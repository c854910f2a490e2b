// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.fenrilio.helper.entity.AppCrop;

import java.io.File;

/**
 * Takes a photo with the camera app into a new file, crops it when getCrop() asks for it, and
 * hands the file's path to resultPhotoPath.
 */
public abstract class AppPictureActivity extends AppV4Activity {
    private static final int CAMERA = 0x7101;
    private static final int CROP = 0x7102;

    private ImageView photoView;
    private File photo;

    protected abstract void resultPhotoPath(ImageView iv, String filePath);

    protected abstract AppCrop getCrop();

    protected void startCamera(ImageView iv) {
        photoView = iv;
        photo = newPhoto();
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo)), CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || photo == null || requestCode != CAMERA && requestCode != CROP) {
            return;
        }
        if (requestCode == CROP || !getCrop().isCrop()) {
            resultPhotoPath(photoView, photo.getAbsolutePath());
            return;
        }
        Uri taken = Uri.fromFile(photo);
        photo = newPhoto();
        start(new Intent("com.android.camera.action.CROP").setDataAndType(taken, "image/*")
                .putExtra("crop", "true").putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo)), CROP);
    }

    private File newPhoto() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            // No camera or crop app, or a permission is missing: nothing is taken.
            Log.w("AppPictureActivity", intent.getAction(), e);
        }
    }
}
