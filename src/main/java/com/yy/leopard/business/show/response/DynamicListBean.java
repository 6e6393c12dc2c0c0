/*
 * Holds one post of the weekly show: its id, author, media files, like count and rank.
 * NewShowActivity lays these out in sections and opens a post's details by its id.
 */
package com.yy.leopard.business.show.response;

import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.user.bean.SimpleUserInfo;
import java.util.List;

/**
 * A post of the weekly show.
 */
public class DynamicListBean {

    /**
     * NewShowActivity passes this id to SquareDetailsActivity when the post is tapped.
     */
    private String id;
    private SimpleUserInfo simpleUserInfo;
    private int fileType;
    /**
     * The post's files; null when the reply has none.
     */
    private List<MultiMediaBean> dynamicFileList;
    private int likeNum;
    private int rank; // 0: not ranked

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SimpleUserInfo getSimpleUserInfo() {
        return simpleUserInfo;
    }

    public void setSimpleUserInfo(SimpleUserInfo simpleUserInfo) {
        this.simpleUserInfo = simpleUserInfo;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public List<MultiMediaBean> getDynamicFileList() {
        return dynamicFileList;
    }

    public void setDynamicFileList(List<MultiMediaBean> dynamicFileList) {
        this.dynamicFileList = dynamicFileList;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

}
