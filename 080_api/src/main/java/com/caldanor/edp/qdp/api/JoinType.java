/*
 * Lists the three join kinds: InnerJoin, LeftJoin and RightJoin.
 */
package com.caldanor.edp.qdp.api;

public enum JoinType {
    InnerJoin,
    LeftJoin,
    RightJoin;
}
