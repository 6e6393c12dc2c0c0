/*
 * Performs side effects for incoming notice chats, keyed by the chat's type string.
 * handleNoticeChat only dispatches when state equals HANDLE_BY_TYPE. handleNoticeChatByType then
 * either refreshes the current user's avatar from the server or posts an event, and ignores every
 * other type.
 */
package com.yy.leopard.business.msg.notice;

import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.cose.event.UpdateCosePublishStatusEvent;
import com.yy.leopard.business.space.response.UserCenterResponse;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import org.greenrobot.eventbus.EventBus;

public class NoticeBusinessHandler {

    public static final int HANDLE_BY_TYPE = 1;

    public static void handleNoticeChat(Chat chat, int state){
        // Any state other than HANDLE_BY_TYPE does nothing.
        switch (state){
            case HANDLE_BY_TYPE:
                handleNoticeChatByType(chat.getType());
                break;
        }
    }

    public static void handleNoticeChatByType(String type){
        switch (type){
            case "20007":
            case "20006":
                // Types 20006 and 20007 fetch the user center and copy the icon URL and icon
                // status into a fresh User passed to UserUtil.syncUser; only the success path is
                // handled.
                HttpApiManger.getInstance().request("/zone/userCenter", new GeneralRequestCallBack<UserCenterResponse>() {
                    @Override
                    protected void onSuccess(UserCenterResponse userCenterResponse) {
                        User userBean=new User();
                        userBean.setUserIcon(userCenterResponse.getUserIconUrl());
                        userBean.setIconStatus(userCenterResponse.getUserIconStatus());
                        UserUtil.syncUser(userBean);
                    }
                });
                break;
            case "20018":
                // Type 20018 only broadcasts UpdateCosePublishStatusEvent; its subscribers decide
                // what to refresh.
                UpdateCosePublishStatusEvent updateCosePublishStatusEvent = new UpdateCosePublishStatusEvent();
                EventBus.getDefault().post(updateCosePublishStatusEvent);
                break;
            default:
                break;
        }
    }
}
