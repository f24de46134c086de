/*
 * Serializer item whose node is resolved from business entity metadata when setConfigId is called,
 * and whose fields are limited by CMUtil.ElementIsCustomizedPredicate. The constructor only stores
 * the node code; until setConfigId runs, this class does not set the inherited node.
 */
package com.caldanor.edp.commonmodel.customization.data.serializer;

import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.bizentity.gspbusinessentity.api.IGspBeExtendInfoService;
import com.caldanor.edp.bef.bizentity.gspbusinessentity.entity.GspBeExtendInfo;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.spi.extend.IDataExtendSerializerItem;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.commonmodel.engine.core.data.serializer.EngineSerializerItem;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationRtService;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.function.Predicate;

/**
 * 利用元数据加载Node的串行化器项
 */
public class CtmEngineSerItemByMd extends EngineSerializerItem implements IDataExtendSerializerItem {

	/**
	 * Code of the object looked up in the entity once a config id arrives.
	 */
	private final String nodeCode;

	public CtmEngineSerItemByMd(String nodeCode) {
		this.nodeCode = nodeCode;
	}

	private String configId;

	public void setConfigId(String value) {
		configId = value;

		// The extend record for the config id supplies the metadata id passed to
		// CustomizationRtService.
		IGspBeExtendInfoService extendInfoService = SpringBeanUtils.getBean(IGspBeExtendInfoService.class);
		GspBeExtendInfo gspBeExtendInfo = extendInfoService.getBeExtendInfoByConfigId(configId);

		CustomizationRtService rtService = SpringBeanUtils.getBean(CustomizationRtService.class);
		GspMetadata metadata = rtService.getMetadata(gspBeExtendInfo.getId());
		// The content is cast to GspBusinessEntity, so this item works only with business entity
		// metadata.
		GspBusinessEntity be = (GspBusinessEntity) metadata.getContent();

		// The lookup runs on every call and overwrites the inherited node with the object whose
		// code matches nodeCode.
		node = be.findObjectByCode(nodeCode);
	}

	@Override
	protected Predicate<IGspCommonField> getElementPredicate() {
		return CMUtil.ElementIsCustomizedPredicate;
	}
}
