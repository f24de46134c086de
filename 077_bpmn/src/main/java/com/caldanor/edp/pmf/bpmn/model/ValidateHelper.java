/*
 * Checks a BPMN process model in two ways. The Check methods throw a BpmnException at the first
 * broken rule for a single element or variable. ValidateProcess instead walks a whole process and
 * appends one ValidationError per problem to a list the caller supplies, without stopping. It runs
 * the start-event, end-event, sequence-flow and flow-node checks in that order, then the
 * data-input and data-output association checks on the flow elements that hold associations. Ids
 * and variable names share one identifier rule, so both follow the same syntax.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class ValidateHelper {
	/**
	 * The checks run in this order: null element, null id, id syntax, then whether the id is free
	 * in the element's model, and each raises its own BPMN code. An element already registered in
	 * its model under its own id fails the last check too.
	 */
	public static void CheckHasIdElement(IHasIdElement element) {
		if (element == null) {
			throw new BpmnException(BpmnExceptionCodes.BPMN_0059.name(), "流程元素不能为 null.", null, null);
		}
		if (element.getId() == null) {
			throw new BpmnException(BpmnExceptionCodes.BPMN_0060.name(), "流程元素 id 不能为 null.", null, null);
		}
		if (!IsMatchVariableNameRules(element.getId())) {
			throw new BpmnException(BpmnExceptionCodes.BPMN_0061.name(), "流程元素 id 只能包含字母、数字和下划线，且不能以数字开头。", null, null);
		}
		if (element.getModel().GetHasIdElement(element.getId()) != null) {
			throw new BpmnException(BpmnExceptionCodes.BPMN_0062.name(), "已经存在 id 为 %1$s 的流程元素。", new String[] { element.getId() }, null);
		}
	}

	/**
	 * The name must be non-empty and start with a letter or underscore, then hold only letters,
	 * digits and underscores. For example "_a1" passes, while "1a", "a-b" and "" fail. Callers
	 * test for null first, because Pattern.matches throws on a null input.
	 */
	public static boolean IsMatchVariableNameRules(String name) {
		return Pattern.matches("^[a-zA-Z_][A-Za-z0-9_]*$", name) == true;
	}

	/**
	 * The list must be non-null and mutable. Entries are only appended and existing ones are kept,
	 * so the order of the errors follows the order of the checks below.
	 */
	public static void ValidateProcess(IProcess process, java.util.List<ValidationError> errors) {
		ValidateStartEvents(process, errors);

		ValidateEndEvents(process, errors);

		ValidateSequenceFlow(process, errors);

		ValidateFlowNode(process, errors);

		// Input and output associations are checked in two separate passes over the elements, so
		// every input-association error comes before every output-association error.
		for (FlowElement item : process.GetFlowElements().values()) {
			IDataInputAssociationContainer associationContainer = (item instanceof IDataInputAssociationContainer) ? (IDataInputAssociationContainer) item : null;
			if (associationContainer == null) {
				continue;
			}

			ValidateIDataInputAssociationContainer(errors, associationContainer);
		}

		for (FlowElement item : process.GetFlowElements().values()) {
			IDataOutputAssociationContainer associationContainer = (item instanceof IDataOutputAssociationContainer) ? (IDataOutputAssociationContainer) item : null;
			if (associationContainer == null) {
				continue;
			}

			ValidateIDataOutputAssociationContainer(process, errors, associationContainer);
		}
	}

	/**
	 * Runs the full id checks first, then checks the name for null and for syntax. The name must
	 * then be unique among the inputs, outputs and data objects of the containers passed in, and a
	 * null container skips that scope. Names are compared with equals, which is case-sensitive, so
	 * "Amount" and "amount" may coexist.
	 */
	public static void CheckVariableElement(IVariableElement variableElement, IDataInputContainer dataInputContainer, IDataOutputContainer dataOutputContainer, IDataObjectContainer dataObjectContainer) {
		CheckHasIdElement(variableElement);

		if (variableElement.getName() == null) {
			throw new BpmnException(BpmnExceptionCodes.BPMN_0063.name(), "变量名、参数名不能为 null.", null, null);
		}
		if (!IsMatchVariableNameRules(variableElement.getName())) {
			throw new BpmnException(BpmnExceptionCodes.BPMN_0064.name(), "变量名、参数名只能包含字母、数字和下划线，且不能以数字开头。", null, null);
		}

		if (dataInputContainer != null) {
			for (IVariableElement item : dataInputContainer.GetDataInputs()) {
				if (variableElement.getName().equals(item.getName())) {
					throw new BpmnException(BpmnExceptionCodes.BPMN_0065.name(), "已存在名为 %1$s 的输入参数", new String[] { variableElement.getName() }, null);
				}
			}
		}

		if (dataOutputContainer != null) {
			for (IVariableElement item : dataOutputContainer.GetDataOutputs()) {
				if (variableElement.getName().equals(item.getName())) {
					throw new BpmnException(BpmnExceptionCodes.BPMN_0066.name(), "已存在名为 %1$s 的输出参数", new String[] { variableElement.getName() }, null);
				}
			}
		}

		if (dataObjectContainer != null) {
			for (IVariableElement item : dataObjectContainer.GetDataObjects()) {
				if (variableElement.getName().equals(item.getName())) {
					throw new BpmnException(BpmnExceptionCodes.BPMN_0067.name(), "已存在名为 %1$s 的流程变量", new String[] { variableElement.getName() }, null);
				}
			}
		}
	}

	/**
	 * Only whether an EndEvent exists matters. With none, one error is attached to the process, or
	 * to a null element if the process is not a BpmnModelElement. Any number of end events from
	 * one upward passes, unlike start events.
	 */
	private static void ValidateEndEvents(IProcess process, java.util.List<ValidationError> errors) {
		ArrayList<EndEvent> endEvents = new ArrayList<EndEvent>();
		for (FlowElement item : process.GetFlowElements().values()) {
			EndEvent endEvent = (item instanceof EndEvent) ? (EndEvent) item : null;
			if (endEvent != null) {
				endEvents.add(endEvent);
			}
		}
		if (endEvents.isEmpty()) {
			ValidationError error = new ValidationError();
			error.setElement((process instanceof BpmnModelElement) ? (BpmnModelElement)process : null);
			error.setErrorLevel(ValidationLevel.Error);
			error.setErrorCode("");
			error.setErrorMessage("未设置结束活动");
			errors.add(error);
		}
	}

	/**
	 * For each flow node, every element is scanned for sequence flows whose source or target
	 * equals the node's id, so the cost grows with nodes times elements. Every node except a start
	 * event needs at least one incoming flow, and a start event must have none. Every node except
	 * an end event needs at least one outgoing flow, and an end event must have none. For example,
	 * start → task → end yields no errors.
	 */
	private static void ValidateFlowNode(IFlowElementContainer flowElementContainer, java.util.List<ValidationError> errors) {
		for (FlowElement item : flowElementContainer.GetFlowElements().values()) {
			FlowNode flowNode = (item instanceof FlowNode) ? (FlowNode) item : null;
			if (flowNode == null) {
				continue;
			}

			ArrayList<SequenceFlow> incomings = new ArrayList<SequenceFlow>();
			ArrayList<SequenceFlow> outgoings = new ArrayList<SequenceFlow>();
			for (FlowElement otherElement : flowElementContainer.GetFlowElements().values()) {
				SequenceFlow sequenceFlow = (otherElement instanceof SequenceFlow) ? (SequenceFlow) otherElement : null;
				if (sequenceFlow == null) {
					continue;
				}

				// Flows without source or target are reported by ValidateSequenceFlow
				if (sequenceFlow.getSourceRef() != null && sequenceFlow.getSourceRef().equals(flowNode.getId())) {
					outgoings.add(sequenceFlow);
				}
				if (sequenceFlow.getTargetRef() != null && sequenceFlow.getTargetRef().equals(flowNode.getId())) {
					incomings.add(sequenceFlow);
				}
			}

			// A lone task with no flows at all gets two errors, one for each missing direction. A
			// start event with a flow pointing back into it gets exactly one error, from the next
			// check.
			if (incomings.isEmpty() && !(flowNode instanceof StartEvent)) {
				ValidationError error = new ValidationError();
				error.setElement((BpmnModelElement)flowNode);
				error.setErrorLevel(ValidationLevel.Error);
				error.setErrorCode("");
				error.setErrorMessage("没有入口连线");
				errors.add(error);
			}
			if (!incomings.isEmpty() && (flowNode instanceof StartEvent)) {
				ValidationError error = new ValidationError();
				error.setElement((BpmnModelElement)flowNode);
				error.setErrorLevel(ValidationLevel.Error);
				error.setErrorCode("");
				error.setErrorMessage("开始活动不能有入口连线");
				errors.add(error);
			}

			if (outgoings.isEmpty() && !(flowNode instanceof EndEvent)) {
				ValidationError error = new ValidationError();
				error.setElement(flowNode);
				error.setErrorLevel(ValidationLevel.Error);
				error.setErrorCode("");
				error.setErrorMessage("没有出口连线");
				errors.add(error);
			}
			if (!outgoings.isEmpty() && (flowNode instanceof EndEvent)) {
				ValidationError error = new ValidationError();
				error.setElement(flowNode);
				error.setErrorLevel(ValidationLevel.Error);
				error.setErrorCode("");
				error.setErrorMessage("结束活动不能有出口连线");
				errors.add(error);
			}
		}
	}

	/**
	 * In the first loop, each association's targetRef must name a data input of the same
	 * container. In the second loop, each DataInput flagged as required must be the target of at
	 * least one association, matched by id. Optional inputs may stay unassigned. For example, a
	 * required input "x" with no association targeting "x" adds one error, attached to the
	 * container.
	 */
	private static void ValidateIDataInputAssociationContainer(java.util.List<ValidationError> errors, IDataInputAssociationContainer associationContainer) {
		for (DataInputAssociation association : associationContainer.GetDataInputAssociations()) {
			IDataInputContainer targetRefDataInputContainer = (associationContainer instanceof IDataInputContainer) ? (IDataInputContainer) associationContainer : null;
			if (targetRefDataInputContainer == null) {
				ValidationError error = new ValidationError();
				error.setElement((BpmnModelElement)association);
				error.setErrorLevel(ValidationLevel.Error);
				error.setErrorCode("");
				error.setErrorMessage(String.format("id 为 %1$s 的元素没有实现接口 IDataInputContainer。", associationContainer.getId()));
				errors.add(error);
			}

			if (targetRefDataInputContainer.GetDataInput(association.getTargetRef()) == null) {
				ValidationError error = new ValidationError();
				error.setElement((BpmnModelElement)association);
				error.setErrorLevel(ValidationLevel.Error);
				error.setErrorCode("");
				error.setErrorMessage(String.format("没有找到 id 为 %1$s 的参数。", association.getTargetRef()));
				errors.add(error);
			}
		}

		for (DataInput dataInput : associationContainer.GetDataInputs()) {
			if (!dataInput.getIsRequired()) {
				continue;
			}

			DataInputAssociation findAssociation = null;
			for (DataInputAssociation association : associationContainer.GetDataInputAssociations()) {
				if (association.getTargetRef().equals(dataInput.getId())) {
					findAssociation = association;
					break;
				}
			}

			if (findAssociation == null) {
				ValidationError error = new ValidationError();
				error.setElement((associationContainer instanceof BpmnModelElement) ? (BpmnModelElement)associationContainer : null);
				error.setErrorLevel(ValidationLevel.Error);
				error.setErrorCode("");
				error.setErrorMessage(String.format("没有找到 id 为 %1$s ，名称为 %2$s 的输入参数的赋值表达式。", dataInput.getId(), dataInput.getName()));
				errors.add(error);
			}
		}
	}

	/**
	 * The targetRef of each output association is resolved in the process scope: first as a data
	 * object, then as a process data input, then as a process data output. An error is added only
	 * when all three lookups return null. There is no matching check that every output is mapped.
	 */
	private static void ValidateIDataOutputAssociationContainer(IProcess process, java.util.List<ValidationError> errors, IDataOutputAssociationContainer associationContainer) {
		for (DataOutputAssociation association : associationContainer.GetDataOutputAssociations()) {
			IDataOutputContainer SourceRefDataOutputContainer = (associationContainer instanceof IDataOutputContainer) ? (IDataOutputContainer) associationContainer : null;
			if (SourceRefDataOutputContainer == null) {
				ValidationError error = new ValidationError();
				error.setElement((BpmnModelElement)association);
				error.setErrorLevel(ValidationLevel.Error);
				error.setErrorCode("");
				error.setErrorMessage(String.format("id 为 %1$s 的元素没有实现接口 IDataOutputContainer。", associationContainer.getId()));
				errors.add(error);
			}

			if (process.GetDataObject(association.getTargetRef()) == null && process.GetDataInput(association.getTargetRef()) == null && process.GetDataOutput(association.getTargetRef()) == null) {
				ValidationError error = new ValidationError();
				error.setElement((BpmnModelElement)association);
				error.setErrorLevel(ValidationLevel.Error);
				error.setErrorCode("");
				error.setErrorMessage(String.format("没有找到 id 为 %1$s 的参数或流程变量。", association.getTargetRef()));
				errors.add(error);
			}
		}
	}

	/**
	 * Source and target are checked on their own, so one flow can add two errors. A missing
	 * reference and an unknown one get different messages, and the else-if keeps a null reference
	 * from also being looked up. Lookups search only this container.
	 */
	private static void ValidateSequenceFlow(IFlowElementContainer flowElementContainer, java.util.List<ValidationError> errors) {
		for (FlowElement item : flowElementContainer.GetFlowElements().values()) {
			SequenceFlow sequenceFlow = (item instanceof SequenceFlow) ? (SequenceFlow) item : null;
			if (sequenceFlow == null) {
				continue;
			}

			if (sequenceFlow.getSourceRef() == null) {
				ValidationError error = new ValidationError();
				error.setElement((BpmnModelElement)sequenceFlow);
				error.setErrorLevel(ValidationLevel.Error);
				error.setErrorCode("");
				error.setErrorMessage("没有设定连线的来源");
				errors.add(error);
			} else if (flowElementContainer.GetFlowElement(sequenceFlow.getSourceRef()) == null) {
				ValidationError error = new ValidationError();
				error.setElement((BpmnModelElement)sequenceFlow);
				error.setErrorLevel(ValidationLevel.Error);
				error.setErrorCode("");
				error.setErrorMessage(String.format("连线的来源设置有误，没有找到 id 为 %1$s 的活动", sequenceFlow.getSourceRef()));
				errors.add(error);
			}

			if (sequenceFlow.getTargetRef() == null) {
				ValidationError error = new ValidationError();
				error.setElement((BpmnModelElement)sequenceFlow);
				error.setErrorLevel(ValidationLevel.Error);
				error.setErrorCode("");
				error.setErrorMessage("没有设定连线的目标");
				errors.add(error);
			} else if (flowElementContainer.GetFlowElement(sequenceFlow.getTargetRef()) == null) {
				ValidationError error = new ValidationError();
				error.setElement((BpmnModelElement)sequenceFlow);
				error.setErrorLevel(ValidationLevel.Error);
				error.setErrorCode("");
				error.setErrorMessage(String.format("连线的目标设置有误，没有找到 id 为 %1$s 的活动", sequenceFlow.getTargetRef()));
				errors.add(error);
			}
		}
	}

	/**
	 * Exactly one StartEvent is required, and none or more than one give different errors attached
	 * to the process. With three start events only one error is added, not one for each extra
	 * event.
	 */
	private static void ValidateStartEvents(IProcess process, java.util.List<ValidationError> errors) {
		ArrayList<StartEvent> startEvents = new ArrayList<StartEvent>();
		for (FlowElement item : process.GetFlowElements().values()) {
			StartEvent startEvent = (item instanceof StartEvent) ? (StartEvent) item : null;
			if (startEvent != null) {
				startEvents.add(startEvent);
			}
		}
		if (startEvents.isEmpty()) {
			ValidationError error = new ValidationError();
			error.setElement(process instanceof BpmnModelElement ? (BpmnModelElement)process : null);
			error.setErrorLevel(ValidationLevel.Error);
			error.setErrorCode("");
			error.setErrorMessage("未设置开始活动");
			errors.add(error);
		} else if (startEvents.size() > 1) {
			ValidationError error = new ValidationError();
			error.setElement(process instanceof BpmnModelElement ? (BpmnModelElement)process : null);
			error.setErrorLevel(ValidationLevel.Error);
			error.setErrorCode("");
			error.setErrorMessage("只能设置1个开始活动");
			errors.add(error);
		}
		
		
	}
}
