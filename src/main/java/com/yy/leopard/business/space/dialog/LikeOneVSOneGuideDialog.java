/*
 * Shows a match guide built from one FavorCardLikeBean handed in through newInstance. onCreateView
 * fills the avatar, picture, texts and button labels from it, and onClick uses the same bean to
 * open the 1v1 screen from the yes button. Every click ends in dismiss.
 */
package com.yy.leopard.business.space.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.msg.favor.FavorCardLikeBean;

/**
 * After a like turned into a match ("bingo"): the matched user's avatar, name and age with the
 * server's title and text; the yes button starts a 1v1 with that user, the no button closes.
 */
public class LikeOneVSOneGuideDialog extends BaseDialogFragment implements View.OnClickListener {

    /** Request code of the 1v1 screen opened from here. */
    public static final int REQUEST_CODE_FAST_QA = 1005;

    /**
     * Held in a plain field, not in arguments, so a dialog recreated by the system has a null
     * bean; the view then keeps its layout texts, and yes only closes.
     */
    private FavorCardLikeBean bean;

    public static LikeOneVSOneGuideDialog newInstance(FavorCardLikeBean bean) {
        LikeOneVSOneGuideDialog dialog = new LikeOneVSOneGuideDialog();
        dialog.bean = bean;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_like_one_vs_one_guide, container, false);
        // Without a bean the views keep the layout's defaults, but both buttons still get the
        // listener below so the dialog can still be closed.
        if (bean != null) {
            ImageLoaderManager.getInstance().loadCircleImage(getActivity(), bean.getUserIcon(), (ImageView) view.findViewById(R.id.iv_avatar), 0, 0);
            ImageLoaderManager.getInstance().loadImage(getActivity(), bean.getTemptationOfMindImg(), (ImageView) view.findViewById(R.id.iv_temptation));
            ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getWindowTitle());
            ((TextView) view.findViewById(R.id.tv_describe)).setText(bean.getWindowDescribe());
            ((TextView) view.findViewById(R.id.tv_nickname)).setText(bean.getNickName() + " " + bean.getAge() + "岁");
            ((TextView) view.findViewById(R.id.tv_yes)).setText(bean.getPopWindowYesButton());
            ((TextView) view.findViewById(R.id.tv_no)).setText(bean.getPopWindowNoButton());
        }
        view.findViewById(R.id.tv_yes).setOnClickListener(this);
        view.findViewById(R.id.tv_no).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Opens the 1v1 only when there is a bean and an attached activity; otherwise the click
        // falls through to dismiss.
        if (v.getId() == R.id.tv_yes && bean != null && getActivity() != null) {
            // The numeric user id is passed as a string; the picture and age are the same values
            // shown in the dialog, and the request code and source mark this start as coming from
            // here.
            FastQaActivity.openActivity(getActivity(), String.valueOf(bean.getUserId()), bean.getNickName(), bean.getUserIcon(),
                    REQUEST_CODE_FAST_QA, FastQaActivity.SOURCE_LIKE_YOU_DIALOG, bean.getTemptationOfMindImg(), bean.getAge());
        }
        dismiss();
    }
}
