/*
 * Carries extraction settings on top of the common context: the parent data id, a parameter map,
 * whether the import comes from a form, whether custom components run, and the components
 * themselves.
 */
package com.caldanor.edp.dxc.entity.ie.extraction;

import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dxc.entity.ie.common.CommonContext;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;
import java.util.Map;

/**
 * 抽取上下文：父数据ID、参数、是否表单导入与自定义构件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExtractionContext extends CommonContext {
    private String parentId;
    private Map<String, Object> params;
    private boolean importForm;
    private boolean componentExecute;
    private List<ServiceComponent> customComponents;
}
