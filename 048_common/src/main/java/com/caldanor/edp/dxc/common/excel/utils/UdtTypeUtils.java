/*
 * Loads a unified data type definition by metadata ID through the metadata runtime service and
 * casts the metadata content to UnifiedDataTypeDef. Both methods follow the same steps. Any
 * failure, including null metadata or content of another class, is logged and rethrown as
 * DipCommonException with the UDT metadata error code.
 */
package com.caldanor.edp.dxc.common.excel.utils;

import com.caldanor.edp.dxc.common.excel.common.ServiceManager;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.udt.designtime.api.entity.UnifiedDataTypeDef;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class UdtTypeUtils {

    /**
     * 使用metadataRuntimeService获取udt元数据信息
     */
    public static UnifiedDataTypeDef getUdtMetadataByRTS(String udtId) {
        UnifiedDataTypeDef unifiedDataType = null;
        try {
            // A new ServiceManager is created on every call, and nothing is cached between
            // lookups.
            ServiceManager serviceManager = new ServiceManager();
            MetadataRTService metadataRTService = serviceManager.getMetadataRTService();
            GspMetadata metadata = metadataRTService.getMetadata(udtId);
            unifiedDataType = (UnifiedDataTypeDef) metadata.getContent();
            return unifiedDataType;
        } catch (Exception e) {
            // The message includes the requested ID, so the log shows which lookup failed.
            String errorMessage = "获取udt元数据信息异常，元数据ID："+udtId;
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Common_GetUdtMetadata_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * 使用metadataRuntimeService获取udt元数据信息，异常信息中不含元数据ID
     */
    public static UnifiedDataTypeDef getUdtMetadataByRCS(String udtId) {
        UnifiedDataTypeDef unifiedDataType = null;
        try {
            ServiceManager serviceManager = new ServiceManager();
            MetadataRTService metadataRTService = serviceManager.getMetadataRTService();
            GspMetadata metadata = metadataRTService.getMetadata(udtId);
            unifiedDataType = (UnifiedDataTypeDef) metadata.getContent();
            return unifiedDataType;
        } catch (Exception e) {
            String errorMessage = "获取udt元数据信息异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Common_GetUdtMetadata_Error, errorMessage, e, ExceptionLevel.Error);
        }

    }
}
