/*
 * Carries the caller's choices from the starting screen to the picker's grid as the "options"
 * extra. The defaults are a single pick of one image, with no camera, no crop, no videos and no
 * crop params. The cache path is taken from StorageUtils2 at construction, and that call creates
 * the folder if it is missing. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.ixtelix.imagepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtelix.imagepicker.utils.StorageUtils2;

/**
 * What the picker offers: single or multiple pick and how many, images and/or videos, the camera
 * entry, cropping (single images only) and where cropped pictures and photos go.
 */
public class ImagePickerOptions implements Parcelable {

    /**
     * In MULTI mode maxNum caps the picks; in SINGLE mode an image tap returns at once and maxNum
     * only appears in the confirm label.
     */
    private ImagePickType type = ImagePickType.SINGLE;
    private int maxNum = 1;
    private boolean needCamera;
    private boolean needCrop;
    private boolean pickImage = true;
    private boolean pickVideo;
    /**
     * May stay null; cropping then does not happen even when needCrop is true, because the grid
     * checks both.
     */
    private ImagePickerCropParams cropParams;
    private String cachePath;

    public ImagePickerOptions() {
        // Only this constructor asks StorageUtils2; an unparcelled copy reuses the path that was
        // written, so both sides agree on one folder.
        cachePath = StorageUtils2.getCachePath();
    }

    public ImagePickType getType() {
        return type;
    }

    public void setType(ImagePickType type) {
        this.type = type;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public boolean isNeedCamera() {
        return needCamera;
    }

    public void setNeedCamera(boolean needCamera) {
        this.needCamera = needCamera;
    }

    public boolean isNeedCrop() {
        return needCrop;
    }

    public void setNeedCrop(boolean needCrop) {
        this.needCrop = needCrop;
    }

    public boolean isPickImage() {
        return pickImage;
    }

    public void setPickImage(boolean pickImage) {
        this.pickImage = pickImage;
    }

    public boolean isPickVideo() {
        return pickVideo;
    }

    public void setPickVideo(boolean pickVideo) {
        this.pickVideo = pickVideo;
    }

    public ImagePickerCropParams getCropParams() {
        return cropParams;
    }

    public void setCropParams(ImagePickerCropParams cropParams) {
        this.cropParams = cropParams;
    }

    public String getCachePath() {
        return cachePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum travels as its ordinal and is read back through values(), so reordering
        // ImagePickType changes what a parcelled number means.
        dest.writeInt(type.ordinal());
        dest.writeInt(maxNum);
        // Booleans travel as 1 or 0 and are read back as "== 1".
        dest.writeInt(needCamera ? 1 : 0);
        dest.writeInt(needCrop ? 1 : 0);
        dest.writeInt(pickImage ? 1 : 0);
        dest.writeInt(pickVideo ? 1 : 0);
        // writeParcelable also writes the class name, or a null marker when cropParams is null, so
        // the read in the constructor can return null.
        dest.writeParcelable(cropParams, flags);
        dest.writeString(cachePath);
    }

    protected ImagePickerOptions(Parcel in) {
        type = ImagePickType.values()[in.readInt()];
        maxNum = in.readInt();
        needCamera = in.readInt() == 1;
        needCrop = in.readInt() == 1;
        pickImage = in.readInt() == 1;
        pickVideo = in.readInt() == 1;
        // The class loader lets the Parcel find ImagePickerCropParams when it rebuilds the crop
        // params.
        cropParams = in.readParcelable(ImagePickerCropParams.class.getClassLoader());
        cachePath = in.readString();
    }

    public static final Creator<ImagePickerOptions> CREATOR = new Creator<ImagePickerOptions>() {
        @Override
        public ImagePickerOptions createFromParcel(Parcel in) {
            return new ImagePickerOptions(in);
        }

        @Override
        public ImagePickerOptions[] newArray(int size) {
            return new ImagePickerOptions[size];
        }
    };
}
