/*
 * One activity entry that extends ActionBean with an id and a hasMore flag. All four int fields
 * default to 0 until they are set.
 */
package com.yy.leopard.business.show.response;

/*
 *  类描述：活动列表数据
 */

public class LuckyActivityList extends ActionBean {

    private int activityId;
    private int hasMore;
    private int orderNum;
    private int themeStatus;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * These overrides keep orderNum and themeStatus in this class's own fields. Calls made through
     * an ActionBean reference therefore also read and write these fields.
     */
    @Override
    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public int getOrderNum() {
        return orderNum;
    }

    @Override
    public void setThemeStatus(int themeStatus) {
        this.themeStatus = themeStatus;
    }

    @Override
    public int getThemeStatus() {
        return themeStatus;
    }

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }
}
