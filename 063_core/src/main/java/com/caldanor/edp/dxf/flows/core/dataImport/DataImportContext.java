/*
 * Import flow context that adds a parent id and a list of validation results to FlowContext.
 * Lombok generates the accessors, and equality also compares the base-class fields.
 */
package com.caldanor.edp.dxf.flows.core.dataImport;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxf.flows.spi.iefows.FlowContext;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @description:数据导入流程上下文
 */
@ToString
@EqualsAndHashCode(callSuper = true)
public class DataImportContext extends FlowContext {
    @Getter
    @Setter
    //父ID（单表模式无父节点）
    private String parentId;
    @Getter
    @Setter
    //校验结果信息
    public List<CommonResult> validateResult;
}
