package com.ixtelix.imagepicker.ui.grid.view;

import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.data.ImagePickerOptions;

/**
 * The grid screen as its cells see it.
 */
public interface ImageGridView {

    ImagePickerOptions getOptions();

    /** An item's picture was tapped. */
    void onImageClick(ImageBean bean, int position);

    void onSelectedCountChanged(int count);

    /** A pick was refused because maxNum items are picked already. */
    void onMaxNumReached();

    void openCamera();
}
