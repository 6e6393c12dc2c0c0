/*
 * Lets the user change their profile picture, either by picking an image from the gallery with a
 * square crop or by taking a photo that is then cropped. The caller passes a source code, which is
 * sent with the upload and picks the success message. onActivityResult routes three request codes:
 * 100 for the picker, 112 for the camera and 113 for the crop. The first and last of these call
 * uploadHeadIcon, which remembers the path and starts the upload. When the upload succeeds, the
 * local user is synced with the new icon, an UpdateHeadEvent is posted and the screen closes with
 * RESULT_OK. A separate user-info request shows a notice while the current icon status is 0.
 */
package com.yy.leopard.business.setting;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.ixtelix.imagepicker.ImagePickerBuilder;
import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.data.ImagePickerCropParams;
import com.ixtelix.imagepicker.data.ImagePickerOptions;
import com.ixtelix.imagepicker.ui.crop.ImageCropActivity;
import com.ixtelix.imagepicker.utils.CameraUtils;
import com.ixtelix.imagepicker.utils.PermissionUtils;
import com.ixtelix.imagepicker.utils.StorageUtils2;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.setting.bean.SettingUserInfo;
import com.yy.leopard.business.setting.bean.UpdateHeadEvent;
import com.yy.leopard.business.setting.model.SettingUserInfoModel;
import com.yy.leopard.business.setting.response.SettingUserInfoResponse;
import com.yy.leopard.business.user.model.UploadPortraitModel;
import com.yy.leopard.business.user.response.UploadPortraitResponse;
import com.yy.leopard.databinding.ActivitySettingUploadHeadBinding;
import com.yy.leopard.entities.User;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * 功能：编辑头像
 */
public class SettingUploadHeadActivity extends BaseActivity<ActivitySettingUploadHeadBinding> implements View.OnClickListener {

    /**
     * Source codes passed through KEY_SOURCE and forwarded to the upload; SETTING is the default
     * when the extra is absent, and CHAT changes the success toast.
     */
    public static final int COSE_DIALOG = 0;
    public static final int REGISTERED = 1;
    public static final int SETTING = 2;
    public static final int ADMIN_CHAT = 3;
    public static final int RECENT_VISITOR = 4;
    public static final int TAB_ME = 5;
    public static final int MYSPACEACTIVITY = 6;
    public static final int CHAT = 7;
    public static final int LIKE_YOU = 8;
    public static final int SPACE = 9;
    public static final int MSG = 10;
    public static final int FOCUS = 11;
    public static final int TAB_ME_DIALOG = 12;
    private static final String KEY_SOURCE = "KEY_SOURCE";
    /**
     * Request code for the gallery picker; 111, 112 and 113 are used inline for the permission
     * request, the camera and the crop screen.
     */
    private final int UPLOAD_PORTRAIT = 100;
    private ImagePickerOptions mOptions = new ImagePickerOptions();
    private UploadPortraitModel model;
    private SettingUserInfoModel userInfoModel;
    private int defaultIcon = 0;
    private int source = 0;
    private String mPhotoPath;
    /**
     * Path of the image being uploaded, kept so the success observer can store it as the user's
     * icon.
     */
    private String iconUrl;

    /**
     * 跳转
     */
    public static void openActivity(Activity activity, int source) {
        Intent intent = new Intent(activity, SettingUploadHeadActivity.class);
        intent.putExtra(KEY_SOURCE, source);
        activity.startActivity(intent);
    }

    /**
     * 跳转
     */
    public static void openActivity(Activity activity, int source, int requestCode) {
        Intent intent = new Intent(activity, SettingUploadHeadActivity.class);
        intent.putExtra(KEY_SOURCE, source);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViews() {
        source = getIntent().getIntExtra(KEY_SOURCE, SETTING);
        // The placeholder matches the user's gender and is shown while loading or if the current
        // head icon fails to load.
        defaultIcon = UserUtil.isMan() ? R.mipmap.iv_head_default112fang : R.mipmap.iv_head_default112girlfang;
        mBinding.uploadHeadButton.setEnabled(true);
        ImageLoaderManager.getInstance().loadImage(this, UserUtil.getUserHeadIcon(), mBinding.uploadHeadImage, defaultIcon, defaultIcon);
        if (UserUtil.isMan()) {
            ImageLoaderManager.getInstance().loadImage(this, R.mipmap.jpg_nan, mBinding.showImage);
        } else {
            ImageLoaderManager.getInstance().loadImage(this, R.mipmap.jpg_nv, mBinding.showImage);
        }
        // The warning appears only while the user still has the default icon URL.
        if (StringUtils.isDefaultIconUrl(UserUtil.getUserHeadIcon())) {
            mBinding.warnText.setVisibility(View.VISIBLE);
        } else {
            mBinding.warnText.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.btn_setting_upload_head, R.id.navi_left_btn, R.id.btn_taking);
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, UploadPortraitModel.class);
        model.getUploadPortraitLiveData().observe(this, new Observer<UploadPortraitResponse>() {
            @Override
            public void onChanged(@Nullable UploadPortraitResponse uploadPortraitResponse) {
                if (uploadPortraitResponse.getStatus() == 0) {
                    // Uploads started from the CHAT source tell the user that chat is now
                    // unlocked; every other source says review results will follow.
                    ToolsUtil.showToast(source == CHAT ? "头像上传成功，聊天已解锁" : "头像上传成功，审核结果稍后通知");
                    setResult(RESULT_OK);
                    User user = new User();
                    user.setUserIcon(iconUrl);
                    // Icon status 0 is the same value the user-info observer treats as pending, so
                    // the new icon is marked as awaiting review.
                    user.setIconStatus(0);
                    UserUtil.syncUser(user);
                    EventBus.getDefault().post(new UpdateHeadEvent());
                    finish();
                } else {
                    ToolsUtil.showToast(TextUtils.isEmpty(uploadPortraitResponse.getToastMsg()) ? "网络不佳，请检查网络设置" : uploadPortraitResponse.getToastMsg());
                }
                // Runs after both success and failure, closing the dialog opened before the
                // upload.
                LoadingDialogUitl.dismiss();
            }
        });
        userInfoModel = ModelProvider.get(this, SettingUserInfoModel.class);
        // The request is made before observing; LiveData delivers its latest value to an observer
        // when it becomes active, so a fast reply is not lost.
        userInfoModel.getSettingUserInfo();
        userInfoModel.getUserInfoLiveData().observe(this, new Observer<SettingUserInfoResponse>() {
            @Override
            public void onChanged(@Nullable SettingUserInfoResponse settingUserInfoResponse) {
                if (settingUserInfoResponse == null) {
                    return;
                }
                SettingUserInfo userInfo = settingUserInfoResponse.getUserInfo();
                if (userInfo != null) {
                    if (userInfo.getIconStatus() == 0) {
                        mBinding.examineText.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.examineText.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.btn_setting_upload_head:
                UmsAgentApiManager.trackHeadUploadType(1);
                // Square crop with the camera option inside the picker; the result comes back
                // under request code 100.
                new ImagePickerBuilder().cropRatio(1, 1, 0, 0).showCamera(true).start(this, UPLOAD_PORTRAIT);
                break;
            case R.id.btn_taking:
                taking();
                // Tracking runs even if taking() returned early because a camera, storage or
                // permission check failed.
                UmsAgentApiManager.trackHeadUploadType(0);
                UmsAgentApiManager.trackTakePhoto(1);
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_upload_head;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == UPLOAD_PORTRAIT && resultCode == RESULT_OK) { //本地的修改
            LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
            ArrayList<ImageBean> imageBeanList = data.getParcelableArrayListExtra("ImageBeans");
            // Uploads the first picked image with the source the screen was opened with.
            uploadHeadIcon(source, imageBeanList.get(0).getName());
        }
        // 拍照返回后进入裁剪
        if (requestCode == 112 && !StringUtils.isEmpty(mPhotoPath)) {
            // The camera result code is not checked; a missing file, for example after cancelling,
            // is what stops the crop. This early return also skips the super call below.
            if (!new File(mPhotoPath).exists()) return;
            mOptions.setNeedCrop(true);
            mOptions.setCropParams(new ImagePickerCropParams(1, 1, 0, 0));
            ImageCropActivity.start2(this, mPhotoPath, mOptions);
        }
        if (requestCode == 113 && resultCode == RESULT_OK) {
            LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
            // A cropped camera photo is always uploaded with TAB_ME_DIALOG as its source, not with
            // the launch source.
            uploadHeadIcon(TAB_ME_DIALOG, data.getStringExtra("cropPath"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传头像
     */
    private void uploadHeadIcon(int source, String path) {
        this.iconUrl = path;
        model.upload(source, iconUrl);
        // Shows the local image at once, before the server replies.
        ImageLoaderManager.getInstance().loadImage(this, iconUrl, mBinding.uploadHeadImage);
    }

    /**
     * 拍照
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
        // If the camera or storage permission is not granted yet, the method stops without opening
        // the camera.
        if (!PermissionUtils.checkAndRequestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                111, R.string.dialog_imagepicker_permission_camera_message)) {
            return;
        }
        // The returned path is kept so the request-112 result can find and crop the photo.
        mPhotoPath = CameraUtils.takePhoto(this,
                112, StorageUtils2.getCachePath() + "/");
    }
}
