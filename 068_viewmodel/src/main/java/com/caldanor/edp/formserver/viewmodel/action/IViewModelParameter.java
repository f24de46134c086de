/*
 * Defines the contract for one view-model action parameter: its id, code and name, value type,
 * backing assembly and class name, direction mode, collection kind, description and actual value.
 * Every property is a plain getter and setter pair, so ViewModelParameter keeps them as fields,
 * and subclasses such as the return-value types can pin a value by ignoring its setter.
 */
package com.caldanor.edp.formserver.viewmodel.action;

import com.caldanor.edp.formserver.viewmodel.action.viewmodelbase.ViewModelParActualValue;
import com.caldanor.edp.formserver.viewmodel.common.VMCollectionParameterType;
import com.caldanor.edp.formserver.viewmodel.common.VMParameterMode;
import com.caldanor.edp.formserver.viewmodel.common.VMParameterType;

public interface IViewModelParameter {
    /**
     id
     */
    String getID();
    void setID(String value);
    /**
     名称
     */
    String getParamCode();
    void setParamCode(String value);
    /**
     名称
     */
    String getParamName();
    void setParamName(String value);
    /**
     参数类型
     
     */
    VMParameterType getParameterType();
    void setParameterType(VMParameterType value);
    /**
     类型程序集
     
     */
    String getAssembly();
    void setAssembly(String value);
    /**
     类型全限定名
     
     */
    String getClassName();
    void setClassName(String value);
    /**
     参数类型
     
     */
    VMParameterMode getMode();
    void setMode(VMParameterMode value);
    /**
     描述
     
     */
    String getParamDescription();
    void setParamDescription(String value);
    /**
     集合参数类型
     */
    VMCollectionParameterType getCollectionParameterType();
    void setCollectionParameterType(VMCollectionParameterType value);
    /**
     参数实际值
     
     */
    ViewModelParActualValue getActualValue();
    /**
     * ViewModelParameter accepts null here, but its getter then puts a new empty value in its
     * place on the next read.
     */
    void setActualValue(ViewModelParActualValue value);
}
