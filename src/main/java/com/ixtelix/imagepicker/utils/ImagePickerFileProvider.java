package com.ixtelix.imagepicker.utils;

import android.support.v4.content.FileProvider;

/**
 * The picker's own FileProvider (authority: the app's package + ".imagepicker.fileprovider"),
 * through which the camera app writes a photo; a class of its own so it can sit in the manifest
 * beside the app's FileProvider.
 */
public class ImagePickerFileProvider extends FileProvider {
}
