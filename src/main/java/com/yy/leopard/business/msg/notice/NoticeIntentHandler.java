/*
 * Opens the screen that a notice points to. The target is chosen by the notice_link string that
 * ConfigNotifyUtil returns for the notice's id, and extras on the NoticeBean supply the parameters
 * each screen needs. Every branch casts the given Context to Activity, so callers must pass an
 * Activity. A link that is not listed in the switch opens nothing.
 */
package com.yy.leopard.business.msg.notice;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.msg.notice.bean.InteractionExt;
import com.yy.leopard.business.setting.SettingUploadHeadActivity;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.activity.AboutMeUploadActivity;
import com.yy.leopard.business.space.bean.AboutMeView;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.business.wonderful.WonderfulMomentActivity;
import com.yy.leopard.config.ConfigNotifyUtil;
import com.yy.leopard.entities.NoticeBean;

public class NoticeIntentHandler {
    public static void openActByNotice(Context context, NoticeBean noticeBean) {
        String actType = null;
        actType = ConfigNotifyUtil.notifyType(noticeBean.getId()).getNotice_link();
        switch (actType) {
            case "toOtherSpace":
                // Notices sent by id "1" carry the target user in the "userId" extra; other
                // notices open the sender's space.
                if("1".equals(noticeBean.getSendId())&&noticeBean.getExtra("userId") != null){
                    // The extra may arrive as Integer or Long, and with any other type nothing
                    // opens; for example, sendId "1" with userId Integer 42 opens user 42's space.
                    if(noticeBean.getExtra("userId") instanceof Integer) {
                        OtherSpaceActivity.openActivity((Activity) context, ((Integer) noticeBean.getExtra("userId")).intValue(), 4);
                    }else if(noticeBean.getExtra("userId") instanceof Long){
                        OtherSpaceActivity.openActivity((Activity) context, (Long) noticeBean.getExtra("userId"), 4);
                    }

                }else{
                    // Here sendId must parse as a long, otherwise Long.valueOf throws
                    // NumberFormatException.
                    OtherSpaceActivity.openActivity((Activity) context, Long.valueOf(noticeBean.getSendId()), 4);
                }
                break;
            case "editInfo":
                SettingUserInfoActivity.openActivity((Activity) context, 4);
                break;
            case "uploadPic":
                SettingUploadHeadActivity.openActivity((Activity) context,SettingUploadHeadActivity.ADMIN_CHAT);
                break;
            case "exceptVoice":
                AboutMeView aboutMeView = new AboutMeView();
                // "type" must be an Integer and "content" a String, or the casts throw
                // ClassCastException; the type is passed on with request code 12.
                aboutMeView.setType((Integer) noticeBean.getExtra("type"));
                aboutMeView.setDesc((String) noticeBean.getExtra("content"));
                AboutMeUploadActivity.openActivityForResult((Activity) context, (Integer) noticeBean.getExtra("type"),12);
                break;
            case "uploadShowTime":
                //上传精彩瞬间页面
                WonderfulMomentActivity.openActivity((Activity) context, null,18);
                break;
            case "friendDynamicDetail":
                String interactionStr = null;
                Gson gson=new Gson();
                // The "interaction" extra is the JSON that InteractionExt parses, the same key the
                // adapter reads for operaType; here its dynamicId selects the square post to open.
                Object interactionSt=noticeBean.getExtra("interaction");
                if(interactionSt!=null){
                    interactionStr=interactionSt.toString();
                    InteractionExt interactionExt=gson.fromJson(interactionStr,InteractionExt.class);
                    SquareDetailsActivity.openActivity((Activity)context,interactionExt.getDynamicId(),SquareDetailsActivity.SOURCE_INTERACTIVE);
                }else{
                    // When the key is missing, a toast reports it and nothing opens.
                    ToolsUtil.showToast("互动通知 缺失interaction key");
                }
                break;
        }
    }
}
