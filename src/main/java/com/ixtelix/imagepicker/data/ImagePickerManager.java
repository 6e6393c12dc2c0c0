package com.ixtelix.imagepicker.data;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's state while its screen is open: the folders found in the media store, the items
 * picked so far (in the order picked) and the loader that shows pictures.
 */
public class ImagePickerManager {

    /**
     * Shows the picture at path (a file, a video's frame or a url) in view at about width x height.
     */
    public interface ImageLoader {
        void displayImage(Context context, String path, ImageView view, int placeholder, int error, int width, int height);
    }

    private static volatile ImagePickerManager instance;

    private final List<ImageFolderBean> folders = new ArrayList<>();
    private final List<ImageBean> selected = new ArrayList<>();
    private ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView view, int placeholder, int error, int width, int height) {
            Glide.with(context).load(path)
                    .apply(new RequestOptions().placeholder(placeholder).error(error).override(width, height).centerCrop())
                    .into(view);
        }
    };

    public static ImagePickerManager getInstance() {
        if (instance == null) {
            synchronized (ImagePickerManager.class) {
                if (instance == null) {
                    instance = new ImagePickerManager();
                }
            }
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public List<ImageFolderBean> getFolders() {
        return folders;
    }

    public void setFolders(List<ImageFolderBean> list) {
        folders.clear();
        folders.addAll(list);
    }

    /** 0 when nothing is picked, else the type (1 image, 3 video) of what is picked. */
    public int getSelectedType() {
        return selected.isEmpty() ? 0 : selected.get(0).getType();
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public ArrayList<ImageBean> getSelected() {
        return new ArrayList<>(selected);
    }

    public boolean isSelected(ImageBean bean) {
        return indexOf(bean) >= 0;
    }

    public void addSelected(ImageBean bean) {
        if (!isSelected(bean)) {
            selected.add(bean);
        }
    }

    public void removeSelected(ImageBean bean) {
        int index = indexOf(bean);
        if (index >= 0) {
            selected.remove(index);
        }
    }

    /** The item's place in the pick order, from "1"; empty when it is not picked. */
    public String getSelectLabel(ImageBean bean) {
        int index = indexOf(bean);
        return index < 0 ? "" : String.valueOf(index + 1);
    }

    /** Forgets the folders and the picks, when the picker screen closes. */
    public void clear() {
        folders.clear();
        selected.clear();
    }

    private int indexOf(ImageBean bean) {
        for (int i = 0; i < selected.size(); i++) {
            String name = selected.get(i).getName();
            if (name != null && name.equals(bean.getName())) {
                return i;
            }
        }
        return -1;
    }
}
