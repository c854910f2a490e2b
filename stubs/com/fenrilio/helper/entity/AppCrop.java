// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.entity;

/** Crop settings of AppPictureActivity: whether a taken photo is cropped before it is handed on. */
public class AppCrop {
    private boolean crop = true;

    public AppCrop setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public boolean isCrop() {
        return crop;
    }
}
