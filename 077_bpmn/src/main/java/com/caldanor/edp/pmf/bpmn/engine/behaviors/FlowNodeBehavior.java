/*
 * Gives BPMN flow nodes their shared lifecycle on the process virtual machine. Executing a node
 * first evaluates its data input associations into the activity instance, then runs the
 * overridable hook, which by default leaves at once. Leaving evaluates data output associations
 * into process data outputs or data objects, then routes by the node's outgoing gateway type:
 * exclusive takes one matching flow, inclusive every matching flow, parallel all flows, with the
 * default flow as fallback for the first two. Arrivals are routed by the incoming gateway type:
 * exclusive passes straight through, while inclusive and parallel joins park the arriving
 * transition instance as inactive until the join condition holds, then abort the other instances
 * heading into the node and take only this one. Signals are refused unless a subclass overrides
 * the hook.
 */
package com.caldanor.edp.pmf.bpmn.engine.behaviors;

import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.bpmn.engine.BpmnEngineContext;
import com.caldanor.edp.pmf.bpmn.engine.ExpressionContext;
import com.caldanor.edp.pmf.bpmn.engine.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.engine.IMexExpressionEvaluator;
import com.caldanor.edp.pmf.bpmn.model.DataInputAssociation;
import com.caldanor.edp.pmf.bpmn.model.DataOutputAssociation;
import com.caldanor.edp.pmf.bpmn.model.FlowNode;
import com.caldanor.edp.pmf.bpmn.model.IDataInputAssociationContainer;
import com.caldanor.edp.pmf.bpmn.model.IDataOutputAssociationContainer;
import com.caldanor.edp.pmf.bpmn.model.IHasDefaultSequenceFlow;
import com.caldanor.edp.pmf.bpmn.model.IHasIdElement;
import com.caldanor.edp.pmf.bpmn.model.IVariableElement;
import com.caldanor.edp.pmf.bpmn.model.SequenceFlow;
import com.caldanor.edp.pmf.pvm.IPvmActivityInstance;
import com.caldanor.edp.pmf.pvm.IPvmTransitionInstance;
import com.caldanor.edp.pmf.pvm.ISignallablePvmActivityBehavior;
import com.caldanor.edp.pmf.pvm.PvmActivity;
import com.caldanor.edp.pmf.pvm.PvmTransition;
import com.caldanor.edp.pmf.pvm.PvmTransitionInstance;
import com.caldanor.edp.pmf.pvm.universal.PvmStringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each public entry point is final and only delegates to a protected hook, so subclasses customise
 * behaviour through the hooks while Execute still always runs the input associations first.
 */
public abstract class FlowNodeBehavior
		implements ISignallablePvmActivityBehavior {
	// region PvmAtomicOperations
	@Override
	public final void Execute(IPvmActivityInstance activityInstance) {
		// Inputs are mapped onto the activity instance before the hook runs, so anything the hook
		// evaluates already sees the mapped values.
		ExecuteDataInputAssociation(activityInstance);
		// The default hook leaves at once; nodes that must wait override it and call Leave later,
		// as the catch-event behaviour does on a signal.
		ExecuteImpl(activityInstance);
	}

	/**
	 准备离开，并选择继续执行的路径
	 */
	protected void ExecuteImpl(IPvmActivityInstance activityInstance) {
		//离开当前活动
		Leave(activityInstance);
	}

	@Override
	public final void IncomingTransitionTryTake(
			IPvmTransitionInstance transitionInstance) {
		IncomingTransitionTryTakeImpl(transitionInstance);
	}

	/**
	 尝试继续执行
	 * @param transitionInstance 输入迁移
	 */
	protected void IncomingTransitionTryTakeImpl(
			IPvmTransitionInstance transitionInstance) {
		var pvmTransition = transitionInstance.GetTransition();
		var pvmActivity = pvmTransition.GetDestinationActivity();
		Object flowNodeObj = ExtensionMethod.GetBpmnElement(pvmActivity);
		var flowNode = flowNodeObj instanceof FlowNode ? (FlowNode) flowNodeObj : null;
		// The join rule comes from the incoming gateway type of the node the transition leads
		// into; a type outside these three matches no case, so the transition instance is neither
		// taken nor inactivated.
		switch (flowNode.getIncomingGatewayType()) {
			case Exclusive:
				ExclusiveGatewayTryTake(transitionInstance);
				break;
			case Inclusive:
				InclusiveGatewayTryTake(transitionInstance);
				break;
			case Parallel:
				ParallelGatewayTryTake(transitionInstance);
				break;
		}
	}

	@Override
	public final void Signal(IPvmActivityInstance activityInstance,
			String signalName, Object signalData) {
		SignalImpl(activityInstance, signalName, signalData);
	}

	/**
	 接收到信号。默认情况下，FlowNodeBehavior不处理signal。
	 */
	protected void SignalImpl(IPvmActivityInstance activityInstance,
			String signalName, Object signalData) {
		// Default for nodes that never wait for signals: any signal here is an error with code
		// BPMN_0025.
		throw new BpmnException(BpmnExceptionCodes.BPMN_0025.name(),
				"this activity doesn't accept signal",null,null);
	}
	// endregion

	// region Leave
	/**
	 执行数据输出关联
	 */
	protected void ExecuteDataOutputAssociation(
			IPvmActivityInstance activityInstance) {
		var pvmActivity = activityInstance.GetActivity();
		Object dataOutputAssociationContainerObj = ExtensionMethod.GetBpmnElement(pvmActivity);
		var dataOutputAssociationContainer = dataOutputAssociationContainerObj instanceof IDataOutputAssociationContainer
				? (IDataOutputAssociationContainer) dataOutputAssociationContainerObj : null;
		// Nodes whose model element carries no output associations leave without writing anything.
		if (dataOutputAssociationContainer == null) {
			return;
		}

		Object processObj = ExtensionMethod.GetBpmnElement(activityInstance.GetProcessDefinition());
		var process = processObj instanceof com.caldanor.edp.pmf.bpmn.model.Process
				? (com.caldanor.edp.pmf.bpmn.model.Process) processObj : null;
		for (DataOutputAssociation dataOutputAssociation : dataOutputAssociationContainer
				.GetDataOutputAssociations()) {
			IVariableElement dataOutput = null;
			// Process data outputs are searched before data objects, so an id defined as both
			// resolves to the data output.
			dataOutput = process.GetDataOutput(dataOutputAssociation.getTargetRef()); // 优先查找输出参数
			if (dataOutput == null) {
				dataOutput = process.GetDataObject(
						dataOutputAssociation.getTargetRef());
			}

			if (dataOutput == null) {
				// Fails with BPMN_0026 when the target id names neither.
				throw new BpmnException(BpmnExceptionCodes.BPMN_0026.name(),
						"找不到 id 为 %1$s 的流程变量或输出参数。",new String[]{dataOutputAssociation.getTargetRef()},null);
			}

			// The evaluator is chosen from the expression itself and run with a context bound to
			// this activity instance.
			IMexExpressionEvaluator expressionEvaluator = BpmnEngineContext
					.GetMexExpressionEvaluator(
					dataOutputAssociation.getTransformation().getMexExpression());
			ExpressionContext context = new ExpressionContext();
			context.SetCurrentActivityInstance(activityInstance);
			// Unlike input associations, which write to the activity instance, this result is
			// stored at process-instance scope.
			Object result = expressionEvaluator
					.Evaluate(context, dataOutputAssociation.getTransformation().getMexExpression());

			// 输出语句的结果，会设置为 TargetRef 对应的变量或输出参数
			ExtensionMethod.SetVariableEx(activityInstance.GetProcessInstance(), dataOutput, result);
		}
	}

	protected void Leave(IPvmActivityInstance activityInstance) {
		// Output associations run before any outgoing condition is evaluated, so conditions are
		// tested after those values are written.
		ExecuteDataOutputAssociation(activityInstance);
		Object flowNodeObj = ExtensionMethod.GetBpmnElement(activityInstance.GetActivity());
		var flowNode = flowNodeObj instanceof FlowNode ? (FlowNode) flowNodeObj : null;

		// A node whose outgoing gateway type is outside these three matches no case and takes no
		// transition from here.
		switch (flowNode.getOutgoingGatewayType()) {
			case Exclusive:
				ExclusiveGatewayLeave(activityInstance);
				break;
			case Inclusive:
				InclusiveGatewayLeave(activityInstance);
				break;
			case Parallel:
				ParallelGatewayLeave(activityInstance);
				break;
		}
	}

	/**
	 排他网关离开
	 */
	private void ExclusiveGatewayLeave(IPvmActivityInstance activityInstance) {
		var transitionToTake = GetTransitionsToTake(activityInstance,true);
		// With the exclusive flag the helper returns exactly one transition, the first match or
		// else the default flow; if neither exists it has already thrown.
		activityInstance.Take(transitionToTake.get(0));
	}
	// endregion

	// region Leave 帮助方法

	/**
	 排他网关选择进入的路径
	 * @param transitionInstance 输入迁移
	 */
	private void ExclusiveGatewayTryTake(
			IPvmTransitionInstance transitionInstance) {
		// An exclusive join does not wait: every arriving transition instance continues straight
		// away.
		transitionInstance.Take();
	}

	private void ExecuteDataInputAssociation(
			IPvmActivityInstance activityInstance) {
		var pvmActivity = activityInstance.GetActivity();
		Object dataInputAssociationContainerObj = ExtensionMethod.GetBpmnElement(pvmActivity);
		var dataInputAssociationContainer = dataInputAssociationContainerObj instanceof IDataInputAssociationContainer
				? (IDataInputAssociationContainer) dataInputAssociationContainerObj : null;
		if (dataInputAssociationContainer == null) {
			return;
		}

		Object processObj = ExtensionMethod.GetBpmnElement(activityInstance.GetProcessDefinition());
		var process = processObj instanceof com.caldanor.edp.pmf.bpmn.model.Process
				? (com.caldanor.edp.pmf.bpmn.model.Process) processObj : null;
		for (DataInputAssociation dataInputAssociation : dataInputAssociationContainer
				.GetDataInputAssociations()) {
			// Targets resolve only among the node's own data inputs; an unknown id fails with
			// BPMN_0027 naming the activity id, its name and the target.
			IVariableElement dataInput = dataInputAssociationContainer
					.GetDataInput(dataInputAssociation.getTargetRef());

			if (dataInput == null) {
				throw new BpmnException(BpmnExceptionCodes.BPMN_0027.name(), "在 id 为 %1$s，名称为 %2$s 活动中，找不到名为 %3$s 的输入参数。",
						new String[]{pvmActivity.GetElementId(),pvmActivity.GetElementName(),dataInputAssociation.getTargetRef()},null);
			}

			IMexExpressionEvaluator expressionEvaluator = BpmnEngineContext
					.GetMexExpressionEvaluator(
					dataInputAssociation.getTransformation().getMexExpression());
			ExpressionContext context = new ExpressionContext();
			context.SetCurrentActivityInstance(activityInstance);
			Object result = expressionEvaluator
					.Evaluate(context, dataInputAssociation.getTransformation().getMexExpression());

			// Input results are stored on the activity instance, not on the process instance.
			ExtensionMethod.SetVariableEx(activityInstance, dataInput, result);
		}
	}

	/**
	 * Returns null when the activity is null, its element declares no default or only a blank one,
	 * or the id resolves to something other than a sequence flow.
	 */
	private SequenceFlow GetDefaultSequenceFlow(PvmActivity pvmActivity) {
		if (pvmActivity == null) {
			return null;
		}

		Object flowNodeObj = ExtensionMethod.GetBpmnElement(pvmActivity);
		var flowNode = flowNodeObj instanceof IHasDefaultSequenceFlow
				? (IHasDefaultSequenceFlow) flowNodeObj : null;
		if (flowNode == null
				|| PvmStringHelper.IsNullOrWhiteSpace(flowNode.getDefault())) {
			return null;
		}

		IHasIdElement hasIdElement = flowNode.getModel().GetHasIdElement(flowNode.getDefault());
		return hasIdElement instanceof SequenceFlow ? (SequenceFlow)hasIdElement : null;
	}

	/**
	 * Walks outgoing transitions in their stored order, skipping the default flow; unconditional
	 * flows always match, conditional ones match when evaluated true, and exclusive mode stops at
	 * the first match. The default is used only if nothing else matched. Example: A with a false
	 * condition, B unconditional, C true, D default gives [B] when exclusive and [B, C] when
	 * inclusive; without B and with C false, both modes give [D].
	 */
	private ArrayList<PvmTransition> GetTransitionsToTake(IPvmActivityInstance activityInstance, boolean isExclusive)
	{
		var defaultSequenceFlow = GetDefaultSequenceFlow(activityInstance.GetActivity());
		ArrayList<PvmTransition> transitionsToTake = new ArrayList<PvmTransition>();
		for (var activityOutgoingTransition : activityInstance.GetActivity().GetOutgoingTransitions())
		{
			//若是默认顺序流跳过
			if (defaultSequenceFlow != null && defaultSequenceFlow.getId().equals(activityOutgoingTransition.GetElementId()))
			{
				continue;
			}
			Object sequenceFlowObj = ExtensionMethod.GetBpmnElement(activityOutgoingTransition);
			SequenceFlow sequenceFlow = sequenceFlowObj instanceof SequenceFlow ? (SequenceFlow) sequenceFlowObj : null;
			if (sequenceFlow == null)
			{
				// Every outgoing transition must map to a SequenceFlow element, otherwise
				// BPMN_0028.
				throw new BpmnException(BpmnExceptionCodes.BPMN_0028.name(),
						"SequenceFlow %1$s could not be not found",new String[]{activityOutgoingTransition.GetElementId()},null);
			}
			if (sequenceFlow.getConditionExpression() == null)
			{
				transitionsToTake.add(activityOutgoingTransition);
				if (isExclusive)
				{
					break;
				}
			}
			else
			{
				IMexExpressionEvaluator expressionEvaluator = BpmnEngineContext
						.GetMexExpressionEvaluator(
								sequenceFlow.getConditionExpression().getMexExpression());
				ExpressionContext context = new ExpressionContext();
				context.SetCurrentActivityInstance(activityInstance);
				var result = expressionEvaluator
						.Evaluate(context, sequenceFlow.getConditionExpression().getMexExpression());
				// Any result whose text is "true" in any letter case counts, so a Boolean true and
				// the string "TRUE" both match; null and every other value do not.
				if (result != null && (result.toString()).toLowerCase().equals("true"))
				{
					transitionsToTake.add(activityOutgoingTransition);
					if (isExclusive)
					{
						break;
					}
				}

			}

		}
		if (transitionsToTake.isEmpty())
		{
			if (defaultSequenceFlow == null)
			{
				// With no match and no default flow the node cannot leave, reported as BPMN_0030.
				throw new BpmnException(BpmnExceptionCodes.BPMN_0030.name(),
						"%1$s activity not found outgoing transition",new String[]{activityInstance.GetActivity().GetElementId()},null);
			}
			PvmTransition defaultTransition = activityInstance.GetActivity().FindOutgoingTransition(defaultSequenceFlow.getId());
			if (defaultTransition == null)
			{
				// BPMN_0029 when the default flow's id is not among this activity's outgoing
				// transitions.
				throw new BpmnException(BpmnExceptionCodes.BPMN_0029.name(),
						"Default sequence flow %1$s could not be not found",new String[]{defaultSequenceFlow.getId()},null);
			}
			transitionsToTake.add(defaultTransition);
		}
		return transitionsToTake;
	}

	/**
	 包容网关离开
	 */
	private void InclusiveGatewayLeave(IPvmActivityInstance activityInstance) {
		var transitionsToTake = GetTransitionsToTake(activityInstance,false);
		// All matching flows are taken together, forking one path per transition.
		activityInstance.TakeAll(transitionsToTake);
	}

	/**
	 包容网关选择进入的路径
	 * @param transitionInstance 输入迁移
	 */
	private void InclusiveGatewayTryTake(IPvmTransitionInstance transitionInstance) {
		// Inactivating first marks this arrival as waiting and keeps it out of the active-sibling
		// checks below.
		transitionInstance.Inactivate();

		var transition = transitionInstance.GetTransition();
		var pvmActivity = transition.GetDestinationActivity();
		// While any other active transition instance under the same parent can still reach this
		// node, the join waits and this instance stays inactive.
		for (var parentPvmTransitionInstance : transitionInstance.GetParent().GetChildTransitionInstances()) {
			//同级兄弟迁移实例中，只要有一条迁移实例 存在 可以到达该网关的路径，就退出
			if (parentPvmTransitionInstance.IsActive()
					&& !Objects.equals(parentPvmTransitionInstance.GetId(), transitionInstance.GetId())) {
				var parentTransition = parentPvmTransitionInstance.GetTransition();
				var parentActivity = parentTransition.GetDestinationActivity();
				if (IsReachable(parentActivity, pvmActivity, new ArrayList<>())) {
					return;
				}
			}
		}
		// Same check for active sibling activity instances still running upstream.
		for (var parentPvmActivityInstance : transitionInstance.GetParent().GetChildActivityInstances()) {
			//同级兄弟活动实例中，只要有一活动实例 存在 可以到达该网关的路径，就退出
			if (parentPvmActivityInstance.IsActive()
					&& IsReachable(parentPvmActivityInstance.GetActivity(), pvmActivity, new ArrayList<>())) {
				return;
			}
		}
		//获得到达包含网关的所有输入路径（中断所有不为当前迁移实例的输入迁移）
		for (var parentPvmTransitionInstance : transitionInstance.GetParent().GetChildTransitionInstances()) {
			if (Objects.equals(parentPvmTransitionInstance.GetId(), transitionInstance.GetId())) {
				continue;
			}
			var destination = parentPvmTransitionInstance.GetTransition().GetDestinationActivity();
			if (Objects.equals(destination.GetElementId(), pvmActivity.GetElementId())) {
				//Bpmn引擎扩展，设置强制Abort的策略
				SetAbortByTransitionInstanceId(parentPvmTransitionInstance, transitionInstance.GetId());
				parentPvmTransitionInstance.Abort("InclusiveGateway IncomingTransition Take");

			}
		}
		transitionInstance.Take();
	}

	/**
	 是否可达
	 */
	private boolean IsReachable(PvmActivity activity, PvmActivity desiredDestination, ArrayList<PvmActivity> visitedActivities)
	{
		// Depth-first search by object identity, with visitedActivities stopping cycles. An
		// activity with no outgoing transitions, such as the last node inside a subprocess, is
		// replaced by its enclosing activity so the search continues after the container; at top
		// level the answer is false. Each call climbs at most one level.
		if (activity.GetOutgoingTransitions().size() == 0) {
			visitedActivities.add(activity);
			if (!(activity.GetParent() instanceof PvmActivity)) {
				return false;
			}
			activity = (PvmActivity) activity.GetParent();
		}

		if (activity == desiredDestination) {
			return true;
		}

		visitedActivities.add(activity);
		List<PvmTransition> transitionList = activity.GetOutgoingTransitions();
		if (transitionList != null && !transitionList.isEmpty()) {
			for (PvmTransition pvmTransition : transitionList) {
				PvmActivity destination = pvmTransition.GetDestinationActivity();
				// Already visited destinations are skipped, which ends recursion on loops.
				if (destination != null && !visitedActivities.contains(destination)) {
					boolean reachable = IsReachable(destination, desiredDestination, visitedActivities);
					if (reachable) {
						return true;
					}
				}
			}

		}
		return false;
	}
	// endregion

	/**
	 并行网关离开
	 */
	private void ParallelGatewayLeave(IPvmActivityInstance activityInstance) {
		var pvmActivity = activityInstance.GetActivity();
		// A parallel split takes every outgoing transition, ignoring conditions and the default
		// flow.
		activityInstance.TakeAll(pvmActivity.GetOutgoingTransitions());
	}

	/**
	 并行网关选择进入的路径
	 * @param transitionInstance 输入迁移
	 */
	private void ParallelGatewayTryTake(IPvmTransitionInstance transitionInstance) {
		// Inactivated first, so this instance is itself counted in the inactive set collected
		// below.
		transitionInstance.Inactivate();

		//指定流
		var pvmTransition = transitionInstance.GetTransition();
		//目标
		var pvmActivity = pvmTransition.GetDestinationActivity();
		//输入流的id集合
		ArrayList<String> joinedTransitionIds = new ArrayList<String>();
		//获取所有指向目标活动的不激活子流，供后续中断使用
		var childTransitionInstances = transitionInstance.GetParent().GetChildTransitionInstances();
		ArrayList<IPvmTransitionInstance> joinedTransitionInstances = new ArrayList<IPvmTransitionInstance>();
		// Gathers inactive transition instances under the same parent that target this node,
		// matched by element id, along with their transition ids.
		for (var childTransitionInstance : childTransitionInstances) {
			if (!childTransitionInstance.IsActive()) {
				var childTransition = childTransitionInstance.GetTransition();
				var destination = childTransition.GetDestinationActivity();
				if (Objects.equals(destination.GetElementId(), pvmActivity.GetElementId())) {
					joinedTransitionInstances.add(childTransitionInstance);
					joinedTransitionIds.add(childTransition.GetElementId());
				}
			}
		}
		//遍历输入流
		for (var tran : pvmActivity.GetIncomingTransitions()) {
			// The join fires only when every incoming transition of the node has an inactive
			// arrival; otherwise this one waits. Example: with incoming t1, t2, t3 and arrivals on
			// t1 and t2 waiting, the arrival on t3 completes the set, the t1 and t2 instances are
			// aborted and t3's is taken.
			if (!joinedTransitionIds.contains(tran.GetElementId())) {
				return;
			}
		}

		for (var joinedTransitionInstance : joinedTransitionInstances) {
			if (Objects.equals(joinedTransitionInstance.GetId(), transitionInstance.GetId())) {
				continue;
			}

			//Bpmn引擎扩展，设置强制Abort的策略
			SetAbortByTransitionInstanceId(joinedTransitionInstance, transitionInstance.GetId());
			joinedTransitionInstance.Abort("ParallelGateway IncomingTransition Take");
		}
		transitionInstance.Take();
	}

	/**
	 Bpmn引擎扩展，设置强制Abort的策略
	 */
	private void SetAbortByTransitionInstanceId(IPvmTransitionInstance abortInstance, String byTransitionInstanceId) {
		// Only PvmTransitionInstance objects can carry the abort marker; other implementations are
		// left unmarked.
		var pvmTransitionInstance = abortInstance instanceof PvmTransitionInstance ? (PvmTransitionInstance)abortInstance : null;
		if (pvmTransitionInstance != null) {
			pvmTransitionInstance.SetAbortByTransitionInstanceId(byTransitionInstanceId);
		}
	}

}
