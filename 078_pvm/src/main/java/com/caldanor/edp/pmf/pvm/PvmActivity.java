/*
 * Definition node for an activity. It holds its behavior, parent scope, and incoming and outgoing
 * transitions. CreateOutgoingTransition builds outgoing transitions: it sets their source to this
 * activity, appends them to the list, and indexes named ones for FindOutgoingTransition. The
 * getters return the live lists, so edits through them change the definition.
 */
package com.caldanor.edp.pmf.pvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 PVM活动定义元素
*/
public class PvmActivity extends PvmScope
{
	private IPvmActivityBehavior activityBehavior;

	/** 
	 流入流转定义集合
	*/
	private ArrayList<PvmTransition> incomingTransitions = new ArrayList<PvmTransition>();

	/** 
	 流出流转定义带名称字典
	*/
	private Map<String, PvmTransition> namedOutgoingTransitionDic = new HashMap<String, PvmTransition>();

	/** 
	 流出流转定义集合
	*/
	private ArrayList<PvmTransition> outgoingTransitions;

	private PvmScope parent;

	  /** 
	 创建实例
	 
	 @param elementId 元素Id
	 @param processDefinition 流程定义
	*/
	public PvmActivity(String elementId, PvmProcessDefinition processDefinition)
	{
		super(elementId, processDefinition);
		outgoingTransitions = new ArrayList<PvmTransition>();
	}

	/**
	 * Returns null when the parent is unset or is a scope other than a PvmActivity.
	 */
	public final PvmActivity GetParentActivity()
	{
		return (PvmActivity)((GetParent() instanceof PvmActivity) ? GetParent() : null);
	}

	  /** 
	 父作用域
	*/
	public final PvmScope GetParent()
	{
		return parent;
	}
	public final void SetParent(PvmScope value)
	{
		parent = value;
	}

	  /** 
	 创建流出<see cref="PvmTransition"/>实例
	 
	 @param transitionName 流出流转名称
	*/
	public final PvmTransition CreateOutgoingTransition(String transitionName)
	{
		// The list add happens before the duplicate check. A rejected duplicate name therefore
		// still leaves its transition in GetOutgoingTransitions, but not in the dictionary.
		PvmTransition transition = new PvmTransition(transitionName, GetProcessDefinition());
		transition.SetSourceActivity(this);
		this.outgoingTransitions.add(transition);

		// Null names are allowed but never indexed. For example, names "ok", null, "ok": the first
		// two succeed and the third throws PVM_0001.
		if (transitionName != null)
		{
			if (namedOutgoingTransitionDic.containsKey(transitionName))
			{
				throw new PvmException(PvmExceptionCodes.PVM_0001.name(), "activity [%1$s] has duplicate transition [%2$s]", new String[]{this.GetElementId(), transitionName}, null);
			}

			this.namedOutgoingTransitionDic.put(transitionName, transition);
		}

		return transition;
	}

	/** 
	 获取流入<see cref="PvmTransition"/>集合
	*/
	public final List<PvmTransition> GetIncomingTransitions()
	{
		return incomingTransitions;
	}

	/** 
	 查找流出流转
	 
	 @param transitionName 流转名
	*/
	public final PvmTransition FindOutgoingTransition(String transitionName)
	{
		// Returns null for an unknown name, and for null, since null keys are never stored.
		return this.namedOutgoingTransitionDic.get(transitionName);
	}

	/** 
	 获取流出<see cref="PvmTransition"/>集合
	*/
	public final java.util.List<PvmTransition> GetOutgoingTransitions()
	{
		return outgoingTransitions;
	}

	/** 
	 活动行为
	*/
	public final IPvmActivityBehavior GetActivityBehavior()
	{
		return this.activityBehavior;
	}
	public final void SetActivityBehavior(IPvmActivityBehavior value)
	{
		this.activityBehavior = value;
	}
}
