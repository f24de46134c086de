/*
 * Pushes fields added to a view model down into the business entity it maps to, and creates
 * extension business entities. Each new view-model element is copied into a fresh business-entity
 * element, marked as customized for the given dimensions, appended to the owning object, and added
 * as a column to that object's database object through DboRuntimeCustomizeServiceImpl.
 * buildMapping then rewrites the view-model element's mapping to target the new element. The
 * map-based sysnBe and sysnBeElement save the changed entity once through CustomizeUtils, after
 * all elements are added.
 */
package com.caldanor.edp.customize.impl;

import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.bizentity.gspbusinessentity.api.IGspBeExtendInfoService;
import com.caldanor.edp.bef.bizentity.gspbusinessentity.entity.GspBeExtendInfo;
import com.caldanor.edp.cef.designtime.api.entity.CustomizationInfo;
import com.caldanor.edp.cef.designtime.api.entity.DimensionInfo;
import com.caldanor.edp.cef.designtime.api.util.Guid;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;
import com.caldanor.edp.formserver.viewmodel.common.MappingType;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoElementMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoElementSourceType;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BeRuntimeCustomizeServiceImpl {

    /**
     * Resolved from Spring for each instance; only the single-element sysnBe overload reads it.
     */
    private MetadataRTService metadataService = SpringBeanUtils.getBean(MetadataRTService.class);

    private CustomizationService customizationService = SpringBeanUtils.getBean(CustomizationService.class);

    /**
     * Static, so it is resolved once when the class initializes; createExtendBe registers each new
     * extension entity through it.
     */
    private static IGspBeExtendInfoService beExtendInfoService = SpringBeanUtils.getBean(IGspBeExtendInfoService.class);


    /**
     * Loads the business entity by id and finds the object with belongObjectId; beId must name
     * business-entity metadata, since the content is cast to GspBusinessEntity.
     */
    public void sysnBe(String beId, GspViewModelElement voElement, String belongObjectId) {
        GspMetadata metadata = metadataService.getMetadata(beId);
        GspBusinessEntity be = (GspBusinessEntity) metadata.getContent();
        IGspCommonObject object = be.findObjectById(belongObjectId);
    }

    /**
     * The map key is a business-entity object id and the value its new elements, e.g. {objA: [e1,
     * e2]} appends e1 then e2 to objA. Works on the dimension-specific extension of the mapped
     * entity; if none exists for the two dimensions it returns without changes, otherwise it saves
     * once after all objects are updated.
     */
    public void sysnBe(GspViewModel viewModel, HashMap<String, ArrayList<GspViewModelElement>> newElements, DimensionInfo dimensionInfo) {
        String beId = viewModel.getMapping().getTargetMetadataId();
        String firstDimension = dimensionInfo.getFirstDimension();
        String secondDimension = dimensionInfo.getSecondDimension();
        boolean isExist = customizationService.isExistExtendObjectWithDims(beId, CustomizeUtils.getCertId(),
                firstDimension, secondDimension);
        if (!isExist) {
            return;
        }
        GspMetadata metadata = customizationService.getMetadataWithDimensions(beId, CustomizeUtils.getCertId(),
                firstDimension, secondDimension);
        GspBusinessEntity be = (GspBusinessEntity) metadata.getContent();
        for (Map.Entry<String, ArrayList<GspViewModelElement>> item : newElements.entrySet()) {
            sysnNewElements(be, item.getKey(), item.getValue(), metadata.getHeader().getNameSpace(), dimensionInfo);
        }
        CustomizeUtils.saveMetadata(metadata, dimensionInfo);
    }

    /**
     * Adds one element to object objectId and saves under the dimensions, but reads the metadata
     * by id through CustomizeUtils.getMetadata instead of by dimensions, throwing a
     * RuntimeException that names the id when that returns null.
     */
    public static void sysnBeElement(String metadataId, String objectId,
                                     GspViewModelElement voElement, DimensionInfo dimensionInfo) {
        GspMetadata metadata = CustomizeUtils.getMetadata(metadataId);
        if (metadata == null) {
            throw new RuntimeException("vo元数据获取失败：" + metadataId);
        }
        GspBusinessEntity be = (GspBusinessEntity) metadata.getContent();
        IGspCommonObject obj = be.findObjectById(objectId);
        sysnNewElement(obj, voElement, be.getID(), metadata.getHeader().getNameSpace(), dimensionInfo);
        CustomizeUtils.saveMetadata(metadata, dimensionInfo);
    }

    /**
     * Clones the base metadata and entity, gives both one new GUID as id plus the given code and
     * name, marks the clone's main object tree as references, saves it linked to the base, and
     * registers it with the extend-info service.
     */
    public static GspMetadata createExtendBe(String basicBeId, String extendMetadataCode,
                                             String extendMetadataName, DimensionInfo dimensionInfo) {
        GspMetadata basicMetadata = CustomizeUtils.getMetadata(basicBeId);
        if (basicMetadata == null) {
            throw new RuntimeException("vo元数据获取失败：" + basicBeId);
        }
        GspBusinessEntity basicBe = (GspBusinessEntity) basicMetadata.getContent();

        GspMetadata extendMetadata = basicMetadata.clone();
        GspBusinessEntity extendBe = basicBe.clone();
        // The cloned entity becomes the cloned metadata's content, so the header and entity edits
        // below both land on the extension.
        extendMetadata.setContent(extendBe);
        String extendId = Guid.newGuid().toString();
        extendMetadata.getHeader().setId(extendId);
        extendMetadata.getHeader().setCode(extendMetadataCode);
        extendMetadata.getHeader().setName(extendMetadataName);
        extendBe.setID(extendId);
        extendBe.setCode(extendMetadataCode);
        extendBe.setName(extendMetadataName);
        CustomizeUtils.setRef(extendBe.getMainObject(),dimensionInfo);
        CustomizeUtils.saveMetadata(extendMetadata, basicMetadata, dimensionInfo);
        //平台接口处理
        GspBeExtendInfo info = new GspBeExtendInfo(extendId, null, extendBe.getGeneratedConfigID(), null, null, null, null);
        ArrayList<GspBeExtendInfo> infos = new ArrayList<GspBeExtendInfo>() {{
            add(info);
        }};
        beExtendInfoService.saveGspBeExtendInfos(infos);
        return extendMetadata;
    }

    /**
     * Finds the target object once and adds each element in list order; nothing is saved here, the
     * caller saves after all objects.
     */
    private void sysnNewElements(GspBusinessEntity be, String objectId, ArrayList<GspViewModelElement> newElements, String pkgName, DimensionInfo dimensionInfo) {
        IGspCommonObject obj = be.findObjectById(objectId);
        for (GspViewModelElement voElement : newElements) {
            sysnNewElement(obj, voElement, be.getID(), pkgName, dimensionInfo);
        }
    }

    /**
     * Order matters: the belonging object must be set before buildMapping reads its id, and the
     * column is synced last, using the object's ref object name as the database-object id and its
     * ID element's id as the primary key.
     */
    private static void sysnNewElement(IGspCommonObject beObject, GspViewModelElement newElement,
                                       String metadataId, String pkgName, DimensionInfo dimensionInfo) {
        //转换
        GspBizEntityElement beElement = trans2BeElement(newElement, metadataId, pkgName);
        beElement.setBelongObject(beObject);
        CustomizationInfo customizationInfo = new CustomizationInfo();
        customizationInfo.setCustomized(true);
        customizationInfo.setDimensionInfo(dimensionInfo);
        beElement.setCustomizationInfo(customizationInfo);
        buildMapping(beElement, newElement, metadataId, pkgName);
        beObject.getContainElements().add(beElement);
        //数据库同步
        DboRuntimeCustomizeServiceImpl.sysnDboField(beElement, beObject.getRefObjectName(),
                beObject.getIDElement().getID());
    }

    private static GspBizEntityElement trans2BeElement(GspViewModelElement voElement,
                                                       String metadataId, String pkgName) {
        GspBizEntityElement beElement = new GspBizEntityElement();
        convertElementBasicInfo(beElement, voElement);
        return beElement;
    }

    /**
     * The business-entity element gets a fresh GUID rather than the view-model element's id, so
     * every sync creates a distinct element. Type-specific data follows: enum values, child
     * associations or dynamic property set info; other object types copy nothing extra.
     */
    private static void convertElementBasicInfo(GspBizEntityElement beElement, GspViewModelElement voElement) {
        beElement.setID(Guid.newGuid().toString());
        beElement.setCode(voElement.getCode());
        beElement.setName(voElement.getName());
        beElement.setLabelID(voElement.getLabelID());
        beElement.setMDataType(voElement.getMDataType());
        beElement.setLength(voElement.getLength());
        beElement.setPrecision(voElement.getPrecision());
        beElement.setObjectType(voElement.getObjectType());
        beElement.setIsMultiLanguage(voElement.getIsMultiLanguage());
        beElement.setRefElementId(voElement.getRefElementId());
        beElement.setIsCustomItem(voElement.getIsCustomItem());
        beElement.setIsRequire(voElement.getIsRequire());
        beElement.setIsRefElement(voElement.getIsRefElement());
        beElement.setReadonly(voElement.getReadonly());
        beElement.setIsFromAssoUdt(voElement.getIsFromAssoUdt());
        switch (voElement.getObjectType()) {
            case Enum:
                beElement.setContainEnumValues(voElement.getContainEnumValues());
                break;
            case Association:
                convertAssociation(beElement, voElement);
                break;
            case DynamicProp:
                beElement.setDynamicPropSetInfo(voElement.getDynamicPropSetInfo());
                break;
            default:
                break;
        }
        // The UDT flag is always copied; UDT id, name and package only when it is set.
        beElement.setIsUdt(voElement.getIsUdt());
        if (voElement.getIsUdt()) convertUdtInfo(beElement, voElement);
    }


    private static void convertUdtInfo(GspBizEntityElement beElement, GspViewModelElement voElement) {
        beElement.setUdtID(voElement.getUdtID());
        beElement.setUdtName(voElement.getUdtName());
        beElement.setUdtPkgName(voElement.getUdtPkgName());
    }


    private static void convertAssociation(GspBizEntityElement beElement, GspViewModelElement voElement) {
        beElement.setChildAssociations(voElement.getChildAssociations());
    }

    /**
     * Replaces the view-model element's mapping with one targeting the new element: target obj id
     * and element id are both its GUID, target object id is its owning object, and metadata id and
     * package are the entity's.
     */
    private static void buildMapping(GspBizEntityElement beElement, GspViewModelElement voElement,
                                     String metadataId, String pkgName) {
        GspVoElementMapping mapping = new GspVoElementMapping();
        mapping.setMapType(MappingType.Element);
        mapping.setTargetMetadataId(metadataId);
        mapping.setTargetMetadataPkgName(pkgName);
        mapping.setTargetObjId(beElement.getID());
        mapping.setTargetElementId(beElement.getID());
        mapping.setTargetObjectId(beElement.getBelongObject().getID());
        mapping.setSourceType(GspVoElementSourceType.BeElement);
        voElement.setMapping(mapping);
    }
}
