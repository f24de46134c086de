package com.caldanor.edp.task.entity;

/***
 * 参与者范围类型
 *
 */
public enum OwnerType {
    /***
     * 指定用户
     */
    user,
    /***
     * 用户组/角色
     */
    category,
    /***
     * BE节点（可以推送信息到BE节点）
     */
    bizdefkey,
}
