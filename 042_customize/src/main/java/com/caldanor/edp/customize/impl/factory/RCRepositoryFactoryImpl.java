/*
 * Builds a root repository for an extension metadata id. It looks up the base business-entity
 * metadata behind that extension, asks the base repository factory for the repository of the base
 * entity's generated config, and attaches a CustomizeExtendInfo tied to the extension id. Both
 * collaborators are field-injected, so this class only works when the container creates it.
 */
package com.caldanor.edp.customize.impl.factory;

import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.cef.api.manager.IRepositoryFactory;
import com.caldanor.edp.cef.api.repository.IRootRepository;
import com.caldanor.edp.cef.repository.assembler.DataAdapterExtendInfoContext;
import com.caldanor.edp.customize.factory.RCRepositoryFactory;
import com.caldanor.edp.customize.impl.CustomizeUtils;
import com.caldanor.edp.customize.repository.CustomizeExtendInfo;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import org.springframework.beans.factory.annotation.Autowired;

public class RCRepositoryFactoryImpl implements RCRepositoryFactory {
	@Autowired
	private CustomizationService customizationService;
	@Autowired
	private IRepositoryFactory baseReposFactory;
	public IRootRepository createRepository(String extendMetadataId)
	{
		GspMetadata baseMetadata = customizationService.getBasicMetadataByExtMdId(extendMetadataId, CustomizeUtils.getCertId());
		GspBusinessEntity baseBe = (GspBusinessEntity)baseMetadata.getContent();
		IRootRepository rootRespository = baseReposFactory.createRepository(baseBe.getGeneratedConfigID());
		DataAdapterExtendInfoContext context = new DataAdapterExtendInfoContext();
		// The context carries the extension id rather than the base config id, and
		// CustomizeExtendInfo loads the customized entity through it.
		context.setConfigId(extendMetadataId);
		CustomizeExtendInfo info = new CustomizeExtendInfo(context);
		rootRespository.addExtendInfo(info);
		return rootRespository;
	}
}
