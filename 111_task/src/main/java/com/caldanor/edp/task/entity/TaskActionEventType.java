package com.caldanor.edp.task.entity;

/***
 * 任务操作事件类别
 *
 */
public enum TaskActionEventType {
    /***
     * 操作前事件
     */
    Pre,
    /***
     * 操作后事件
     */
    Post
}
