/*
 * Runs a flow of steps held in a FlowContext. startFlow builds the step list when it is empty,
 * picks the step with the lowest order number counting from 1, stores it as the context's current
 * step and runs the executor that StepExecutorFactory creates for it. The context is the only
 * shared state. Each stage logs its errors and rethrows them as DipCommonException with its own
 * code, which startFlow wraps once more.
 */
package com.caldanor.edp.dxf.flows.spi.iefows;

import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;
import com.caldanor.edp.dxf.flows.spi.ieflowstep.AbstractStepExecutor;
import com.caldanor.edp.dxf.flows.spi.ieflowstep.FlowStep;
import com.caldanor.edp.dxf.flows.spi.ieflowstep.StepExecutorFactory;
import com.caldanor.edp.dxf.flows.spi.ieflowstep.StepScheduler;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

/* *
 * Title: 流程逻辑控制基类
 * Description: 流程控制
 */
public abstract class AbstractFlowController {
    public AbstractFlowController(FlowContext context) {
        flowContext = context;
    }

    public FlowContext flowContext;


    /**
     * 流程控制
     */
    public void startFlow() {
        try {
            // A null context ends the run with just a log entry, and no result type is set.
            if (flowContext == null) {
                IEFlowsLogUtil.error("流程上下文没有信息，流程结束！");
                return;
            }
            //初始化流程
            initializeFlow();

            AbstractStepExecutor firstStep = getRunningStep();
            if (firstStep != null) {
                firstStep.Run();
            } else {
                // No step with order 1 up to the list size plus one was found, so the flow is
                // marked as failed.
                this.flowContext.setResultType(ResultType.Fail);
                return;
            }
        } catch (Exception e) {
            IEFlowsLogUtil.error("流程执行异常");
            // Also catches the DipCommonException from initializeFlow or getRunningStep, which
            // then becomes the cause of this one.
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties", ExceptionCodeHelper.FlowExcute_Error, new String[]{"流程执行异常"}, e, ExceptionLevel.Error, false);
        }
    }

    /**
     * 流程步骤为空时，按上下文生成流程步骤
     */
    private void initializeFlow() {
        try {
            // A step list already given is kept; only a null or empty list is rebuilt from the
            // context.
            if (this.flowContext.getFlow() == null || this.flowContext.getFlow().isEmpty()) {
                this.flowContext.setFlow(new StepScheduler().getFlowSteps(this.flowContext));
            }
        } catch (Exception e) {
            IEFlowsLogUtil.error("流程初始化异常");
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties", ExceptionCodeHelper.InitializeFlow_Error, new String[]{"流程初始化异常"}, e, ExceptionLevel.Error, false);
        }
    }

    /**
     * 获取第一个运行步骤的执行器，未找到步骤时返回null
     */
    private AbstractStepExecutor getRunningStep() {
        String stepID = "";
        try {
            //从流程步骤中取出顺序号最小的步骤作为第一个运行步骤
            this.flowContext.setCurrentStep(getFristStep());
            if (this.flowContext.getCurrentStep() == null) {
                IEFlowsLogUtil.error("未获取到当前步骤");
                return null;
            }
            stepID = this.flowContext.getCurrentStep().getId();
        } catch (Exception e) {
            IEFlowsLogUtil.error("获取执行步骤异常");
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties", ExceptionCodeHelper.GetRunningStep_Error, new String[]{"获取执行步骤异常"}, e, ExceptionLevel.Error, false);
        }
        // Runs outside the try, so a failure here is wrapped only by startFlow, with its code.
        return (new StepExecutorFactory()).CreateStepExecutor(stepID, this.flowContext);
    }

    /**
     * 按顺序号从1开始查找第一个存在的步骤
     */
    private FlowStep getFristStep() {
        int order = 0;
        FlowStep step = null;
        // Orders 1, 2, 3 and on are tried, comparing order with the list size after each miss.
        // With orders {3, 5} and size 2, orders 1 and 2 miss and 3 is returned; with {5, 6}, the
        // search stops after 3 and returns null. An empty list returns null after one pass.
        do {
            ++order;
            for (FlowStep st : this.flowContext.getFlow()) {
                if (st.getStepOrder() == order) {
                    step = st;
                    // With duplicate order numbers, the first match in list order wins.
                    break;
                }
            }
            if (step != null)
                return step;
        } while (order <= this.flowContext.getFlow().size());
        return null;
    }
}
