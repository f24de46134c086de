package com.caldanor.edp.task.entity;

/***
 * 流转类别
 *
 */
public enum FromType {
    /***
     * 默认
     */
    Default,
    /***
     * 前加签
     */
    AddSignFront,
    /***
     * 后加签
     */
    AddSignBehind,
    /***
     * 分派
     */
    AssignUser,
    /***
     * 认领
     */
    Claim,
    /***
     * 委派
     */
    Delegate,
    /***
     * 传阅
     */
    Notify
}
