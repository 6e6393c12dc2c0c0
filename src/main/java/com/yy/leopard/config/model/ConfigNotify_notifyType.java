/*
 * Holds one notification type's configuration as a mutable bean whose getters and setters pass
 * values through unchanged. The Integer fields hasContent, unique and group read as null until
 * set, the int fields read as 0, and hide reads as 1 because of its initializer.
 */
package com.yy.leopard.config.model;

public class ConfigNotify_notifyType {
    private String id;
    private String title;//"消息标题"
    private Integer hasContent;//"有内容，5浮窗；0内容且带头像；1无内容um；2：无内容h；3：无内容r；4：无内容系统",
    private Integer unique;//  是否是唯一消息，0：不是 1：唯一消息',
    private Integer group;//通知消息合并组,0:不合并,非0:按照组来合并
    private String notice_link;
    private String cotent_link;
    private String content;
    private int needNotice;//0,不展示添加备注1添加备注
    private int needHeader;//0，不展示头像，1展示
    private int needReplace;//0不使用占位符 1、使用
    /**
     * Initialized to 1, so a new object reports 1 from getHide until setHide changes it. The
     * comment below ties 1 to the default notification and 0 to all others, so code building any
     * other kind has to call setHide(0).
     */
    private int hide = 1;
    //默认通知为1，其他为0

    public void setNeedNotice(int needNotice) {
        this.needNotice = needNotice;
    }

    public int getNeedNotice() {
        return needNotice;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getHasContent() {
        return hasContent;
    }

    public void setHasContent(Integer hasContent) {
        this.hasContent = hasContent;
    }

    public Integer getUnique() {
        return unique;
    }

    public void setUnique(Integer unique) {
        this.unique = unique;
    }

    public Integer getGroup() {
        return group;
    }

    public void setGroup(Integer group) {
        this.group = group;
    }

    /**
     * The snake_case names notice_link and cotent_link carry over into these accessor names, so
     * any property name derived from them keeps the underscore and that spelling.
     */
    public String getNotice_link() {
        return notice_link;
    }

    public void setNotice_link(String notice_link) {
        this.notice_link = notice_link;
    }

    public String getCotent_link() {
        return cotent_link;
    }

    public void setCotent_link(String cotent_link) {
        this.cotent_link = cotent_link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNeedHeader() {
        return needHeader;
    }

    public void setNeedHeader(int needHeader) {
        this.needHeader = needHeader;
    }

    public int getNeedReplace() {
        return needReplace;
    }

    public void setNeedReplace(int needReplace) {
        this.needReplace = needReplace;
    }
}
