/*
 * Shows a favor grade the current user sent: its message text and the receiving user's icon, both
 * taken from the "grade" member inside the message ext. Nothing is drawn when that member cannot
 * be read.
 */
package com.yy.leopard.business.msg.chat.holders;

import com.google.gson.Gson;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.bean.FavorGradeBean;
import com.yy.leopard.databinding.ChatItemLikeYouRightHolderBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatItemLikeYouRightHolder extends ChatBaseHolder<ChatItemLikeYouRightHolderBinding> {
    public ChatItemLikeYouRightHolder() {
        super(R.layout.chat_item_like_you_right_holder);
    }
    @Override
    public void refreshView() {
        FavorGradeBean favorGradeBean = parseExt();
        if (favorGradeBean == null) {
            return;
        }
        //头像
        setPortrait(mBinding.portraitBinding);
        mBinding.messageText.setText(favorGradeBean.getMsg());
        ImageLoaderManager.getInstance().loadImage(getActivity(), favorGradeBean.getToUserIcon(), mBinding.iconImage);
    }
    /**
     * Parses ext as JSON and takes "grade" as a string; for a nested object, that string is the
     * object's JSON text. Gson then parses it into FavorGradeBean. Invalid JSON or a missing
     * "grade" key throws JSONException and yields null.
     */
    public FavorGradeBean parseExt() {
        String ext = getData().getExt();
        String gradeJson;
        try {
            JSONObject jsonObject = new JSONObject(ext);
            gradeJson = jsonObject.getString("grade");
            return new Gson().fromJson(gradeJson, FavorGradeBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
