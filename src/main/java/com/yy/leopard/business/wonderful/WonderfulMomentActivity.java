/*
 * Lets the user edit a profile media set of up to five images and one video, and saves it to the
 * server through ShowTimeModel. The media come either from the launching intent or from a
 * getShowTime request, and are turned into ImageBean items for the image grid and the single video
 * slot. Saving uploads only local files and counts their progress callbacks. Each upload response
 * calls saveShowTimme, which sends the update once every image id and the video JSON are present.
 * The save response either plays a success animation and returns result code 19 with the complete
 * percent, or sets saveFail so the next save reuses the ids already collected.
 */
package com.yy.leopard.business.wonderful;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alibaba.fastjson.JSON;
import com.ixtelix.imagepicker.ImagePickerBuilder;
import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.data.ImagePickType;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.http.body.ProgressResponseCallBack;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.PublishFullScreenVideoAct;
import com.yy.leopard.business.image.PublishPhotoShowActivity;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.space.event.UploadWonderfulEvent;
import com.yy.leopard.business.space.model.ShowTimeModel;
import com.yy.leopard.business.space.response.GetShowTimeResponse;
import com.yy.leopard.business.wonderful.adapter.WonderfulImageAdapter;
import com.yy.leopard.business.wonderful.dialog.WonderfulMomentConfirmDialog;
import com.yy.leopard.databinding.ActivityWonderfulMomentBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.response.UploadResponse;
import com.yy.leopard.response.UploadVideoBean;
import com.yy.leopard.response.UploadVideoResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WonderfulMomentActivity extends BaseActivity<ActivityWonderfulMomentBinding> implements View.OnClickListener {

    /**
     * Result extra key for the completePercent value that a successful save returns with result
     * code 19.
     */
    public static final String EXTRA_COMPLETEPERCENT = "extra_completePercent";
    public static final String EXTRA_MEDIABEAN_LIST = "extra_mediabean_list";
    /**
     * Request codes for the picker and preview screens; onActivityResult tells the four returned
     * flows apart by them.
     */
    private final int CHOOSE_IMAGE_CODE = 1001;
    private final int SHOW_BIG_IMAGE_CODE = 1002;
    private final int CHOOSE_VIDEO_CODE = 1003;
    private final int SHOW_BIG_VIDEO_CODE = 1004;
    WonderfulImageAdapter mImageAdapter;
    ShowTimeModel mShowTimeModel;
    /**
     * Server ids of the images to save. Remote images add their stored path and uploaded ones the
     * photo ids from the upload response. The list is cleared at the start of each upload round
     * but kept when a failed save is retried directly.
     */
    List<String> imageIdList = new ArrayList<>();
    /**
     * The single video slot, or null when no video is chosen. For server videos setMultiMediaBeans
     * puts the mongo id in path, the cover URL in name and the video URL in mimeType.
     */
    ImageBean videoBean;
    /**
     * JSON description of the video sent with the save. It is the empty string when there is no
     * video and null until first set; saveShowTimme waits while it is null.
     */
    private String videoJson;
    /**
     * Number of local files uploaded in this round: one per local image plus one for a local
     * video.
     */
    private int totalUploadCount;
    private int alreadyUploadImageCount;
    /**
     * Counts completion callbacks for the video; getAlreadyUploadCount halves it, so two callbacks
     * count as one finished video.
     */
    private int alreadyUploadVideoCount;
    /**
     * Spinning loader started by showUploadProgress and ended by the save and upload result
     * handlers.
     */
    ObjectAnimator rotate;
    /**
     * Mongo id of a video already on the server, set only when uploadVideo reuses a remote video;
     * the debug listing in saveShowTimme depends on it.
     */
    private String videoMogoId;
    //用来标记修改
    private List<String> orignImageUrls = new ArrayList<>();
    /**
     * Video URL of the media loaded at start; checkForChanged compares the current video's
     * mimeType with it.
     */
    private String originVideoUrl;
    /**
     * Set when the final save request fails. onSaveClick then skips uploading and calls
     * saveShowTimme again, and any change to the images or video clears it.
     */
    private boolean saveFail;

    /**
     * Starts the screen for a result; a null or empty list makes it load the media from the server
     * instead.
     */
    public static void openActivity(Activity activity, ArrayList<MultiMediaBean> mediaBeans, int requestCode) {
        Intent intent = new Intent(activity, WonderfulMomentActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_MEDIABEAN_LIST, mediaBeans);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_wonderful_moment;
    }

    @Override
    public void initViews() {
        mShowTimeModel = ModelProvider.get(this, ShowTimeModel.class);
        // The adapter starts empty and is filled only through setAdapterData, which also clears
        // saveFail.
        mImageAdapter = new WonderfulImageAdapter(null);
        setAdapterData(new ArrayList<ImageBean>());

        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageBean itemBean = mImageAdapter.getItem(position);
                // Type -1 marks the add cell, which opens a multi-select picker with camera. The
                // limit counts the adapter entries less the one add cell and subtracts that from
                // five. With two images the data has three entries, so the picker allows 5 - 2 = 3
                // more.
                if (itemBean.getType() == -1) {
                    UmsAgentApiManager.onEvent("xqChoiceTimeClickUploadPic");
                    new ImagePickerBuilder()
                            .maxNum(5 - (mImageAdapter.getData().size() - 1))
                            .showCamera(true)
                            .pickType(ImagePickType.MULTI)
                            .start(WonderfulMomentActivity.this, CHOOSE_IMAGE_CODE);
                } else {
                    // Other cells open the preview screen over the image list at the tapped
                    // position. That screen can delete images and returns the new list under
                    // SHOW_BIG_IMAGE_CODE.
                    PublishPhotoShowActivity.openActivity(WonderfulMomentActivity.this, (ArrayList<ImageBean>) mImageAdapter.getSubData(), position, "xqChoiceTimeDeletePopUpClickDelete", SHOW_BIG_IMAGE_CODE);
                }
            }
        });

    }

    @Override
    public void initEvents() {
        addClick(this,R.id.iv_video_first_frame,R.id.navi_right_save,R.id.navi_left_btn,R.id.layout_saveing);
        // In debug builds only, a long press sets the app-wide notified flag. The flag switches
        // saveShowTimme to listing ids and makes back finish without asking. The title shows the
        // mode, also when the screen reopens with the flag already set.
        if (ToolsUtil.isDebug()) {
            mBinding.debugEntry.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LeopardApp.getInstance().notified = true;
                    ToolsUtil.showDebugToast("彩蛋功能开启");
                    mBinding.naviBar.setmCenterTitleText("素材彩蛋功能开启");

                    return false;
                }
            });
            if (LeopardApp.getInstance().notified) {

                mBinding.naviBar.setmCenterTitleText("素材彩蛋功能开启");
            }
        }
    }

    /**
     * Every change to the image list passes through here, so a later save collects ids afresh
     * instead of retrying with those of a failed save.
     */
    private void setAdapterData(List<ImageBean> mediaBeans) {
        saveFail = false;
        mImageAdapter.setNewData(mediaBeans);
    }

    @Override
    protected void initDataObserver() {
        Intent intent = getIntent();
        ArrayList<MultiMediaBean> mediaBeans = intent.getParcelableArrayListExtra(EXTRA_MEDIABEAN_LIST);
        // Media passed in by the caller are shown directly. Otherwise a loading dialog stays up
        // until the server's show-time data arrive, and the observer is attached before the
        // request is made.
        if (mediaBeans != null && 0 != mediaBeans.size()) {
            setMultiMediaBeans(mediaBeans);

        } else {
            LoadingDialogUitl.show("", getSupportFragmentManager(), false);
            mShowTimeModel.getShowTimeData().observe(this, new Observer<GetShowTimeResponse>() {
                @Override
                public void onChanged(@Nullable GetShowTimeResponse response) {
                    LoadingDialogUitl.dismiss();
                    // On a null response or an error status the dialog just closes and the screen
                    // stays empty.
                    if (response != null && response.getStatus() == 0) {
                        List<MultiMediaBean> showFiles = response.getShowFiles();

                        setMultiMediaBeans(showFiles);
                    }
                }
            });
            mShowTimeModel.getShowTime(UserUtil.getUid());
        }
        // Outcome of the final save request. The loader is ended in both branches.
        mShowTimeModel.getSaveResponseData().observe(this, new Observer<SettingHelpResponse>() {
            @Override
            public void onChanged(@Nullable SettingHelpResponse response) {
                if (rotate != null) {
                    rotate.end();
                }
                // On success the upload view is hidden and the success animation plays; the
                // percent reaches setActivityResult only when the animation ends.
                if (response.getStatus() == 0) {
                    final int completePercent = response.getCompletePercent();
                    mBinding.layoutUploading.setVisibility(View.GONE);
                    mBinding.layoutSaveSuccess.setVisibility(View.VISIBLE);
                    mBinding.lottieSaveSuccess.setAnimation("showtime_sava_succ.json");
                    mBinding.lottieSaveSuccess.addAnimatorListener(new AnimationUtils.AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            setActivityResult(completePercent);
                        }
                    });
                    mBinding.lottieSaveSuccess.playAnimation();
                } else {
                    // The failure is remembered so the next save resends the gathered ids, and the
                    // overlay is hidden so the user can act again.
                    saveFail = true;
                    mBinding.layoutSaving.setVisibility(View.GONE);
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }
        });
        // Image upload result. The returned photo ids are appended after the ids of remote images,
        // then saveShowTimme checks whether everything is ready. A failure stops the loader and
        // hides the saving overlay.
        mShowTimeModel.getUploadResponseMutableLiveData().observe(this, new Observer<UploadResponse>() {
            @Override
            public void onChanged(@Nullable UploadResponse response) {
                if (response.getStatus() == 0) {
                    imageIdList.addAll(response.getPhotoIds());
                    saveShowTimme();
                } else {
                    if (rotate != null) {
                        rotate.end();
                    }
                    mBinding.layoutSaving.setVisibility(View.GONE);
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }
        });
        mShowTimeModel.getUploadVideoResponseMutableLiveData().observe(this, new Observer<UploadVideoResponse>() {
            @Override
            public void onChanged(@Nullable UploadVideoResponse response) {
                if (response != null) {
                    List<UploadVideoResponse.VideoDataBean> videoData = response.getVideoData();
                    // A valid response holds exactly two entries: index 0 is the video and index 1
                    // its cover frame. Any other shape, or a null response, counts as a failed
                    // upload.
                    if (videoData == null || videoData.size() != 2) {
                        if (rotate != null) {
                            rotate.end();
                        }
                        mBinding.layoutSaving.setVisibility(View.GONE);
                        ToolsUtil.showToast("视频上传失败");
                        return;
                    } else {
                        // Builds the video description from both entries. Its JSON form is what
                        // the save sends, and setting it lets the waiting saveShowTimme proceed.
                        UploadVideoBean uploadVideo = new UploadVideoBean();
                        uploadVideo.setFirstFramePath(videoData.get(1).getRelativePath());//封面图片地址
                        uploadVideo.setHeight(videoData.get(0).getHeight());//  视频高
                        uploadVideo.setWidth(videoData.get(0).getWidth());// 视频宽
                        uploadVideo.setSize(videoData.get(0).getFileSize());//  视频大小
                        uploadVideo.setTime(videoData.get(0).getPlayTime());// 视频时长
                        uploadVideo.setVideoId(videoData.get(0).getGuid());// 视频地址guid
                        uploadVideo.setVedioPath(videoData.get(0).getRelativePath());//视频路径
                        uploadVideo.setVideoMd5(videoData.get(0).getMd5());//MD5 视频md5值

                        videoJson = JSON.toJSONString(uploadVideo);
                        saveShowTimme();
                    }
                } else {
                    if (rotate != null) {
                        rotate.end();
                    }
                    mBinding.layoutSaving.setVisibility(View.GONE);
                    ToolsUtil.showToast("视频上传失败");
                }
            }
        });


    }

    /**
     * Splits the server media by type: type 1 becomes an image item, type 3 the video, and other
     * types are dropped. ImageBean fields are reused to carry server values, and the URLs are kept
     * as the baseline for checkForChanged. With more than one type 3 entry, setVideoData keeps the
     * first while originVideoUrl keeps the last.
     */
    private void setMultiMediaBeans(List<MultiMediaBean> showFiles) {

        List<ImageBean> videoBeans = new ArrayList<>();
        List<ImageBean> imageBeans = new ArrayList<>();

        if (showFiles != null && !showFiles.isEmpty()) {
            for (MultiMediaBean mediaBean : showFiles) {
                if (mediaBean.getType() == 1) {
                    ImageBean imageBean = new ImageBean();
                    // The path carries the server mongo id and the name the file URL; uploadImages
                    // tells remote images apart by the http prefix of the name.
                    imageBean.setPath(mediaBean.getMongoId());
                    imageBean.setName(mediaBean.getFileUrl());
                    imageBean.setType(1);
                    imageBeans.add(imageBean);
                    orignImageUrls.add(mediaBean.getFileUrl());
                }
                if (mediaBean.getType() == 3) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setType(3);
                    imageBean.setHeight(mediaBean.getHeight());
                    imageBean.setWidth(mediaBean.getWidth());
                    // Size and time are stored in the duration and dateAdded fields, and
                    // uploadVideo reads them back from there.
                    imageBean.setDuration(mediaBean.getSize());
                    imageBean.setDateAdded(mediaBean.getTime());
                    imageBean.setPath(mediaBean.getMongoId());
                    imageBean.setName(mediaBean.getFirstImagePath());
                    imageBean.setMimeType(mediaBean.getFileUrl());
                    videoBeans.add(imageBean);
                    originVideoUrl = mediaBean.getFileUrl();
                }
            }
        }
        setVideoData(videoBeans);
        setAdapterData(imageBeans);
    }

    /**
     * Waits 500 ms, then on the main thread returns result code 19 with the percent, finishes and
     * posts UploadWonderfulEvent.
     */
    private void setActivityResult(final int completePercent) {
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_COMPLETEPERCENT, completePercent);
                        setResult(19, intent);
                        finish();
                        EventBus.getDefault().post(new UploadWonderfulEvent());
                    }
                });
    }

    /**
     * Called from onSaveClick and after every upload response. It proceeds only when the finished
     * count equals totalUploadCount, there is one id per image and videoJson is set. Example: two
     * local images and one local video give a total of 3. After two image callbacks and two video
     * callbacks the count is 2 + 2/2 = 3.
     */
    public void saveShowTimme() {
        if (getAlreadyUploadCount() != totalUploadCount || imageIdList.size() != mImageAdapter.getSubData().size() || videoJson == null) {
            mBinding.naviRightSave.setEnabled(true);
            return;
        }
        // The id list is encoded as a JSON array string.
        String imageIds = JSON.toJSONString(imageIdList);
        // Debug mode does not save the set; it shows the collected ids on screen instead.
        if (LeopardApp.getInstance().notified) {
            // A reused server video already has a mongo id, which is appended to the listed ids.
            // The return skips the saving overlay below.
            if (!TextUtils.isEmpty(videoMogoId)) {
                StringBuilder builder = new StringBuilder();
                imageIdList.add(videoMogoId);
                for (String imageId : imageIdList) {
                    builder.append(imageId);
                    builder.append("\n");
                }
                mBinding.tvDebugIds.setVisibility(View.VISIBLE);
                mBinding.tvDebugIds.setText(builder.toString());
                return;
            } else {
                // Otherwise the video JSON is posted to /upload/uploadVideo and the returned mongo
                // id is appended before listing. This path also runs with no video, sending the
                // empty string.
                HashMap<String, Object> params = new HashMap<>();
                params.put("videoFiles", videoJson);
                HttpApiManger.getInstance().requestWithParams("/upload/uploadVideo", params, new GeneralRequestCallBack<UgcView>() {
                    @Override
                    protected void onSuccess(UgcView response) {
                        if (rotate != null) {
                            rotate.end();
                        }
                        String mongoId = response.getMongoId();
                        imageIdList.add(mongoId);
                        StringBuilder builder = new StringBuilder();
                        for (String imageId : imageIdList) {
                            builder.append(imageId);
                            builder.append("\n");
                        }
                        mBinding.tvDebugIds.setVisibility(View.VISIBLE);
                        mBinding.tvDebugIds.setText(builder.toString());
                        mBinding.layoutUploading.setVisibility(View.GONE);
                        mBinding.layoutSaving.setVisibility(View.GONE);
                        mBinding.layoutSaveSuccess.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        if (rotate != null) {
                            rotate.end();
                        }
                        mBinding.layoutSaving.setVisibility(View.GONE);
                        ToolsUtil.showToast(msg);
                    }
                });
            }
        } else {
            // Normal path: the model sends the image id array and the video JSON, and its result
            // arrives in the save observer.
            mShowTimeModel.updateShowTime(imageIds, videoJson);
        }

        // The visible saving overlay makes back presses do nothing until a result handler hides
        // it.
        mBinding.layoutSaving.setVisibility(View.VISIBLE);
        mBinding.layoutUploading.setVisibility(View.GONE);
        mBinding.layoutSaveSuccess.setVisibility(View.GONE);
        mBinding.naviRightSave.setEnabled(true);

    }

    /**
     * Takes the first list item as the video, or none for a null or empty list. It shows either
     * the item's cover, stored in name, with a play icon, or the add-video icon. The video tap
     * later uses the play icon's visibility to choose between preview and picker.
     */
    private void setVideoData(List<ImageBean> imageBeans) {
        saveFail = false;
        if (imageBeans != null && !imageBeans.isEmpty()) {
            videoBean = imageBeans.get(0);
        } else {
            videoBean = null;
        }
        if (videoBean == null) {
            mBinding.ivVideoFirstFrame.setImageResource(R.mipmap.icon_add_wonderful_video);
            mBinding.ivVideoPlay.setVisibility(View.GONE);
        } else {
            ImageLoaderManager.getInstance().loadImage(WonderfulMomentActivity.this, videoBean.getName(), mBinding.ivVideoFirstFrame);
            mBinding.ivVideoPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each image callback adds one, and the video adds one per two callbacks. Integer division
     * ignores a lone video callback, so one image and one video callback give 1 + 1/2 = 1.
     */
    private int getAlreadyUploadCount() {
        return alreadyUploadImageCount + alreadyUploadVideoCount / 2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled returns leave the media and the save button unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_IMAGE_CODE) {
                // Picked images are appended after the current ones.
                ArrayList<ImageBean> result = data.getParcelableArrayListExtra("ImageBeans");
                List<ImageBean> images = new ArrayList<>();
                images.addAll(mImageAdapter.getSubData());
                images.addAll(result);
                setAdapterData(images);
            } else if (requestCode == SHOW_BIG_IMAGE_CODE) {
                // The preview screen returns the full remaining list, which replaces the current
                // one.
                ArrayList<ImageBean> result = data.getParcelableArrayListExtra("NEW_DATA_KEY");
                setAdapterData(result);
            } else if (requestCode == CHOOSE_VIDEO_CODE) {
                ArrayList<ImageBean> list = data.getParcelableArrayListExtra("ImageBeans");
                setVideoData(list);
            } else if (requestCode == SHOW_BIG_VIDEO_CODE) {
                ArrayList<ImageBean> videoDatas = data.getParcelableArrayListExtra("NEW_DATA_KEY");
                setVideoData(videoDatas);
            }
            // Save is enabled only when the media differ from what was loaded.
            if (checkForChanged()) {
                mBinding.naviRightSave.setEnabled(true);
            } else {
                mBinding.naviRightSave.setEnabled(false);
            }


        }
    }

    /**
     * Compares the current media with the loaded baseline. A different image count, a name
     * differing at the same position, or a video that was added, removed or has another URL all
     * count as changes. Order matters: the same images in another order count as a change.
     */
    private boolean checkForChanged() {
        List<ImageBean> imageBeans = mImageAdapter.getSubData();

        if (imageBeans.size() != orignImageUrls.size()) {
            return true;
        }
        for (int i = 0; i < orignImageUrls.size(); i++) {
            if (!orignImageUrls.get(i).equals(imageBeans.get(i).getName())) {
                return true;
            }
        }
        if (videoBean != null && !TextUtils.isEmpty(originVideoUrl) && !videoBean.getMimeType().equals(originVideoUrl)) {
            return true;
        }
        if (videoBean == null && !TextUtils.isEmpty(originVideoUrl)) {
            return true;
        }
        if (videoBean != null && TextUtils.isEmpty(originVideoUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the saving overlay is up.
        if (mBinding.layoutSaving.getVisibility() == View.VISIBLE) {
            return;
        }
        UmsAgentApiManager.onEvent("xqChoiceTimeClickReturn");
        // In debug mode back leaves at once without asking.
        if (LeopardApp.getInstance().notified) {
            finish();
            return;
        }
        // An enabled save button is taken as unsaved changes, so a confirm dialog offers to save,
        // and its button runs onSaveClick.
        if (mBinding.naviRightSave.isEnabled()) {
            WonderfulMomentConfirmDialog dialog = new WonderfulMomentConfirmDialog();
            dialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaveClick();
                }
            });
            dialog.show(getSupportFragmentManager());

        } else {
            finish();
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                UmsAgentApiManager.onEvent("xqChoiceTimeClickReturn");
                onBackPressed();
                break;
            case R.id.navi_right_save:
                // The button is disabled as the save starts; showUploadProgress and saveShowTimme
                // enable it again.
                mBinding.naviRightSave.setEnabled(false);
                UmsAgentApiManager.onEvent("xqChoiceTimeClickSave");
                onSaveClick();
                break;
            case R.id.iv_video_first_frame:
                // The play icon shows only when a video is set. The tap then opens a full-screen
                // preview that can delete it; otherwise it opens a single-video picker without
                // camera.
                if (mBinding.ivVideoPlay.getVisibility() == View.VISIBLE) {
                    PublishFullScreenVideoAct.openActivity(WonderfulMomentActivity.this, videoBean.getMimeType(), videoBean.getName(), ",xqChoiceTimeDeletePopUpClickDelete", SHOW_BIG_VIDEO_CODE);
                } else {
                    UmsAgentApiManager.onEvent("xqChoiceTimeClickUploadVideo");
                    new ImagePickerBuilder()
                            .showCamera(false)
                            .pickVideo(true)
                            .pickType(ImagePickType.SINGLE)
                            .start(WonderfulMomentActivity.this, CHOOSE_VIDEO_CODE);
                }
                break;
        }
    }

    /**
     * After a failed save, the ids gathered earlier are sent again without uploading. Otherwise
     * totalUploadCount is reset before both upload steps add their files to it. If nothing needs
     * uploading the save goes out at once; else progress is shown and the upload responses trigger
     * the save.
     */
    private void onSaveClick() {

        if (saveFail) {
            saveShowTimme();
        } else {
            totalUploadCount = 0;
            boolean videoHandled = uploadVideo();
            boolean imageHandled = uploadImages();
            if (videoHandled || imageHandled) {
                showUploadProgress();
            } else {
                saveShowTimme();
            }

        }
    }

    private boolean uploadImages() {
        imageIdList.clear();
        List<ImageBean> images = new ArrayList<>();
        for (ImageBean bean : mImageAdapter.getSubData()) {
            if (bean.getName().startsWith("http://") || bean.getName().startsWith("https://")) {
                imageIdList.add(bean.getPath());
            } else {
                images.add(bean);
            }
        }
        alreadyUploadImageCount = 0;
        if (!images.isEmpty()) {
            totalUploadCount += images.size();
            mShowTimeModel.uploadImageFiles(new ProgressResponseCallBack() {
                @Override
                public void onResponseProgress(long writtenBytes, long countBytes, boolean fPublish) {
                    if (fPublish) {
                        alreadyUploadImageCount++;
                        updateProgressUI();
                    }
                }
            }, images);
            return true;
        }
        return false;
    }

    /**
     * A remote video is described from the fields setMultiMediaBeans filled and needs no upload. A
     * local one is uploaded and counted in totalUploadCount. With no video, videoJson becomes the
     * empty string so saveShowTimme does not wait. Returns true only when an upload was started.
     */
    private boolean uploadVideo() {
        boolean uploadVideo = false;
        alreadyUploadVideoCount = 0;
        if (videoBean != null) {
            if (videoBean.getMimeType().startsWith("http://") || videoBean.getMimeType().startsWith("https://")) {
                UploadVideoBean uploadVideo1 = new UploadVideoBean();
                uploadVideo1.setFirstFramePath(videoBean.getName());//封面图片地址
                uploadVideo1.setHeight(videoBean.getHeight());//  视频高
                uploadVideo1.setWidth(videoBean.getWidth());// 视频宽
                uploadVideo1.setSize((int) videoBean.getDuration());//  视频大小
                uploadVideo1.setTime((int) videoBean.getDateAdded());// 视频时长
                uploadVideo1.setMongoId(videoBean.getPath());// 视频地址guid
                uploadVideo1.setVedioPath(videoBean.getMimeType());//视频路径

                videoMogoId = uploadVideo1.getMongoId();

                videoJson = JSON.toJSONString(uploadVideo1);
            } else {
                totalUploadCount++;
                mShowTimeModel.uploadVideoFile(new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long writtenBytes, long countBytes, boolean fPublish) {
                        if (fPublish) {
                            alreadyUploadVideoCount++;
                            updateProgressUI();
                        }
                    }
                }, videoBean);
                uploadVideo = true;
            }
        } else {
            videoJson = "";
        }
        return uploadVideo;
    }

    /**
     * Posts the text update to the UI thread, so the upload progress callbacks can call it from
     * any thread.
     */
    private void updateProgressUI() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows finished over total, for example "2/3".
                mBinding.tvUploadProgress.setText(getAlreadyUploadCount() + "/" + totalUploadCount);
            }
        });
    }

    /**
     * Shows the overlay with the spinning loader and the starting count, such as "0/3" for three
     * local files.
     */
    private void showUploadProgress() {

        mBinding.layoutSaving.setVisibility(View.VISIBLE);
        mBinding.layoutUploading.setVisibility(View.VISIBLE);
        // One full turn, from 0 to 360 degrees.
        rotate = ObjectAnimator.ofFloat(mBinding.ivLoading, "rotation", 0f, 360.0f).setDuration(2000);
        rotate.setInterpolator(new LinearInterpolator());   //匀速
        // It rotates without end, one turn every 2000 ms, until a save or upload observer ends it.
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        rotate.start();
        mBinding.layoutSaveSuccess.setVisibility(View.GONE);
        mBinding.tvUploadProgress.setText(getAlreadyUploadCount() + "/" + totalUploadCount);
        mBinding.naviRightSave.setEnabled(true);

    }

    /**
     * Response of the debug /upload/uploadVideo request; its getter returns the empty string
     * instead of null.
     */
    public static class UgcView extends BaseResponse {
        private String mongoId;

        public String getMongoId() {
            return mongoId == null ? "" : mongoId;
        }

        public void setMongoId(String mongoId) {
            this.mongoId = mongoId;
        }


    }
}
