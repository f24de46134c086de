/*
 * Looks up the document storage service proxy afresh on every call by asking the RpcClassHolder
 * bean for its RPC class; both attachment actions obtain the service through get.
 */
package com.caldanor.edp.common.component.attachment;

import com.caldanor.edp.common.component.common.CmpBeanUtil;
import com.caldanor.edp.svc.document.storage.api.FormDocStorageService;

import io.iec.edp.caf.rpc.client.RpcClassHolder;

/**
 * 获取附件服务的rpc接口
 */
public class CmpFormDocStorageService {

    private static FormDocStorageService fs = null;

    private static FormDocStorageService getFormDocStorageService() {
        RpcClassHolder rpcClassHolder = CmpBeanUtil.getBean(RpcClassHolder.class);
        return rpcClassHolder.getRpcClass(FormDocStorageService.class);
    }

    public static FormDocStorageService get() {
        return getFormDocStorageService();
    }
}
