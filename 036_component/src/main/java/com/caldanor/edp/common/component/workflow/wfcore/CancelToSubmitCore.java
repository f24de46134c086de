/*
 * Cancels a submitted workflow for one bill. excute gets the entity data from the supplied
 * function and reads the process-instance value from the property named at construction. It then
 * sends that ID to the workflow runtime's cancel-submit service over RPC. The RPC client is looked
 * up as a bean each time an instance is built.
 */
package com.caldanor.edp.common.component.workflow.wfcore;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.processinstance.entity.IProcessInstance;
import com.caldanor.edp.common.component.common.CmpBeanUtil;
import com.caldanor.edp.common.component.common.CmpUtil;

import io.iec.edp.caf.rpc.api.service.RpcClient;

import java.util.LinkedHashMap;
import java.util.function.Function;

public class CancelToSubmitCore {

    private final IStandardLcp lcp;
    private final String propName;

    public CancelToSubmitCore(IStandardLcp lcp, String propertyName) {
        this.lcp = lcp;
        this.propName = propertyName;
    }

    private final RpcClient rpcClient = CmpBeanUtil.getBean(RpcClient.class);

    /**
     * The supplier is called with null, so it must produce the data without an argument. A null
     * result throws before any RPC is sent.
     */
    public <T> void excute(Function<T, IEntityData> fun) {
        //获取单据数据
        IEntityData submitData = fun.apply(null);
        if (submitData == null) {
            throw new RuntimeException("获取数据ID为%1$s的审批数据失败，请检查！");
        }
        //当前流程
        String processInstanceID = getProcessInstanceID(submitData);
        // 取消提交的操作
        cancelSubmit(processInstanceID);
    }


    private void cancelSubmit(String processInstanceID) {
        String serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.cancelSubmit";
        String suName = "wf";
        LinkedHashMap<String, Object> param = new LinkedHashMap<String, Object>();
        param.put("procInstId", processInstanceID);
        //调用流程取消提交的接口
        rpcClient.invoke(serviceId, suName, param, null);

    }

    //获取流程ID
    private String getProcessInstanceID(IEntityData submitData) {
        // CmpUtil, scoped to propName, resolves the IProcessInstance value. When none is found
        // this method yields null instead of throwing.
        IProcessInstance instance = CmpUtil.setPropertyName(propName).getPropertyInfoByInvoke2(submitData, IProcessInstance.class);
        if (instance != null) {
            return instance.getProcessInstance();
        }
        return null;
    }
}
