/*
 * Represents an absent return value: assembly is pinned to mscorlib.dll, class name to Void and
 * parameter type to Custom, on top of the nameless OUT shape of ViewModelReturnValue. The matching
 * setters do nothing, so assigning to these properties never changes them.
 */
package com.caldanor.edp.formserver.viewmodel.action.viewmodelbase;

import com.caldanor.edp.formserver.viewmodel.common.VMParameterType;

/** 
 VM无返回值
 
*/
public class ViewModelVoidReturnValue extends ViewModelReturnValue
{
	/** 
	 返回值类型程序集
	*/
	public static final String assembly = "mscorlib.dll";
	/** 
	 返回值类型名称
	*/
	public static final String className = "Void";
	/** 
	 类型程序集
	*/
	public String getAssembly()
		{
			return assembly;
		}

		public void setAssembly(String value)
		{
		}

		public String getClassName()
		{
			return className;
		}
		public void setClassName(String value)
		{
		}

	/** 
	 参数类型
	*/
	public VMParameterType getParameterType()
		{
			return VMParameterType.Custom;
		}
		public void setParameterType(VMParameterType value)
		{
		}
}
