package com.caldanor.edp.dxc.common.domain;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Base of a component that builds an association's cascade help data: it reads the element and the
 * associated rows, and fills result (help id to its cascade values).
 */
@Data
public abstract class BaseCustomCascadeHelpComponent {
    private CommonServiceElement element;
    private List<IEntityData> entityDataList;
    private Map<String, Map<String, Object>> result;
}
