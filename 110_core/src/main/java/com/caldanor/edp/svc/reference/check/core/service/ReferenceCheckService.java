/*
 * Decides whether data ids from a source are still referenced by asking each referrer registered
 * for that source over RPC. The configurations come from the config manager, and each one runs as
 * its own background task. The caller then waits on every task. The result is referenced if any
 * referrer answers true, and the warning message of each such referrer is collected. A failed task
 * aborts the whole check with a ReferenceCheckException naming that referrer.
 */
package com.caldanor.edp.svc.reference.check.core.service;

import com.caldanor.edp.svc.reference.check.api.CheckResult;
import com.caldanor.edp.svc.reference.check.api.IReferenceCheckService;
import com.caldanor.edp.svc.reference.check.api.ReferenceCheckException;
import com.caldanor.edp.svc.reference.check.api.ReferenceConfigInfo;
import com.caldanor.edp.svc.reference.check.core.config.ReferenceCfgManager;

import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.rpc.api.service.RpcClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ReferenceCheckService implements IReferenceCheckService {
    @Autowired
    private ReferenceCfgManager referenceCfgManager;    //引用配置注册器
    @Autowired
    private RpcClient rpcClient;

    /**
     * 校验影响方的删除操作是否会对校验方产生影响
     * @param source 伪删除的影响方
     * @param dataId 数据ID
     * @return 返回引用检查结果
     */
    @Override
    public CheckResult checkReference(String source, String dataId) {
        // A single id is wrapped in a one-element array so both overloads share one path.
        return checkReference(source,new String[]{dataId});
    }

    @Override
    public CheckResult checkReference(String source, String[] dataIds) {
        CheckResult result=new CheckResult();
        List<ReferenceConfigInfo> list=referenceCfgManager.getAll(source);  //获取引用方的配置信息
        // Both null (no configuration for the source) and an empty list give an unreferenced
        // result without any RPC call.
        if(list==null||list.size()==0){
            result.setReferenced(false);    //未找到引用配置信息，结果默认为未引用
            return result;
        }else{
            return parallelPerformCheck(list,dataIds);  //查到了引用配置，并行执行检查，等待所有检查结果返回之后，才构建检查结果
        }
    }

    private CheckResult parallelPerformCheck(List<ReferenceConfigInfo> list,String[] dataIds){
        // Keyed by Future so each result can be traced back to its configuration. As a HashMap,
        // its iteration order, and so the order of warning messages, need not follow the
        // configuration list.
        Map<Future<Boolean>, ReferenceConfigInfo> backgroundTasks = new HashMap<>();    //存储所有的异步执行结果项
        for (ReferenceConfigInfo item : list) { //遍历所有的引用配置
            switch (item.getReferenceType()){
                case BE:    //处理be的引用配置
                    //处理特殊be的情况，如果未声明ServiceID，那么使用约定的服务地址&操作，为delete操作
                    if(item.getServiceId()==null||"".equals(item.getServiceId())){
                        // Only BE entries get this fallback; other reference types keep the
                        // service id as registered.
                        item.setServiceId("Caldanor.Gsp.Cef.Core.BEDeleteService.CheckReference");
                    }
                    break;
            }
            // Each configuration gets its own pool. Calling shutdown right after submit stops new
            // submissions but still lets the submitted task run.
            ExecutorService executor=Executors.newCachedThreadPool();
            Future<Boolean> future = executor.submit(() -> performRpcCheck(item,dataIds)); //并行执行检查
            executor.shutdown();
            backgroundTasks.put(future,item);
        }
        CheckResult result=new CheckResult();
        List<String> warningMessages=new ArrayList<>();
        for (Future future:backgroundTasks.keySet()){
            try {
                // Blocks until this task finishes; a null RPC reply would fail on unboxing here
                // and land in the catch.
                boolean referenced= (boolean) future.get();
                // Bitwise OR keeps the flag true once any referrer answers true; for example,
                // false, true, false gives true.
                result.setReferenced(result.isReferenced()|referenced);
                if(referenced){
                    warningMessages.add(backgroundTasks.get(future).getWarningMessage());
                    result.setWarningMessages(warningMessages);
                }
            } catch (Exception e) {
                String[] params=new String[]{backgroundTasks.get(future).getReferrer()};
                // The first failing task ends the loop, discarding results already gathered, and
                // the referrer name becomes the message parameter.
                throw new ReferenceCheckException("svc","GSP_Svc_RefCheck_0502",e, params, ExceptionLevel.Error,false);
            }
        }
        return result;
    }

    /**
     * Sends the referrer, the property name to check and the ids as named parameters in insertion
     * order; the referrer's service replies with a Boolean meaning referenced.
     */
    private boolean performRpcCheck(ReferenceConfigInfo item, String[] dataIds) {
        LinkedHashMap<String,Object> param=new LinkedHashMap<>();
        param.put("referer",item.getReferrer());    //约定传参，校验方
        param.put("propertyName",item.getRefPropName());    //约定传参，检查字段
        param.put("dataIds",dataIds);   //约定传参，数据ID集合
        //调用校验方的服务，由其答复是否已引用
        return rpcClient.invoke(Boolean.class, item.getServiceId(), item.getSu(), param, null);
    }
}
