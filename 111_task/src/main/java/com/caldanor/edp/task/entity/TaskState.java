package com.caldanor.edp.task.entity;

/**
 * Renaming a constant changes what name() returns and valueOf() accepts.
 */
public enum TaskState {
	/**
	 * 新建
	 */
	CREATED,
	/**
	 * 挂起
	 */
	SUSPENDED,
	/**
	 * 运行中
	 */
	RUNNING,
	/**
	 * 已取消
	 */
	CANCELLED,
	/**
	 * 已中止
	 */
	TERMINATED,
	/**
	 * 已完成
	 */
	COMPLETED,
    /**
     * 已删除
     */
	DELETED
}
