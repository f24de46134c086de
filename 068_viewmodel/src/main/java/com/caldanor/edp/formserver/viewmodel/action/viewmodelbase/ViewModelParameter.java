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
	private String privateID;
	public String getID()
	{
		return privateID;
	}
	public void setID(String value)
	{
		privateID = value;
	}
	/** 
	 名称
	 
	*/
	private String privateParamCode;
	public String getParamCode()
	{
		return privateParamCode;
	}
	public void setParamCode(String value)
	{
		privateParamCode = value;
	}
	/** 
	 名称
	 
	*/
	private String privateParamName;
	public String getParamName()
	{
		return privateParamName;
	}
	public void setParamName(String value)
	{
		privateParamName = value;
	}
	/** 
	 参数类型
	 
	*/
	private VMParameterType privateParameterType = VMParameterType.forValue(0);
	public VMParameterType getParameterType()
	{
		return privateParameterType;
	}
	public void setParameterType(VMParameterType value)
	{
		privateParameterType = value;
	}
	/** 
	 类型程序集
	 
	*/
	private String privateAssembly;
	public String getAssembly()
	{
		return privateAssembly;
	}
	public void setAssembly(String value)
	{
		privateAssembly = value;
	}
	/** 
	 类型全限定名
	 
	*/
	private String privateClassName;
	public String getClassName()
	{
		return privateClassName;
	}
	public void setClassName(String value)
	{
		privateClassName = value;
	}

	/**
	 .net类型全限定名
	 **/
	private String dotnetClassName;

	public String getDotnetClassName() {
		return dotnetClassName;
	}
	public void setDotnetClassName(String dotnetClassName) {
		this.dotnetClassName = dotnetClassName;
	}
	/** 
	 参数类型
	 
	*/
	private VMParameterMode privateMode = VMParameterMode.forValue(0);
	public VMParameterMode getMode()
	{
		return privateMode;
	}
	public void setMode(VMParameterMode value)
	{
		privateMode = value;
	}
	/** 
	 描述
	 
	*/
	private String privateParamDescription;
	public String getParamDescription()
	{
		return privateParamDescription;
	}
	public void setParamDescription(String value)
	{
		privateParamDescription = value;
	}
	/** 
	 集合参数类型
	*/
	private VMCollectionParameterType privateCollectionParameterType = VMCollectionParameterType.forValue(0);
	public VMCollectionParameterType getCollectionParameterType()
	{
		return privateCollectionParameterType;
	}
	public void setCollectionParameterType(VMCollectionParameterType value)
	{
		privateCollectionParameterType = value;
	}
	/** 
	 参数实际值
	 
	*/
	private ViewModelParActualValue actualValue;
	/**
	 * Created lazily, so this getter never returns null. After setActualValue(null), the next read
	 * creates a fresh empty value instead of returning null.
	 */
	public ViewModelParActualValue getActualValue()
	{
		// Callers may mutate the returned instance directly, because it is stored on the first
		// read.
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
