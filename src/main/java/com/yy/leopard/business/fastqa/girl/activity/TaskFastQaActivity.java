/*
 * Runs one task's questions in order. It reads a task id, source and type from the Intent and asks
 * TaskModel for the questions, then shows them one at a time by swapping a holder into the
 * container. mIndex points at the question on screen; it advances whenever GirlFastQaModel posts
 * an answer success, and complete() runs once it passes the end. Every send callback opens a
 * loading dialog and hands GirlFastQaModel the answer with mQueId; the success observer closes the
 * dialog. Picked images or videos return through onActivityResult into mImageHolder, and a denied
 * recording permission closes the screen.
 */
package com.yy.leopard.business.fastqa.girl.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.utils.PermissionsUtil;
import com.ixtelix.imagepicker.ImagePickerBuilder;
import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.data.ImagePickType;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.PublishFullScreenVideoAct;
import com.yy.leopard.business.fastqa.girl.dialog.LoadingUtils;
import com.yy.leopard.business.fastqa.girl.holder.ChooseTaskHolder;
import com.yy.leopard.business.fastqa.girl.holder.CompleteNewTaskHolder;
import com.yy.leopard.business.fastqa.girl.holder.ImageHolderTask;
import com.yy.leopard.business.fastqa.girl.holder.VoiceHolderTask;
import com.yy.leopard.business.fastqa.girl.model.GirlFastQaModel;
import com.yy.leopard.business.fastqa.girl.response.AnswerQaResponse;
import com.yy.leopard.business.fastqa.girl.response.TargetQaInfoResponse;
import com.yy.leopard.business.fastqa.girl.response.TaskQaBean;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.space.model.TaskModel;
import com.yy.leopard.databinding.ActivityTaskFastQaBinding;
import com.yy.leopard.event.UpdateTaskEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The task questions of the welfare centre: the questions of one task answered one after another
 * (text, voice, image, video or choice, as on the answer screen). TYPE_QA is a question task,
 * TYPE_NOVICE_TASK the novice task, which ends on its completion card. When every question is
 * answered the task list is told to reload.
 */
public class TaskFastQaActivity extends BaseActivity<ActivityTaskFastQaBinding> {

    /**
     * Values for the source extra; a missing extra reads as SOURCE_WELFARE_CENTER.
     */
    public static final int SOURCE_WELFARE_CENTER = 1;
    public static final int SOURCE_REWARD = 2;
    /**
     * Values for the type extra; any value other than TYPE_NOVICE_TASK loads through
     * getTaskQAInfo.
     */
    public static final int TYPE_QA = 1;
    public static final int TYPE_NOVICE_TASK = 2;

    private static final String TASK_ID = "TASK_ID";
    private static final String SOURCE = "SOURCE";
    private static final String TYPE = "TYPE";
    /**
     * Request code for the media picker, matched in onActivityResult.
     */
    private static final int CHOOSE_IMAGE_CODE = 1001;
    /**
     * Request code for the recording permission, matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_CODE = 100;

    private long mTaskId;
    private int mSource;
    private int mType;
    private TaskModel mTaskModel;
    private GirlFastQaModel mQaModel;
    private TaskQaBean mTaskQa;
    /**
     * Cleared and refilled on every task load; never null.
     */
    private List<TargetQaInfoResponse.QaViewsBean> mQuestions = new ArrayList<>();
    /**
     * Position of the question on screen; valid only while below mQuestions.size().
     */
    private int mIndex;
    /**
     * Id of the question on screen; every send uses the value current at tap time.
     */
    private String mQueId;
    /**
     * The holder in the container, recycled before it is replaced and on destroy.
     */
    private BaseHolder mHolder;
    /**
     * Non-null only while an image or video question is shown, so a pick result arriving for
     * another question is dropped.
     */
    private ImageHolderTask mImageHolder;

    public static void openActivity(Context context, long taskId, int source, int type) {
        Intent intent = new Intent(context, TaskFastQaActivity.class);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(SOURCE, source);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_task_fast_qa;
    }

    @Override
    public void initViews() {
        // A missing task id reads as 0.
        mTaskId = getIntent().getLongExtra(TASK_ID, 0);
        mSource = getIntent().getIntExtra(SOURCE, SOURCE_WELFARE_CENTER);
        mType = getIntent().getIntExtra(TYPE, TYPE_QA);
    }

    @Override
    protected void initDataObserver() {
        // mTaskModel is created here, and initEvents uses it to request the task, so this must run
        // first.
        mTaskModel = ModelProvider.get(this, TaskModel.class);
        mQaModel = ModelProvider.get(this, GirlFastQaModel.class);
        mTaskModel.getTaskQaMutableLiveData().observe(this, new Observer<TaskQaBean>() {
            @Override
            public void onChanged(@Nullable TaskQaBean taskQaBean) {
                mTaskQa = taskQaBean;
                mQuestions.clear();
                // A null bean counts as an empty task: the list stays empty and complete() runs
                // straight away.
                if (taskQaBean != null) {
                    mQuestions.addAll(taskQaBean.getQaViews());
                }
                // A reload always restarts from the first question.
                mIndex = 0;
                if (mQuestions.isEmpty()) {
                    complete();
                } else {
                    showQuestion();
                }
            }
        });
        // Any posted value, null included, counts as success; e.g. with 3 questions, answering
        // index 2 makes it 3, which is not below 3, so complete() runs.
        mQaModel.getAnswerSuccessData().observe(this, new Observer<AnswerQaResponse>() {
            @Override
            public void onChanged(@Nullable AnswerQaResponse response) {
                // Closes the dialog opened by whichever send callback started the request.
                LoadingUtils.closeLoadingDialog();
                mIndex++;
                if (mIndex < mQuestions.size()) {
                    showQuestion();
                } else {
                    complete();
                }
            }
        });
    }

    @Override
    public void initEvents() {
        // Both close buttons leave without posting the task update.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        mBinding.closeImage.setOnClickListener(close);
        mBinding.closeNewImage.setOnClickListener(close);
        // The reply reaches the TaskQaBean observer above; the novice task uses a separate
        // request.
        if (mType == TYPE_NOVICE_TASK) {
            mTaskModel.getTaskDyQAInfo(mTaskId);
        } else {
            mTaskModel.getTaskQAInfo(mTaskId);
        }
    }

    private void showQuestion() {
        // Callers guarantee mIndex is below the list size.
        TargetQaInfoResponse.QaViewsBean question = mQuestions.get(mIndex);
        TargetQaInfoResponse.QaViewsBean.FastQABean fastQA = question.getFastQA();
        // A question with no fastQA is skipped the same way as an answered one; e.g. [empty, q]
        // shows q with progress "2/2".
        if (fastQA == null) {
            mIndex++;
            if (mIndex < mQuestions.size()) {
                showQuestion();
            } else {
                complete();
            }
            return;
        }
        mQueId = fastQA.getQueId();
        mBinding.questionText.setText(fastQA.getQueInfo());
        // One-based progress, e.g. index 2 of 5 shows "3/5".
        mBinding.progressText.setText((mIndex + 1) + "/" + mQuestions.size());
        // Only the first tip is shown.
        mBinding.questionTipsText.setText(firstOf(fastQA.getAnswerTips()));
        mBinding.viewHolderContainer.removeAllViews();
        if (mHolder != null) {
            mHolder.recycle();
        }
        // Cleared before the switch; imageHolder sets it again only for image and video questions.
        mImageHolder = null;
        switch (fastQA.getQueType()) {
            // Image and video share one holder, which tells them apart by the type in its
            // ImageBean.
            case FastQaGirlAnswerActivity.TYPE_IMAGE:
            case FastQaGirlAnswerActivity.TYPE_VIDEO:
                mHolder = imageHolder(fastQA.getQueType());
                break;
            case FastQaGirlAnswerActivity.TYPE_CHOOSE:
                mHolder = chooseHolder(fastQA.getQueItemList());
                break;
            case FastQaGirlAnswerActivity.TYPE_VOICE:
                // Permission is asked each time a voice question appears; a denial finishes the
                // screen.
                RecorderHelper.getmInstances().requestPermission(this, PERMISSION_CODE);
                mHolder = voiceHolder(VoiceHolderTask.ONLY_VOICE);
                break;
            // queType 5 also needs the permission and offers both voice and text input.
            case 5:
                RecorderHelper.getmInstances().requestPermission(this, PERMISSION_CODE);
                mHolder = voiceHolder(VoiceHolderTask.VOICE_AND_TEXT);
                break;
            // Every other type gets text input only and no permission request.
            default:
                mHolder = voiceHolder(VoiceHolderTask.ONLY_TEXT);
                break;
        }
        mBinding.viewHolderContainer.addView(mHolder.getRootView(),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Null or empty gives "".
     */
    private static String firstOf(List<String> list) {
        return list == null || list.isEmpty() ? "" : list.get(0);
    }

    /**
     * way picks the holder's input mode; the listener is attached before setData.
     */
    private VoiceHolderTask voiceHolder(int way) {
        VoiceHolderTask holder = new VoiceHolderTask();
        holder.setOnSendClickListener(new VoiceHolderTask.OnSendClickListener() {
            @Override
            public void onSendVoice(AudioBean audioBean) {
                LoadingUtils.showLoadingDialog(getSupportFragmentManager());
                mQaModel.uploadVoice(mQueId, audioBean);
            }

            @Override
            public void rerecording() {
            }

            @Override
            public void onSendText(String text) {
                // length() counts UTF-16 units: 1 is rejected, 2 to 100 are sent, 101 is rejected;
                // a rejection shows a toast and opens no dialog.
                if (text.length() < 2) {
                    ToolsUtil.showToast("最少输入2个字");
                    return;
                }
                if (text.length() > 100) {
                    ToolsUtil.showToast("最多输入100个字");
                    return;
                }
                LoadingUtils.showLoadingDialog(getSupportFragmentManager());
                // Text is always sent as TYPE_TEXT, including in voice-and-text mode.
                mQaModel.answerQA(mQueId, FastQaGirlAnswerActivity.TYPE_TEXT, text);
            }

            @Override
            public void changeSendWay(int way) {
            }

            @Override
            public void onEdit() {
            }
        });
        holder.setData(way);
        return holder;
    }

    private ImageHolderTask imageHolder(int queType) {
        final ImageHolderTask holder = new ImageHolderTask();
        // The bean starts with only a type and no name, which the choose callback reads as nothing
        // picked yet.
        ImageBean bean = new ImageBean();
        bean.setType(queType);
        holder.setData(bean);
        holder.setOnImageClickListener(new ImageHolderTask.OnImageClickListener() {
            @Override
            public void onChooseImageClick(ImageBean imageBean) {
                // A named bean is already picked, so a tap previews it: a video full screen, an
                // image in the photo viewer under the user's own id.
                if (imageBean != null && !TextUtils.isEmpty(imageBean.getName())) {
                    if (imageBean.getType() == FastQaGirlAnswerActivity.TYPE_VIDEO) {
                        PublishFullScreenVideoAct.openActivity(TaskFastQaActivity.this, imageBean.getMimeType(), imageBean.getName(), false);
                    } else {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(imageBean.getName());
                        BigPhotoShowActivity.openActivity(TaskFastQaActivity.this, list, 0, UserUtil.getUidString());
                    }
                } else if (imageBean != null) {
                    boolean video = imageBean.getType() == FastQaGirlAnswerActivity.TYPE_VIDEO;
                    // With nothing picked, opens the picker for one item, limited to videos or
                    // images by the bean's type; the result returns under CHOOSE_IMAGE_CODE.
                    new ImagePickerBuilder().pickType(ImagePickType.SINGLE).pickVideo(video).pickImage(!video).maxNum(1).start(TaskFastQaActivity.this, CHOOSE_IMAGE_CODE);
                }
            }

            @Override
            public void onSendImageClick(ImageBean imageBean) {
                LoadingUtils.showLoadingDialog(getSupportFragmentManager());
                // The upload method follows the bean's type.
                if (imageBean.getType() == FastQaGirlAnswerActivity.TYPE_VIDEO) {
                    mQaModel.uploadVideo(mQueId, imageBean);
                } else {
                    mQaModel.uploadImage(mQueId, imageBean);
                }
            }
        });
        mImageHolder = holder;
        return holder;
    }

    private ChooseTaskHolder chooseHolder(List<String> items) {
        ChooseTaskHolder holder = new ChooseTaskHolder();
        holder.setOnSendClickListener(new ChooseTaskHolder.OnSendClickListener() {
            @Override
            public void onClick(int position) {
                // -1 means no item is chosen, so nothing is sent and no dialog opens.
                if (position == -1) {
                    return;
                }
                LoadingUtils.showLoadingDialog(getSupportFragmentManager());
                // The zero-based position is sent as text, e.g. the second item sends "1".
                mQaModel.answerQA(mQueId, FastQaGirlAnswerActivity.TYPE_CHOOSE, position + "");
            }

            @Override
            public void onClickChooseItem() {
            }
        });
        holder.setData(items);
        return holder;
    }

    /**
     * Every question answered: the task list reloads; the novice task shows its completion card,
     * a question task closes.
     */
    private void complete() {
        // Posted first on both branches, even when the task had no questions.
        EventBus.getDefault().post(new UpdateTaskEvent());
        if (mHolder != null) {
            mHolder.recycle();
            // Nulled so onDestroy does not recycle it a second time.
            mHolder = null;
        }
        // The completion card needs the novice type and a finish view; otherwise even a novice
        // task takes the closing branch.
        if (mType == TYPE_NOVICE_TASK && mTaskQa != null && mTaskQa.getDyQaFinishView() != null) {
            mBinding.viewHolderContainer.removeAllViews();
            // Hides the answer area; the screen stays open on the card until it is closed.
            mBinding.answerLayout.setVisibility(View.GONE);
            CompleteNewTaskHolder holder = new CompleteNewTaskHolder();
            holder.setActivity(this);
            holder.setData(mTaskQa.getDyQaFinishView());
            mBinding.middleContainer.removeAllViews();
            mBinding.middleContainer.addView(holder.getRootView(),
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            // An empty task closes without the toast.
            if (!mQuestions.isEmpty()) {
                ToolsUtil.showToast("任务已完成");
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result with data is handled; the first picked bean replaces the
        // holder's empty one.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_IMAGE_CODE && data != null) {
            ArrayList<ImageBean> images = data.getParcelableArrayListExtra("ImageBeans");
            if (mImageHolder != null && images != null && images.size() > 0) {
                mImageHolder.setData(images.get(0));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {
            // A false first entry in the returned array closes the screen.
            boolean[] granted = PermissionsUtil.onRequestPermissionsResult(this, permissions, grantResults, true, R.string.permission_nerver_ask_cancel);
            if (!granted[0]) {
                finish();
            }
        }
        // super runs after the check for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycled after super.onDestroy; mHolder is null here if complete() already recycled it.
        if (mHolder != null) {
            mHolder.recycle();
        }
    }
}
