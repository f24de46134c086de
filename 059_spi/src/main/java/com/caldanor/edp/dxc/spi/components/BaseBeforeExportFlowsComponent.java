package com.caldanor.edp.dxc.spi.components;

import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import java.util.Map;
import lombok.Data;

/**
 * Component run before an export: may change the filter and the file's relative path.
 */
@Data
public abstract class BaseBeforeExportFlowsComponent {
    private DataExchangeModel model;
    private EntityFilter filter;
    private Map<String, Object> params;
    private StringBuilder customExportRelativePath;
}
