package com.caldanor.edp.task.entity;

/***
 * 工作流状态
 *
 */
public enum FlowInstanceState {
    /***
     * 创建未启动
     */
    CREATED, // 创建未启动
    /***
     * 暂停
     */
    SUSPENDED, // 暂停
    /***
     * 运行
     */
    RUNNING, // 运行
    /***
     * 取消
     */
    CANCELLED, // 取消
    /***
     * 终止
     */
    TERMINATED, // 终止
    /***
     * 完成
     */
    COMPLETED, // 完成
    /***
     * 删除
     */
    DELETED, // 删除
}
