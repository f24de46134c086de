package com.caldanor.edp.commonmodel.engine.api.data;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.entity.entity.AssoInfoBase;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Value of an association element: the referenced row's key, stored under the owning element's
 * label ID, and the values of the reference elements taken over from that row.
 */
public class AssociationInfo extends AssoInfoBase {
	private final GspAssociation association;
	private final Map<String, Object> values = new LinkedHashMap<>();

	public AssociationInfo(GspAssociation association) {
		this.association = association;
	}

	public GspAssociation getAssociation() {
		return association;
	}

	@Override
	public Object getValue(String labelId) {
		return values.get(labelId);
	}

	@Override
	public void setValue(String labelId, Object value) {
		values.put(labelId, value);
	}

	/** The key of the referenced row. */
	public Object getValue() {
		return values.get(association.getBelongElement().getLabelID());
	}
}
