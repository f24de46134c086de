/*
 * Turns a BPMN model process into a PVM process definition. ParseScopeElement runs for the process
 * and, recursively, for each nested container. It builds start events, then other activities, then
 * end events, then transitions between activities of that scope, and then reorders the outgoing
 * transitions. Each built PVM element keeps its model element under PROPERTYNAME_BPMNELEMENT. Each
 * activity gets its behavior from BpmnEngineContext, looked up by the flow node's type id.
 * Execution listeners are created by reflection from class names.
 */
package com.caldanor.edp.pmf.bpmn.engine;

import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.bpmn.model.BaseElement;
import com.caldanor.edp.pmf.bpmn.model.CallActivity;
import com.caldanor.edp.pmf.bpmn.model.EndEvent;
import com.caldanor.edp.pmf.bpmn.model.FlowElement;
import com.caldanor.edp.pmf.bpmn.model.FlowNode;
import com.caldanor.edp.pmf.bpmn.model.Gateway;
import com.caldanor.edp.pmf.bpmn.model.IExecutionListenerContainer;
import com.caldanor.edp.pmf.bpmn.model.IFlowElementContainer;
import com.caldanor.edp.pmf.bpmn.model.IProcess;
import com.caldanor.edp.pmf.bpmn.model.IntermediateCatchEvent;
import com.caldanor.edp.pmf.bpmn.model.SequenceFlow;
import com.caldanor.edp.pmf.bpmn.model.StartEvent;
import com.caldanor.edp.pmf.bpmn.model.SubProcess;
import com.caldanor.edp.pmf.bpmn.model.Task;
import com.caldanor.edp.pmf.bpmn.model.mex.ExecutionListener;
import com.caldanor.edp.pmf.pvm.IPvmActivityBehavior;
import com.caldanor.edp.pmf.pvm.IPvmExecutionListener;
import com.caldanor.edp.pmf.pvm.PvmActivity;
import com.caldanor.edp.pmf.pvm.PvmElement;
import com.caldanor.edp.pmf.pvm.PvmProcessDefinition;
import com.caldanor.edp.pmf.pvm.PvmScope;
import com.caldanor.edp.pmf.pvm.PvmTransition;
import com.caldanor.edp.pmf.pvm.universal.PvmStringHelper;

import java.util.ArrayList;

public class BpmnModelParser
{
	/** 
	 Process 元素实例在 PvmProcessDefinition 属性中的名称，该属性的值是 Process 元素本身。
	*/
	public static final String PROPERTYNAME_BPMNELEMENT = "__bpmn_engine_BpmnModelParser_BpmnElement";

	/** 
	 初始活动实例在 PvmElement 属性中的名称，该属性的值是 PvmActivity 类型的实例。
	*/
	public static final String PROPERTYNAME_INITIALACTIVITY = "__bpmn_engine_BpmnModelParser_InitialActivity";

	/**
	 * The process element itself is stored as a property of the new definition, so later code can
	 * reach the model from the definition.
	 */
	public BpmnProcessDefinition BuildBpmnProcessDefinition(com.caldanor.edp.pmf.bpmn.model.Process processElement)
	{
		BpmnProcessDefinition bpmnProcessDefinition = NewBpmnProcessDefinition(processElement.getId());
		bpmnProcessDefinition.SetElementName(processElement.getName());
		bpmnProcessDefinition.SetProperty(PROPERTYNAME_BPMNELEMENT, processElement);
		ParseScopeElement(processElement, bpmnProcessDefinition);
		return bpmnProcessDefinition;
	}

	/**
	 * Creates the activity as a child of parent. Its behavior comes from the engine registry,
	 * which throws BPMN_0001 for an unregistered type id. Listeners are attached after the
	 * behavior is set.
	 */
	protected PvmActivity BuildPvmActivity(FlowNode flowNode, PvmScope parent)
	{
		PvmActivity activity = parent.CreateActivity(flowNode.getId());
		activity.SetElementName(flowNode.getName());
		activity.SetActivityBehavior(GetActivityBehavior(flowNode.getClrTypeID()));
		activity.SetProperty(PROPERTYNAME_BPMNELEMENT, flowNode);

		ParseExecutionListeners(flowNode, activity);

		return activity;
	}

	/**
	 * Both ends are looked up only in the given scope, so a flow must join nodes of the same
	 * container. It must run after every node of that scope is built, which ParseScopeElement
	 * ensures.
	 */
	protected PvmTransition BuildPvmTransition(SequenceFlow sequenceFlow, PvmScope parent)
	{
		PvmActivity sourceActivity = parent.FindActivity(sequenceFlow.getSourceRef());
		PvmActivity destinationActivity = parent.FindActivity(sequenceFlow.getTargetRef());

		if (sourceActivity == null)
		{
			throw new BpmnException(BpmnExceptionCodes.BPMN_0009.name(), "找不到连接线 %1$s 的源活动", new String[] { sequenceFlow.getId() }, null);
		}
		if (destinationActivity == null)
		{
			throw new BpmnException(BpmnExceptionCodes.BPMN_0010.name(), "找不到连接线 %1$s 的目标活动", new String[] { sequenceFlow.getId() }, null);
		}

		PvmTransition transition = sourceActivity.CreateOutgoingTransition(sequenceFlow.getId());
		transition.SetElementName(sequenceFlow.getName());
		transition.SetDestinationActivity(destinationActivity);
		transition.SetProperty(PROPERTYNAME_BPMNELEMENT, sequenceFlow);

		ParseExecutionListeners(sequenceFlow, transition);

		return transition;
	}

	/**
	 * Factory hook: a subclass can return its own definition type.
	 */
	protected BpmnProcessDefinition NewBpmnProcessDefinition(String processElementId)
	{
		return new BpmnProcessDefinition(processElementId);
	}

	/**
	 * Transitions are created in GetFlowElements() iteration order, so this step reorders each
	 * source activity's outgoing list to match the flow node's outgoings list. Example: outgoings
	 * [f2, f1] and built [f1, f2]; i=0 moves f2 to index 0, giving [f2, f1], and i=1 moves f1 back
	 * to index 1.
	 */
	private void AdjustOutgoingTranstionsOrder(IFlowElementContainer scopeElement, PvmScope scope)
	{
		FlowNode element;
		for (FlowElement flowElement : scopeElement.GetFlowElements().values())
		{
			element = flowElement instanceof FlowNode ? (FlowNode)flowElement : null;
			if (element == null)
			{
				continue;
			}

			for (int i = 0; i < element.getOutgoings().size(); i++)
			{
				String id = element.getOutgoings().get(i);
				FlowElement referencedElement = scopeElement.GetFlowElement(id);
				// An id that is missing or names something other than a SequenceFlow fails the
				// instanceof test and throws BPMN_0011.
				SequenceFlow sequenceFlow = referencedElement instanceof SequenceFlow ? (SequenceFlow)referencedElement : null;
				if (sequenceFlow == null)
				{
					throw new BpmnException(BpmnExceptionCodes.BPMN_0011.name(), "找不到 id 为 %1$s 的连线。", new String[] { id }, null);
				}
				PvmActivity sourcePvmActivity = scope.FindActivity(sequenceFlow.getSourceRef());
				for (PvmTransition transition : sourcePvmActivity.GetOutgoingTransitions())
				{
					if (id.equals(transition.GetElementId()))
					{
						// The break ends the loop right after the list is changed, so the
						// iteration never advances over the modified list.
						sourcePvmActivity.GetOutgoingTransitions().remove(transition);
						sourcePvmActivity.GetOutgoingTransitions().add(i, transition);
						break;
					}
				}
			}
		}
	}

	/**
	 * A blank class name returns null, and the caller then skips that listener. Class loading and
	 * construction need a loadable class with an accessible no-argument constructor; their
	 * failures are rethrown as RuntimeException. An object that is not an IPvmExecutionListener
	 * throws BPMN_0012.
	 */
	private IPvmExecutionListener CreateExecutionListenerInstance(ExecutionListener listenerElement)
	{
		if (PvmStringHelper.IsNullOrWhiteSpace(listenerElement.getClazz()))
		{
			return null;
		}

		Class listenerType = null;
		try
		{
			listenerType = Class.forName(listenerElement.getClazz());
		}
		catch (ClassNotFoundException e)
		{
			throw new RuntimeException(e);
		}

		Object listenerInstance = null;
		try
		{
			listenerInstance = listenerType.newInstance();
		}
		catch (InstantiationException e)
		{
			throw new RuntimeException(e);
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}

		IPvmExecutionListener executionListener = listenerInstance instanceof IPvmExecutionListener ? (IPvmExecutionListener)listenerInstance : null;
		if (executionListener == null)
		{
			throw new BpmnException(BpmnExceptionCodes.BPMN_0012.name(), "%1$s 没有实现 %2$s 接口", new String[] { listenerType.getName(), IPvmExecutionListener.class.getName() }, null);
		}

		return executionListener;
	}

	private IPvmActivityBehavior GetActivityBehavior(String elementClrTypeId)
	{
		return BpmnEngineContext.GetElementBehavior(elementClrTypeId);
	}

	/**
	 * Any element accepts "start" and "end", but "take" counts only for sequence flows. Other
	 * names make the caller skip the listener. A null name throws NullPointerException.
	 */
	private boolean IsValidEventNameForScope(String eventName, IExecutionListenerContainer scopeElement)
	{
		if (eventName.equals("start") || eventName.equals("end"))
		{
			return true;
		}
		else if (eventName.equals("take") && scopeElement instanceof SequenceFlow)
		{
			return true;
		}
		return false;
	}

	/**
	 * Builds tasks, call activities, gateways, subprocesses and intermediate catch events. Start
	 * and end events have their own passes. A built element that is also a container is parsed
	 * recursively, with its new activity as the scope.
	 */
	private void ParseActivities(IFlowElementContainer flowElementContainer, PvmScope scope)
	{
		for (FlowElement item : flowElementContainer.GetFlowElements().values())
		{
			if (item instanceof Task || item instanceof CallActivity || item instanceof Gateway || item instanceof SubProcess || item instanceof IntermediateCatchEvent)
			{
				PvmActivity activity = BuildPvmActivity(item instanceof FlowNode ? (FlowNode)item : null, scope);
				IFlowElementContainer container = item instanceof IFlowElementContainer ? (IFlowElementContainer)item : null;
				if (container != null)
				{
					ParseScopeElement((BaseElement)container, activity);
				}
			}
		}
	}

	private void ParseEndEvents(IFlowElementContainer flowElementContainer, PvmScope scope)
	{
		for (FlowElement item : flowElementContainer.GetFlowElements().values())
		{
			EndEvent element = item instanceof EndEvent ? (EndEvent)item : null;
			if (element != null)
			{
				BuildPvmActivity(element, scope);
			}
		}
	}

	/**
	 * Invalid event names and blank class names are skipped silently, so only listeners that can
	 * be instantiated are added, keyed by event name.
	 */
	private void ParseExecutionListeners(IExecutionListenerContainer scopeElement, PvmElement scope)
	{
		for (ExecutionListener listenerElement : scopeElement.GetExecutionListeners())
		{
			String eventName = listenerElement.getEvent();
			if (!IsValidEventNameForScope(eventName, scopeElement))
			{
				continue;
			}

			IPvmExecutionListener listener = CreateExecutionListenerInstance(listenerElement);
			if (listener != null)
			{
				scope.AddExecutionListener(eventName, listener);
			}
		}
	}

	/**
	 * Flows are parsed last because BuildPvmTransition needs every activity of the scope to exist
	 * already. Nested containers are fully parsed during ParseActivities, before this scope's
	 * flows.
	 */
	private void ParseScopeElement(BaseElement scopeElement, PvmScope scope)
	{
		IFlowElementContainer flowElementContainer = scopeElement instanceof IFlowElementContainer ? (IFlowElementContainer)scopeElement : null;
		if (flowElementContainer != null)
		{
			ParseStartEvents(flowElementContainer, scope);

			ParseActivities(flowElementContainer, scope);

			ParseEndEvents(flowElementContainer, scope);

			ParseSequenceFlows(flowElementContainer, scope);
			AdjustOutgoingTranstionsOrder(flowElementContainer, scope);
		}

		IExecutionListenerContainer executionListenerContainer = scopeElement instanceof IExecutionListenerContainer ? (IExecutionListenerContainer)scopeElement : null;
		if (executionListenerContainer != null)
		{
			ParseExecutionListeners(executionListenerContainer, scope);
		}
	}

	private void ParseSequenceFlows(IFlowElementContainer flowElementContainer, PvmScope scope)
	{
		for (FlowElement item : flowElementContainer.GetFlowElements().values())
		{
			SequenceFlow sequenceFlow = item instanceof SequenceFlow ? (SequenceFlow)item : null;
			if (sequenceFlow == null)
			{
				continue;
			}

			BuildPvmTransition(sequenceFlow, scope);
		}
	}

	/**
	 * A process container needs exactly one start event, or it throws BPMN_0013 when there are
	 * none and BPMN_0014 when there are several. That event becomes the initial activity: directly
	 * on a process definition, otherwise as the PROPERTYNAME_INITIALACTIVITY property. Other
	 * containers build every start event and record no initial activity.
	 */
	private void ParseStartEvents(IFlowElementContainer flowElementContainer, PvmScope scope)
	{
		ArrayList<StartEvent> elementList = new ArrayList<StartEvent>();
		StartEvent element = null;
		for (FlowElement item : flowElementContainer.GetFlowElements().values())
		{
			element = item instanceof StartEvent ? (StartEvent)item : null;
			if (element != null)
			{
				elementList.add(element);
			}
		}

		if (flowElementContainer instanceof IProcess)
		{
			if (elementList.isEmpty())
			{
				throw new BpmnException(BpmnExceptionCodes.BPMN_0013.name(), "找不到开始活动", null, null);
			}
			if (elementList.size() > 1)
			{
				throw new BpmnException(BpmnExceptionCodes.BPMN_0014.name(), "不支持多个开始活动", null, null);
			}
			PvmActivity activity = BuildPvmActivity(elementList.get(0), scope);
			PvmProcessDefinition processDefinition = scope instanceof PvmProcessDefinition ? (PvmProcessDefinition)scope : null;
			if (processDefinition != null)
			{
				processDefinition.SetInitialActity(activity);
			}
			else
			{
				scope.SetProperty(PROPERTYNAME_INITIALACTIVITY, activity);
			}
		}
		else
		{
			for (StartEvent item : elementList)
			{
				BuildPvmActivity(item, scope);
			}
		}
	}

	/**
	 * Builds the subprocess activity, then parses its contents with that activity as the scope.
	 */
	private void ParseSubProcess(SubProcess subProcessElement, PvmScope scope)
	{
		PvmActivity activity = BuildPvmActivity(subProcessElement, scope);

		ParseScopeElement(subProcessElement, activity);
	}
}
