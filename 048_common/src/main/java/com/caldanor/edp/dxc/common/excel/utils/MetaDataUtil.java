/*
 * Loads a BE/VO metadata document by its ID through the runtime metadata service and returns its
 * content as a GspCommonModel. getBeTypeByMetadataId then reads the generated config ID from that
 * model.
 */
package com.caldanor.edp.dxc.common.excel.utils;

import com.caldanor.edp.das.commonmodel.entity.GspCommonModel;
import com.caldanor.edp.dxc.common.excel.common.ServiceManager;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class MetaDataUtil {
    //    通过元数据ID获取BE类型
    public static String getBeTypeByMetadataId(String sourceMetadataId) throws DipCommonException {
        return getBeMetaData(sourceMetadataId).getGeneratedConfigID();
    }

    //根据元数据ID获取元数据内容
    public static GspCommonModel getBeMetaData(String mDataId) throws DipCommonException {
        // Any failure is logged and rethrown as DipCommonException with the metadata ID in the
        // message. This covers a failed lookup, a null result, or content that is not a
        // GspCommonModel.
        try {
            // A new ServiceManager is built on each call.
            ServiceManager serviceManager = new ServiceManager();
            GspMetadata metadata = serviceManager.getMetadataRTService().getMetadata(mDataId);
            IMetadataContent metadataContent = metadata.getContent();
            return (GspCommonModel) metadataContent;
        } catch (Exception e) {
            String errorMessage = String.format("获取BE/VO元数据异常，元数据ID为；" + mDataId);
            DxcLogHelper.error(errorMessage,e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Common_GetBeMetaData_Error
                    , errorMessage, e, ExceptionLevel.Error);
        }
    }
}
