/*
 * Keeps the selection in mPicked and derives the grid's display list mItems from it in
 * refreshItems, adding an add tile while more pictures fit. Pictures and the video arrive through
 * onActivityResult from the image picker and the two previews, and the topic comes from the topic
 * list or from the dialog shown on publish. Publishing checks that there is text or media, settles
 * the topic, shows a loading dialog and hands everything to DynamicModel. The screen closes only
 * when the model's answer has status 0.
 */
package com.yy.leopard.business.dynamic;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtelix.imagepicker.ImagePickerBuilder;
import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.data.ImagePickType;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.dynamic.adapter.PublishDynamicAdapter;
import com.yy.leopard.business.dynamic.model.DynamicModel;
import com.yy.leopard.business.dynamic.response.PublishDynamicResponse;
import com.yy.leopard.business.image.PublishPhotoShowActivity;
import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.leopard.business.space.dialog.DynamicTopicDialog;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishing a dynamic: a text, up to nine pictures or one video, under a topic (chosen here, or
 * given by the topic, activity or show it was opened from). Publishing without a topic first
 * offers the topics (DynamicTopicDialog), which may be skipped.
 */
public class PublishDynamicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Limits checked locally: pickImages, addPicked and refreshItems use the picture limit, and
     * the text watcher uses the length limit.
     */
    public static final int MAX_IMAGE_COUNT = 9;
    public static final int MAX_TEXT_LENGTH = 500;
    /** fileType of a post: text only, pictures, a video (DynamicModel.goPublish: 3 uploads a video). */
    public static final int FILE_TYPE_TEXT = 0;
    public static final int FILE_TYPE_IMAGE = 1;
    public static final int FILE_TYPE_VIDEO = 3;

    /**
     * Request codes that tell onActivityResult which screen answered; the topic list uses its own
     * codes.
     */
    private static final int CHOOSE_IMAGE_CODE = 1001;
    private static final int SHOW_BIG_IMAGE_CODE = 1002;
    private static final int SHOW_BIG_VIDEO_CODE = 1004;

    /**
     * Intent keys written in openActivity and read in initViews.
     */
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_TOPIC_ID = "topicId";
    private static final String EXTRA_TOPIC_NAME = "topicName";
    private static final String EXTRA_SOURCE = "sourceFrom";
    private static final String EXTRA_IS_ACTION = "isAction";
    private static final String EXTRA_ACTION_TITLE = "actionTitle";
    private static final String EXTRA_ACTION_PIC = "actionPic";
    private static final String EXTRA_LUCKY_ACT_ID = "luckyActId";
    private static final String EXTRA_TASK_ID = "taskId";

    private DynamicModel mModel;
    private EditText etContent;
    private TextView tvCount;
    private TextView tvTopic;
    private PublishDynamicAdapter mAdapter;
    /** The chosen pictures or video; an "add" item (type -1) ends the list while more may be added. */
    private final List<ImageBean> mItems = new ArrayList<>();
    /**
     * The actual selection, in grid order, so a grid position is also an index here; type 3 marks
     * a video, which is then the only entry.
     */
    private final ArrayList<ImageBean> mPicked = new ArrayList<>();
    /**
     * Null, empty or "0" means no topic has been chosen yet.
     */
    private String topicId;
    private String topicName;
    private int sourceFrom;
    /**
     * When set, the topic cannot be changed on this screen.
     */
    private boolean isAction;
    private int luckyActId;
    private long taskId;

    /**
     * @param images      pictures chosen before (may be null)
     * @param topicId     the topic to publish under ("" for none)
     * @param sourceFrom  the entry it was opened from (the square, a topic, an activity, the
     *                    show, a task ...), sent with the post
     * @param isAction    opened from a lucky activity: the activity is shown and kept
     * @param actionTitle the activity's title, actionPic its picture
     * @param luckyActId  the activity, 0 for none; taskId the task, 0 for none
     */
    public static void openActivity(Context context, ArrayList<ImageBean> images, String topicId, String topicName, int sourceFrom,
                                    boolean isAction, String actionTitle, String actionPic, int luckyActId, long taskId) {
        Intent intent = new Intent(context, PublishDynamicActivity.class);
        // Null images leave the extra out, and initViews then starts with nothing picked.
        if (images != null) {
            intent.putParcelableArrayListExtra(EXTRA_IMAGES, images);
        }
        intent.putExtra(EXTRA_TOPIC_ID, topicId);
        intent.putExtra(EXTRA_TOPIC_NAME, topicName);
        intent.putExtra(EXTRA_SOURCE, sourceFrom);
        intent.putExtra(EXTRA_IS_ACTION, isAction);
        intent.putExtra(EXTRA_ACTION_TITLE, actionTitle);
        intent.putExtra(EXTRA_ACTION_PIC, actionPic);
        intent.putExtra(EXTRA_LUCKY_ACT_ID, luckyActId);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        // Starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        topicId = intent.getStringExtra(EXTRA_TOPIC_ID);
        topicName = intent.getStringExtra(EXTRA_TOPIC_NAME);
        sourceFrom = intent.getIntExtra(EXTRA_SOURCE, 0);
        isAction = intent.getBooleanExtra(EXTRA_IS_ACTION, false);
        luckyActId = intent.getIntExtra(EXTRA_LUCKY_ACT_ID, 0);
        taskId = intent.getLongExtra(EXTRA_TASK_ID, 0L);
        // Pictures chosen before this screen opened become the starting selection.
        ArrayList<ImageBean> images = intent.getParcelableArrayListExtra(EXTRA_IMAGES);
        if (images != null) {
            mPicked.addAll(images);
        }
        etContent = findViewById(R.id.et_content);
        tvCount = findViewById(R.id.tv_count);
        tvTopic = findViewById(R.id.tv_topic);
        TextView tvAction = findViewById(R.id.tv_action_title);
        String actionTitle = intent.getStringExtra(EXTRA_ACTION_TITLE);
        // The activity title shows only for an action entry that has a non-empty title.
        tvAction.setVisibility(isAction && !TextUtils.isEmpty(actionTitle) ? View.VISIBLE : View.GONE);
        tvAction.setText(actionTitle == null ? "" : actionTitle);
        showTopic();
        RecyclerView rvPics = findViewById(R.id.rv_pics);
        // Four tiles per row; nine pictures fill three rows and leave no add tile.
        rvPics.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new PublishDynamicAdapter(mItems);
        rvPics.setAdapter(mAdapter);
        // Builds the tiles from the preset pictures, adding the add tile when there is room.
        refreshItems();
        // Initial count shown before any typing; the watcher updates it after each edit.
        tvCount.setText("0/" + MAX_TEXT_LENGTH);
    }

    @Override
    protected void initDataObserver() {
        mModel = ModelProvider.get(this, DynamicModel.class);
        mModel.getPublishData().observe(this, new Observer<PublishDynamicResponse>() {
            @Override
            public void onChanged(@Nullable PublishDynamicResponse response) {
                // Every answer, including a null or failed one, closes the loading dialog so the
                // user can try again.
                LoadingDialogUitl.dismiss();
                // Only status 0 closes the screen, with the server's toast or a default one, and
                // reports RESULT_OK to the caller.
                if (response != null && response.getStatus() == 0) {
                    ToolsUtil.showToast(TextUtils.isEmpty(response.getToastMsg()) ? "发布成功" : response.getToastMsg());
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public void initEvents() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_publish).setOnClickListener(this);
        tvTopic.setOnClickListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text over the limit is cut back, so a paste that reaches 520 characters keeps
                // only the first 500. The deletion runs this watcher again, which then finds
                // exactly 500 characters and only updates the count.
                if (s.length() > MAX_TEXT_LENGTH) {
                    s.delete(MAX_TEXT_LENGTH, s.length());
                    ToolsUtil.showToast("最多输入" + MAX_TEXT_LENGTH + "字");
                }
                tvCount.setText(s.length() + "/" + MAX_TEXT_LENGTH);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageBean item = mItems.get(position);
                // Type -1 is the add tile, 3 is a video, and anything else is a picture.
                if (item.getType() == -1) {
                    pickImages();
                } else if (item.getType() == 3) {
                    PublishFullScreenVideoAct.openActivity(PublishDynamicActivity.this, item.getMimeType(), item.getName(), SHOW_BIG_VIDEO_CODE);
                } else {
                    // A copy of mPicked is passed with the grid position, which matches its index
                    // there because the add tile is always last.
                    PublishPhotoShowActivity.openActivity(PublishDynamicActivity.this, new ArrayList<>(mPicked), position, SHOW_BIG_IMAGE_CODE);
                }
            }
        });
    }

    private void pickImages() {
        // Only the remaining room may be picked: with 6 pictures held, maxNum is 3.
        int left = MAX_IMAGE_COUNT - mPicked.size();
        if (left <= 0) {
            ToolsUtil.showToast("最多选择" + MAX_IMAGE_COUNT + "张图片");
            return;
        }
        new ImagePickerBuilder()
                .maxNum(left)
                .showCamera(true)
                .pickType(ImagePickType.MULTI)
                .start(this, CHOOSE_IMAGE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The topic list answers with its own result code, not RESULT_OK, so it is checked before
        // the general guard.
        if (requestCode == TopicListAllTextActivity.REQUEST_CODE && resultCode == TopicListAllTextActivity.RESULT_CODE && data != null) {
            TopicBean bean = (TopicBean) data.getSerializableExtra("choosetopicBeanInText");
            chooseTopic(bean);
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == CHOOSE_IMAGE_CODE) {
            // The items chosen in the picker, merged into the selection by addPicked.
            ArrayList<ImageBean> result = data.getParcelableArrayListExtra("ImageBeans");
            if (result != null) {
                addPicked(result);
            }
        } else if (requestCode == SHOW_BIG_IMAGE_CODE) {
            // The preview returns what is left after deleting.
            ArrayList<ImageBean> result = data.getParcelableArrayListExtra("NEW_DATA_KEY");
            // The preview's list replaces the selection; a missing list leaves the selection
            // empty.
            mPicked.clear();
            if (result != null) {
                mPicked.addAll(result);
            }
            refreshItems();
        } else if (requestCode == SHOW_BIG_VIDEO_CODE) {
            // The video was deleted in its preview.
            mPicked.clear();
            // The add tile comes back once the video is gone.
            refreshItems();
        }
    }

    /**
     * A video stands alone; pictures are added up to MAX_IMAGE_COUNT, the rest dropped with a toast.
     */
    private void addPicked(List<ImageBean> result) {
        // A video anywhere in the result replaces the whole selection by itself, and any pictures
        // picked with it are dropped.
        for (ImageBean bean : result) {
            if (bean.getType() == 3) {
                mPicked.clear();
                mPicked.add(bean);
                refreshItems();
                return;
            }
        }
        // Pictures picked while a video is held replace that video.
        if (isVideo()) {
            mPicked.clear();
        }
        for (ImageBean bean : result) {
            // Example: with 7 pictures held and 4 picked, 2 are added, the limit toast shows once
            // and the other 2 are dropped.
            if (mPicked.size() >= MAX_IMAGE_COUNT) {
                ToolsUtil.showToast("最多选择" + MAX_IMAGE_COUNT + "张图片");
                break;
            }
            mPicked.add(bean);
        }
        refreshItems();
    }

    private boolean isVideo() {
        // A video is recognised only as the single item of type 3; a lone picture does not count
        // as a video.
        return mPicked.size() == 1 && mPicked.get(0).getType() == 3;
    }

    private void refreshItems() {
        mItems.clear();
        mItems.addAll(mPicked);
        // The add tile appears only for pictures below the limit, never for a video or at nine
        // pictures.
        if (!isVideo() && mPicked.size() < MAX_IMAGE_COUNT) {
            ImageBean add = new ImageBean();
            add.setType(-1);
            mItems.add(add);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showTopic() {
        // An empty name shows a placeholder; otherwise the name is shown between # signs.
        tvTopic.setText(TextUtils.isEmpty(topicName) ? "#选择话题#" : "#" + topicName + "#");
    }

    private void chooseTopic(TopicBean bean) {
        // A null bean keeps the current topic, so a skipped choice changes nothing.
        if (bean != null) {
            topicId = String.valueOf(bean.getTopicId());
            topicName = bean.getName();
            showTopic();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_topic:
                // An action's topic is fixed, so the topic list opens only for other entries; its
                // choice comes back through onActivityResult.
                if (!isAction) {
                    TopicListAllTextActivity.openActivity(this, null, new ArrayList<TopicBean>(), TopicListAllTextActivity.SOURCE_PUBLISH_DYNAMIC);
                }
                break;
            case R.id.tv_publish:
                onPublishClick();
                break;
            default:
                break;
        }
    }

    private void onPublishClick() {
        // Trimmed, so text made only of spaces counts as empty.
        String content = etContent.getText().toString().trim();
        // Publishing needs text or at least one picture or video.
        if (TextUtils.isEmpty(content) && mPicked.isEmpty()) {
            ToolsUtil.showToast("请输入内容或选择图片");
            return;
        }
        if (TextUtils.isEmpty(topicId) || "0".equals(topicId)) {
            // No topic yet: offer the topics; skipping publishes without one.
            DynamicTopicDialog dialog = new DynamicTopicDialog();
            // Runs later, when the dialog reports a choice, and reads the text again instead of
            // using content.
            dialog.setOnItemClick(new DynamicTopicDialog.OnItemClick() {
                @Override
                public void onClick(TopicBean bean) {
                    chooseTopic(bean);
                    publish(etContent.getText().toString().trim());
                }
            });
            // The dialog callback does the publishing, and returning here keeps this tap from
            // publishing a second time.
            dialog.show(getSupportFragmentManager());
            return;
        }
        publish(content);
    }

    /**
     * The loading dialog stays up until the model reports the result (and blocks a second tap).
     */
    private void publish(String content) {
        // Example: one video gives 3, no media gives 0, and any pictures give 1.
        int fileType = isVideo() ? FILE_TYPE_VIDEO : (mPicked.isEmpty() ? FILE_TYPE_TEXT : FILE_TYPE_IMAGE);
        LoadingDialogUitl.show("", getSupportFragmentManager(), true);
        // No topic is sent as "0", and the model receives a new list holding the selection.
        mModel.goPublish(sourceFrom, fileType, content, TextUtils.isEmpty(topicId) ? "0" : topicId,
                new ArrayList<>(mPicked), sourceFrom, luckyActId, taskId);
    }

    @Override
    protected void onDestroy() {
        // Closes a loading dialog that is still up if the screen goes away before the answer
        // arrives.
        LoadingDialogUitl.dismiss();
        super.onDestroy();
    }
}
