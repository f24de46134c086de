/*
 * Base for definition elements: a fixed element id, an optional name, an owning process
 * definition, extension properties, and listener lists per event name. AbstractEventNotify reads
 * the listener lists to notify executions. A missing id is replaced at construction, so
 * GetElementId returns the constructor's id or a generated UUID string.
 */
package com.caldanor.edp.pmf.pvm;

import com.caldanor.edp.pmf.pvm.universal.PvmStringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** 
 PVM模型包含的元素接口
*/
public abstract class PvmElement
{
	private String elementId;
	public final String GetElementId()
	{
		return elementId;
	}

	private String elementName;
	public final String GetElementName()
	{
		return this.elementName;
	}
	public final void SetElementName(String value)
	{
		this.elementName = value;
	}

	private PvmProcessDefinition processDefinition;
	/** 
	 流程定义
	*/
	public final PvmProcessDefinition GetProcessDefinition()
	{
		return processDefinition;
	}
	  /** 
	 设置流程定义
	*/
	protected final void SetProcessDefinition(PvmProcessDefinition value)
	{
		this.processDefinition = value;
	}

	private Map<String, Object> propertyDic = new HashMap<String, Object>();
	/** 
	 获取扩展属性值
	 
	 @param propertyName 扩展属性名
	*/
	public final Object GetProperty(String propertyName)
	{
		// Returns null both for an absent name and for a name stored with a null value.
		return this.propertyDic.get(propertyName);
	}
	  /** 
	 设置扩展属性值
	 
	 @param propertyName 属性名称
	 @param property 属性值
	*/
	public final void SetProperty(String propertyName, Object property)
	{
		// Only the name is checked. A null value is stored as is.
		if (propertyName == null)
		{
			throw new PvmException(PvmExceptionCodes.PVM_0008.name(), "name is null", null, null);
		}

		this.propertyDic.put(propertyName, property);
	}

	private Map<String, ArrayList<IPvmExecutionListener>> executionListenerDic = new HashMap<String, ArrayList<IPvmExecutionListener>>();
	/** 
	 获取事件监听
	 
	 @param eventName 事件名称
	*/
	public final List<IPvmExecutionListener> GetExecutionListeners(String eventName)
	{
		// A known name returns the stored list itself, so edits through it change the element. An
		// unknown name returns a fresh empty list, so callers can iterate without a null check.
		ArrayList<IPvmExecutionListener> executionListenerList = executionListenerDic.get(eventName);
		if (executionListenerList != null)
		{
			return executionListenerList;
		}

		return new ArrayList<IPvmExecutionListener>();
	}
	/** 
	 添加事件监听
	 
	 @param eventName 事件名称
	 @param executionListener 执行监听
	*/
	public final void AddExecutionListener(String eventName, IPvmExecutionListener executionListener)
	{
		AddExecutionListener(eventName, executionListener, -1);
	}
    /**
     添加事件监听

     @param eventName 事件名称
    @param executionListener 执行监听
    @param index        插入下标,-1代表尾部添加
    */
    public final void AddExecutionListener(String eventName, IPvmExecutionListener executionListener, int index)
    {
        ArrayList<IPvmExecutionListener> listeners = null;
        // A new list is created and stored only when the event name has no entry. Otherwise
        // listeners ends up holding the stored list, and the add below goes into it.
        if (!this.executionListenerDic.containsKey(eventName) || (listeners = this.executionListenerDic.get(eventName)) != listeners)
        {
            listeners = new ArrayList<IPvmExecutionListener>();
            this.executionListenerDic.put(eventName, listeners);
        }

		// Any negative index appends. Otherwise it inserts at that position: with [a,b], index 0
		// gives [x,a,b]. An index above the size throws IndexOutOfBoundsException.
		if (index < 0)
		{
			listeners.add(executionListener);
		}
		else
		{
			listeners.add(index, executionListener);
		}
    }

	public PvmElement(String elementId, PvmProcessDefinition processDefinition)
	{
		// When PvmStringHelper.IsNullOrEmpty reports the id as missing, a random UUID string is
		// used instead.
		if (PvmStringHelper.IsNullOrEmpty(elementId))
		{
			elementId = UUID.randomUUID().toString();

		}

		this.elementId = elementId;
		SetProcessDefinition(processDefinition);
	}
}
