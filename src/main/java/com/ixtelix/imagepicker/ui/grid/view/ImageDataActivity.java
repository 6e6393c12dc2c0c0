/*
 * Shows the media store as a grid and returns the user's pick to the starting screen. setupWindow
 * reads the options and clears the shared ImagePickerManager. initView builds the grid and the
 * folder list. initData checks storage permission and starts loadMedia, whose thread builds the
 * folders through queryFolders and query and then hands them, on the UI thread, to the manager and
 * both adapters. Cell taps come back through the ImageGridView callbacks. Multi-pick state lives
 * in the manager singleton. The camera, crop and video preview screens answer in onActivityResult.
 */
package com.ixtelix.imagepicker.ui.grid.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtelix.imagepicker.R;
import com.ixtelix.imagepicker.base.activity.ImagePickerBaseActivity;
import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.data.ImageFolderBean;
import com.ixtelix.imagepicker.data.ImagePickType;
import com.ixtelix.imagepicker.data.ImagePickerManager;
import com.ixtelix.imagepicker.data.ImagePickerOptions;
import com.ixtelix.imagepicker.ui.FullScreenVideoAct;
import com.ixtelix.imagepicker.ui.crop.ImageCropActivity;
import com.ixtelix.imagepicker.ui.grid.adapter.FolderAdapter;
import com.ixtelix.imagepicker.ui.grid.adapter.GridAdapter;
import com.ixtelix.imagepicker.utils.CameraUtils;
import com.ixtelix.imagepicker.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The picker's grid: the images and/or videos of the media store, newest first, by folder, with
 * the camera as first cell when asked for. A single pick returns at once (an image through the
 * crop screen when cropping is on, a video through its preview); a multiple pick returns on
 * confirm. The result is RESULT_OK with the items in "ImageBeans"; going back is RESULT_CANCELED.
 */
public class ImageDataActivity extends ImagePickerBaseActivity implements ImageGridView {

    /**
     * These codes tell onRequestPermissionsResult and onActivityResult which request is answering.
     */
    static final int REQUEST_STORAGE = 110;
    static final int REQUEST_CAMERA_PERMISSION = 111;
    static final int REQUEST_CAMERA = 112;
    static final int REQUEST_CROP = 113;
    static final int REQUEST_VIDEO = 114;
    /**
     * COLUMNS also sets the cell size: 1080 px of screen width / 4 gives 270 px cells for both
     * adapters.
     */
    private static final int COLUMNS = 4;

    private ImagePickerOptions options;
    private GridAdapter gridAdapter;
    private FolderAdapter folderAdapter;
    private GridView gridView;
    private ListView folderList;
    private TextView tvFolder;
    private TextView btnConfirm;
    /**
     * Set by openCamera and read when the REQUEST_CAMERA result arrives, to look for the photo
     * file.
     */
    private String photoPath;

    @Override
    protected void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        // A missing "options" extra falls back to the defaults: a single pick of one image.
        options = getIntent().getParcelableExtra("options");
        if (options == null) {
            options = new ImagePickerOptions();
        }
        // Clears folders and picks left in the singleton from an earlier picker screen before this
        // one uses it.
        ImagePickerManager.getInstance().clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_data;
    }

    @Override
    protected void initView(View view) {
        gridView = (GridView) findView(R.id.gv_image_data);
        folderList = (ListView) findView(R.id.lv_image_data_folder);
        tvFolder = (TextView) findView(R.id.tv_image_data_folder);
        btnConfirm = (TextView) findView(R.id.btn_confirm);
        gridView.setNumColumns(COLUMNS);
        int itemSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        gridAdapter = new GridAdapter(this, itemSize, this);
        gridView.setAdapter(gridAdapter);
        folderAdapter = new FolderAdapter(this, itemSize);
        folderList.setAdapter(folderAdapter);
        folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position indexes the manager's folder list, which loadMedia also gives to
                // folderAdapter, so rows and folders line up.
                showFolder(ImagePickerManager.getInstance().getFolders().get(position));
                folderList.setVisibility(View.GONE);
            }
        });
        // Only a multiple pick needs a confirm button; a single image pick returns on tap.
        btnConfirm.setVisibility(options.getType() == ImagePickType.MULTI ? View.VISIBLE : View.GONE);
        setClickListenersById(new int[]{R.id.back, R.id.btn_confirm, R.id.tv_image_data_folder});
        // Sets the label for zero picks and disables the button until something is picked.
        onSelectedCountChanged(0);
    }

    @Override
    protected void initData() {
        // When a permission is missing, the request is sent and loading waits for
        // onRequestPermissionsResult with REQUEST_STORAGE.
        if (PermissionUtils.checkAndRequestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_STORAGE, R.string.dialog_imagepicker_permission_camera_message)) {
            loadMedia();
        }
    }

    /** Reads the media store off the main thread and shows the "all" folder. */
    private void loadMedia() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageFolderBean> folders = queryFolders();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may close while the query runs; its views and the cleared
                        // manager are then left alone.
                        if (isFinishing()) return;
                        ImagePickerManager.getInstance().setFolders(folders);
                        folderAdapter.setData(folders);
                        // Index 0 is always the "all" folder from queryFolders, which exists even
                        // when the store has no items.
                        showFolder(folders.get(0));
                    }
                });
            }
        }).start();
    }

    private List<ImageFolderBean> queryFolders() {
        ImageFolderBean all = new ImageFolderBean(getString(R.string.imagepicker_all_folder));
        // LinkedHashMap keeps folders in the order they are first met in the newest-first list, so
        // the folder with the newest item is listed right after "all".
        Map<String, ImageFolderBean> byName = new LinkedHashMap<>();
        List<ImageBean> items = new ArrayList<>();
        if (options.isPickImage()) {
            // Type codes are 1 for image and 3 for video; the rest of the picker reads the same
            // numbers.
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, items);
        }
        if (options.isPickVideo()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 3, items);
        }
        // Images and videos together, newest first.
        Collections.sort(items, new Comparator<ImageBean>() {
            @Override
            public int compare(ImageBean a, ImageBean b) {
                return Long.compare(b.getDateAdded(), a.getDateAdded());
            }
        });
        for (ImageBean bean : items) {
            all.getImages().add(bean);
            // Items are grouped by the name of their parent directory alone, so /a/Camera and
            // /b/Camera fill one folder.
            String folderName = new File(bean.getPath()).getParentFile().getName();
            ImageFolderBean folder = byName.get(folderName);
            if (folder == null) {
                folder = new ImageFolderBean(folderName);
                byName.put(folderName, folder);
            }
            folder.getImages().add(bean);
        }
        List<ImageFolderBean> folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(byName.values());
        return folders;
    }

    /**
     * Adds the store's items at uri as type (1 image, 3 video), leaving out files that are gone.
     */
    private void query(Uri uri, int type, List<ImageBean> items) {
        // Only videos also ask for DURATION; the image projection would not have that column.
        String[] projection = type == 1
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.Video.VideoColumns.DURATION};
        // The store sorts each query, but queryFolders sorts again because images and videos
        // arrive as two separate runs.
        Cursor cursor = getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor simply adds nothing from this uri.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                // Rows without a path, or whose file has been deleted, are skipped, so every item
                // in the grid points at an existing file.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                ImageBean bean = new ImageBean();
                bean.setType(type);
                bean.setPath(path);
                // The picture shown for the item is its own file; a video's frame is drawn from it.
                bean.setName(path);
                bean.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)));
                bean.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)));
                bean.setDateAdded(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)));
                // The SIZE column is read once; where it is stored depends on the type below.
                long bytes = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
                if (type == 1) {
                    bean.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)));
                    bean.setSize(bytes);
                } else {
                    // As the app reads a video: mimeType is the file, size the length in ms,
                    // duration the size in bytes.
                    bean.setMimeType(path);
                    bean.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)));
                    bean.setDuration(bytes);
                }
                items.add(bean);
            }
        } finally {
            // Closing in finally releases the cursor even if a column lookup throws.
            cursor.close();
        }
    }

    private void showFolder(ImageFolderBean folder) {
        tvFolder.setText(folder.getName());
        // The adapter gets the folder's own list, not a copy.
        gridAdapter.setData(folder.getImages());
    }

    @Override
    public ImagePickerOptions getOptions() {
        return options;
    }

    @Override
    public void onImageClick(ImageBean bean, int position) {
        // A video tap always opens the preview, in either pick mode; a chosen video returns as
        // REQUEST_VIDEO.
        if (bean.getType() == 3) {
            FullScreenVideoAct.start(this, bean, REQUEST_VIDEO);
        } else if (options.getType() == ImagePickType.SINGLE) {
            pickOne(bean);
        } else if (ImagePickerManager.getInstance().isSelected(bean)) {
            ImagePickerManager.getInstance().removeSelected(bean);
            gridAdapter.notifyDataSetChanged();
            onSelectedCountChanged(ImagePickerManager.getInstance().getSelectedCount());
        } else if (ImagePickerManager.getInstance().getSelectedType() == 3) {
            // Images and videos are not picked together.
            return;
        } else if (ImagePickerManager.getInstance().getSelectedCount() >= options.getMaxNum()) {
            // Reached when the count is at or above maxNum, for example the 10th tap with maxNum
            // 9.
            onMaxNumReached();
        } else {
            ImagePickerManager.getInstance().addSelected(bean);
            gridAdapter.notifyDataSetChanged();
            onSelectedCountChanged(ImagePickerManager.getInstance().getSelectedCount());
        }
    }

    /** An image of a single pick: through the crop screen when cropping is on, else back at once. */
    private void pickOne(ImageBean bean) {
        // Cropping needs both the flag and the params; the flag without params returns the image
        // uncropped.
        if (options.isNeedCrop() && options.getCropParams() != null) {
            ImageCropActivity.start2(this, bean.getName(), options);
        } else {
            ArrayList<ImageBean> list = new ArrayList<>();
            list.add(bean);
            finishWith(list);
        }
    }

    @Override
    public void onSelectedCountChanged(int count) {
        // The label shows the picks against maxNum, for example 3 and 9.
        btnConfirm.setText(getString(R.string.imagepicker_confirm_num, count, options.getMaxNum()));
        // Disabling at zero keeps an empty list from being confirmed.
        btnConfirm.setEnabled(count > 0);
    }

    @Override
    public void onMaxNumReached() {
        Toast.makeText(this, getString(R.string.imagepicker_max_num, options.getMaxNum()),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openCamera() {
        if (PermissionUtils.checkAndRequestPermissions(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION, R.string.dialog_imagepicker_permission_camera_message)) {
            // The path is kept before the camera app runs; the file exists only if a photo was
            // taken.
            photoPath = CameraUtils.takePhoto(this, REQUEST_CAMERA, options.getCachePath() + "/");
        }
    }

    @Override
    protected void onViewClick(View view, int id) {
        if (id == R.id.back) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.btn_confirm) {
            // getSelected returns a copy of the picks in the order they were picked.
            finishWith(ImagePickerManager.getInstance().getSelected());
        } else if (id == R.id.tv_image_data_folder) {
            folderList.setVisibility(folderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as for an interrupted request, counts as refused; otherwise each
        // result is ANDed in, so [GRANTED, DENIED] gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == REQUEST_STORAGE) {
            // Without storage there is nothing to show: the pick ends as cancelled.
            if (granted) {
                loadMedia();
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION && granted) {
            openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; whether the photo file exists decides.
        if (requestCode == REQUEST_CAMERA) {
            // A cancelled capture leaves no file.
            if (photoPath != null && new File(photoPath).exists()) {
                ImageBean photo = new ImageBean();
                photo.setType(1);
                photo.setPath(photoPath);
                photo.setName(photoPath);
                photo.setMimeType("image/jpeg");
                // A single pick goes through pickOne so cropping applies to photos too; a multiple
                // pick appends the photo to a copy of the picks and returns at once.
                if (options.getType() == ImagePickType.SINGLE) {
                    pickOne(photo);
                } else {
                    ArrayList<ImageBean> list = ImagePickerManager.getInstance().getSelected();
                    list.add(photo);
                    finishWith(list);
                }
            }
        } else if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            // The crop screen hands back the cropped file's path in the "cropPath" extra.
            String cropPath = data.getStringExtra("cropPath");
            ImageBean cropped = new ImageBean();
            cropped.setType(1);
            cropped.setPath(cropPath);
            cropped.setName(cropPath);
            cropped.setMimeType("image/jpeg");
            ArrayList<ImageBean> list = new ArrayList<>();
            list.add(cropped);
            finishWith(list);
        } else if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            ArrayList<ImageBean> list = new ArrayList<>();
            // The preview screen returns the chosen video in the "data" extra.
            list.add((ImageBean) data.getParcelableExtra("data"));
            finishWith(list);
        }
    }

    private void finishWith(ArrayList<ImageBean> list) {
        Intent intent = new Intent();
        // The caller reads the picked items under "ImageBeans".
        intent.putParcelableArrayListExtra("ImageBeans", list);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing again on destroy leaves no items held in the singleton after the screen is
        // gone.
        ImagePickerManager.getInstance().clear();
    }
}
