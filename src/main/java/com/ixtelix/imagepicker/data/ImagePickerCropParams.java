/*
 * Holds the crop settings handed to the crop screen and carries them across an Intent as a
 * Parcelable. The four ints are written and read in the same order (aspectX, aspectY, outputX,
 * outputY), and nothing checks their ranges.
 */
package com.ixtelix.imagepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The crop frame's aspect (aspectX:aspectY) and the size of the saved picture in pixels (0 keeps
 * the cropped size).
 */
public class ImagePickerCropParams implements Parcelable {

    private final int aspectX;
    private final int aspectY;
    private final int outputX;
    private final int outputY;

    public ImagePickerCropParams(int aspectX, int aspectY, int outputX, int outputY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the order of the reads in createFromParcel;
        // swapping any two would swap the fields on the receiving side.
        dest.writeInt(aspectX);
        dest.writeInt(aspectY);
        dest.writeInt(outputX);
        dest.writeInt(outputY);
    }

    public static final Creator<ImagePickerCropParams> CREATOR = new Creator<ImagePickerCropParams>() {
        @Override
        public ImagePickerCropParams createFromParcel(Parcel in) {
            // Java evaluates the arguments from left to right, so the four reads fill the
            // constructor's parameters in the order writeToParcel wrote them.
            return new ImagePickerCropParams(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public ImagePickerCropParams[] newArray(int size) {
            return new ImagePickerCropParams[size];
        }
    };
}
