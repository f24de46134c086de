/*
 * Reports whether one component passed validation, with its detailed validation messages.
 */
package com.caldanor.edp.dataie.domain;

import lombok.Data;

import java.util.List;

@Data
public class ValidatedResult {
    /** 是否成功 */
    private boolean success;
    /** 组件名称 */
    private String componentName;
    /** 校验详细信息 */
    private List<ValidatedInfo> validatedInfoList;
}
