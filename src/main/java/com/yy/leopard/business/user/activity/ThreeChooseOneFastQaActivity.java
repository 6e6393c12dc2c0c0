/*
 * Shows one fast-QA invitation from another user and lets the current user answer it in a single
 * panel chosen by question type: text or voice through VoiceHolder, image or video through
 * ImageHolder, or an option list through ChooseHolder. Each panel's send callback shows a loading
 * dialog and hands the answer to GirlFastQaModel, which uploads or posts it. When the model
 * publishes an AnswerQaResponse, the observer closes the loading dialog, sends the login-activity
 * message to the asker and finishes the page. The hardware back key is swallowed, so the page
 * closes through the close icon, the background, a denied permission or a sent answer.
 */
package com.yy.leopard.business.user.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.utils.PermissionsUtil;
import com.ixtelix.imagepicker.ImagePickerBuilder;
import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.data.ImagePickType;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.PublishFullScreenVideoAct;
import com.yy.leopard.business.fastqa.girl.activity.FastQaGirlAnswerActivity;
import com.yy.leopard.business.fastqa.girl.bean.InvitationProblemBean;
import com.yy.leopard.business.fastqa.girl.dialog.LoadingUtils;
import com.yy.leopard.business.fastqa.girl.holder.ChooseHolder;
import com.yy.leopard.business.fastqa.girl.holder.ImageHolder;
import com.yy.leopard.business.fastqa.girl.holder.VoiceHolder;
import com.yy.leopard.business.fastqa.girl.model.GirlFastQaModel;
import com.yy.leopard.business.fastqa.girl.response.AnswerQaResponse;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.user.response.SendLoginActivityMsgResponse;
import com.yy.leopard.databinding.DialogThreeChooseFastqaBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Dialog-style page for answering one fast-QA invitation. The question type decides which single
 * answer panel goes into flBottomRoot. Types 0, 2 and 5 get a voice/text panel, 1 and 3 an
 * image/video panel, and 4 a choice panel. Any other type gets no panel.
 */
public class ThreeChooseOneFastQaActivity extends BaseActivity<DialogThreeChooseFastqaBinding> implements View
        .OnClickListener {
    /**
     * Holds the answer result delivered by the model; it is set just before the page finishes.
     */
    private      AnswerQaResponse   mAnswerQaResponse;
    private      GirlFastQaModel    mModel;
    /**
     * Request code for the recorder permission request, matched in onRequestPermissionsResult.
     */
    private final int               PERMISSION_CODE        = 100;
    /**
     * Question type read from the invitation; it picks the answer panel in initData and is copied
     * into the first ImageBean so the image panel knows whether it handles video.
     */
    private       int               mQueType;
    /**
     * Set only for choice questions, by addChooseHolder; it stays null for every other type.
     */
    private       ChooseHolder      mChooseHolder;
    private       InvitationProblemBean bean;
    /**
     * Question id as a string, sent with every answer and every analytics event.
     */
    private       String            mQueId;
    private       boolean           mReAnswer;
    /**
     * Set only for image or video questions, which is why onActivityResult checks it for null
     * before use.
     */
    private       ImageHolder       mImageHolder;
    /**
     * Request code for the media picker; onActivityResult acts only on results carrying it.
     */
    private final int               CHOOSE_IMAGE_CODE = 0x03E9;

    /**
     * 解答点击邀请页面
     */
    public static void openActivity(FragmentActivity mContext, InvitationProblemBean bean) {
        // The invitation travels as a Serializable extra under "invitationProblemBean", the same
        // key initData reads back.
        Intent intent = new Intent(mContext, ThreeChooseOneFastQaActivity.class);
        intent.putExtra("invitationProblemBean", bean);
        mContext.startActivity(intent);
    }

    @Override
    public void initViews() {
        initData();
    }

    @Override
    protected void setDataBeforeSetContentView() {
        super.setDataBeforeSetContentView();
    }

    /**
     * Reads the invitation, fills the header with the asker's name, avatar, age and constellation,
     * then mounts the panel for the question type. With no invitation extra nothing is filled and
     * no panel is added.
     */
    private void initData() {
        bean                           = (InvitationProblemBean) getIntent().getSerializableExtra("invitationProblemBean");
        if (bean != null) {
            mQueType = bean.getFastQA().getQueType();
            // Appending "" turns the id into the string form used in requests and events.
            mQueId   = bean.getFastQA().getQueId() + "";
            mBinding.tvName.setText(bean.getPromUserInfo().getNickName());
            // Passes the asker's id, nickname and avatar to the inbox helper as soon as the page
            // opens, before any answer is sent.
            MessagesInboxDaoUtil.knowUser(bean.getPromUserInfo().getUserId() + "", bean.getPromUserInfo().getNickName(), bean.getPromUserInfo().getUserIcon());
            mBinding.tvQuestionContent.setText(bean.getFastQA().getQueInfo());
            ImageLoaderManager.getInstance().loadImage(this, bean.getPromUserInfo().getUserIcon(), mBinding.ivHead,
                    R.mipmap.icon_man_default, R.mipmap.icon_man_default);
            // For an age of 23 and constellation "天秤" the label reads "23岁  天秤座".
            mBinding.tvAgeConstellation.setText(
                    bean.getPromUserInfo().getAge() + "岁" + "  " + bean.getPromUserInfo().getConstellation() + "座");
            if ((mQueType == FastQaGirlAnswerActivity.TYPE_TEXT)) {
                addHolder(VoiceHolder.ONLY_TEXT);
            } else if ((mQueType == FastQaGirlAnswerActivity.TYPE_IMAGE || (mQueType == FastQaGirlAnswerActivity.TYPE_VIDEO))) {
                addImageHolder();
            } else if ((mQueType == FastQaGirlAnswerActivity.TYPE_VOICE)) {
                // Voice answers need the recorder permission, so it is requested before the voice
                // panel is added; a denial closes the page in onRequestPermissionsResult.
                RecorderHelper.getmInstances().requestPermission(this, PERMISSION_CODE);
                addHolder(VoiceHolder.ONLY_VOICE);
            } else if ((mQueType == FastQaGirlAnswerActivity.TYPE_CHOOSE)) {
                // The choice panel must be built first, since addChooseHolder is what assigns
                // mChooseHolder before setData is called on it.
                addChooseHolder();
                if (bean.getFastQA().getQueType() == FastQaGirlAnswerActivity.TYPE_CHOOSE) {
                    mChooseHolder.setData(bean.getFastQA().getQueItemList());
                }
            } else if ((mQueType == 5)) {
                // Type 5 gets a panel that offers both voice and text, with the same permission
                // request as plain voice.
                RecorderHelper.getmInstances().requestPermission(this, PERMISSION_CODE);
                addHolder(VoiceHolder.VOICE_AND_TEXT);
            }
        }
    }

    /**
     * The observer is the one completion path for every panel: a successful answer of any type
     * ends here.
     */
    @Override
    protected void initDataObserver() {
        mModel = ModelProvider.get(this, GirlFastQaModel.class);
        mModel.getAnswerSuccessData().observe(this, new Observer<AnswerQaResponse>() {
            @Override
            public void onChanged(@Nullable AnswerQaResponse answerQaResponse) {
                LoadingUtils.closeLoadingDialog();

                // Sends operation type "1" for the asker's user id through sendLoginActivityMsg.
                sendLoginActivityMsg(bean.getPromUserInfo().getUserId(), "1");

                mAnswerQaResponse = answerQaResponse;
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void initEvents() {
        mBinding.ivClose.setOnClickListener(this);

        // Taps on the background layer close the page like the close icon, but without the close
        // analytics event.
        mBinding.ivBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                UmsAgentApiManager.onFastQaCloseClick();
                finish();
                break;
            case R.id.iv_bg:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a VoiceHolder in the given mode (text only, voice only, or both), wires its callbacks
     * to analytics and to the model, and adds its view at full width to flBottomRoot.
     */
    private void addHolder(int type) {
        VoiceHolder holder = new VoiceHolder();
        holder.setOnSendClickListener(new VoiceHolder.OnSendClickListener() {
            @Override
            public void onSendVoice(AudioBean bean) {
                // Loading is shown before the id check, and the recorded AudioBean goes to
                // uploadVoice.
                LoadingUtils.showLoadingDialog(getSupportFragmentManager());
                if (!TextUtils.isEmpty(mQueId)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("questionid", mQueId);
                    UmsAgentApiManager.onEvent("xq100QAAnswerPageSendClick",map );
                    mModel.uploadVoice(mQueId, bean);
                }
            }

            @Override
            public void onSendText(String content) {
                if (!TextUtils.isEmpty(mQueId)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("questionid", mQueId);
                    UmsAgentApiManager.onEvent("xq100QAAnswerPageSendClick",map );
                    // Length is checked after the send event is logged, so too-short or too-long
                    // tries are still counted. A 1-character answer gets the minimum toast and a
                    // 101-character one the maximum toast; neither reaches the model or shows
                    // loading.
                    if (content.length() < 2) {
                        ToolsUtil.showToast("最少输入2个字");
                        return;
                    }
                    if (content.length() > 100) {
                        ToolsUtil.showToast("最多输入100个字");
                        return;
                    }
                    LoadingUtils.showLoadingDialog(getSupportFragmentManager());
                    mModel.answerQA(mQueId, FastQaGirlAnswerActivity.TYPE_TEXT, content);
                }
            }

            @Override
            public void onEdit() {
                if (!TextUtils.isEmpty(mQueId)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("questionid", mQueId);
                    UmsAgentApiManager.onEvent("xq100QAAnswerPageTryClick",map );
                }

            }

            @Override
            public void rerecording() {
                if (!TextUtils.isEmpty(mQueId)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("questionid", mQueId);
                    UmsAgentApiManager.onEvent("xq100QAAnswerPageRetryClick",map );
                }
            }

            @Override
            public void changeSendWay(int sendType) {
                if (!TextUtils.isEmpty(mQueId)) {
                    // A raw map is used because the status value is the int send type, while
                    // questionid is a string.
                    HashMap map = new HashMap<>();
                    map.put("questionid", mQueId);
                    map.put("status", sendType);
                    UmsAgentApiManager.onEvent("xq100QAAnswerPageChangeClick", map);
                }
            }
        });
        holder.setData(type);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        mBinding.flBottomRoot.addView(holder.getRootView(), params);
    }

    /**
     * The panel starts with an empty ImageBean whose type is the question type, so it opens as a
     * picker for photos or videos. After a pick, onActivityResult replaces that bean with the
     * chosen one.
     */
    private void addImageHolder() {
        mImageHolder = new ImageHolder();
        ImageBean bean     = new ImageBean();
        bean.setType(mQueType);
        mImageHolder.setData(bean);
        mImageHolder.setOnImageClickListener(new ImageHolder.OnImageClickListener() {
            @Override
            public void onChooseImageClick(ImageBean bean) {
                // A bean with a name already holds a picked file, so the tap previews it; an empty
                // one opens the picker instead.
                if (bean != null && !TextUtils.isEmpty(bean.getName())) {
                    if (bean.getType() == FastQaGirlAnswerActivity.TYPE_VIDEO) {
                        PublishFullScreenVideoAct.openActivity(ThreeChooseOneFastQaActivity.this, bean.getMimeType(),
                                bean.getName(), false);
                    } else {
                        ArrayList<String> photos = new ArrayList<>();
                        photos.add(bean.getName());
                        // A single-item list at index 0 shows just the picked photo, passed with
                        // the current user's uid.
                        BigPhotoShowActivity.openActivity(ThreeChooseOneFastQaActivity.this, photos, 0, UserUtil
                                .getUidString());
                    }
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("questionid", mQueId);
                    UmsAgentApiManager.onEvent("xq100QAAnswerPageTryClick",map );
                    // Picks exactly one item: videos without the camera option for video
                    // questions, photos with the camera option otherwise.
                    new ImagePickerBuilder()
                            .pickType(ImagePickType.SINGLE)
                            .pickVideo(bean.getType() == FastQaGirlAnswerActivity.TYPE_VIDEO)
                            .showCamera(bean.getType() != FastQaGirlAnswerActivity.TYPE_VIDEO)
                            .maxNum(1)
                            .start(ThreeChooseOneFastQaActivity.this, CHOOSE_IMAGE_CODE);
                }
            }

            @Override
            public void onSendImageClick(ImageBean bean) {
                LoadingUtils.showLoadingDialog(getSupportFragmentManager());
                HashMap<String, String> map = new HashMap<>();
                map.put("questionid", mQueId);
                UmsAgentApiManager.onEvent("xq100QAAnswerPageSendClick",map );
                // The bean's own type decides between video and image upload.
                if (bean.getType() == FastQaGirlAnswerActivity.TYPE_VIDEO) {
                    mModel.uploadVideo(mQueId, bean);
                } else {
                    mModel.uploadImage(mQueId, bean);
                }
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        mBinding.flBottomRoot.addView(mImageHolder.getRootView(), params);
    }

    private void addChooseHolder() {
        mChooseHolder = new ChooseHolder();
        mChooseHolder.setOnSendClickListener(new ChooseHolder.OnSendClickListener() {
            @Override
            public void onClick(int index) {
                // An index of -1 sends nothing; any other index is sent as its decimal string, so
                // choice 2 goes out as "2".
                if (index == -1) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("questionid", mQueId);
                UmsAgentApiManager.onEvent("xq100QAAnswerPageSendClick",map );
                LoadingUtils.showLoadingDialog(getSupportFragmentManager());
                mModel.answerQA(mQueId, FastQaGirlAnswerActivity.TYPE_CHOOSE, index + "");
            }

            @Override
            public void onClickChooseItem() {
                HashMap<String, String> map = new HashMap<>();
                map.put("questionid", mQueId);
                UmsAgentApiManager.onEvent("xq100QAAnswerPageTryClick",map );
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        mBinding.flBottomRoot.addView(mChooseHolder.getRootView(), params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CHOOSE_IMAGE_CODE) {
            // Only the first returned bean is used, matching the picker's maxNum(1).
            ArrayList<ImageBean> imageBeans = data.getParcelableArrayListExtra("ImageBeans");
            if (mImageHolder != null && imageBeans.size() > 0) {
                mImageHolder.setData(imageBeans.get(0));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        if (requestCode == PERMISSION_CODE) {
            boolean[] hasAuth = PermissionsUtil.onRequestPermissionsResult(this, permissions, grantResults, true, R
                    .string.permission_nerver_ask_cancel);
            // hasAuth[0] false means the permission was not granted; back() then closes the page
            // with RESULT_OK.
            if (!hasAuth[0])
                back();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void back() {

        // The result is set before finishing so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * @param objGid 被操作人id
     * @param type   操作类型
     */
    public void sendLoginActivityMsg(long objGid, String type) {
        // Posts toUserId and type to /login/sendLoginActivityMsg.
        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId", objGid);//对方id
        params.put("type", type);

        HttpApiManger.getInstance().requestWithParams("/login/sendLoginActivityMsg", params, new
                GeneralRequestCallBack<SendLoginActivityMsgResponse>() {
            @Override
            protected void onSuccess(SendLoginActivityMsgResponse response) {
                // Only status 0 counts as success: any returned chat is handed to
                // MessageChatHandler and a toast tells the user the answer was delivered. Other
                // statuses and a null response do nothing here.
                if (response != null) {
                    if (response.getStatus() == 0) {
                        Log.e("TAG", "请求成功，存信入信箱");
                        if (response != null && response.getChat() != null) {
                            MessageChatHandler.handleChat(response.getChat());
                        }
                        ToolsUtil.showToast("你的答案已传递给他～");
                    }
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the dialog cannot be dismissed with it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Swaps the default exit transition for a fade-out (R.anim.alpha_out) with no enter
        // animation.
        overridePendingTransition(0, R.anim.alpha_out);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_three_choose_fastqa;
    }
}
