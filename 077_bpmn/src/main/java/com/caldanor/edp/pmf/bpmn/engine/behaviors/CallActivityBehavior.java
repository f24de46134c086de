/*
 * Runs a call activity by starting a separate sub-process instance and mapping data in and out of
 * it. On execute, the subclass picks the sub-process definition, and each data input association's
 * expression is evaluated and stored as a named variable on the new instance. Only after that is
 * the instance started. On completion, each data output association's expression is evaluated and
 * written to the calling process instance, under the name of a data output or data object of the
 * calling process. The call activity accepts no signals while it waits.
 */
package com.caldanor.edp.pmf.bpmn.engine.behaviors;

import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.bpmn.engine.BpmnActivityInstance;
import com.caldanor.edp.pmf.bpmn.engine.BpmnEngineContext;
import com.caldanor.edp.pmf.bpmn.engine.BpmnProcessDefinition;
import com.caldanor.edp.pmf.bpmn.engine.BpmnProcessInstance;
import com.caldanor.edp.pmf.bpmn.engine.ExpressionContext;
import com.caldanor.edp.pmf.bpmn.engine.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.engine.IMexExpressionEvaluator;
import com.caldanor.edp.pmf.bpmn.model.CallActivity;
import com.caldanor.edp.pmf.bpmn.model.DataInputAssociation;
import com.caldanor.edp.pmf.bpmn.model.DataOutputAssociation;
import com.caldanor.edp.pmf.bpmn.model.IVariableElement;
import com.caldanor.edp.pmf.bpmn.model.Process;
import com.caldanor.edp.pmf.pvm.IPvmActivityInstance;
import com.caldanor.edp.pmf.pvm.IPvmProcessInstance;
import com.caldanor.edp.pmf.pvm.ISubProcessPvmActivityBehavior;

public abstract class CallActivityBehavior
        extends ActivityBehavior
        implements ISubProcessPvmActivityBehavior {

    /**
     * Completed only delegates to the inherited Leave for this activity instance.
     */
    public void Completed(IPvmActivityInstance activityInstance
    ) {
        super.Leave(activityInstance);
    }

    public void Completing(
            IPvmActivityInstance activityInstance,
            IPvmProcessInstance subProcessInstance) {
        // The model element must be a CallActivity; a missing element or one of another type fails
        // with BPMN_0020.
        Object bpmnElement = ExtensionMethod.GetBpmnElement(activityInstance.GetActivity());
        CallActivity callActivity = bpmnElement instanceof CallActivity ? (CallActivity)bpmnElement : null;
        if (callActivity == null) {
            throw new com.caldanor.edp.pmf.bpmn.BpmnException(BpmnExceptionCodes.BPMN_0020.name(), "callActivity is null.", null, null);
        }

        Object processDefinition = subProcessInstance.GetProcessDefinition();
        BpmnProcessDefinition subProcessDefinition = processDefinition instanceof BpmnProcessDefinition ? (BpmnProcessDefinition)processDefinition : null;
        Process subProcess = (Process)((ExtensionMethod.GetBpmnElement(subProcessDefinition) instanceof Process) ? ExtensionMethod.GetBpmnElement(subProcessDefinition) : null);

        Process superProcess = (Process)((ExtensionMethod.GetBpmnElement(activityInstance.GetProcessDefinition()) instanceof Process) ? ExtensionMethod.GetBpmnElement(activityInstance.GetProcessDefinition()) : null);
        for (DataOutputAssociation dataOutputAssociation : callActivity.GetDataOutputAssociations()) {
            IVariableElement variableElement = null;
            // Target ids are resolved against the calling process. A data output wins over a data
            // object with the same id, and if neither is found the call fails with BPMN_0021.
            variableElement = superProcess.GetDataOutput(dataOutputAssociation.getTargetRef());

            if (variableElement == null) {
                variableElement = superProcess.GetDataObject(dataOutputAssociation.getTargetRef());
            }
            if (variableElement == null) {
                throw new BpmnException(BpmnExceptionCodes.BPMN_0021.name(), "找不到 id 为 %1$s 的流程变量或输出参数。", new String[]{dataOutputAssociation.getTargetRef()}, null);
            }
            // The evaluator is looked up for each association's own expression, so associations in
            // one call activity may use different evaluators.
            IMexExpressionEvaluator expressionEvaluator = BpmnEngineContext.GetMexExpressionEvaluator(dataOutputAssociation.getTransformation().getMexExpression());
            ExpressionContext
                    expressionContext =
                    new ExpressionContext();
            // The context carries only the call activity's instance, not the sub-process instance.
            expressionContext.SetCurrentActivityInstance(activityInstance);
            Object result = expressionEvaluator.Evaluate(expressionContext, dataOutputAssociation.getTransformation().getMexExpression());
            // Results are stored on the calling process instance rather than on the activity
            // instance.
            activityInstance.GetProcessInstance().SetVariable(variableElement.getName(), result);
        }
    }

    @Override
    public void ExecuteImpl(IPvmActivityInstance activityInstance) {
        BpmnActivityInstance bpmnActivityInstance = activityInstance instanceof BpmnActivityInstance ? (BpmnActivityInstance)activityInstance : null;
        // As in Completing, a missing model element or one that is not a CallActivity fails, here
        // with BPMN_0022.
        Object bpmnElement = ExtensionMethod.GetBpmnElement(activityInstance.GetActivity());
        CallActivity callActivity = bpmnElement instanceof CallActivity ? (CallActivity)bpmnElement : null;
        if (callActivity == null) {
            throw new com.caldanor.edp.pmf.bpmn.BpmnException(BpmnExceptionCodes.BPMN_0022.name(), "callActivity is null.", null, null);
        }

        // The subclass decides which definition to call; the new instance is created here but not
        // yet started.
        BpmnProcessDefinition subProcessDefinition = GetSubProcessDefinition(activityInstance);
        Object createdInstance = activityInstance.CreateSubProcessInstance(subProcessDefinition);
        BpmnProcessInstance subProcessInstance = createdInstance instanceof BpmnProcessInstance ? (BpmnProcessInstance)createdInstance : null;
        Process subProcess = (Process)((ExtensionMethod.GetBpmnElement(subProcessDefinition) instanceof Process) ? ExtensionMethod.GetBpmnElement(subProcessDefinition) : null);

        Process process = (Process)((ExtensionMethod.GetBpmnElement(activityInstance.GetProcessDefinition()) instanceof Process) ? ExtensionMethod.GetBpmnElement(activityInstance.GetProcessDefinition()) : null);
        for (DataInputAssociation dataInputAssociation : callActivity.GetDataInputAssociations()) {
            // Input targets must name data inputs declared by the called process, otherwise the
            // call fails with BPMN_0023.
            IVariableElement variableElement = subProcess.GetDataInput(dataInputAssociation.getTargetRef());
            if (variableElement == null) {
                throw new BpmnException(BpmnExceptionCodes.BPMN_0023.name(), "在调用的子流程定义中，找不到 id 为 %1$s 的输入参数。", new String[]{dataInputAssociation.getTargetRef()}, null);
            }

            IMexExpressionEvaluator expressionEvaluator = BpmnEngineContext.GetMexExpressionEvaluator(dataInputAssociation.getTransformation().getMexExpression());
            ExpressionContext
                    expressionContext =
                    new ExpressionContext();
            expressionContext.SetCurrentActivityInstance(activityInstance);
            Object result = expressionEvaluator.Evaluate(expressionContext, dataInputAssociation.getTransformation().getMexExpression());
            subProcessInstance.SetVariable(variableElement.getName(), result);
        }

        // Starting after the loop means every mapped input is already set when the sub-process
        // begins.
        subProcessInstance.Start();
    }

    protected abstract BpmnProcessDefinition GetSubProcessDefinition(IPvmActivityInstance activityInstance);

    @Override
    public void SignalImpl(IPvmActivityInstance activityInstance, String signalName, Object signalData) {
        // Every signal is rejected with BPMN_0024, including compensation-done, which
        // ActivityBehavior would otherwise route to its handler.
        throw new com.caldanor.edp.pmf.bpmn.BpmnException(BpmnExceptionCodes.BPMN_0024.name(), "CallActivity doesn't accept signal", null, null);
    }
}
