/*
 * Hands out business-entity access objects for a configuration ID. On every call, each method
 * fetches the session manager and LCP factory from the Spring context. If the current session ID
 * is null or empty, it opens a session, then asks the factory for the object. Any exception along
 * that path is rethrown as DipCommonException with a method-specific code, keeping the original as
 * the cause.
 */
package com.caldanor.edp.dxc.common.excel.common;

import com.caldanor.edp.bef.api.lcp.ILcpFactory;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.commonmodel.api.ICMManager;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

/**
 * @description: bef操作器
 **/
public class BefSessionOperator {

    /**
     * 获取IStandardLcp
     *
     * @param configId
     * @return
     */
    public IStandardLcp getBefLcp(String configId) throws DipCommonException {
        IStandardLcp lcp = null;
        try {
            IBefSessionManager sessionManager = SpringBeanUtils.getBean(IBefSessionManager.class);
            ILcpFactory lcpFactory = SpringBeanUtils.getBean(ILcpFactory.class);
            String sessionId = sessionManager.getCurrentSessionId();
            // A new session is created only when none is current, so calls made inside an existing
            // session do not open another one.
            if (sessionId == null || sessionId.isEmpty()) {
                sessionManager.createSession();
            }
            lcp = lcpFactory.createLcp(configId);

            return lcp;
        } catch (Exception e) {
            String errorMessage = "获取Lcp异常";
            throw new DipCommonException(ExceptionCodeDefineUtil.Common_GetBefLcp_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * 获取ICMManager
     *
     * @param configId
     * @return
     */
    public ICMManager getIcmManager(String configId) {
        try {
            IBefSessionManager sessionManager = SpringBeanUtils.getBean(IBefSessionManager.class);
            ILcpFactory lcpFactory = SpringBeanUtils.getBean(ILcpFactory.class);
            String sessionId = sessionManager.getCurrentSessionId();
            if (sessionId == null || sessionId.isEmpty()) {
                sessionManager.createSession();
            }

            // Uses the same session check as getBefLcp, but the factory returns the common model
            // manager instead of an LCP.
            return lcpFactory.createCMManager(configId);
        } catch (Exception e) {
            String errorMessage = "获取ICMManager异常";
            throw new DipCommonException(ExceptionCodeDefineUtil.Common_GetICMManager_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }
}
