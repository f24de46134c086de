/*
 * Obtains a form server manager for a configuration ID after making sure a BEF session is current.
 * The session manager and manager factory are fetched from the Spring context once, when the
 * object is built, and every call reuses them.
 */
package com.caldanor.edp.dxc.common.excel.common;

import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

/**
 * @description: fs相关操作
 **/
public class IFSOperator {

    /**
     * This lookup runs in the field initializer, outside the try block in getIfsManager. A failure
     * here therefore surfaces at construction and is not wrapped in DipCommonException.
     */
    private IBefSessionManager sessionManager = SpringBeanUtils.getBean(IBefSessionManager.class);

    private IFSManagerFactory ifsManagerFactory = SpringBeanUtils.getBean(IFSManagerFactory.class);

    /**
     * 获取IFSManager
     *
     * @param configId
     * @return
     */

    public IFSManager getIfsManager(String configId) throws DipCommonException {
        IFSManager ifs = null;
        try {
            String sessionId = sessionManager.getCurrentSessionId();
            if (sessionId == null || sessionId.isEmpty()) {
                sessionManager.createSession();
            }
            ifs = ifsManagerFactory.getFSManager(configId);

            return ifs;
        } catch (Exception e) {
            String errorMessage = "获取FormServer管理异常";
            throw new DipCommonException(ExceptionCodeDefineUtil.Common_GetFormServerMgr_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }
}
