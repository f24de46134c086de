/*
 * Single-method hook that maps one SQL string to another, supplied by implementers.
 */
package com.caldanor.edp.qdp.bql.api;

public interface IAuthCustomAction {

//sql:sql语句
//返回替换之后的sql
    String customHandleAuthInfos(String sql);
}
