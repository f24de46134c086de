/*
 * Runtime instance of a PvmActivity. Each entry point validates its input and then hands control
 * to a shared atomic operation through the inherited PerformOperation. End performs ACTIVITY_END
 * and ExecuteSubActivity performs ACTIVITY_START on a new child. Take wraps its transition into a
 * list for TakeAll. TakeAll stores the list before performing TRANSITION_NOTIFY_ACTIVITY_END, so
 * that operation can read it through GetTransitions. The Ensure hooks are empty here and run
 * before the activity and sub-process getters return.
 */
package com.caldanor.edp.pmf.pvm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 
 活动实例
*/
public class PvmActivityInstance extends PvmScopeExecution implements IPvmActivityInstance
{
	protected PvmActivity activity;

	  /** 
	 活动定义
	*/
	public final PvmActivity GetActivity()
	{
		EnsureActivityInitialized();
		return activity;
	}
	public void SetActivity(PvmActivity value)
	{
		activity = value;
	}
	/**
	 * An empty hook, overridable so a subclass can fill the activity field before it is read.
	 */
	protected void EnsureActivityInitialized()
	{
	}

	private String incomingTransitionDefinitionId;

	/** 
	 流入流转定义Id
	*/
	public final String GetIncomingTransitionDefinitionId()
	{
		return this.incomingTransitionDefinitionId;
	}
	public final void SetIncomingTransitionDefinitionId(String value)
	{
		this.incomingTransitionDefinitionId = value;
	}

	private String precursorActivityDefinitionId;

	/** 
	 前驱活动定义Id
	*/
	public final String GetPrecursorActivityDefinitionId()
	{
		return this.precursorActivityDefinitionId;
	}
	public final void SetPrecursorActivityDefinitionId(String value)
	{
		this.precursorActivityDefinitionId = value;
	}

	private String precursorActivityInstanceId;

	/** 
	 前驱活动实例Id
	*/
	public final String GetPrecursorActivityInstanceId()
	{
		return this.precursorActivityInstanceId;
	}
	public final void SetPrecursorActivityInstanceId(String value)
	{
		this.precursorActivityInstanceId = value;
	}

	@Override
	public PvmScope GetScope()
	{
		return GetActivity();
	}

	@Override
	public IPvmVariableScope GetActivityDefinitionVariableScope() {
		// The variable scope is looked up on the process instance, keyed by this activity's
		// element id.
		return this.GetProcessInstanceImpl().GetActivityDefinitionVariableScope(this.GetActivity().GetElementId());

	}


    @Override
    public final void End()
    {
        PerformOperation(AtomicOperations.ACTIVITY_END);
    }

	@Override
	public final void ExecuteSubActivity(PvmActivity subActivity)
	{
		// This is a reference comparison, so only direct children pass. For activity A with child
		// B and grandchild C, an A instance may run B, but C throws PVM_0003.
		if (subActivity.GetParent() != this.GetScope())
		{
			throw new PvmException(PvmExceptionCodes.PVM_0003.name(), "只能执行当前活动的直接子活动", null, null);
		}

		// The new instance records this instance and its activity as its precursor, leaves the
		// incoming transition id null, and starts itself.
		PvmActivityInstance subActivityInstance = CreatePvmActivityInstance();
		subActivityInstance.SetActivity(subActivity);
		subActivityInstance.SetPrecursorActivityInstanceId(this.GetId());
		subActivityInstance.SetPrecursorActivityDefinitionId(this.GetActivity().GetElementId());
		subActivityInstance.PerformOperation(AtomicOperations.ACTIVITY_START);
	}

	@Override
	public IPvmProcessInstance CreateSubProcessInstance(PvmProcessDefinition subProcess)
	{
		// The behavior type is checked before anything is created, so a failure leaves no
		// sub-process behind.
		if (!(this.GetActivity().GetActivityBehavior() instanceof ISubProcessPvmActivityBehavior))
		{
			throw new PvmException(PvmExceptionCodes.PVM_0002.name(),"activity not implemented ISubProcessPvmActivityBehavior.",null,null);
		}

		IPvmProcessInstance createdInstance = subProcess.CreateProcessInstance();
		PvmProcessInstance subProcessInstance = (PvmProcessInstance)((createdInstance instanceof PvmProcessInstance) ? createdInstance : null);
		// The link goes both ways: the child points to this super activity instance, and this
		// instance stores the child.
		subProcessInstance.SetSuperActivityInstance(this);
		this.SetSubProcessInstance(subProcessInstance);
		return subProcessInstance;
	}

	protected PvmProcessInstance subProcessInstance;

	/**
	 * An empty hook run before the sub-process instance is returned.
	 */
	protected void EnsureSubProcessInstanceInitialized()
	{
	}

	public final IPvmProcessInstance GetSubProcessInstance()
	{
		return GetSubProcessInstanceImpl();
	}
	public final PvmProcessInstance GetSubProcessInstanceImpl()
	{
		EnsureSubProcessInstanceInitialized();
		return subProcessInstance;
	}
	public final void SetSubProcessInstance(PvmProcessInstance value)
	{
		subProcessInstance = value;
	}

	@Override
	public final void Signal(String signalName, Object signalData)
	{
        EnsureActivityInitialized();

        // The hook runs first because the field is read directly here rather than through
        // GetActivity. The exception parameter is the behavior's class name, or the text "null"
        // when no behavior is set.
        ISignallablePvmActivityBehavior activityBehavior = (ISignallablePvmActivityBehavior)((this.activity.GetActivityBehavior() instanceof ISignallablePvmActivityBehavior) ? this.activity.GetActivityBehavior() : null);
        if (activityBehavior == null)
        {
            throw new PvmException(PvmExceptionCodes.PVM_0004.name(), "[%1$s] 没有实现 ISignallableActivityBehavior 接口。", new String[]{activity.GetActivityBehavior() == null ? "null" : (activity.GetActivityBehavior()).getClass().getName()}, null);

        }

        activityBehavior.Signal(this, signalName, signalData);
    }

    @Override
    public final void Take(PvmTransition transition)
    {
        if (transition == null)
        {
            throw new PvmException(PvmExceptionCodes.PVM_0005.name(), "transition is null", null, null);

        }

        // The element is copied into a modifiable one-element ArrayList, then follows the TakeAll
        // path.
        ArrayList<PvmTransition> transitions = new ArrayList<PvmTransition>(Arrays.asList(transition));
        TakeAll(transitions);
    }

    @Override
    public final void TakeAll(List<PvmTransition> transitions)
    {
        if (transitions == null)
        {
            throw new PvmException(PvmExceptionCodes.PVM_0006.name(), "transitions is null", null, null);

        }

        // Null raises PVM_0006 and empty raises PVM_0007. Both checks run before any state
        // changes.
        if (transitions.isEmpty())
        {
            throw new PvmException(PvmExceptionCodes.PVM_0007.name(), "transitions is empty", null, null);

        }

        // The list is stored by reference, so later changes by the caller are visible to the
        // operation.
        SetTransitions(transitions);
        PerformOperation(AtomicOperations.TRANSITION_NOTIFY_ACTIVITY_END);
    }

    /**
     * The transitions passed to the last TakeAll, or null before any call.
     */
    private java.util.List<PvmTransition> transitions;

    public final java.util.List<PvmTransition> GetTransitions()
    {
        return transitions;
    }
    public final void SetTransitions(java.util.List<PvmTransition> value)
    {
        transitions = value;
    }
}
