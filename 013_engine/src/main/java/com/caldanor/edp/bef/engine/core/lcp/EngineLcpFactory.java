package com.caldanor.edp.bef.engine.core.lcp;

import com.caldanor.edp.bef.api.lcp.ILcpFactory;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.commonmodel.api.ICMManager;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.Metadata4Ref;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import org.springframework.stereotype.Component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates the LCPs of business entities run from their metadata. An entity is found by its
 * metadata id, or by its config id among the entities already used and the deployed metadata.
 */
@Component
public class EngineLcpFactory implements ILcpFactory {
	private static final String BE_METADATA_TYPE = "GSPBusinessEntity";
	private static final Map<String, String> beIdsByConfigId = new ConcurrentHashMap<>();

	@Override
	public IStandardLcp createLcp(String configId) {
		return new EngineStandardLcp(findBeId(configId));
	}

	@Override
	public IStandardLcp createLcpByBEId(String beId) {
		return new EngineStandardLcp(beId);
	}

	/** Notes the metadata id of the entity with the config id (or with its own id), as an LCP loads it; true when it was not noted yet. */
	static boolean register(String configId, String beId) {
		return configId != null && !beId.equals(beIdsByConfigId.put(configId, beId));
	}

	@Override
	public ICMManager createCMManager(String configId) {
		return (ICMManager) ((EngineStandardLcp) createLcp(configId)).getBEManager();
	}

	/** The metadata id of the entity with the config id; the config id itself when none is known. */
	public static String findBeId(String configId) {
		String beId = beIdsByConfigId.get(configId);
		if (beId != null) {
			return beId;
		}
		for (Metadata4Ref ref : SpringBeanUtils.getBean(MetadataRTService.class).getMetadataRefList(BE_METADATA_TYPE)) {
			GspMetadata metadata = ref.getMetadata();
			GspMetadata full = SpringBeanUtils.getBean(CustomizationService.class).getMetadata(metadata.getHeader().getId());
			if (full != null && full.getContent() instanceof GspBusinessEntity
					&& configId.equals(((GspBusinessEntity) full.getContent()).getGeneratedConfigID())) {
				beIdsByConfigId.put(configId, metadata.getHeader().getId());
				return metadata.getHeader().getId();
			}
		}
		return configId;
	}
}
