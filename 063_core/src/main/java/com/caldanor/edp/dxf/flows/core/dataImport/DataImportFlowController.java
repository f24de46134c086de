/*
 * Import flow controller that passes its context to the base class. It also keeps the context
 * typed as DataImportContext in ImportContext, which is null for any other context type.
 */
package com.caldanor.edp.dxf.flows.core.dataImport;

import com.caldanor.edp.dxf.flows.spi.iefows.AbstractFlowController;
import com.caldanor.edp.dxf.flows.spi.iefows.FlowContext;

/**
 * @description: 数据导入流程控制类
 */
public class DataImportFlowController  extends AbstractFlowController {
    /**
     * 数据导入流程上下文
     */
    public  DataImportContext ImportContext;

    public DataImportFlowController(FlowContext context) {
        super(context);
        ImportContext = context instanceof DataImportContext ? (DataImportContext)context : null;
    }



}
