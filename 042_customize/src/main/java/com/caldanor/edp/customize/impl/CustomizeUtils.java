/*
 * Static helpers shared by the customization services for reading, saving and marking metadata.
 * Reads go through the customization service, either by plain id or by the two dimensions of a
 * DimensionInfo; saves wrap the metadata and dimensions in a DimensionExtendEntity, optionally
 * with the base metadata's header details. setRef marks an object, the elements from
 * getAllElementList(true), and recursively its child objects as references.
 */
package com.caldanor.edp.customize.impl;

import com.caldanor.edp.cef.designtime.api.entity.DimensionInfo;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.IObjectCollection;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.metadata.rtcustomization.api.DimensionExtendEntity;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

public class CustomizeUtils {

    private static CustomizationService customizationService = SpringBeanUtils.getBean(CustomizationService.class);
    private static MetadataRTService metadataService = SpringBeanUtils.getBean(MetadataRTService.class);


    public static GspMetadata getMetadata(String metadataId) {
        return customizationService.getMetadata(metadataId);
    }

    /**
     * Throws a RuntimeException naming the id when no extension exists for the two dimensions;
     * otherwise returns the dimension-specific metadata.
     */
    public static GspMetadata getExtendMetadata(String metadataId, DimensionInfo dimensionInfo) {
        String firstDimension = dimensionInfo.getFirstDimension();
        String secondDimension = dimensionInfo.getSecondDimension();
        boolean isExist = customizationService.isExistExtendObjectWithDims(metadataId, CustomizeUtils.getCertId(),
                firstDimension, secondDimension);
        if (!isExist) {
            throw new RuntimeException("没有找到元数据：" + metadataId);
        }
        return customizationService.getMetadataWithDimensions(metadataId, CustomizeUtils.getCertId(),
                firstDimension, secondDimension);
    }

    public static void saveMetadata(GspMetadata metadata, DimensionInfo dimensionInfo) {
        DimensionExtendEntity entity = new DimensionExtendEntity() {{
            setExtendMetadataEntity(metadata);
            setFirstDimension(dimensionInfo.getFirstDimension());
            setSecondDimension(dimensionInfo.getSecondDimension());
        }};
        customizationService.saveExtMetadataWithDimensions(entity);
    }

    /**
     * Same as the two-argument save, plus the base metadata's id, code, namespace and type, which
     * link a newly created extension to its base.
     */
    public static void saveMetadata(GspMetadata metadata, GspMetadata basicMetadata, DimensionInfo dimensionInfo) {
        DimensionExtendEntity entity = new DimensionExtendEntity() {{
            setExtendMetadataEntity(metadata);
            setFirstDimension(dimensionInfo.getFirstDimension());
            setSecondDimension(dimensionInfo.getSecondDimension());
            setBasicMetadataId(basicMetadata.getHeader().getId());
            setBasicMetadataCode(basicMetadata.getHeader().getCode());
            setBasicMetadataNamespace(basicMetadata.getHeader().getNameSpace());
            setBasicMetadataTypeStr(basicMetadata.getHeader().getType());
        }};
        customizationService.saveExtMetadataWithDimensions(entity);
    }

    public static String getCertId() {
        return null;
    }


    /**
     * Recursive: marks the object, then each of its elements, then descends into each child
     * object; a null or empty child collection ends the descent at that node.
     */
    public static void setRef(IGspCommonObject object, DimensionInfo dimensionInfo){
        object.setIsRef(true);
        for(IGspCommonElement ele:object.getAllElementList(true)){
            setRef(ele,dimensionInfo);
        }
        IObjectCollection childObjs=object.getContainChildObjects();
        if(childObjs==null||childObjs.size()<1){
            return;
        }
        for(IGspCommonObject childObj :childObjs){
            setRef(childObj,dimensionInfo);
        }
    }

    public static void setRef(IGspCommonElement element, DimensionInfo dimensionInfo){
        element.setIsRef(true);
    }
}
