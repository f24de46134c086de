/*
 * Turns the rule's CommonStep list into FlowStep entries, keeping at most one entry per step type
 * and giving each type a fixed order value. The ids and order values it sets are what
 * StepExecutorFactory maps to executor classes and what AbstractStepExecutor compares against the
 * flow size to pick the next step and decide success.
 */
package com.caldanor.edp.dxf.flows.spi.ieflowstep;

import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;
import com.caldanor.edp.dxf.flows.spi.iefows.FlowContext;

import java.util.ArrayList;
import java.util.List;

public class StepScheduler {

    /** 
     组织流程步骤
     
     @param flowContext 流程执行上下文
    */
    public List<FlowStep> getFlowSteps(FlowContext flowContext) {
        // A null context is logged and rejected before any rule is read.
        if (flowContext == null) {
            IEFlowsLogUtil.error("组织流程步骤出错，原因：缺少上下文信息！");
            throw new DipCommonException("pfcommon", ExceptionCodeHelper.FlowExcute_Error, "组织流程步骤出错，原因：缺少上下文信息！", null);
        }
        List<FlowStep> flow = new ArrayList<FlowStep>();
        //规则转流程步骤
        List<CommonStep> steps = flowContext.getIERule().getSteps();
        FlowStep flowStep;
        // Entries are added in rule order, not sorted by order value, so list position and order
        // value can differ.
        for (int i = 0; i < steps.size(); i++) {
            CommonStep step = steps.get(i);
            switch (step.getStepType()) {
                case FileExtract:
                    // judgeType compares type names, so a later step of a type already added is
                    // skipped and the first occurrence wins.
                    if (judgeType(flow, step.getStepType().toString()) == false) {
                        flowStep = new FlowStep();
                        flowStep.setId("FileExtract");
                        flowStep.setType(IEStepType.FileExtract);
                        flowStep.setStepName("FileExtract");
                        // Both extract types get order 1, FileUpdate and DataCheck both get 2, and
                        // DataBaseUpdate gets 4; a rule with DataBaseExtract, DataCheck and
                        // DataBaseUpdate yields orders 1, 2 and 4 in a three-entry flow, which
                        // getStep in AbstractStepExecutor bridges from 3 to 4.
                        flowStep.setStepOrder(1);
                        flow.add(flowStep);
                    }
                    break;
                case FileUpdate:
                    if (judgeType(flow, step.getStepType().toString()) == false) {
                        flowStep = new FlowStep();
                        flowStep.setId("FileUpdate");
                        flowStep.setType(IEStepType.FileUpdate);
                        flowStep.setStepName("FileUpdate");
                        flowStep.setStepOrder(2);
                        flow.add(flowStep);
                    }
                    break;
                case DataCheck:
                    if (judgeType(flow, step.getStepType().toString()) == false) {
                        flowStep = new FlowStep();
                        flowStep.setId("DataCheck");
                        flowStep.setType(IEStepType.DataCheck);
                        flowStep.setStepName("DataCheck");
                        flowStep.setStepOrder(2);
                        flow.add(flowStep);
                    }
                    break;
                case DataBaseExtract:
                    if (judgeType(flow, step.getStepType().toString()) == false) {
                        flowStep = new FlowStep();
                        flowStep.setId("DataBaseExtract");
                        flowStep.setType(IEStepType.DataBaseExtract);
                        flowStep.setStepName("DataBaseExtract");
                        flowStep.setStepOrder(1);
                        flow.add(flowStep);
                    }
                    break;
                case DataBaseUpdate:
                    if (judgeType(flow, step.getStepType().toString()) == false) {
                        flowStep = new FlowStep();
                        flowStep.setId("DataBaseUpdate");
                        flowStep.setType(IEStepType.DataBaseUpdate);
                        flowStep.setStepName("DataBaseUpdate");
                        flowStep.setStepOrder(4);
                        flow.add(flowStep);
                    }
                    break;
                // Steps of type Default add no entry and are only logged at debug level; types
                // without a case are passed over the same way.
                case Default:
                    IEFlowsLogUtil.debug("未知的步骤类型");
                    break;
            }
        }
        return flow;
    }

    /**
     * Returns true when any existing entry's type has the same string form as the given one; an
     * empty list gives false.
     */
    private static boolean judgeType(List<FlowStep> flows, String type) {
        boolean flag = false;
        for (FlowStep flow : flows) {
            if (flow.getType().toString().equals(type)) {
                flag = true;
                break;
            }
        }
        return flag;
    }
}
