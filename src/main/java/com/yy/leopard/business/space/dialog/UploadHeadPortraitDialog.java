/*
 * Asks for an avatar upload. The caller sets the liked user's icon url, onCreateView loads it as a
 * circle, and clicks on upload or close both dismiss; upload first opens the avatar screen and
 * logs the click.
 */
package com.yy.leopard.business.space.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.business.setting.SettingUploadHeadActivity;

/**
 * Asks a user without an avatar to upload one, showing the avatar of the user being liked. The
 * upload button opens the avatar screen.
 */
public class UploadHeadPortraitDialog extends BaseDialogFragment implements View.OnClickListener {

    /** Source handed to the avatar screen. */
    public static final int SOURCE_LIKE_YOU = 5;

    /**
     * Read only in onCreateView; a null or unset url is passed to the image loader as is.
     */
    private String iconUrl;

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_upload_head_portrait, container, false);
        ImageLoaderManager.getInstance().loadCircleImage(getActivity(), iconUrl, (ImageView) view.findViewById(R.id.iv_icon), 0, 0);
        view.findViewById(R.id.btn_upload).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The close icon skips this branch, and an upload click with no attached activity also
        // only dismisses.
        if (v.getId() == R.id.btn_upload && getActivity() != null) {
            SettingUploadHeadActivity.openActivity(getActivity(), SOURCE_LIKE_YOU);
            // Logged with 1, and only after the avatar screen was started.
            UmsAgentApiManager.onUploadHeadDialogClick(1);
        }
        dismiss();
    }
}
