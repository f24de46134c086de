/*
 * Kinds of statement a parse context can be set to handle.
 */
package com.caldanor.edp.qdp.bql.parse.context;

/**
 * 用于判断当前的语句类型
 */
public enum StatementType {
    SelectStatement,
    InsertStatement,
    UpdateStatement,
    DeleteStatement,
    MergeStatement
}
