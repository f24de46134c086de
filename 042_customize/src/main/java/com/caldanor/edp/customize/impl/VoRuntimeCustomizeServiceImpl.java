/*
 * Runtime customization of view models: adding a field to a view object and creating an extension
 * view model. Adding a field first syncs it into the mapped business entity, which also rewrites
 * the element's mapping, then marks it customized and saves the view model under the dimensions.
 * Creating an extension clones the base view model, creates a matching extension business entity,
 * points the clone's mapping at it, saves, and then creates an external API for it.
 */
package com.caldanor.edp.customize.impl;

import com.caldanor.edp.cef.designtime.api.entity.CustomizationInfo;
import com.caldanor.edp.cef.designtime.api.entity.DimensionInfo;
import com.caldanor.edp.cef.designtime.api.util.Guid;
import com.caldanor.edp.customize.service.CreateMetadataResponse;
import com.caldanor.edp.customize.service.VoRuntimeCustomizeService;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;
import com.caldanor.edp.formserver.viewmodel.extendinfo.api.GspVoExtendInfoService;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.sgf.api.entity.SgMetadata;
import com.caldanor.edp.sgf.runtime.customize.vo.VoApiSynchronization;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import org.springframework.beans.factory.annotation.Autowired;

public class VoRuntimeCustomizeServiceImpl implements VoRuntimeCustomizeService {

    /**
     * Field-injected by Spring, unlike the extend-info service, which is looked up statically when
     * the class initializes.
     */
    @Autowired
    private VoApiSynchronization eapiSysnService;

    private static GspVoExtendInfoService voExtendInfoService = SpringBeanUtils.getBean(GspVoExtendInfoService.class);

    /**
     * objectCode is a view-object code; the business-entity object is found through that view
     * object's mapping. The business-entity side is synced and saved before the view model, and
     * the element is appended only after sysnBeElement has replaced its mapping.
     */
    @Override
    public void createElement(String viewModelId, String objectCode,
                              GspViewModelElement newElement, DimensionInfo dimensionInfo) {
        //获取元数据
        GspMetadata metadata = CustomizeUtils.getMetadata(viewModelId);
        if(metadata==null){
            throw new RuntimeException("vo元数据获取失败："+viewModelId);
        }
        GspViewModel viewModel = (GspViewModel) metadata.getContent();
        GspViewObject viewObject = (GspViewObject) viewModel.findObjectByCode(objectCode);
        String beId = viewModel.getMapping().getTargetMetadataId();
        String beObjectId = viewObject.getMapping().getTargetObjId();
        BeRuntimeCustomizeServiceImpl.sysnBeElement(beId, beObjectId, newElement, dimensionInfo);
        CustomizationInfo customizationInfo = new CustomizationInfo();
        customizationInfo.setCustomized(true);
        customizationInfo.setDimensionInfo(dimensionInfo);
        newElement.setCustomizationInfo(customizationInfo);
        viewObject.getContainElements().add(newElement);
        CustomizeUtils.saveMetadata(metadata, dimensionInfo);
    }

    /**
     * The extension business entity is created and saved before the view model, with code and name
     * taken from the view-model ones plus the suffix "be", e.g. code ExtOrder gives ExtOrderbe.
     * The response carries the new view-model id and the external API's id and router.
     */
    @Override
    public CreateMetadataResponse createExtendVo(String baseVoId, String extendMetadataCode, String extendMetadataName, String ns, DimensionInfo dimensionInfo) {
        GspMetadata basicMetadata = CustomizeUtils.getMetadata(baseVoId);
        if(basicMetadata==null){
            throw new RuntimeException("vo元数据获取失败："+baseVoId);
        }
        GspViewModel basicViewModel = (GspViewModel) basicMetadata.getContent();

        GspMetadata extendMetadata = basicMetadata.clone();
        GspViewModel extendViewModel = basicViewModel.clone();
        String extendId = Guid.newGuid().toString();
        extendMetadata.getHeader().setId(extendId);
        extendMetadata.getHeader().setCode(extendMetadataCode);
        extendMetadata.getHeader().setName(extendMetadataName);

        extendViewModel.setID(extendId);
        extendViewModel.setCode(extendMetadataCode);
        extendViewModel.setName(extendMetadataName);
        CustomizeUtils.setRef(extendViewModel.getMainObject(),dimensionInfo);
        extendMetadata.setContent(extendViewModel);

        //创建be元数据，并关联
        GspMetadata extendBeMetadata = BeRuntimeCustomizeServiceImpl.createExtendBe(basicViewModel.getMapping().getTargetMetadataId(),
                extendMetadataCode+"be",extendMetadataName+"be",dimensionInfo);
        extendViewModel.getMapping().setTargetMetadataId(extendBeMetadata.getHeader().getId());
        extendViewModel.getMapping().setTargetMetadataPkgName(extendBeMetadata.getHeader().getNameSpace());

        //保存扩展vo元数据到扩展
        CustomizeUtils.saveMetadata(extendMetadata, basicMetadata, dimensionInfo);
        //e接口处理
        SgMetadata sgMetadata=dealEapi(extendMetadata,baseVoId,dimensionInfo);

        return new CreateMetadataResponse(extendMetadata.getHeader().getId(),
                sgMetadata.getId(),sgMetadata.getRouter());
    }

    /**
     * Creates the external API from the base view-model id and the saved extension metadata.
     */
    private SgMetadata dealEapi(GspMetadata extendMetadata,String baseVoId, DimensionInfo dimensionInfo){
        return eapiSysnService.createEapi(baseVoId,extendMetadata,dimensionInfo);
    }
}
