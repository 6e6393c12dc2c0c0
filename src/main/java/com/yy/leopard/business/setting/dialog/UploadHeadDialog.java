/*
 * Asks the user to upload a portrait image. The upload button opens ImagePickerBuilder with a
 * square crop and camera option, and the result returns to onActivityResult under UPLOAD_PORTRAIT.
 * The first picked image's name is passed to UploadPortraitModel.upload. The LiveData observer
 * registered in initDatas shows a toast and dismisses when the response status is 0. initDatas
 * must run in onCreateView so the model exists before any picker result arrives.
 */
package com.yy.leopard.business.setting.dialog;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.ixtelix.imagepicker.ImagePickerBuilder;
import com.ixtelix.imagepicker.data.ImageBean;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.user.model.UploadPortraitModel;
import com.yy.leopard.business.user.response.UploadPortraitResponse;

import java.util.ArrayList;

public class UploadHeadDialog extends BaseDialogFragment implements View.OnClickListener{
    private ImageView close;
    private Button upload;
    private UploadPortraitModel model;
    /**
     * Request code passed to the picker and matched in onActivityResult.
     */
    private final int UPLOAD_PORTRAIT = 100;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_space_upload_head, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    private void initView(View view) {
        close = view.findViewById(R.id.iv_upload_head_close);
        upload = view.findViewById(R.id.btn_upload_head);
    }

    private void initDatas() {
        // The model is scoped to this fragment, and observe(this) ties the observer to the
        // fragment's lifecycle.
        model = ModelProvider.get(this, UploadPortraitModel.class);
        model.getUploadPortraitLiveData().observe(this, new Observer<UploadPortraitResponse>() {
            @Override
            public void onChanged(@Nullable UploadPortraitResponse uploadPortraitResponse) {
                // Status 0 is treated as success. Any other status leaves the dialog open with no
                // message.
                if (uploadPortraitResponse.getStatus()==0){
                    ToolsUtil.showToast("头像上传成功");
                    dismiss();
                }

            }
        });
    }

    private void initEvent() {
        close.setOnClickListener(this);
        upload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares view references rather than ids, using the fields set in initView.
        if (v==close){
            dismiss();
        }else if (v==upload){
            // Passing this as the starting host routes the picker's result to this fragment's
            // onActivityResult.
            new ImagePickerBuilder()
                    .cropRatio(1, 1, 0, 0)
                    .showCamera(true)
                    .start(this, UPLOAD_PORTRAIT);


        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK skip the upload but still reach super below.
        if (resultCode == getActivity().RESULT_OK ) {
            switch (requestCode) {
                case UPLOAD_PORTRAIT:
                    Log.e("TAG","ppppppppp");
                    // Reads the picked images under the "ImageBeans" extra; only the first one is
                    // uploaded.
                    ArrayList<ImageBean> imageBeans=data.getParcelableArrayListExtra("ImageBeans");
                    model.upload(2,imageBeans.get(0).getName());

                    break;

                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Fixes the window at 300 dp wide with height following content; it runs in onResume, when
        // the dialog's window is available.
        getDialog().getWindow().setLayout(UIUtils.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
