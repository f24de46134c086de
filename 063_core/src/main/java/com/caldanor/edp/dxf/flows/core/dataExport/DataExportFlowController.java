/*
 * Export flow controller that adds nothing to AbstractFlowController and passes its context
 * straight to the base constructor.
 */
package com.caldanor.edp.dxf.flows.core.dataExport;

import com.caldanor.edp.dxf.flows.spi.iefows.AbstractFlowController;
import com.caldanor.edp.dxf.flows.spi.iefows.FlowContext;

/**
 * 表单数据导出流程控制
 *
 */
public class DataExportFlowController extends AbstractFlowController {

    public DataExportFlowController(FlowContext context) {
        super(context);
    }
}
