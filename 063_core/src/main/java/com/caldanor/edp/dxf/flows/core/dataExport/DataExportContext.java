package com.caldanor.edp.dxf.flows.core.dataExport;

import com.caldanor.edp.dxf.flows.spi.iefows.FlowContext;

/**
 * description：表单数据导出流程上下文
 */
public class DataExportContext extends FlowContext {

}
