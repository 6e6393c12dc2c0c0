/*
 * Collects photos or one video for a task and hands them in through TaskModel in two steps. submit
 * uploads the picked files, and the matching upload observer passes the returned ids or path to
 * userMsgCollect. The hand-in observer then closes the screen and posts UpdateTaskEvent. The
 * adapter holds the current picks: onActivityResult appends the picker's result to its getSubData
 * and redraws through showItems, which also keeps the add item and the submit button in step.
 * Every failed step goes through uploadFailed, which undoes the loading dialog and disabled button
 * set by submit.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixtelix.imagepicker.ImagePickerBuilder;
import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.data.ImagePickType;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.http.body.ProgressResponseCallBack;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.adapter.UpMaterialAdapter;
import com.yy.leopard.business.space.model.TaskModel;
import com.yy.leopard.business.space.response.UserMsgCollectResponse;
import com.yy.leopard.event.UpdateTaskEvent;
import com.yy.leopard.response.UploadResponse;
import com.yy.leopard.response.UploadVideoResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传素材任务: the user picks photos (type 1, up to UpMaterialAdapter.MAX_IMAGE_ITEM_COUNT) or a
 * video (type 3, one) for a collect task, they are uploaded and handed in
 * (/task/userMsgCollect) under the task's id. A handed-in task refreshes the task lists.
 */
public class UpMaterialActivity extends BaseActivity<ViewDataBinding> implements View.OnClickListener {

    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 3;

    private static final String TYPE = "TYPE";
    private static final String TASK_ID = "TASK_ID";
    /**
     * Request code checked in onActivityResult to recognise the picker's answer.
     */
    private static final int CHOOSE_CODE = 101;

    /**
     * Only TYPE_VIDEO is tested anywhere, so any other value is handled as photos.
     */
    private int type;
    private long taskId;
    private TaskModel model;
    private UpMaterialAdapter adapter;
    private final List<ImageBean> items = new ArrayList<>();
    private Button btnSubmit;

    public static void openActivity(Activity activity, int type, long taskId) {
        Intent intent = new Intent(activity, UpMaterialActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(TASK_ID, taskId);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_up_material;
    }

    @Override
    public void initViews() {
        // A missing type falls back to photos, and a missing task id to 0, which is still sent
        // with the hand-in.
        type = getIntent().getIntExtra(TYPE, TYPE_PHOTO);
        taskId = getIntent().getLongExtra(TASK_ID, 0);
        ((TextView) findViewById(R.id.tv_title)).setText(type == TYPE_VIDEO ? "上传视频" : "上传照片");
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new UpMaterialAdapter(items, type);
        recycler.setAdapter(adapter);
        // Starts with no picks, so 0 is below either maximum: the add item shows and submit is
        // disabled.
        showItems(new ArrayList<ImageBean>());
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.iv_back, R.id.btn_submit);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the add item (type -1) reacts: it opens the picker for what is still
                // missing.
                if (adapter.getItem(position).getType() == -1) {
                    pick();
                }
            }
        });
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, TaskModel.class);
        model.getUploadResponseMutableLiveData().observe(this, new Observer<UploadResponse>() {
            @Override
            public void onChanged(@Nullable UploadResponse response) {
                // A null answer or a non-zero status ends the flow here, so the hand-in is sent
                // only after a successful upload.
                if (response == null || response.getStatus() != 0) {
                    uploadFailed(response == null ? "" : response.getToastMsg());
                    return;
                }
                // Photo ids are joined with commas and handed in as photo material for this task.
                // For example, ids 11 and 12 become "11,12".
                model.userMsgCollect(TYPE_PHOTO, taskId, TextUtils.join(",", response.getPhotoIds()));
            }
        });
        model.getUploadVideoResponseMutableLiveData().observe(this, new Observer<UploadVideoResponse>() {
            @Override
            public void onChanged(@Nullable UploadVideoResponse response) {
                // An answer with no video entries counts as a failure. Otherwise only the first
                // entry's relative path is handed in.
                if (response == null || response.getVideoData() == null || response.getVideoData().isEmpty()) {
                    uploadFailed(response == null ? "" : response.getErrorMsg());
                    return;
                }
                model.userMsgCollect(TYPE_VIDEO, taskId, response.getVideoData().get(0).getRelativePath());
            }
        });
        model.getUserMsgCollectData().observe(this, new Observer<UserMsgCollectResponse>() {
            @Override
            public void onChanged(@Nullable UserMsgCollectResponse response) {
                // A failed hand-in keeps the picks, so the user can tap submit again after
                // uploadFailed re-enables it.
                if (response == null || response.getStatus() != 0) {
                    uploadFailed(response == null ? "" : response.getToastMsg());
                    return;
                }
                LoadingDialogUitl.dismiss();
                ToolsUtil.showToast("提交成功，审核通过即可领取奖励");
                EventBus.getDefault().post(new UpdateTaskEvent());
                finish();
            }
        });
        model.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Any request error reported by the model lands here without a message, so the
                // default retry toast is shown.
                uploadFailed("");
            }
        });
    }

    /**
     * Shared end of every failed step. It hides the loading dialog, re-enables submit for a retry,
     * and shows the server's message or, when that is empty, the default text.
     */
    private void uploadFailed(String msg) {
        LoadingDialogUitl.dismiss();
        btnSubmit.setEnabled(true);
        ToolsUtil.showToast(TextUtils.isEmpty(msg) ? "上传失败，请重试" : msg);
    }

    /**
     * Shows the picked items, with the add item at the end while more can be picked.
     */
    private void showItems(List<ImageBean> picked) {
        // For a video, one pick reaches the maximum of 1, so 1 < 1 is false and the add item is
        // dropped. For photos, the add item stays until the count reaches MAX_IMAGE_ITEM_COUNT.
        int max = type == TYPE_VIDEO ? 1 : UpMaterialAdapter.MAX_IMAGE_ITEM_COUNT;
        // Copied, so the adapter is not given the caller's list.
        List<ImageBean> data = new ArrayList<>(picked);
        adapter.setNewData(data, data.size() < max);
        // Submit is usable only while at least one file is picked.
        btnSubmit.setEnabled(!picked.isEmpty());
    }

    private void pick() {
        if (type == TYPE_VIDEO) {
            new ImagePickerBuilder()
                    .showCamera(false)
                    .pickImage(false)
                    .pickVideo(true)
                    .pickType(ImagePickType.SINGLE)
                    .start(this, CHOOSE_CODE);
        } else {
            new ImagePickerBuilder()
                    .maxNum(UpMaterialAdapter.MAX_IMAGE_ITEM_COUNT - adapter.getSubData().size())
                    .showCamera(true)
                    .pickType(ImagePickType.MULTI)
                    .start(this, CHOOSE_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a missing result leaves the picks unchanged.
        if (requestCode == CHOOSE_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<ImageBean> result = data.getParcelableArrayListExtra("ImageBeans");
            if (result != null) {
                // New picks are appended after the existing ones rather than replacing them. The
                // copy leaves the adapter's list as it is until showItems sets the merged list.
                List<ImageBean> picked = new ArrayList<>(adapter.getSubData());
                picked.addAll(result);
                showItems(picked);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        List<ImageBean> picked = adapter.getSubData();
        // Returns early when nothing is picked, though showItems already disables the button in
        // that case.
        if (picked.isEmpty()) {
            return;
        }
        // Stays disabled until uploadFailed or finish, so a second tap cannot start a second
        // upload while one is running.
        btnSubmit.setEnabled(false);
        LoadingDialogUitl.show("", getSupportFragmentManager(), false);
        ProgressResponseCallBack progress = new ProgressResponseCallBack() {
            @Override
            public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
            }
        };
        if (type == TYPE_VIDEO) {
            // A video task uploads only the first pick, while a photo task uploads the whole list
            // in one call.
            model.uploadVideoFile(progress, picked.get(0));
        } else {
            model.uploadImageFiles(progress, picked);
        }
    }
}
