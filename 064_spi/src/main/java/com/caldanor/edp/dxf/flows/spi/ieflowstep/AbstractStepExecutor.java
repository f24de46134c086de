/*
 * Runs a flow's steps as a chain: each executor does its own work in handle(), then creates and
 * runs the executor for the next step inside its own Run(). All executors share one FlowContext
 * holding the step list, current step, executed-step count, result and result type. Run() reads
 * these after each step to stop, mark success or move on.
 */
package com.caldanor.edp.dxf.flows.spi.ieflowstep;

import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;
import com.caldanor.edp.dxf.flows.spi.iefows.FlowContext;
import com.caldanor.edp.dxf.flows.spi.iefows.ResultType;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Iterator;

public abstract class AbstractStepExecutor {
    /** 
     是否继续的标识
     
    */
    protected boolean Continue = true;

    /**
     任务上下文
    */
    public FlowContext flowContext;

    /** 
     构造函数
     
     @param context 任务上下文
    */
    public AbstractStepExecutor(FlowContext context) {
        this.flowContext = context;
    }

    /** 
     组织执行逻辑的方法
    */
    public void Run() {

        if (this.canRun() == false) {
            return;
        }
        try {
            handle();    //任务处理
            flowContext.setExecutedStepCount(flowContext.getExecutedStepCount() + 1);
            if (!flowContext.getResult().isSuccess()) {
                Continue = false;
            }
            if (!Continue) {
                // A result type already set by handle() is kept; only an unset one becomes Fail.
                if (flowContext.getResultType() == null) {
                    flowContext.setResultType(ResultType.Fail);
                }
                return;
            }

            runSucceed();
            if (this.canRun()) {
                runNextStep();
            }
        }
        catch (Exception e) {
            IEFlowsLogUtil.error("步骤执行异常！", e);
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties", ExceptionCodeHelper.Import_Flow_Error,
                    new String[]{"步骤执行异常！"}, e, ExceptionLevel.Error, false);
        }
    }

    private boolean canRun() {
        return Continue;
    }

    /** 
     任务处理
    */
    protected abstract void handle();

    /** 
     执行正常的处理方法
    */
    private void runSucceed() {
        // With three steps in the flow, the third executed step gets Success and the first two get
        // Running.
        if (flowContext.getExecutedStepCount() >= flowContext.getFlow().size()) {
            flowContext.setResultType(ResultType.Success);
        }
        else {
            flowContext.setResultType(ResultType.Running);
        }
        Continue = true;
    }

    /** 
     执行下一步骤
    */
    private void runNextStep() {
        AbstractStepExecutor nextStep = getNextStep();  //获取下一步
        if (nextStep == null) {
            Continue = false;
        }
        else {
            nextStep.Run(); //执行下一步
        }
    }


    /** 
     获取下一步执行对象
    */
    private AbstractStepExecutor getNextStep() {
        int stepOrder = flowContext.getCurrentStep().getStepOrder();
        // When the current order equals the flow size, for example order 3 in a three-step flow,
        // the chain ends here.
        if (stepOrder == flowContext.getFlow().size()) {
            Continue = false;
            return null;
        }
        else {
            stepOrder++;
        }
//获取下一步骤
        FlowStep step = getStep(stepOrder);

        if (step == null) {
            Continue = false; //没有下一步骤，标识告终
            return null;
        }
//获取下一步骤执行器

        AbstractStepExecutor nextStep = new StepExecutorFactory().CreateStepExecutor(step.getId(), flowContext);
        // Recording the step on the context lets the new executor's getNextStep start from this
        // step's order.
        nextStep.flowContext.setCurrentStep(step);
        return nextStep;
    }


    /** 
     获取流程步骤
     
     @param stepOrder 步骤号
    */
    private FlowStep getStep(int stepOrder) {
        FlowStep step = null;
        for (FlowStep s : flowContext.getFlow()) {
            if (s.getStepOrder() == stepOrder) {
                step = s;
                break;
            }
        }
        // A missing order is resolved by flow size: above it gives null, equal to it gives the
        // first step whose order is at least that value, below it retries with the next order;
        // with orders 1, 2 and 4 in a three-step flow, order 3 yields the order-4 step.
        if (step == null) {
            if (stepOrder > flowContext.getFlow().size()) {
                return null;
            }
            else if (stepOrder == flowContext.getFlow().size()) {
                FlowStep st = null;
                for (FlowStep s : flowContext.getFlow()) {
                    if (s.getStepOrder() < stepOrder) {
                        continue;
                    }
                    st = s;
                    break;
                }
                return st;
            }
            else {
                stepOrder = stepOrder + 1;
                step = getStep(stepOrder);
            }
        }
        return step;
    }
}
