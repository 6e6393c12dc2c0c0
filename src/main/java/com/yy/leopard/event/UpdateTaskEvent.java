package com.yy.leopard.event;

/**
 * Posted when a task was done, so the task list is requested again.
 */
public class UpdateTaskEvent {
}
