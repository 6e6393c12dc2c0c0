/*
 * Holds one task list answer: BaseResponse carries the status and list carries the rows as
 * TaskBean, each a MultiItem whose item type picks its row layout. The getters turn a null string
 * into an empty one and a null list into an empty list, so callers can read any field without null
 * checks. TaskBean's fields are written only through its setters and read only through its
 * getters.
 */
package com.yy.leopard.business.space.bean;

import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A task list (/task/getUserTask, /task/getUserTaskByOneDay, /task/getFastUserTaskEntry).
 */
public class TaskListBean extends BaseResponse {

    /**
     * Stays null until setList runs, or when the answer has no list field.
     */
    private List<TaskBean> list;

    /**
     * Never null: an empty list when the server sent none.
     */
    public List<TaskBean> getList() {
        // A null list gives a new empty list on every call, and that list is not stored in the
        // field, so rows added to it are not kept; call setList to keep them.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Stores the caller's list as given, so later changes to that list show here.
     */
    public void setList(List<TaskBean> list) {
        this.list = list;
    }

    /**
     * One task. taskStatus: 0 pending, 1 reward to claim, 2 done, -1 under review, -2 rejected.
     * businessType says what the task asks (TaskAdapter.ButtonClickType); the reward is
     * redPacketCount of the product (productType, productName, productIcon).
     */
    public static class TaskBean implements MultiItem {
        /**
         * Numeric id of the task itself; claiming a reward goes by userTaskRecordId instead (see
         * GetGiftListener).
         */
        private long taskId;
        private String userTaskRecordId;
        private String title;
        private String content;
        private String desc;
        private int businessType;
        private int productType;
        private String productName;
        private String productIcon;
        private int redPacketCount;
        /**
         * complete and total stay 0 when the answer omits them.
         */
        private int complete;
        private int total;
        /**
         * Defaults to 0, which reads as pending, when the answer has no taskStatus.
         */
        private int taskStatus;
        private String taskStatusDesc;
        /** How a claimed reward is shown: 1 result dialog, 2 extract dialog, 3 gift page. */
        private int interact;
        /**
         * Picks the row layout. Only setItemType sets it, and it is not derived from taskStatus or
         * businessType, so a row keeps type 0 unless it is set.
         */
        private int itemType;

        public long getTaskId() {
            return taskId;
        }

        public String getUserTaskRecordId() {
            // Empty rather than null when missing, so a reward claim built from it gets an empty
            // id, not a null one.
            return userTaskRecordId == null ? "" : userTaskRecordId;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public int getBusinessType() {
            return businessType;
        }

        public int getProductType() {
            return productType;
        }

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public String getProductIcon() {
            return productIcon == null ? "" : productIcon;
        }

        public int getRedPacketCount() {
            return redPacketCount;
        }

        public int getComplete() {
            return complete;
        }

        public int getTotal() {
            return total;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTaskStatusDesc() {
            return taskStatusDesc == null ? "" : taskStatusDesc;
        }

        public int getInteract() {
            return interact;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        // fastjson fills the rows from the server's answer through these setters.
        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public void setUserTaskRecordId(String userTaskRecordId) {
            this.userTaskRecordId = userTaskRecordId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductIcon(String productIcon) {
            this.productIcon = productIcon;
        }

        public void setRedPacketCount(int redPacketCount) {
            this.redPacketCount = redPacketCount;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskStatusDesc(String taskStatusDesc) {
            this.taskStatusDesc = taskStatusDesc;
        }

        public void setInteract(int interact) {
            this.interact = interact;
        }

        /**
         * The only place the row type changes; nothing here ties it to the task's data.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
