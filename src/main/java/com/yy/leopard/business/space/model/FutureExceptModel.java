/*
 * ViewModel for one-minute voice answers, where type 1 is the future expectation and type 2 the
 * self-introduction. uploadVoice sends the audio file to /upload/uploadAudio and gets an id back.
 * If an OnGetAudioId listener is set, the id goes to the listener. Otherwise the model submits the
 * id to /setting/exceptVoice itself, which fills helpResponseData. getAboutMeView loads the saved
 * view for a type into aboutMeViewData.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.example.audiorecorder.model.AudioBean;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.fastqa.girl.dialog.LoadingUtils;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.space.bean.AboutMeView;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.response.UploadVoiceResponse;

import java.io.File;
import java.util.HashMap;

public class FutureExceptModel extends BaseViewModel {
    private MutableLiveData<SettingHelpResponse> helpResponseData;
    private OnGetAudioId onGetAudioId;
    private MutableLiveData<AboutMeView> aboutMeViewData;

    public MutableLiveData<AboutMeView> getAboutMeViewData() {
        return aboutMeViewData;
    }

    /**
     * Swaps the LiveData object, so observers attached to the previous instance receive nothing
     * further.
     */
    public void setAboutMeViewData(MutableLiveData<AboutMeView> aboutMeViewData) {
        this.aboutMeViewData = aboutMeViewData;
    }

    public MutableLiveData<SettingHelpResponse> getHelpResponseData() {
        return helpResponseData;
    }

    public void setHelpResponseData(MutableLiveData<SettingHelpResponse> helpResponseData) {
        this.helpResponseData = helpResponseData;
    }

    @Override
    protected void onCreate() {
        helpResponseData = new MutableLiveData<>();
        // MediatorLiveData is a MutableLiveData subclass, so it fits the field. No sources are
        // added to it, so it behaves like a plain MutableLiveData.
        aboutMeViewData=new MediatorLiveData<>();
    }

    /**
     * 提交声音
     *
     * @param voiceId
     * @param type    1未来1分钟,2自我介绍1分钟
     */
    public void exceptVoice(String voiceId, final int type) {
        // Only a response with status 0 reaches helpResponseData. Other statuses are dropped
        // without a toast.
        HashMap<String, Object> params = new HashMap<>();
        params.put("voiceId", voiceId);
        params.put("type", type);
        HttpApiManger.getInstance().requestWithParams("/setting/exceptVoice", params, new GeneralRequestCallBack<SettingHelpResponse>() {

            @Override
            protected void onSuccess(SettingHelpResponse response) {
                if (response != null) {
                    if (response.getStatus() == 0) {
                        helpResponseData.setValue(response);
                    }
                }
            }

            @Override
            protected void onFailure(SettingHelpResponse response, int reqCode, String failMsg) {
                super.onFailure(response, reqCode, failMsg);
                ToolsUtil.showToast(failMsg);
            }
        });

    }


    /**
     * Uploads only when audio is non-null and its length is over 2000. Length is divided by 1000
     * with integer division to get voiceTime, so a length of 3500 gives 3 and a length of exactly
     * 2000 is skipped without any feedback.
     */
    public void uploadVoice(AudioBean audio, final int type) {
        if (audio != null) {
            if(audio.getLength()>2000) {//判断音频
                HashMap<String, Object> params = new HashMap<>(3);
                params.put("voice", new File(audio.getPath()));
                params.put("voiceTime", audio.getLength() / 1000);
                // Types 1 and 2 choose different upload type codes. Any other type sends no "type"
                // key at all.
                if (type == 1) {
                    //未来1分钟
                    params.put("type", "30009");
                } else if (type == 2) {
                    //自我介绍1分钟
                    params.put("type", "30010");
                }
                // The same file goes both into params under "voice" and as the upload file
                // argument.
                HttpApiManger.getInstance().uploadFile("voice", "/upload/uploadAudio", HttpMediaType.AUDIO, params, new File(audio.getPath()), null, new GeneralRequestCallBack<UploadVoiceResponse>() {

                    @Override
                    protected void onSuccess(UploadVoiceResponse response) {
                        // A registered listener takes priority. Without one, the id is submitted
                        // at once with the same type this upload used.
                        if (null != onGetAudioId) {
                            onGetAudioId.setAudioId(response.getId());
                        } else {
                            FutureExceptModel.this.exceptVoice(response.getId(), type);
                        }
                    }

                    @Override
                    protected void onFailure(int reqCode, String failMsg) {
                        super.onFailure(reqCode, failMsg);
                        // Puts the loading UI into its error state, then tells the user the voice
                        // upload failed.
                        LoadingUtils.loadError();
                        ToolsUtil.showToast("语音上传失败");
                    }
                });
            }
        }
    }


    /**
     * Loads the saved AboutMeView for type 1 or 2. As in exceptVoice, only status 0 updates the
     * LiveData.
     */
    public void getAboutMeView(final int type) {
        HashMap<String, Object> params = new HashMap<>();
        // 类型:1未来期待1分钟.2介绍1分钟
        params.put("type", type);
        HttpApiManger.getInstance().requestWithParams("/zone/getAboutMeView", params, new GeneralRequestCallBack<AboutMeView>() {

            @Override
            protected void onSuccess(AboutMeView response) {
                if (response != null) {
                    if (response.getStatus() == 0) {
                        aboutMeViewData.setValue(response);
                    }
                }
            }

            @Override
            protected void onFailure(AboutMeView response, int reqCode, String failMsg) {
                super.onFailure(response, reqCode, failMsg);
                // Shows the failure message, and aboutMeViewData keeps its previous value.
                ToolsUtil.showToast(failMsg);
            }
        });
    }


    public OnGetAudioId getOnGetAudioId() {
        return onGetAudioId;
    }

    public void setOnGetAudioId(OnGetAudioId onGetAudioId) {
        this.onGetAudioId = onGetAudioId;
    }

    /**
     * Callback that receives the id of an uploaded voice clip in place of the automatic
     * exceptVoice submission.
     */
    public interface OnGetAudioId {
        void setAudioId(String audioId);
    }
}
