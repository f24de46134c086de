/*
 * Static accessors that fetch BEF, BFF and UDT service beans from the Spring context on every
 * call; nothing is cached here. The two FS manager lookups go through the IFSManagerFactory bean,
 * and the save-event helper uses the LCP factory to create an LCP by BE id.
 */
package com.caldanor.edp.aif.runtime.client.adapter;

import com.caldanor.edp.bef.api.lcp.ILcpFactory;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.udt.api.IUdtFactory;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

/**
 * 获取Bef服务的工具类
 */
public class BefServiceManager {

    /**
     * 获取IFSManagerFactory
     * @return
     */
    public static final IFSManagerFactory getIFSManagerFactory(){
        return SpringBeanUtils.getBean(IFSManagerFactory.class);
    }

    /**
     * 根据vo标识获取IFSManager对象
     * @param voId
     * @return
     */
    public static final IFSManager getFSManagerByVOId(String voId){
        // Standard lookup of an FS manager from a VO id through the factory.
        return getIFSManagerFactory().getFSManagerByVOId(voId);
    }

    /**
     * 根据vo标识获取IFSManager对象
     * @param voId
     * @return
     */
    public static final IFSManager getFSManagerByVOIDIgnoreProcessCode(String voId){
        // Same VO-id lookup, but through the factory method that ignores the process code.
        return getIFSManagerFactory().getFSManagerByVOIDIgnoreProcessCode(voId);
    }
    /**
     * 获取IBefSessionManager对象
     * @return
     */
    public static final IBefSessionManager getIBefSessionManager(){
        return SpringBeanUtils.getBean(IBefSessionManager.class);
    }

    /**
     * 获取ILcpFactory对象
     * @return
     */
    public static final ILcpFactory getILcpFactory(){
        return SpringBeanUtils.getBean(ILcpFactory.class);
    }

    /**
     * 获取IUdtFactory对象
     * @return
     */
    public static final IUdtFactory getIUdtFactory(){
        return SpringBeanUtils.getBean(IUdtFactory.class);
    }
}
