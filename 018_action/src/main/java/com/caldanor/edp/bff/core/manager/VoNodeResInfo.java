package com.caldanor.edp.bff.core.manager;

import com.caldanor.edp.bff.spi.builtin.BffEntityResInfoImpl;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefModelResInfoImpl;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

/**
 * Resource information of one node of a VO run from its metadata: each element a property of its data type, under its
 * label ID, and each child node its own resource information; the VO's data and change serializers read it.
 */
class VoNodeResInfo extends BffEntityResInfoImpl {
	private final IGspCommonObject node;

	VoNodeResInfo(IGspCommonObject node, CefModelResInfoImpl model) {
		super(node.getCode(), node.getCode(), model, node.getID());
		this.node = node;
		for (IGspCommonObject child : node.getContainChildObjects()) {
			addChildEntityResInfo(new VoNodeResInfo(child, model));
		}
	}

	@Override
	protected void initColumns() {
		for (IGspCommonField element : node.getContainElements()) {
			String name = element.getLabelID();
			boolean required = element.getIsRequire();
			switch (element.getMDataType()) {
				case Text:
					addTextPropertyInfo(name, required, false);
					break;
				case Integer:
					addIntPropertyInfo(name, required);
					break;
				case Decimal:
					addDecimalPropertyInfo(name, required, element.getLength(), element.getPrecision());
					break;
				case Boolean:
					addBooleanPropertyInfo(name, required);
					break;
				case Date:
					addDatePropertyInfo(name, required);
					break;
				case DateTime:
					addDateTimePropertyInfo(name, required, false);
					break;
				case Binary:
					addBytesPropertyInfo(name, required);
					break;
				default:
					addStringPropertyInfo(name, required, false, element.getLength());
			}
		}
	}
}
