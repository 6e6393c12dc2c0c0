/*
 * Chat row model holding text, avatar, a MultiMediaBean file, media description and a self-sent
 * flag, with no urge, gift or wait flags. getItemType picks a left or right text row when there is
 * no file, and otherwise uses the file's type.
 */
package com.yy.leopard.business.fastqa.boy.bean;

import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.business.space.bean.MultiMediaBean;

public class FastQaChat implements MultiItem {
    private String content;
    private String avatar;
    private MultiMediaBean mAnsFile;
    private String mediaDesc;
    private boolean isSendBySelf;

    public interface ANSTYPE {
        /**
         * TEXT_RIGHT is 4 here, while the same value means EMOJI in BlindDateBean.ANSTYPE, so the
         * two sets of constants cannot be mixed.
         */
        int TEXT_LEFT = 0, IMAGE = 1, AUDIO = 2, VIDEO = 3, TEXT_RIGHT = 4;
    }

    @Override
    public int getItemType() {
        // With no file, a self-sent row gives TEXT_RIGHT (4) and others give TEXT_LEFT (0). With a
        // file, its type is returned unchanged, so a file type of 0 or 4 would read as a text row.
        if (mAnsFile == null) {
            return isSendBySelf ? ANSTYPE.TEXT_RIGHT : ANSTYPE.TEXT_LEFT;
        } else {
            return mAnsFile.getType();
        }
    }


    public MultiMediaBean getAnsFile() {
        return mAnsFile;
    }

    public void setAnsFile(MultiMediaBean ansFile) {
        mAnsFile = ansFile;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getContent() {
        return content == null ? "" : content;
    }


    public String getMediaDesc() {
        return mediaDesc == null ? "" : mediaDesc;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setMediaDesc(String mediaDesc) {
        this.mediaDesc = mediaDesc;
    }

    public boolean isSendBySelf() {
        return isSendBySelf;
    }

    public void setSendBySelf(boolean sendBySelf) {
        isSendBySelf = sendBySelf;
    }

}
