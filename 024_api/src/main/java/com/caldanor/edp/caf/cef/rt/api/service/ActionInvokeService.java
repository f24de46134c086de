package com.caldanor.edp.caf.cef.rt.api.service;

import java.util.List;

/**
 * Arguments go in as an untyped list, and results come back as Object.
 */
public interface ActionInvokeService {

    /**
     * invoke an action
     *
     * @param bizObjectId 业务对象ID
     * @param className 对象名称
     * @param actionName action名字
     * @param paramList action参数列表
     * @return action返回值
     */
    public Object invoke(String bizObjectId, String className,String actionName, List<Object> paramList);
}
