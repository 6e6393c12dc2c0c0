/*
 * One chat row as shown by PrivateQaAdapter: text, avatar, user id, an optional AnsFile, media
 * description, several type flags, delay, play state and a list of times. getItemType picks the
 * row type from the flags in a fixed priority order. When no flag is set it uses the file's own
 * type, or TEXT if there is no file.
 */
package com.yy.leopard.business.fastqa.boy.bean;

import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.business.game.entity.AnsFile;

import java.util.ArrayList;
import java.util.List;

public class BlindDateBean implements MultiItem {
    private String content;
    private String avatar;
    private String userId;
    private AnsFile mAnsFile;
    private String mediaDesc;
    private boolean isEmoji;
    private boolean isUrge;
    private boolean isGiftPackage;
    private boolean isWait;
    /**
     * The getter returns a new empty list while this is unset, so additions to that list are not
     * kept.
     */
    private List<Integer> times;

    public List<Integer> getTimes() {
        if (times == null) {
            return new ArrayList<>();
        } else {
            return times;
        }
    }

    public boolean isSendBySelf() {
        return isSendBySelf;
    }

    public void setSendBySelf(boolean sendBySelf) {
        isSendBySelf = sendBySelf;
    }

    /**
     * Decides whether a text row is drawn on the right or the left in PrivateQaAdapter.
     */
    private boolean isSendBySelf;
    private int delayTime;
    private boolean isPlay;

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public boolean isWait() {
        return isWait;
    }

    public void setWait(boolean wait) {
        isWait = wait;
    }

    public boolean isGiftPackage() {
        return isGiftPackage;
    }

    public void setGiftPackage(boolean giftPackage) {
        isGiftPackage = giftPackage;
    }

    public boolean isUrge() {
        return isUrge;
    }

    public void setUrge(boolean urge) {
        isUrge = urge;
    }


    /**
     * Emoji has a setter but no getter; it is read only through getItemType.
     */
    public void setEmoji(boolean emoji) {
        isEmoji = emoji;
    }

    /**
     * getItemType returns these numbers. A file's type is returned unchanged, so it is compared
     * against these same constants.
     */
    public interface ANSTYPE {
        int TEXT = 0, IMAGE = 1, AUDIO = 2, VIDEO = 3, EMOJI = 4, URGE = 5, GIFT_PACKAGE = 6, WAIT = 7;
    }

    @Override
    public int getItemType() {
        // The order of the checks sets the priority: urge, then gift package, wait, emoji, and
        // finally the file. For example, a bean with isWait set and an audio file returns WAIT
        // (7), not AUDIO (2). With no flags and no file the result is TEXT (0).
        if (isUrge) {
            return ANSTYPE.URGE;
        }
        if (isGiftPackage) {
            return ANSTYPE.GIFT_PACKAGE;
        }
        if (isWait) {
            return ANSTYPE.WAIT;
        }
        if (isEmoji) {
            return ANSTYPE.EMOJI;
        }
        if (mAnsFile == null) {
            return ANSTYPE.TEXT;
        } else {
            return mAnsFile.getType();
        }
    }


    public AnsFile getAnsFile() {
        return mAnsFile;
    }

    public void setAnsFile(AnsFile ansFile) {
        mAnsFile = ansFile;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getMediaDesc() {
        return mediaDesc == null ? "" : mediaDesc;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setMediaDesc(String mediaDesc) {
        this.mediaDesc = mediaDesc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTimes(List<Integer> times) {
        this.times = times;
    }
}
