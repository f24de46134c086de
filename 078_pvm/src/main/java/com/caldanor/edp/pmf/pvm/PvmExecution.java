/*
 * Holds the shared state of one execution in a process run: a random id, links to its parent scope
 * execution, definition and process instance, the last event name and source, and the abort,
 * active and ended flags. Work that changes the run goes through PerformOperation, which hands the
 * operation to the owning process instance, so that instance must be set before any operation
 * runs. The three empty Ensure...Initialized hooks run before each parent, definition or instance
 * read, so a subclass can fill those fields lazily.
 */
package com.caldanor.edp.pmf.pvm;

import java.util.Iterator;
import java.util.UUID;

/** 
 流程变量上下文。
 
*/
public abstract class PvmExecution implements IPvmExecution {

	protected PvmScopeExecution parent;
	protected PvmProcessDefinition processDefinition;
	protected PvmProcessInstance processInstance;
	/**
	 * Each execution object gets its own random UUID; Remove uses it to find this execution in its
	 * parent's lists.
	 */
	private String id = UUID.randomUUID().toString();
	private String eventName;
	private PvmElement eventSource;
	private String abortReason;
	private boolean isAborted = false;
	/** 
	 当前Execution是否是触发终止的Execution。
	 
	*/
	private boolean isAbortRoot = false;
	private boolean isActive = true;
	private boolean isEnded = false;


	/** 
	 终止。
	 
	 @param abortReason
	
	*/
	@Override
	public final void Abort(String abortReason) {
		// Only this method marks the abort root; AbortNotifyEnd sets the flag and reason but
		// leaves it false. The flags and reason are set before the operation runs, so the
		// operation can read them.
		isAbortRoot = true;
		isAborted = true;
		this.abortReason = abortReason;

		PerformOperation(AtomicOperations.ABORT);
	}

	/** 
	 获得终止原因。
	 
	 @return 
	*/
	@Override
	public final String GetAbortReason() {
		return abortReason;
	}
	/** 
	 获得事件名称。
	 
	 @return 
	*/
	@Override
	public final String GetEventName() {
		return eventName;
	}
	/** 
	 获得事件源。
	 
	 @return 
	*/
	@Override
	public final PvmElement GetEventSource() {
		return eventSource;
	}

	/** 
	 状态变量ID。
	 
	*/
	@Override
	public String GetId() {
		return id;
	}


	@Override
	/** 
	 获得父级流程变量上下文。
	 
	*/
	public final IPvmScopeExecution GetParent() {
		return GetParentImpl();
	}
	/**
	 * Can return null; Remove checks for that before touching the parent's lists.
	 */
	public final PvmScopeExecution GetParentImpl() {
		EnsureParentInitialized();
		return parent;
	}

	/** 
	 获得流程定义。
	 
	 @return 
	*/
	@Override
	public final PvmProcessDefinition GetProcessDefinition() {
		EnsureProcessDefinitionInitialized();
		return processDefinition;
	}
	/** 
	 获得流程实例。
	 
	 @return 
	*/
	@Override
	public final IPvmProcessInstance GetProcessInstance() {
		return GetProcessInstanceImpl();
	}
	/**
	 * The value comes from SetProcessInstance or from a subclass's
	 * EnsureProcessInstanceInitialized; if neither supplied it, PerformOperation fails with a
	 * NullPointerException.
	 */
	public final PvmProcessInstance GetProcessInstanceImpl() {
		EnsureProcessInstanceInitialized();
		return processInstance;
	}

	/** 
	 标记为非活动。
	 
	*/
	@Override
	public final void Inactivate() {
		isActive = false;
	}

	/** 
	 是否已经终止。
	 
	 @return 
	*/
	@Override
	public final boolean IsAborted() {
		return isAborted;
	}
	/** 
	 是否活动状态。
	 
	 @return 
	*/
	@Override
	public final boolean IsActive() {
		return isActive;
	}

	/** 
	 是否已经执行结束。
	 
	 @return 
	*/
	@Override
	public final boolean IsEnded() {
		return isEnded;
	}

	/** 
	 被其它流程通知已终止。
	 
	 @param abortReason
	
	*/
	public final void AbortNotifyEnd(String abortReason) {
		isAborted = true;
		this.abortReason = abortReason;

		PerformOperation(AtomicOperations.ABORT_NOTIFY_END);
	}

	/** 
	 标记为执行结束。
	 
	*/
	public final void Ended() {
		isEnded = true;
	}

	/** 
	 是否是当前线由于异常的终止而“逆转”的基准Execution。
	 
	 @return 
	*/
	public final boolean IsAbortRoot() {
		return isAbortRoot;
	}

	/** 
	 执行原子操作，按终止操作或正常操作交由流程实例处理。
	 
	 @param operation
	
	*/
	public final void PerformOperation(IAtomicOperation operation) {
		// The abort check comes first, so an operation implementing both interfaces runs as an
		// abort; one implementing neither does nothing.
		if (operation instanceof IAbortAtomicOperation) {
			GetProcessInstanceImpl().PerformAbortOperation(this, (IAbortAtomicOperation) operation);
		}
		else if (operation instanceof INormalAtomicOperation) { // 执行正常原子操作
			GetProcessInstanceImpl().PerformNormalOperation(this, (INormalAtomicOperation) operation);
		}
	}

	/** 
	 设置事件名称。
	 
	 @param value
	
	*/
	public final void SetEventName(String value) {
		eventName = value;
	}
	/** 
	 设置事件源。
	 
	 @param value
	
	*/
	public final void SetEventSource(PvmElement value) {
		eventSource = value;
	}

	/** 
	 从上下文中移除自身。
	 
	*/
	public void Remove() {
		PvmScopeExecution parent = GetParentImpl();
		if (parent != null) {
			// remove from parent activityInstances list
			for (PvmActivityInstance item : parent.GetChildActivityInstancesImpl()) {
				// Matching is by id, not by reference. The removal is followed at once by break,
				// so the iterator is never advanced after the list changes and no
				// ConcurrentModificationException occurs; only the first match goes.
				if (item.GetId().equals(GetId())) {
					parent.GetChildActivityInstancesImpl().remove(item);
					break;
				}
			}
			// remove from parent transitionInstances list
			for (PvmTransitionInstance item : parent.GetChildTransitionInstancesImpl()) {
				if (item.GetId().equals(GetId())) {
					parent.GetChildTransitionInstancesImpl().remove(item);
					break;
				}
			}
		}
	}

	protected void SetParent(PvmScopeExecution value) {
		parent = value;
	}

	public void SetProcessDefinition(PvmProcessDefinition value) {
		processDefinition = value;
	}

	public void SetProcessInstance(PvmProcessInstance value) {
		processInstance = value;
	}

	/** 
	 确保父级流程变量上下文已实例化。
	 
	*/
	protected void EnsureParentInitialized(){}

	/** 
	 确保流程定义已实例化。
	 
	*/
	protected void EnsureProcessDefinitionInitialized(){}

	/** 
	 确保流程实例已实例化。
	 
	*/
	protected void EnsureProcessInstanceInitialized(){}
}
