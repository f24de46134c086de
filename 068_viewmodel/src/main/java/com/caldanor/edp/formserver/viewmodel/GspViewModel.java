/*
 * A common model that also carries a mapping, VO actions, per-field value-help configurations and
 * data-extension action lists. Jackson reads and writes it through the named custom serializer and
 * deserializer.
 */
package com.caldanor.edp.formserver.viewmodel;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.das.commonmodel.entity.GspCommonModel;
import com.caldanor.edp.formserver.viewmodel.collection.VMActionCollection;
import com.caldanor.edp.formserver.viewmodel.collection.ValueHelpConfigCollection;
import com.caldanor.edp.formserver.viewmodel.common.ViewModelMapping;
import com.caldanor.edp.formserver.viewmodel.dataextendinfo.VoDataExtendInfo;
import com.caldanor.edp.formserver.viewmodel.json.model.ViewModelDeserializer;
import com.caldanor.edp.formserver.viewmodel.json.model.ViewModelSerializer;

/**
 视图对象：映射到业务实体的通用模型，带VO动作、帮助配置和数据扩展动作
 
*/
@JsonSerialize(using = ViewModelSerializer.class)
@JsonDeserialize(using = ViewModelDeserializer.class)
public class GspViewModel extends GspCommonModel {
	/**
	 * Null until set. The three fields below start as empty instances instead.
	 */
	private ViewModelMapping mapping;
	private VMActionCollection actions = new VMActionCollection();
	/**
	 * Has no setter, so value-help configurations are changed by editing the returned collection
	 * in place.
	 */
	private ValueHelpConfigCollection valueHelpConfigs = new ValueHelpConfigCollection();
	private VoDataExtendInfo dataExtendInfo = new VoDataExtendInfo();

	public ViewModelMapping getMapping() {
		return mapping;
	}

	public void setMapping(ViewModelMapping value) {
		mapping = value;
	}

	public VMActionCollection getActions() {
		return actions;
	}

	public void setActions(VMActionCollection value) {
		actions = value;
	}

	public ValueHelpConfigCollection getValueHelpConfigs() {
		return valueHelpConfigs;
	}

	public VoDataExtendInfo getDataExtendInfo() {
		return dataExtendInfo;
	}

	public void setDataExtendInfo(VoDataExtendInfo value) {
		dataExtendInfo = value;
	}

	/**
	 深拷贝，经由VO的JSON形式
	 
	*/
	@Override
	public GspViewModel clone() {
		// Makes a deep copy by a JSON round trip through ViewModelSerializer. The copy holds only
		// what fromJson builds from the text that toJson writes, so any property the JSON form
		// omits does not survive.
		return ViewModelSerializer.fromJson(ViewModelSerializer.toJson(this));
	}
}
