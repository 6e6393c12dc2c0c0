/*
 * Lets the user set a profile portrait either by choosing a gallery image cropped 1:1 or by taking
 * a camera photo that is then cropped 1:1, and uploads the result through UploadPortraitModel.
 * Picker results arrive under UPLOAD_PORTRAIT, camera results under 112 and crop results under
 * 113, all in onActivityResult. A successful upload sets RESULT_OK and finishes; a failed one
 * shows the server's toast message. Whether the page can be skipped or left with back depends on
 * AppConfig.avatarInterceptCode and the "KEY_FROM" extra.
 */
package com.yy.leopard.business.user.activity;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.ixtelix.imagepicker.ImagePickerBuilder;
import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.data.ImagePickerCropParams;
import com.ixtelix.imagepicker.data.ImagePickerOptions;
import com.ixtelix.imagepicker.ui.crop.ImageCropActivity;
import com.ixtelix.imagepicker.utils.CameraUtils;
import com.ixtelix.imagepicker.utils.PermissionUtils;
import com.ixtelix.imagepicker.utils.StorageUtils2;
import com.yy.util.util.StringUtils;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.dialog.PrivacyDialog;
import com.yy.leopard.business.user.model.UploadPortraitModel;
import com.yy.leopard.business.user.response.UploadPortraitResponse;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.databinding.ActivityUploadPortraitBinding;
import com.yy.leopard.http.SystemStatus;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.io.File;
import java.util.ArrayList;

/**
 * 上传头像界面
 */
public class UploadPortraitActivity extends BaseActivity<ActivityUploadPortraitBinding> implements
        View.OnClickListener {

    /**
     * Set in initDataObserver; uploadHeadIcon relies on it.
     */
    private UploadPortraitModel model;
    private final int UPLOAD_PORTRAIT = 100;
    /**
     * Path where the camera writes its photo, kept between taking() and the 112 result.
     */
    private String mPhotoPath;
    /**
     * Crop options reused for camera photos: set to crop at 1:1 before each crop start.
     */
    private ImagePickerOptions mOptions = new ImagePickerOptions();

    public static void openActivity(Activity mContext, int requestCode) {
        openActivity(mContext, 0, requestCode);
    }

    public static void openActivity(Activity mContext, int requestCode, int from) {
        Intent intent = new Intent(mContext, UploadPortraitActivity.class);
        // "KEY_FROM" tells onKeyDown and the skip analytics where the page was opened from.
        intent.putExtra("KEY_FROM", from);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViews() {
        // Builds the hint with 关注, 互动 and 曝光 highlighted in #F7736E; each setForegroundColor
        // colors the segment appended just before it.
        CharSequence uploadNotifyStr = new SpanUtils().
                append("更多").
                append("关注").
                setForegroundColor(Color.parseColor("#F7736E")).
                append("、更多").
                append("互动").
                setForegroundColor(Color.parseColor("#F7736E")).
                append("、更多").
                append("曝光").
                setForegroundColor(Color.parseColor("#F7736E")).
                create();
        mBinding.uploadNotifyView.setText(uploadNotifyStr);

        boolean isAgreePrivacyPolicy = ShareUtil.getUserBoolean("USER_DIALOG_PRIVACY", false);

        // The privacy dialog appears until the "USER_DIALOG_PRIVACY" user flag is true.
        if (!isAgreePrivacyPolicy) {
            PrivacyDialog privacyDialog = new PrivacyDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("source", PrivacyDialog.SOURCE_UPLOAD_PORTRAIT);
            privacyDialog.setArguments(bundle);
            privacyDialog.show(getSupportFragmentManager());
        }

        if (UserUtil.isMan()) {
            ImageLoaderManager.getInstance().loadImage(this, R.mipmap.upload_example_man, mBinding.uploadExampleView);
        } else {
            ImageLoaderManager.getInstance().loadImage(this, R.mipmap.upload_example_woman, mBinding.uploadExampleView);
        }

        // The skip button shows only when avatarInterceptCode is 1.
        mBinding.navigationBar.setmRightVisiable(AppConfig.avatarInterceptCode == 1);
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.btn_upload, R.id.navi_right_btn, R.id.btn_taking);
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, UploadPortraitModel.class);
        model.getUploadPortraitLiveData().observe(this, new Observer<UploadPortraitResponse>() {
            @Override
            public void onChanged(@Nullable UploadPortraitResponse uploadPortraitResponse) {
                // The loading dialog is dismissed on every response, before success or failure is
                // decided.
                LoadingDialogUitl.dismiss();
                if (uploadPortraitResponse != null) {
                    if (uploadPortraitResponse.getStatus() == SystemStatus.SUCCESS.getCode()) {
                        // Disabling the button before finishing keeps it from being tapped again.
                        mBinding.uploadButton.setEnabled(false);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        ToolsUtil.showToast(uploadPortraitResponse.getToastMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_upload){
            new ImagePickerBuilder().cropRatio(1, 1, 0, 0)
                    .showCamera(true).start(this, UPLOAD_PORTRAIT);
            UmsAgentApiManager.onUploadPortraitClick(1);
        }else if(v.getId() == R.id.btn_taking){
            taking();
            UmsAgentApiManager.onTakingPhotoClick(0);
            UmsAgentApiManager.onUploadPortraitClick(0);
        } else if(v.getId() == R.id.navi_right_btn){
            UmsAgentApiManager.onUploadPortraitSkip(getIntent().getIntExtra("KEY_FROM", 0));
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery picks are already cropped 1:1 by the picker, so the first returned path is
        // uploaded directly.
        if (requestCode == UPLOAD_PORTRAIT && resultCode == RESULT_OK) {
            LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
            ArrayList<ImageBean> imageBeans = data.getParcelableArrayListExtra("ImageBeans");
            Log.e("TAG", "图片上传的路径：" + imageBeans.get(0).getName());
            uploadHeadIcon(1, imageBeans.get(0).getName());
        }
        // The camera result code is not checked; a missing file at mPhotoPath is what stops the
        // crop step when nothing was saved.
        if (requestCode == 112 && !StringUtils.isEmpty(mPhotoPath)) {
            File picture = new File(mPhotoPath);
            if (!picture.exists()) {
                return;
            }
            mOptions.setNeedCrop(true);
            mOptions.setCropParams(new ImagePickerCropParams(1, 1, 0, 0));
            ImageCropActivity.start2(this, mPhotoPath, mOptions);
        }
        // The cropped file path arrives in the "cropPath" extra.
        if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            uploadHeadIcon(1, data.getStringExtra("cropPath"));
            LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Opened with KEY_FROM 3, keys get default handling and no result is set.
        if (getIntent().getIntExtra("KEY_FROM", 0) == 3) {
            return super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With intercept code 1 or 2 the back press skips the default handling, so the page
            // stays open; otherwise the result is set to RESULT_OK so the caller treats it like a
            // skip.
            if (AppConfig.avatarInterceptCode == 2
                    || AppConfig.avatarInterceptCode == 1) {
                return false;
            }
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void uploadHeadIcon(int type, String path) {
        model.upload(type, path);
    }

    /**
     * Checks for a camera, an SD card and camera plus storage permissions in that order, each
     * failure ending the attempt; then starts the camera under request code 112 and remembers the
     * photo path.
     */
    private void taking() {
        if (!CameraUtils.hasCamera()) {
            UIUtils.showLongToast(R.string.error_no_camera);
            return;
        }

        if (!StorageUtils2.isSdcardAvailable()) {
            UIUtils.showLongToast(R.string.error_no_sdcard);
            return;
        }
        // When the permissions are not yet granted it returns without taking a photo.
        if (!PermissionUtils.checkAndRequestPermissions(UploadPortraitActivity.this, new String[]{Manifest.permission.CAMERA, Manifest
                .permission.WRITE_EXTERNAL_STORAGE}, 111, R.string
                .dialog_imagepicker_permission_camera_message)) {
            return;
        }
        mPhotoPath = CameraUtils.takePhoto(this, 112, StorageUtils2.getCachePath() + "/");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_upload_portrait;
    }
}
