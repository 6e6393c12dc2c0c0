/*
 * Renders a single-portrait favor-grade card with a left-facing bubble. refreshView parses the
 * grade JSON from the message ext and fills the score title, content and tip. It then sets the
 * portrait and a bubble stroke chosen from the message's sex field. A null parse result stops the
 * pass before any view changes.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.bean.FavorGradeBean;
import com.yy.leopard.databinding.ChatItemFavorGradeLeftHolderBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatItemFavorGradeLeftHolder extends ChatBaseHolder<ChatItemFavorGradeLeftHolderBinding> {
    private int iv_margin = UIUtils.dpToPx(12);
    private int tv_margin = UIUtils.dpToPx(57);

    public ChatItemFavorGradeLeftHolder() {
        super(R.layout.chat_item_favor_grade_left_holder);
    }

    @Override
    public void refreshView() {
        final FavorGradeBean gradeBean = parseExt();
        if (gradeBean == null) {
            return;
        }
        setChatData(gradeBean);
        clickEvent();
        setBackground();
    }

    private void setBackground() {
        // Sex 0 gives the blue-stroked left bubble, and any other value the red one.
        if (getData().getSex() == 0) {
            mBinding.layoutBubble.setBackgroundResource(R.mipmap.chat_left_bg_blue_stroke);
        } else {
            mBinding.layoutBubble.setBackgroundResource(R.mipmap.chat_left_bg_red_stroke);
        }
    }

    private void clickEvent() {
        setPortrait(mBinding.includePortrait);
    }


    /**
     * 设置数据
     */
    private void setChatData(FavorGradeBean gradeBean) {
        mBinding.tvScoreTitle.setText(gradeBean.getScoreTitle());
        mBinding.tvScoreContent.setText(gradeBean.getScoreContent());

        // Software layer so the dash line view keeps its dashes under hardware acceleration.
        mBinding.viewDashLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The score tip is hidden only for a score of exactly 4.
        if (gradeBean.getScore() == 4) {
            mBinding.layoutScoreTip.setVisibility(View.GONE);
        } else {
            mBinding.layoutScoreTip.setVisibility(View.VISIBLE);
        }
    }

    public FavorGradeBean parseExt() {
        // Same ext format as the two-portrait card: a grade key whose value Gson decodes. A
        // JSONException, from malformed ext or a missing key, gives null.
        String content = getData().getExt();
        try {
            JSONObject jsonObject = new JSONObject(content);
            String content_str = jsonObject.getString("grade");
            Gson gson = new Gson();
            FavorGradeBean gradeBean = gson.fromJson(content_str, FavorGradeBean.class);
            return gradeBean;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置头像
     * @param sex       0：男  1：女
     */
    public void setPortrait(ImageView imageView, String url, int sex, ImageView videoView, long uid) {
        // Sex 0 selects the man default image and anything else the woman default. The video badge
        // tracks UserUtil.hasVideo(uid).
        ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), url, imageView, sex == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default,
                sex == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default);
        if (UserUtil.hasVideo(uid)) {
            videoView.setVisibility(View.VISIBLE);
        } else {
            videoView.setVisibility(View.GONE);
        }
    }
}
