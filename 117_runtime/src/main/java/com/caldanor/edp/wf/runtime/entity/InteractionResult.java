/*
 * Holds the sub-process definition ID that the user chose during an interaction.
 */
package com.caldanor.edp.wf.runtime.entity;

import lombok.Data;

@Data
/**
 * 存储交互结果
 */
public class InteractionResult {
    /**
     * 选择的子流程定义ID
     */
    private String procDefId;
}
