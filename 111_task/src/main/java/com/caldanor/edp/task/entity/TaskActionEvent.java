/*
 * JPA entity mapped to table GspWFTaskActionEvent, one row per event hook bound to an action code
 * within a task category and terminal. Each row names the implementing class, whether it runs
 * before or after the action, its execution order and whether it runs in batch. createdTime and
 * lastModifiedTime default to the moment the object is built, while creator and lastModifier are
 * set by hand.
 */
package com.caldanor.edp.task.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/***
 * 任务操作事件模型
 *
 */
@Data
@Entity
@Table(name = "GspWFTaskActionEvent")
public class TaskActionEvent {
    /***
     * 任务操作事件配置主键
     */
    @Id
    private String id;
    /***
     * 任务分类ID
     */
    private String taskCategoryId;

    /***
     * 任务操作编号
     */
    private String actionCode;
    /***
     * 终端
     */
    private String terminal;
    /***
     * 执行顺序
     */
    private int sortOrder;
    /***
     * 事件实现类名
     */
    private String eventImpl;
    /***
     * 事件类别
     */
    private TaskActionEventType type;
    /***
     * 是否批量,默认否
     */
    private boolean batch;
    /***
     * 创建时间
     * 自动
     */
    private Date createdTime = new Date();
    /***
     * 创建者ID
     * 手动
     */
    private String creator;
    /***
     * 修改时间
     * 自动
     */
    private Date lastModifiedTime = new Date();
    /***
     * 最后保存者ID
     * 手动
     */
    private String lastModifier;


    public String getId() {
        return id;
    }

    public String getTaskCategoryId() {
        return taskCategoryId;
    }

    public String getActionCode() {
        return actionCode;
    }

    public String getTerminal() {
        return terminal;
    }

    /**
     * Execution order among events on the same action; an unset int is 0, so rows that never set
     * it tie.
     */
    public int getSortOrder() {
        return sortOrder;
    }

    public String getEventImpl() {
        return eventImpl;
    }

    public TaskActionEventType getType() {
        return type;
    }

    public boolean isBatch() {
        return batch;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public String getCreator() {
        return creator;
    }

    public Date getLastModifiedTime() {
        return lastModifiedTime;
    }

    public String getLastModifier() {
        return lastModifier;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTaskCategoryId(String taskCategoryId) {
        this.taskCategoryId = taskCategoryId;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setEventImpl(String eventImpl) {
        this.eventImpl = eventImpl;
    }

    public void setType(TaskActionEventType type) {
        this.type = type;
    }

    public void setBatch(boolean batch) {
        this.batch = batch;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * Nothing in this class refreshes the value on change; it keeps the construction time unless
     * set here.
     */
    public void setLastModifiedTime(Date lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public void setLastModifier(String lastModifier) {
        this.lastModifier = lastModifier;
    }
}
