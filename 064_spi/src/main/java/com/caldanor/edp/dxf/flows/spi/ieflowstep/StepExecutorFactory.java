/*
 * Builds the executor for a step by mapping the step id to a package and class name, loading that
 * class by reflection and calling its constructor that takes a FlowContext. AbstractStepExecutor
 * calls it when it moves to the next step, passing the shared context.
 */
package com.caldanor.edp.dxf.flows.spi.ieflowstep;

import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;
import com.caldanor.edp.dxf.flows.spi.iefows.FlowContext;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.lang.reflect.Constructor;

public class StepExecutorFactory {

    /** 
     创建步骤执行器
     
     @param stepFlag 步骤表示
     @param flowContext 执行上下文
     @return 步骤执行器
    */
    public AbstractStepExecutor CreateStepExecutor(String stepFlag, FlowContext flowContext) {
        //获取步骤的详细创建步骤执行器
        AbstractStepExecutor stepExecutor = null;
        try {
            // An unknown id leaves both names null, so the joined name does not resolve and
            // loading fails inside this try.
            IEFlowsStepInfo info = getStepInfo(stepFlag);
            //实例化步骤执行器
            String name = info.getPackageInfo() + "." + info.getClassInfo();
            Class<?> cls = Class.forName(name);
            // The target needs a public constructor taking a FlowContext and must extend
            // AbstractStepExecutor; otherwise the lookup or the cast throws.
            Constructor<?> constructor = cls.getConstructor(FlowContext.class);
            stepExecutor = (AbstractStepExecutor) constructor.newInstance(flowContext);
        }
        catch (Exception e) {
            IEFlowsLogUtil.error("创建步骤执行器异常");
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties", ExceptionCodeHelper.CreateStepExecutor_Error,
                    new String[]{"创建步骤执行器异常"}, e, ExceptionLevel.Error, false);
        }
        return stepExecutor;
    }

    private static IEFlowsStepInfo getStepInfo(String stepId) {
        IEFlowsStepInfo info = new IEFlowsStepInfo();

        // The ids match those StepScheduler gives FlowStep entries; DataCheck maps to a class
        // named DataValidateSteps.
        switch (stepId) {
            case "DataBaseExtract":
                info.setPackageInfo("com.caldanor.edp.dxf.flows.core.flowsteps.databaseextract");
                info.setClassInfo("DataBaseExtractStep");
                break;
            case "FileExtract":
                info.setPackageInfo("com.caldanor.edp.dxf.flows.core.flowsteps.fileextraction");
                info.setClassInfo("FileExtractStep");
                break;
            case "FileUpdate":
                info.setPackageInfo("com.caldanor.edp.dxf.flows.core.flowsteps.fileupdate");
                info.setClassInfo("FileUpdateStep");
                break;
            case "DataCheck":
                info.setPackageInfo("com.caldanor.edp.dxf.flows.core.flowsteps.datavalidate");
                info.setClassInfo("DataValidateSteps");
                break;
            case "DataBaseUpdate":
                info.setPackageInfo("com.caldanor.edp.dxf.flows.core.flowsteps.databaseupdate");
                info.setClassInfo("DataBaseUpdateStep");
                break;
            default:
                break;

        }
        return info;
    }

}
