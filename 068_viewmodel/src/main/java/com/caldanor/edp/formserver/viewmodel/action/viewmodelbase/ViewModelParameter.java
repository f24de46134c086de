/*
 * Holds the state behind IViewModelParameter as one private field per property, with plain getters
 * and setters. Enum-typed properties start at the first constant of their enum, and the actual
 * value is created lazily, so a freshly built parameter can be read without null checks on those.
 * ViewModelReturnValue and its subclass override accessors to pin values and ignore the matching
 * setters.
 */
package com.caldanor.edp.formserver.viewmodel.action.viewmodelbase;

import com.caldanor.edp.formserver.viewmodel.action.IViewModelParameter;
import com.caldanor.edp.formserver.viewmodel.common.VMCollectionParameterType;
import com.caldanor.edp.formserver.viewmodel.common.VMParameterMode;
import com.caldanor.edp.formserver.viewmodel.common.VMParameterType;

/** 
 VM参数
 
*/
public abstract class ViewModelParameter implements IViewModelParameter
{
	/** 
	 id
	 
	*/
	private String id;
	public String getID()
	{
		return id;
	}
	public void setID(String value)
	{
		id = value;
	}
	/** 
	 名称
	 
	*/
	private String paramCode;
	public String getParamCode()
	{
		return paramCode;
	}
	public void setParamCode(String value)
	{
		paramCode = value;
	}
	/** 
	 名称
	 
	*/
	private String paramName;
	public String getParamName()
	{
		return paramName;
	}
	public void setParamName(String value)
	{
		paramName = value;
	}
	/** 
	 参数类型
	 
	*/
	private VMParameterType parameterType = VMParameterType.forValue(0);
	/**
	 * Starts as forValue(0), which is VMParameterType.String, the first declared constant;
	 * reordering that enum changes this default.
	 */
	public VMParameterType getParameterType()
	{
		return parameterType;
	}
	public void setParameterType(VMParameterType value)
	{
		parameterType = value;
	}
	/** 
	 类型程序集
	 
	*/
	private String assembly;
	public String getAssembly()
	{
		return assembly;
	}
	public void setAssembly(String value)
	{
		assembly = value;
	}
	/** 
	 类型全限定名
	 
	*/
	private String className;
	public String getClassName()
	{
		return className;
	}
	public void setClassName(String value)
	{
		className = value;
	}

	/**
	 .net类型全限定名
	 **/
	private String dotnetClassName;

	/**
	 * Holds a second type name beside className; IViewModelParameter does not declare it, so it
	 * can only be reached through this class.
	 */
	public String getDotnetClassName() {
		return dotnetClassName;
	}
	public void setDotnetClassName(String dotnetClassName) {
		this.dotnetClassName = dotnetClassName;
	}
	/** 
	 参数类型
	 
	*/
	private VMParameterMode mode = VMParameterMode.forValue(0);
	/**
	 * Starts as IN, ordinal 0 of VMParameterMode.
	 */
	public VMParameterMode getMode()
	{
		return mode;
	}
	public void setMode(VMParameterMode value)
	{
		mode = value;
	}
	/** 
	 描述
	 
	*/
	private String paramDescription;
	public String getParamDescription()
	{
		return paramDescription;
	}
	public void setParamDescription(String value)
	{
		paramDescription = value;
	}
	/** 
	 集合参数类型
	*/
	private VMCollectionParameterType collectionParameterType = VMCollectionParameterType.forValue(0);
	/**
	 * Starts as None, ordinal 0 of VMCollectionParameterType.
	 */
	public VMCollectionParameterType getCollectionParameterType()
	{
		return collectionParameterType;
	}
	public void setCollectionParameterType(VMCollectionParameterType value)
	{
		collectionParameterType = value;
	}
	/** 
	 参数实际值
	 
	*/
	private ViewModelParActualValue actualValue;
	public ViewModelParActualValue getActualValue()
	{
		// Creates and keeps an empty value on first read, so this getter never returns null, even
		// after setActualValue(null).
		if (actualValue == null)
		{
			actualValue = new ViewModelParActualValue();
		}
		return actualValue;
	}
	public void setActualValue(ViewModelParActualValue value)
	{
		actualValue = value;
	}
}
