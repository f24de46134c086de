/*
 * Memoizes lookups per import in the maps held by ExtractionParams. Each getter looks up its key
 * and, on a miss, computes the value through ExtractUtil, MetaDataUtil or UdtTypeUtils and stores
 * it, so later rows reuse column indexes, metadata, managers and entity data. A lookup that yields
 * null is stored as null, reads back as a miss and is fetched again on the next call.
 */
package com.caldanor.edp.dxc.common.excel.convert;

import com.caldanor.edp.cef.api.manager.ICefDataTypeManager;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.das.commonmodel.entity.GspCommonModel;
import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.common.excel.utils.MetaDataUtil;
import com.caldanor.edp.dxc.common.excel.utils.UdtTypeUtils;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.udt.designtime.api.entity.UnifiedDataTypeDef;

import java.lang.reflect.InvocationTargetException;

public class StoreInfoUtil {

    /**
     * Keys on the table name and element id joined by an underscore, so table "Order" and id "7"
     * give "Order_7". A missing column's index, such as the -1 that MultiUdtStrategy checks for,
     * is cached like any other.
     */
    public static int getFieldIndex(CommonDataHeader dataHeader, DxcCommonElement element, ExtractionParams extractionParams) {
        String fieldKey=dataHeader.getTableName()+"_"+element.getId();
        Integer fieldIndex=extractionParams.getFieldIndexHelp().get(fieldKey);
        if(fieldIndex==null){
            fieldIndex=dataHeader.getFiledIndex(element.getId());
            extractionParams.getFieldIndexHelp().put(fieldKey,fieldIndex);
        }

        return fieldIndex;

    }

    public static Object getAssObject(CommonServiceElement element, ExtractionParams extractionParams,IEntityData entityData) throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {

        Object assObj = null;
        assObj = ExtractUtil.reflexEntity(entityData,element.getLabelId());
        return assObj;

    }

    public static GspCommonModel getRefCommonModel(ExtractionParams extractionParams, String refModelId) {
        GspCommonModel gspCommonModel = extractionParams.getRefModelHelp().get(refModelId);
        if(gspCommonModel==null){
            gspCommonModel = MetaDataUtil.getBeMetaData(refModelId);
            extractionParams.getRefModelHelp().put(refModelId,gspCommonModel);
        }
        return gspCommonModel;

    }

    public static UnifiedDataTypeDef getUnifiedDataTypeDef(DxcCommonElement element, ExtractionParams extractionParams) {
        // Cached per element id but fetched by UDT id, so two elements on the same UDT each fetch
        // once.
        UnifiedDataTypeDef unifiedDataType = extractionParams.getUnifiedDataTypeHelp().get(element.getId());
        if(unifiedDataType==null){
            unifiedDataType = UdtTypeUtils.getUdtMetadataByRTS(element.getUdtId());
            extractionParams.getUnifiedDataTypeHelp().put(element.getId(),unifiedDataType);
        }
        return unifiedDataType;

    }

    /**
     * unifiedDataType is read only on a cache miss; once an element id is cached, a different
     * definition passed later is ignored.
     */
    public static ICefDataTypeManager getICefDataTypeManager(DxcCommonElement element, ExtractionParams extractionParams,UnifiedDataTypeDef unifiedDataType) {
        ICefDataTypeManager cefDataTypeManager= extractionParams.getCefDataTypeManagerHelp().get(element.getId());
        if(cefDataTypeManager==null){
            cefDataTypeManager = ExtractUtil.getCefDataTypeMgr(unifiedDataType);
            extractionParams.getCefDataTypeManagerHelp().put(element.getId(),cefDataTypeManager);
        }
        return cefDataTypeManager;

    }

    /**
     * Cached under getObjId() but built from configId and getCreateEntityCode(), so the first call
     * for an object id fixes the entity that later calls get. It shares getEntityDataHelp() with
     * getEntityDataByConfigId, whose keys are config ids.
     */
    public static IEntityData getEntityDataByObjId(ExtractionParams extractionParams, String configId) {
        IEntityData entityData =extractionParams.getEntityDataHelp().get(extractionParams.getObjId());
        if(entityData==null){
            entityData = ExtractUtil.getEntityData(configId, extractionParams.getCreateEntityCode());
            extractionParams.getEntityDataHelp().put(extractionParams.getObjId(),entityData);
        }
        return entityData;

    }

    public static IEntityData getEntityDataByConfigId(ExtractionParams extractionParams, String configId) {
        IEntityData entityData =extractionParams.getEntityDataHelp().get(configId);
        if(entityData==null){
            // An empty code makes ExtractUtil.getEntityData create root data.
            entityData = ExtractUtil.getEntityData(configId, "");
            extractionParams.getEntityDataHelp().put(configId,entityData);
        }
        return entityData;

    }
}
