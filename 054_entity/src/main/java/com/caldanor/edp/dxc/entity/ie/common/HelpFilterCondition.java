/*
 * Lombok data holder for one help filter clause: a field, a value, optional brackets, and integer
 * relation and compare codes.
 */
package com.caldanor.edp.dxc.entity.ie.common;

import lombok.Data;

@Data
public class HelpFilterCondition {
    //过滤字段
    private String filterField;

    //初始值
    private String value;

    //括号（
    private String lbracket;

    //括号）
    private String rbracket;

    //并且或者
    private int relation;

    //比较
    private int compare;
}
