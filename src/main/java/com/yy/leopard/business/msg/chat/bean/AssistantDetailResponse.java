/*
 * Holds the assistant detail data from a server response: stage, explanation, integral amounts,
 * remaining time, tip and bubble texts, a step number and a daily show count. The class is
 * Parcelable, so Android can pass it between components by flattening it into a Parcel and
 * rebuilding it. writeToParcel and the Parcel constructor must handle the fields in the same order
 * and with the same types. The text getters replace null with an empty string, except
 * currentStage, which becomes "0".
 */
package com.yy.leopard.business.msg.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.leopard.http.model.BaseResponse;

public class AssistantDetailResponse extends BaseResponse implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel written by
     * writeToParcel. newArray returns a typed array of the given size, with every slot null.
     */
    public static final Creator<AssistantDetailResponse> CREATOR = new Creator<AssistantDetailResponse>() {
        @Override
        public AssistantDetailResponse createFromParcel(Parcel in) {
            return new AssistantDetailResponse(in);
        }

        @Override
        public AssistantDetailResponse[] newArray(int size) {
            return new AssistantDetailResponse[size];
        }
    };
    /**
     * Public int codes 1 to 4 for callers to compare against. Each code must keep a distinct
     * value.
     */
    public static final int ONE_V_ONE = 1;
    public static final int GIFT = 2;
    public static final int CHAT = 3;
    public static final int ONE_V_ONE_QA = 4;
    private String currentStage;
    private String explain;
    private int integralNum;
    private long remainTime;
    private String swicth;
    private String tips;
    private int firstStepIntegral;
    private int secondStepIntegral;
    private String bubble;
    private int assistantStep;
    private String femaleTips;
    private int tipsDayShowTimes;

    public AssistantDetailResponse() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them: string, string, int,
     * long, string, string, int, int, string, int, string, int. Adding, removing or swapping a
     * field on only one side shifts every later read. For example, reading remainTime as an int
     * instead of a long would misalign all the fields after it.
     */
    protected AssistantDetailResponse(Parcel in) {
        currentStage = in.readString();
        explain = in.readString();
        integralNum = in.readInt();
        remainTime = in.readLong();
        swicth = in.readString();
        tips = in.readString();
        firstStepIntegral = in.readInt();
        secondStepIntegral = in.readInt();
        bubble = in.readString();
        assistantStep = in.readInt();
        femaleTips = in.readString();
        tipsDayShowTimes = in.readInt();
    }

    public int getAssistantStep() {
        return assistantStep;
    }

    public void setAssistantStep(int assistantStep) {
        this.assistantStep = assistantStep;
    }

    public String getCurrentStage() {
        // A null stage reads as "0", while the other text getters here fall back to "", so callers
        // always get a non-empty stage string.
        return currentStage == null ? "0" : currentStage;
    }

    public void setCurrentStage(String currentStage) {
        this.currentStage = currentStage;
    }

    public String getExplain() {
        return explain == null ? "" : explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public String getSwicth() {
        return swicth == null ? "" : swicth;
    }

    public void setSwicth(String swicth) {
        this.swicth = swicth;
    }

    public String getTips() {
        return tips == null ? "" : tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getFirstStepIntegral() {
        return firstStepIntegral;
    }

    public void setFirstStepIntegral(int firstStepIntegral) {
        this.firstStepIntegral = firstStepIntegral;
    }

    public int getSecondStepIntegral() {
        return secondStepIntegral;
    }

    public void setSecondStepIntegral(int secondStepIntegral) {
        this.secondStepIntegral = secondStepIntegral;
    }

    public String getBubble() {
        return bubble == null ? "" : bubble;
    }

    public void setBubble(String bubble) {
        this.bubble = bubble;
    }

    public String getFemaleTips() {
        return femaleTips == null ? "" : femaleTips;
    }

    public void setFemaleTips(String femaleTips) {
        this.femaleTips = femaleTips;
    }

    public int getTipsDayShowTimes() {
        return tipsDayShowTimes;
    }

    public void setTipsDayShowTimes(int tipsDayShowTimes) {
        this.tipsDayShowTimes = tipsDayShowTimes;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor. Null strings go
        // through writeString and come back as null, and the getters then map them to "" or "0".
        dest.writeString(currentStage);
        dest.writeString(explain);
        dest.writeInt(integralNum);
        dest.writeLong(remainTime);
        dest.writeString(swicth);
        dest.writeString(tips);
        dest.writeInt(firstStepIntegral);
        dest.writeInt(secondStepIntegral);
        dest.writeString(bubble);
        dest.writeInt(assistantStep);
        dest.writeString(femaleTips);
        dest.writeInt(tipsDayShowTimes);
    }
}
