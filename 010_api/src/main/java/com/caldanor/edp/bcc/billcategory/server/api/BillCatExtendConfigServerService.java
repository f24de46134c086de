/*
 * Declares the remote contract, published in the runtime application's Bcc service unit, for
 * listing bill category extend configurations, fetching one by extend code and saving a batch.
 */
package com.caldanor.edp.bcc.billcategory.server.api;

import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.extendconfig.BillCatExtendConfig;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcParam;

import java.util.List;

@GspServiceBundle(applicationName = "runtime", serviceUnitName = "Bcc", serviceName = "BillCatExtendConfigServerService")
public interface BillCatExtendConfigServerService {
    List<BillCatExtendConfig> getBizTypeExtendConfigs();


    BillCatExtendConfig getBizTypeExtendConfig(@RpcParam(paramName = "extendCode")String extendCode);

    /**
     * The list travels as the RPC argument named configs, not under its Java parameter name.
     */
    void saveBizTypeExtendConfigs(@RpcParam(paramName = "configs") List<BillCatExtendConfig> billCatExtendConfigs);
}
