/*
 * Writes a process instance ID and a bill state onto entity data. It uses property names supplied
 * by the caller, or, when none are set, invokes the data object's getters found through
 * reflection.
 */
package com.caldanor.edp.common.component.workflow.wfcore;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.billstate.entity.BillStateEnum;
import com.caldanor.edp.common.commonudt.billstate.entity.IBillState;
import com.caldanor.edp.common.commonudt.processinstance.entity.IProcessInstance;
import com.caldanor.edp.common.component.common.CmpUtil;

import java.lang.reflect.Method;

/**
 * 更新流程实例，单据状态
 */
public class UpdateProcessInstanceAndState {

    public void setPropertyNames(String[] propertyNames) {
        this.propertyNames = propertyNames;
    }

    private String[] propertyNames;

    /**
     *  更新流程实例，单据状态
     * @param submitData  业务实体数据（二次开发代码）
     * @param processInstanceID  流程实例ID（工作流给的）
     * @param state  单据状态（通过状态UDT属性）
     */
    public void updateProcessInstanceAndState(IEntityData submitData, String processInstanceID, BillStateEnum state) {
        // With names, slot 0 is the process-instance property and slot 1 the bill-state property.
        // The process instance is written only when the state is SubmitApproval; the bill state is
        // always written.
        if(propertyNames != null && propertyNames.length > 0){
            if (state.equals(BillStateEnum.SubmitApproval)) {
                ((IProcessInstance) submitData.getValue(propertyNames[0])).setProcessInstance(processInstanceID);
            }
            ((IBillState) submitData.getValue(propertyNames[1])).setBillState(state);
        }else{
            //反射查找
            Class<?> clz = submitData.getClass();
            Method[] methods = clz.getMethods();
            for (Method method : methods) {
                // Only public methods whose declared return type is exactly IProcessInstance or
                // IBillState match. Every match is invoked and updated, so several such getters
                // all receive the value.
                if (method.getGenericReturnType() == IProcessInstance.class && state.equals(BillStateEnum.SubmitApproval)) {
                    IProcessInstance processInstance = (IProcessInstance) CmpUtil.invokeMethod(method, submitData);
                    processInstance.setProcessInstance(processInstanceID);
                } else if (method.getGenericReturnType() == IBillState.class) {
                    IBillState billState = (IBillState) CmpUtil.invokeMethod(method, submitData);
                    billState.setBillState(state);
                }
            }
        }
    }

}
