/*
 * Wraps one GrayBean, which pairs an action code with a click string. getGray returns null until
 * set.
 */
package com.yy.leopard.business.msg.chat.bean;

public class SystemExtBean {

    private GrayBean gray;

    public GrayBean getGray() {
        return gray;
    }

    public void setGray(GrayBean gray) {
        this.gray = gray;
    }

    public static class GrayBean {
        /**
         * 1 跳转广场切面
         * 2 跳转缘分切面
         * 3 跳转活动pk榜页
         * 4 跳转用户主页
         * 5 弹出CDKEY兑换弹窗
         * 6 兑换CDKEY
         */
        private int action;
        //            跳转用户主页:用户id
        private String click;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        /**
         * Returned raw and may be null. Per the field comment it carries a user id for action 4,
         * so how to read it depends on action.
         */
        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }
    }
}
