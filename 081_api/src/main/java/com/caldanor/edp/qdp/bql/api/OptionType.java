/*
 * Two execution modes kept in Options, which starts at ExecuteBql.
 */
package com.caldanor.edp.qdp.bql.api;

public enum OptionType {
    ExecuteBql,
    ExecuteSql
}
