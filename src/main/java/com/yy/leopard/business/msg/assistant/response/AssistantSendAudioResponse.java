/*
 * Response of the send-voice request: it adds an integral count, the assistant stage and an
 * optional chat record to the shared response base. The voice upload result and the current stage
 * are set on it by AssistantModel after a successful send.
 */
package com.yy.leopard.business.msg.assistant.response;

import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.response.UploadVoiceResponse;

public class AssistantSendAudioResponse extends BaseResponse {
    private UploadVoiceResponse mVoiceResponse;
    private int             integralNum;
    private String          currentStage;
    private Chat            chat;

    public UploadVoiceResponse getVoiceResponse() {
        return mVoiceResponse;
    }

    public void setVoiceResponse(UploadVoiceResponse mVoiceResponse) {
        this.mVoiceResponse = mVoiceResponse;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    public String getCurrentStage() {
        return currentStage;
    }

    public void setCurrentStage(String currentStage) {
        this.currentStage = currentStage;
    }

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
