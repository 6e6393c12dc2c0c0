package com.ixtelix.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ixtelix.imagepicker.data.ImagePickType;
import com.ixtelix.imagepicker.data.ImagePickerCropParams;
import com.ixtelix.imagepicker.data.ImagePickerOptions;
import com.ixtelix.imagepicker.ui.grid.view.ImageDataActivity;

/**
 * Sets up the picker and opens its grid. The picked items come back to onActivityResult under
 * requestCode with RESULT_OK, as an ArrayList of ImageBean in the "ImageBeans" extra; a cancelled
 * pick comes back as RESULT_CANCELED.
 */
public class ImagePickerBuilder {

    /** How many a multiple pick allows when maxNum is not given. */
    private static final int DEFAULT_MAX_NUM = 9;

    private final ImagePickerOptions options = new ImagePickerOptions();
    private int maxNum;

    public ImagePickerBuilder pickType(ImagePickType type) {
        options.setType(type);
        return this;
    }

    /** At most this many in a multiple pick; a single pick is always one. */
    public ImagePickerBuilder maxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    /** Offers the camera as the grid's first cell. */
    public ImagePickerBuilder showCamera(boolean showCamera) {
        options.setNeedCamera(showCamera);
        return this;
    }

    public ImagePickerBuilder pickImage(boolean pickImage) {
        options.setPickImage(pickImage);
        return this;
    }

    public ImagePickerBuilder pickVideo(boolean pickVideo) {
        options.setPickVideo(pickVideo);
        return this;
    }

    /**
     * A single picked image (or photo) is cropped before it comes back: frame aspectX:aspectY,
     * saved at outputX x outputY pixels (0 keeps the cropped size).
     */
    public ImagePickerBuilder cropRatio(int aspectX, int aspectY, int outputX, int outputY) {
        options.setNeedCrop(true);
        options.setCropParams(new ImagePickerCropParams(aspectX, aspectY, outputX, outputY));
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity), requestCode);
    }

    /** The result comes to the fragment's onActivityResult. */
    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment.getActivity()), requestCode);
    }

    private Intent intent(Activity activity) {
        options.setMaxNum(options.getType() == ImagePickType.SINGLE ? 1 : (maxNum > 0 ? maxNum : DEFAULT_MAX_NUM));
        Intent intent = new Intent(activity, ImageDataActivity.class);
        intent.putExtra("options", options);
        return intent;
    }
}
