package com.yy.leopard.business.space.inter;

/**
 * Claims a task reward from a task list row.
 */
public interface GetGiftListener {

    /**
     * @param id the user task record id of the task whose reward is claimed
     */
    void setGetGiftListenerOnClick(String id);

    /**
     * Claims the extra reward for finishing the new-user tasks.
     */
    void setGetNewUserTaskRewardOnClick();
}
