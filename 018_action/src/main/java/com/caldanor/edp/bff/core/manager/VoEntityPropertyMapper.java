/*
 * Builds the lookup that the VO convertors use. The constructor resolves the BE object the VO node
 * maps and fails at once if there is none. buildBEPropertyInfoFromVO records a BE property name
 * for each VO field whose mapped element exists on that BE object. buildMapperByVOCode registers a
 * mapper for every descendant node under its VO code, and all mappers of one VO share the same BE
 * model.
 */
package com.caldanor.edp.bff.core.manager;

import com.caldanor.edp.bff.api.dataprocessor.MapperBEEntityInfo;
import com.caldanor.edp.bff.api.dataprocessor.MapperBEPropertyInfo;
import com.caldanor.edp.bff.spi.AbstractEntityPropertyMapper;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;

/**
 * Which BE node and fields one node of a view object maps, read from the VO's metadata: the node
 * maps the BE object its mapping names, each field the BE element its mapping names.
 */
class VoEntityPropertyMapper extends AbstractEntityPropertyMapper {
	private final GspViewObject voObject;
	private final IGspCommonObject beObject;
	private final IGspCommonModel be;

	VoEntityPropertyMapper(GspViewObject voObject, IGspCommonModel be) {
		this.voObject = voObject;
		this.be = be;
		// Both a missing mapping and a target id the BE model cannot find leave beObject null, and
		// either case raises the exception below.
		this.beObject = voObject.getMapping() == null ? null : be.findObjectById(voObject.getMapping().getTargetObjId());
		if (beObject == null) {
			throw new RuntimeException("VO节点" + voObject.getCode() + "未映射到业务实体" + be.getCode() + "的节点");
		}
	}

	GspViewObject getVoObject() {
		return voObject;
	}

	IGspCommonObject getBeObject() {
		return beObject;
	}

	@Override
	public String getVOCode() {
		return voObject.getCode();
	}

	@Override
	protected MapperBEEntityInfo buildBEInfo() {
		MapperBEEntityInfo info = new MapperBEEntityInfo();
		info.setBEType(be.getID());
		info.setBEEntityCode(beObject.getCode());
		return info;
	}

	@Override
	protected void buildBEPropertyInfoFromVO() {
		for (IGspCommonField field : voObject.getContainElements()) {
			GspViewModelElement element = (GspViewModelElement) field;
			// These fields get no entry: those with no mapping or no target id, and those whose
			// target is not found on the mapped BE object. The convertors treat the resulting null
			// lookup as unmapped.
			if (element.getMapping() == null || element.getMapping().getTargetElementId() == null) {
				continue;
			}
			IGspCommonElement beElement = beObject.findElement(element.getMapping().getTargetElementId());
			if (beElement == null) {
				continue;
			}
			MapperBEPropertyInfo info = new MapperBEPropertyInfo();
			info.setBEType(be.getID());
			info.setBEPropertyName(beElement.getLabelID());
			addBEPropertyNameFromVO(element.getLabelID(), info);
		}
	}

	@Override
	protected void buildMapperByVOCode() {
		addChildMappers(voObject);
	}

	private void addChildMappers(IGspCommonObject parent) {
		// This recurses, so grandchildren are registered on this mapper too, each under its own
		// code. Each new child mapper runs the constructor check, so one unmapped descendant makes
		// this call throw.
		for (IGspCommonObject child : parent.getContainChildObjects()) {
			addMapper(child.getCode(), new VoEntityPropertyMapper((GspViewObject) child, be));
			addChildMappers(child);
		}
	}
}
