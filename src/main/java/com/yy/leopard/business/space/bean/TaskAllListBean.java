package com.yy.leopard.business.space.bean;

/**
 * Answer of /task/getAllUserTask: the whole task list in one answer.
 */
public class TaskAllListBean extends TaskListBean {
}
