/*
 * Crops one image file and saves the result under the cache path given in the options. start2
 * launches it for a result with request code 113, passing the source path and options, which
 * setupWindow reads back. initData checks storage permission, options and the file before
 * configuring the CropView. Confirm crops and saves on a background thread and returns the saved
 * path under "cropPath" with RESULT_OK, or RESULT_CANCELED on failure. Dialog changes from that
 * thread are posted through uiHandler.
 */
package com.ixtelix.imagepicker.ui.crop;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import com.ixtelix.imagepicker.R;
import com.ixtelix.imagepicker.base.activity.ImagePickerBaseActivity;
import com.ixtelix.imagepicker.data.ImagePickerCropParams;
import com.ixtelix.imagepicker.data.ImagePickerOptions;
import com.ixtelix.imagepicker.utils.PermissionUtils;
import com.ixtelix.imagepicker.widget.crop.CropFileUtils;
import com.ixtelix.imagepicker.widget.crop.CropView;

import java.io.File;

/**
 * 图片裁剪
 */
public class ImageCropActivity extends ImagePickerBaseActivity {
    /**
     * Main-thread handler: saveCrop's worker posts dialog changes through it, and onDestroy clears
     * its pending posts.
     */
    private Handler                 uiHandler;
    private ProgressDialog          progressDialog;

    private CropView                cropView;
    private String                  originPath;
    private ImagePickerOptions options;
    private ImagePickerCropParams  cropParams;


    public static void start2(Activity oldActiviry, String imagePath, ImagePickerOptions options){
        Intent it = new Intent(oldActiviry, ImageCropActivity.class);
        it.putExtra("originPath", imagePath);
        it.putExtra("options", options);
        oldActiviry.startActivityForResult(it, 113);
    }


    @Override
    protected void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        Intent intent = getIntent();
        originPath = intent.getStringExtra("originPath");
        options = intent.getParcelableExtra("options");
    }


    @Override
    protected int getLayoutId() {
        uiHandler = new Handler(getMainLooper());
        return R.layout.activity_image_crop;
    }

    @Override
    protected void initView(View view) {
        cropView = (CropView) findView(R.id.cv_crop);
        setClickListenersById(new int[]{R.id.btn_crop_cancel, R.id.btn_crop_confirm});
    }

    @Override
     protected void initData() {
        // When the check yields false, the activity finishes at once, before any parameter check
        // and without setting a result.
        boolean result = PermissionUtils.checkAndRequestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111, R.string.dialog_imagepicker_permission_camera_message);
        if(!result){
             finish();
             return;
        }

        if (options == null) {
            showToast(R.string.error_imagepicker_lack_params);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        if (originPath == null || originPath.length() == 0) {
            showToast(R.string.imagepicker_crop_decode_fail);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // Unlike the previous checks, a missing file finishes without setResult; the caller then
        // receives RESULT_CANCELED by default.
        if (!new File(originPath).exists()) {
            showToast(R.string.imagepicker_crop_decode_fail);
            finish();
            return;
        }

        cropParams = options.getCropParams();

        // Aspect ratio and output size come from the crop params, and initialize is called last,
        // after the path and sizes are set.
        cropView
                .setImagePath(originPath)
                .setAspect(cropParams.getAspectX(), cropParams.getAspectY())
                .setOutputSize(cropParams.getOutputX(), cropParams.getOutputY())
                .initialize(this);

    }

    @Override
    protected void onViewClick(View view, int id) {
        if (id == R.id.btn_crop_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if(id == R.id.btn_crop_confirm) {
            saveCrop();
        }
    }

    /**
     * Shows the dialog, then builds and saves the crop off the main thread. An empty path, from
     * either a null bitmap or saveBitmap, counts as failure.
     */
    private void saveCrop() {
        showProgressDialog();
        new Thread(new Runnable() {
            @Override public void run() {
                Bitmap bitmap = cropView.getOutput();
                String path = options.getCachePath();
                String fileName = CropFileUtils.createFileName();
                String absPath;
                if(bitmap == null){
                    absPath = "";
                }else{
                    absPath = CropFileUtils.saveBitmap(bitmap, path, fileName);
                }

                // Show and dismiss are posted to the same handler queue, so the dismiss runs after
                // the show even when the crop finishes at once.
                dismissProgressDialog();
                if (TextUtils.isEmpty(absPath)) {
                    showToast(R.string.imagepicker_crop_save_fail);
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    Intent  intent  = new Intent();
                    intent.putExtra("cropPath", absPath);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed, and posts still queued by saveCrop are removed so
        // none runs on the destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        uiHandler.removeCallbacksAndMessages(null);
    }

    private void showProgressDialog() {
        uiHandler.post(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override public void run() {
                // isDestroyed needs API 17 (JELLY_BEAN_MR1), so below that the guard is skipped
                // and the dialog is always built; above it, a finishing activity gets no dialog.
                if (Build.VERSION.SDK_INT >= 17 && (isDestroyed() || isFinishing())) {
                    return;
                }

                progressDialog = new ProgressDialog(ImageCropActivity.this);
                // Not cancelable, so the user cannot close it while the worker thread is saving.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.imagepicker_crop_dialog));
                progressDialog.show();
            }
        });
    }

    private void dismissProgressDialog() {
        uiHandler.post(new Runnable() {
            @Override public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        });
    }

}
