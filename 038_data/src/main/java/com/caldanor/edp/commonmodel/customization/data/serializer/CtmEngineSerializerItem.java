/*
 * Serializes and deserializes the customized extension properties of one entity node for a
 * configuration id. getNode resolves the node lazily from runtime customization metadata and
 * caches it, so setConfigId must be called before readModifyPropertyValue, which filters that
 * node's customized fields. writeEntityBasicInfo takes its property list from the data's first
 * extension instead, and the remaining two overrides return false.
 */
package com.caldanor.edp.commonmodel.customization.data.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.bef.bizentity.gspbusinessentity.api.IGspBeExtendInfoService;
import com.caldanor.edp.bef.bizentity.gspbusinessentity.entity.GspBeExtendInfo;
import com.caldanor.edp.cef.api.RefObject;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.extend.IDataExtendSerializerItem;
import com.caldanor.edp.cef.spi.extend.datatype.ICefDataExtend;
import com.caldanor.edp.cef.spi.extend.datatype.IDataExtendContainer;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.formserver.viewmodel.extendinfo.api.GspVoExtendInfoService;
import com.caldanor.edp.formserver.viewmodel.extendinfo.entity.GspVoExtendInfo;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationRtService;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class CtmEngineSerializerItem extends AbstractEntitySerializerItem implements IDataExtendSerializerItem {
	/**
	 * Code of the object to find in the model; getNode requires it to be non-null.
	 */
	private final String nodeCode;

	public CtmEngineSerializerItem(String nodeCode) {
		this.nodeCode = nodeCode;
	}

	private String configId;

	public void setConfigId(String value) {
		configId = value;
	}

	/**
	 * Cached result of getNode; setConfigId does not clear it, so changing the config id
	 * afterwards keeps the node found first.
	 */
	private IGspCommonObject node;

	private IGspCommonObject getNode() {
		Objects.requireNonNull(configId, "configId");
		Objects.requireNonNull(nodeCode, "nodeCode");

		// Only the first call does the lookups: a BE extend record for the config id is tried
		// first and, when absent, a VO extend record, which must exist or requireNonNull throws.
		if (node == null) {
			String mdId = null;

			IGspBeExtendInfoService extendInfoService = SpringBeanUtils.getBean(IGspBeExtendInfoService.class);
			GspBeExtendInfo gspBeExtendInfo = extendInfoService.getBeExtendInfoByConfigId(configId);
			if (gspBeExtendInfo == null) {
				GspVoExtendInfo voExtendInfo = SpringBeanUtils.getBean(GspVoExtendInfoService.class).getVoExtendInfoByConfigId(configId);
				Objects.requireNonNull(voExtendInfo, "voInfo");
				mdId = voExtendInfo.getId();
			} else {
				mdId = gspBeExtendInfo.getId();
			}

			CustomizationRtService rtService = SpringBeanUtils.getBean(CustomizationRtService.class);
			GspMetadata metadata = rtService.getMetadata(mdId);
			// The content is cast to IGspCommonModel so both BE and VO models can be searched by
			// code; a missing node fails on the next line.
			node = ((IGspCommonModel) metadata.getContent()).findObjectByCode(nodeCode);
			Objects.requireNonNull(node, "node");
		}
		return node;
	}

	@Override
	public void writeEntityBasicInfo(JsonGenerator jsonGenerator, IEntityData data, SerializerProvider serializerProvider) {
		// The cast assumes data implements IDataExtendContainer; with null or empty extensions
		// nothing is written.
		List<ICefDataExtend> exts = ((IDataExtendContainer) data).getExtends();
		if (exts == null || exts.isEmpty()) {
			return;
		}

		// Only the first extension's createData() supplies property names, while values are read
		// from data itself; Date values go through writeDateTime and everything else, null
		// included, through writeAssociation.
		for (String propName : exts.stream().findFirst().get().createData().getPropertyNames()) {
			Object value = data.getValue(propName);
			if (value instanceof Date) {
				writeDateTime(jsonGenerator, value, propName, serializerProvider);
			} else {
				writeAssociation(jsonGenerator, value, propName, serializerProvider);
			}
		}
	}

	@Override
	public boolean readEntityBasicInfo(JsonParser jsonParser, DeserializationContext deserializationContext, IEntityData data, String curProp) {
		// Returns false for every property, so no basic info is read here.
		return false;
	}

	@Override
	public boolean writeModifyPropertyJson(JsonGenerator jsonGenerator, String propName, Object value, SerializerProvider serializerProvider) {
		// Returns false for every property, so nothing is written here.
		return false;
	}

	@Override
	public Object readModifyPropertyValue(JsonParser reader, DeserializationContext serializer, RefObject<String> propName, RefObject<Boolean> isPropertys) {
		// Matching ignores case: an incoming name "amount" finds a customized field labelled
		// "Amount", and propName is then rewritten to "Amount" so callers see the exact label.
		Optional<IGspCommonField> field = getNode().getContainElements().stream().filter(CMUtil.ElementIsCustomizedPredicate)
				.filter(item -> item.getLabelID().equalsIgnoreCase(propName.argvalue))
				.findFirst();

		if (field.isPresent()) {
			isPropertys.argvalue = true;
			propName.argvalue = field.get().getLabelID();

			// The field's MDataType picks the reader; String and Text share readString, Date and
			// DateTime share readDateTime, and any other type throws.
			switch (field.get().getMDataType()) {

				case String:
				case Text:
					return readString(reader);
				case Integer:
					return readInt(reader);
				case Decimal:
					return readDecimal(reader);
				case Boolean:
					return readBool(reader);
				case Date:
				case DateTime:
					return readDateTime(reader);
				case Binary:
					return readBytes(reader);
				default:
					throw new RuntimeException("无法识别的MDataType" + field.get().getLabelID() + "." + field.get().getMDataType());
			}
		} else {
			// No customized field matched, so the property is reported as not handled and the
			// reader is not advanced.
			isPropertys.argvalue = false;
			return null;
		}
	}
}
