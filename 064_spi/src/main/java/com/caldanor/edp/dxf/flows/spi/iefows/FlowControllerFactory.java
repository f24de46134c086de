/*
 * Builds the controller for a flow type by reflection. getFlowInfo maps the type to a package and
 * class name, the class is loaded by that full name and created through its public constructor
 * that takes a FlowContext. A failure in lookup, loading, construction or the cast is logged and
 * rethrown as DipCommonException with the CreateFlowController code.
 */
package com.caldanor.edp.dxf.flows.spi.iefows;

import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.lang.reflect.Constructor;

/* *
 * Title:流程控制器工厂类
 * Description: 用于创建各种业务流程控制器
 */
public class FlowControllerFactory {
    /**
     * 创建工作流程控制器
     *
     * @param flowType
     * @param flowContext
     * @return com.caldanor.edp.dxf.flows.spi.iefows.AbstractFlowController
     */
    public AbstractFlowController createFlowController(FlowType flowType, FlowContext flowContext) {
        AbstractFlowController controller = null;
        try {
            FlowControllerInfo info = getFlowInfo(flowType);
            //通过反射获取对象的构造方法，通过构造方法创建解析类的实例对象
            String name = info.getPackageInfo() + "." + info.getClassInfo();
            Class<?> cls = Class.forName(name);
            // getConstructor finds public constructors only, so the class needs a public one with
            // a single FlowContext parameter.
            Constructor<?> constructor = cls.getConstructor(FlowContext.class);
            controller = (AbstractFlowController) constructor.newInstance(flowContext);
        } catch (Exception e) {
            IEFlowsLogUtil.error("创建流程控制器异常");
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties", ExceptionCodeHelper.CreateFlowController_Error, new String[]{"创建流程控制器异常"}, e, ExceptionLevel.Error, false);
        }
        return controller;
    }

    /**
     * 获取流程控制器信息
     *
     * @param flowType
     * @return
     */
    private FlowControllerInfo getFlowInfo(FlowType flowType) {
        FlowControllerInfo info = new FlowControllerInfo();
        // A null flowType throws NullPointerException here, and the caller's catch wraps it.
        switch (flowType) {
            case Export:
                //获取数据导出流程控制器基本信息
                info.setPackageInfo("com.caldanor.edp.dxf.flows.core.dataExport");
                info.setClassInfo("DataExportFlowController");
                info.setId("Export");
                break;
            case Import:
                //获取数据导入流程控制器基本信息
                info.setPackageInfo("com.caldanor.edp.dxf.flows.core.dataImport");
                info.setClassInfo("DataImportFlowController");
                info.setId("Import");
                break;
            // Unknown leaves package and class null, so the name becomes "null.null" and
            // Class.forName throws ClassNotFoundException.
            default:
                break;
        }
        return info;
    }
}
