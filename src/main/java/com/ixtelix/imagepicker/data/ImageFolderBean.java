package com.ixtelix.imagepicker.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the media store with its items; the first item's picture stands for it.
 */
public class ImageFolderBean {

    private final String name;
    private final List<ImageBean> images = new ArrayList<>();

    public ImageFolderBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getFirstImagePath() {
        return images.isEmpty() ? null : images.get(0).getName();
    }

    public int getCount() {
        return images.size();
    }

    public List<ImageBean> getImages() {
        return images;
    }
}
