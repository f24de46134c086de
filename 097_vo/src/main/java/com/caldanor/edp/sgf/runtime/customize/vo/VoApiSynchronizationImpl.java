/*
 * createEapi scans the saved extension metadata for the eapi whose content names the base VO and
 * builds fresh content with a new id. It then clones the base metadata, swaps in the extended VO's
 * code and name and the new content, and saves it through CustomizationService with the dimensions
 * and the base's identity. The returned SgMetadata is the same object that was set as the clone's
 * content. updateEapi and deleteEapi are not supported and always throw.
 */
package com.caldanor.edp.sgf.runtime.customize.vo;

import com.caldanor.edp.cef.designtime.api.entity.DimensionInfo;
import com.caldanor.edp.cef.designtime.api.util.Guid;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.common.Utils;
import com.caldanor.edp.lcm.metadata.core.persistence.MetadataRepository;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.metadata.rtcustomization.api.DimensionExtendEntity;
import com.caldanor.edp.metadata.rtcustomization.core.ExtendMetadataEntity;
import com.caldanor.edp.metadata.rtcustomization.core.ExtendMetadataRepository;
import com.caldanor.edp.sgf.api.entity.SgMetadata;
import com.fasterxml.jackson.core.JsonProcessingException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Makes the eapi of an extended VO from the eapi of the VO it extends: a copy that serves the
 * extended VO at a route ending in its code, saved as an extension of the base eapi under the
 * same dimensions. Eapis are metadata of type ExternalApi, found by the VO they serve.
 */
@Service
public class VoApiSynchronizationImpl implements VoApiSynchronization {
	private static final String EAPI_TYPE = "ExternalApi";

	@Autowired
	private CustomizationService customizationService;
	@Autowired
	private ExtendMetadataRepository extendMetadataRepository;

	/**
	 * Created here, not injected; findEapi uses it only to rebuild metadata from saved JSON
	 * content.
	 */
	private final MetadataRepository metadataRepository = new MetadataRepository();

	@Override
	public SgMetadata createEapi(String voId, GspMetadata metadata, DimensionInfo dimensionInfo) {
		GspMetadata baseEapi = findEapi(voId);
		if (baseEapi == null) {
			throw new RuntimeException("没有找到vo对应的eapi：" + voId);
		}
		String baseRouter = ((SgMetadata) baseEapi.getContent()).getRouter();
		SgMetadata eapi = new SgMetadata();
		eapi.setId(Guid.newGuid().toString());
		// Keeps the base route up to and including its last slash, then appends the lower-cased
		// code: base /api/sales/order with code OrderExt gives /api/sales/orderext, and a base
		// route without any slash gives just orderext.
		eapi.setRouter(baseRouter.substring(0, baseRouter.lastIndexOf('/') + 1) + metadata.getHeader().getCode().toLowerCase());
		eapi.setResourceId(metadata.getHeader().getId());
		// Header fields of the clone other than id, code and name, such as namespace and type,
		// stay those of the base eapi.
		GspMetadata extendEapi = baseEapi.clone();
		extendEapi.getHeader().setId(eapi.getId());
		extendEapi.getHeader().setCode(metadata.getHeader().getCode());
		extendEapi.getHeader().setName(metadata.getHeader().getName());
		extendEapi.setContent(eapi);
		DimensionExtendEntity entity = new DimensionExtendEntity();
		entity.setExtendMetadataEntity(extendEapi);
		entity.setFirstDimension(dimensionInfo.getFirstDimension());
		entity.setSecondDimension(dimensionInfo.getSecondDimension());
		entity.setBasicMetadataId(baseEapi.getHeader().getId());
		entity.setBasicMetadataCode(baseEapi.getHeader().getCode());
		entity.setBasicMetadataNamespace(baseEapi.getHeader().getNameSpace());
		entity.setBasicMetadataTypeStr(EAPI_TYPE);
		customizationService.saveExtMetadataWithDimensions(entity);
		return eapi;
	}

	/** The saved eapi that serves the VO, or null. */
	private GspMetadata findEapi(String voId) {
		for (ExtendMetadataEntity saved : extendMetadataRepository.findAll()) {
			try {
				// Only the header type is read from the raw JSON, so entries of other types are
				// skipped before being built; unreadable JSON stops the whole scan.
				if (!EAPI_TYPE.equals(Utils.getMapper().readTree(saved.getContent()).path("Header").path("Type").asText())) {
					continue;
				}
			} catch (JsonProcessingException e) {
				throw new IllegalStateException(e);
			}
			GspMetadata eapi = metadataRepository.buildMetadata(saved.getContent());
			// The first eapi in repository order that serves the VO wins.
			if (voId.equals(((SgMetadata) eapi.getContent()).getResourceId())) {
				return eapi;
			}
		}
		return null;
	}

	@Override
	public void updateEapi(String voId, GspMetadata metadata, DimensionInfo dimensionInfo) {
		throw new UnsupportedOperationException("updateEapi");
	}

	@Override
	public void deleteEapi(String voId) {
		throw new UnsupportedOperationException("deleteEapi");
	}
}
