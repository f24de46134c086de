/*
 * One no-argument execute method, with no context, timing or checked exceptions.
 */
package com.caldanor.edp.qdp.api.action.validation;

/**
 * 校验规则执行接口
 */
public interface IRTValidation {
    void execute();
}
