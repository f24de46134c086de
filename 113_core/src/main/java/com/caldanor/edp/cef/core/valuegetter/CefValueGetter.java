package com.caldanor.edp.cef.core.valuegetter;

import com.caldanor.edp.cef.api.ICefValueGetter;
import com.caldanor.edp.cef.api.ValueGetterConfig;
import com.caldanor.edp.cef.entity.entity.AssoInfoBase;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IValuesContainer;
import com.caldanor.edp.udt.entity.ISimpleUdtData;
import org.springframework.stereotype.Component;

/**
 * Reads a value by label ID, or by a dotted path through association and UDT values
 * ("Customer.Name", "Amount.Amount"). With singleValueUdt a single-value UDT gives its value; with
 * associationValue an association gives its key, the property named like the association.
 */
@Component
public class CefValueGetter implements ICefValueGetter {
	@Override
	public Object getValue(ICefData entityData, String propName, ValueGetterConfig config) {
		String[] names = propName.split("\\.");
		Object value = entityData;
		for (String name : names) {
			if (value == null) {
				return null;
			}
			value = getValue(value, name);
		}
		if (config.getSingleValueUdt() && value instanceof ISimpleUdtData) {
			return ((ISimpleUdtData) value).getValue();
		}
		if (config.getAssociationValue() && value instanceof AssoInfoBase) {
			return ((AssoInfoBase) value).getValue(names[names.length - 1]);
		}
		return value;
	}

	private static Object getValue(Object holder, String name) {
		if (holder instanceof ICefData) {
			return ((ICefData) holder).getValue(name);
		}
		if (holder instanceof AssoInfoBase) {
			return ((AssoInfoBase) holder).getValue(name);
		}
		if (holder instanceof IValuesContainer) {
			return ((IValuesContainer) holder).getValue(name);
		}
		throw new RuntimeException("值" + holder + "上不能取属性" + name);
	}
}
