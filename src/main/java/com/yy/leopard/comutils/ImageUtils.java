package com.yy.leopard.comutils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.space.bean.MultiMediaBean;

import java.util.List;

/**
 * Shows avatars and the pictures or video of a dynamic (post).
 */
public class ImageUtils {

    /**
     * fileType of a dynamic whose media is a video; its picture is the video's first frame.
     */
    public static final int FILE_TYPE_VIDEO = 3;

    /**
     * Loads the avatar, with the default picture of the user's sex (0 man) while it loads or when
     * it fails.
     */
    public static void loadAvatar(int sex, String url, Context context, ImageView imageView,
                                  @DrawableRes int manDefault, @DrawableRes int womanDefault) {
        int defaultRes = sex == UserUtil.ZERO_CODE ? manDefault : womanDefault;
        ImageLoaderManager.getInstance().loadCircleImage(context, url, imageView, defaultRes, defaultRes);
    }

    /**
     * Fills a list item's media area: one picture (or a video, with the play mark) in the single
     * layout, two in the two-picture layout, three or more in the three-picture layout (the first
     * three are shown). No media hides the area.
     */
    public static void showDynamicMedia(View mediaLayout, View rlOne, ImageView ivOne, View ivPlay,
                                        View rlTwo, ImageView ivTwoLeft, ImageView ivTwoRight,
                                        View rlThree, ImageView ivThreeFirst, ImageView ivThreeSecond, ImageView ivThreeThird,
                                        List<MultiMediaBean> files, int fileType, Context context) {
        int count = files == null ? 0 : files.size();
        if (count == 0) {
            mediaLayout.setVisibility(View.GONE);
            return;
        }
        mediaLayout.setVisibility(View.VISIBLE);
        boolean video = fileType == FILE_TYPE_VIDEO;
        rlOne.setVisibility(video || count == 1 ? View.VISIBLE : View.GONE);
        rlTwo.setVisibility(!video && count == 2 ? View.VISIBLE : View.GONE);
        rlThree.setVisibility(!video && count >= 3 ? View.VISIBLE : View.GONE);
        ivPlay.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video || count == 1) {
            show(context, files.get(0), video, ivOne);
        } else if (count == 2) {
            show(context, files.get(0), false, ivTwoLeft);
            show(context, files.get(1), false, ivTwoRight);
        } else {
            show(context, files.get(0), false, ivThreeFirst);
            show(context, files.get(1), false, ivThreeSecond);
            show(context, files.get(2), false, ivThreeThird);
        }
    }

    /**
     * Fills the detail page's media area: the first picture (or the video, with the play mark) in
     * the large view, then up to two more pictures. No media hides the area.
     */
    public static void showMedia(View mediaLayout, int fileType, View rlMediaOne, ImageView ivMediaOne,
                                 ImageView ivMediaTwo, ImageView ivMediaThree, List<MultiMediaBean> files,
                                 View ivPlay, Context context) {
        int count = files == null ? 0 : files.size();
        if (count == 0) {
            mediaLayout.setVisibility(View.GONE);
            return;
        }
        mediaLayout.setVisibility(View.VISIBLE);
        boolean video = fileType == FILE_TYPE_VIDEO;
        rlMediaOne.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(video ? View.VISIBLE : View.GONE);
        show(context, files.get(0), video, ivMediaOne);
        ImageView[] more = {ivMediaTwo, ivMediaThree};
        for (int i = 0; i < more.length; i++) {
            if (!video && count > i + 1) {
                more[i].setVisibility(View.VISIBLE);
                show(context, files.get(i + 1), false, more[i]);
            } else {
                more[i].setVisibility(View.GONE);
            }
        }
    }

    private static void show(Context context, MultiMediaBean file, boolean video, ImageView view) {
        ImageLoaderManager.getInstance().loadImage(context, video ? file.getFirstImagePath() : file.getFileUrl(), view);
    }
}
