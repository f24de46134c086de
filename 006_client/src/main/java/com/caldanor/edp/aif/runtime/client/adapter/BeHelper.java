/*
 * Reaches business entity data and metadata, using the standard LCP that the LCP factory creates
 * for a business entity id. Data reads run inside InvokeBeLcpMethod, which hands the work and an
 * optional function session id on to VoHelper. Metadata reads go through the customization runtime
 * service, and change serialization creates a fresh LCP on each call.
 */
package com.caldanor.edp.aif.runtime.client.adapter;

import com.caldanor.edp.aif.runtime.adapter.LcmServiceManager;
import com.caldanor.edp.bef.api.lcp.ILcpFactory;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RespectiveRetrieveResult;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationRtService;

import java.util.List;
import java.util.function.Supplier;

public final class BeHelper {

    public static final <T> T InvokeBeLcpMethod(Supplier<T> action) {
        // Passes a null function session id to the two-argument overload.
        return (InvokeBeLcpMethod(action, null));
    }

    public static final <T> T InvokeBeLcpMethod(Supplier<T> action, String beFuncSessionId) {
        return VoHelper.InvokeVoLcpMethod(action, beFuncSessionId);
    }

    //region GetBeData
    public static final IEntityData GetBeDataEntity(String beId, String beFuncSessionId, String beDataId, RetrieveParam retrieveParam) {
        // Both the LCP creation and the retrieve happen inside the supplier, so they run under
        // whatever VoHelper sets up for beFuncSessionId.
        return InvokeBeLcpMethod(() -> {
            // 1.获取BefLcp层
            ILcpFactory lcpFactory = BefServiceManager.getILcpFactory();
            IStandardLcp lcp = lcpFactory.createLcpByBEId(beId);
            // 2.取消息Data
            RespectiveRetrieveResult retrieveResult = lcp.retrieve(beDataId, retrieveParam);
            // Returns only the entity data of the retrieve result; nothing else from it is
            // exposed.
            return retrieveResult.getData();
        }, beFuncSessionId);
    }

    public static final IGspCommonModel GetBeCommonModel(String beMetadataID) {
        CustomizationRtService metadataRuntimeService = LcmServiceManager.getCustomizationRtService();
        IMetadataContent metadataContent = metadataRuntimeService.getMetadata(beMetadataID).getContent();
        // Content that is not a GspBusinessEntity, including null, yields null instead of a cast
        // failure.
        GspBusinessEntity businessEntity = metadataContent instanceof GspBusinessEntity ? (GspBusinessEntity) metadataContent : null;
        if (businessEntity == null) {
            return null;
        } else {
            return businessEntity.copyToCommonModel();
        }
    }

    //endregion

    //region 序列化及反序列化
    public static final String SerializeIChangeDetails(String beId, List<IChangeDetail> changeDetails) {
        // Called directly rather than through InvokeBeLcpMethod, so no session id is involved; the
        // deserialize method below mirrors it with the same business entity id.
        ILcpFactory lcpFactory = BefServiceManager.getILcpFactory();
        IStandardLcp lcp = lcpFactory.createLcpByBEId(beId);
        return lcp.serializeChanges(changeDetails);
    }

    public static final List<IChangeDetail> DeserializeIChangeDetails(String beId, String changeDetails) {
        ILcpFactory lcpFactory = BefServiceManager.getILcpFactory();
        IStandardLcp lcp = lcpFactory.createLcpByBEId(beId);
        return lcp.deserializeChanges(changeDetails);
    }
    //endregion
}
