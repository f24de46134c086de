/*
 * Wraps one UDT data instance as a value object that also serves as its own context. setValue
 * writes through to the data and records the stored value in a change, which is created on the
 * first write. The two validation methods pass this object to the assemblers supplied by the
 * manager.
 */
package com.caldanor.edp.udt.core.Manager;

import com.caldanor.edp.cef.api.validation.ICefValidationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.udt.api.Udt.ITemplateValues;
import com.caldanor.edp.udt.api.Udt.IUdtContext;
import com.caldanor.edp.udt.api.Udt.IUnifiedDataType;
import com.caldanor.edp.udt.core.Udt.TemplateValues;
import com.caldanor.edp.udt.core.Validation.UdtAfterModifyValAssembler;
import com.caldanor.edp.udt.core.Validation.UdtBeforeSaveValAssembler;
import com.caldanor.edp.udt.entity.IUdtData;

/**
 * A UDT value in use: it is its own context, records each value set into its change, and runs the
 * manager's validations on that change.
 */
public class UdtValueObject implements IUnifiedDataType, IUdtContext {
	private final IUdtData data;
	private final UdtAfterModifyValAssembler afterModifyValAssembler;
	private final UdtBeforeSaveValAssembler beforeSaveValAssembler;
	/**
	 * Template values belong to this value object alone.
	 */
	private final TemplateValues templateValues = new TemplateValues();
	/**
	 * Stays null until the first setValue, so a value object that is never written reports no
	 * change.
	 */
	private ValueObjModifyChangeDetail change;
	private ICefValidationContext parentContext;
	private String propertyName;

	public UdtValueObject(IUdtData data, UdtAfterModifyValAssembler afterModifyValAssembler, UdtBeforeSaveValAssembler beforeSaveValAssembler) {
		this.data = data;
		this.afterModifyValAssembler = afterModifyValAssembler;
		this.beforeSaveValAssembler = beforeSaveValAssembler;
	}

	@Override
	public IUdtContext getContext() {
		return this;
	}

	@Override
	public IUdtData getData() {
		return data;
	}

	@Override
	public IChangeDetail getChange() {
		return change;
	}

	@Override
	public void setValue(String propName, Object value) {
		// The data is written first and read back afterwards, so the change records the value
		// after the data's own conversion. For example, "12.5" set on a Decimal property of a
		// UdtData proxy is recorded as BigDecimal 12.5.
		data.setValue(propName, value);
		if (change == null) {
			change = new ValueObjModifyChangeDetail();
		}
		// Nothing here ever clears the change, so it accumulates every property set since the
		// object was created.
		change.putItem(propName, data.getValue(propName));
	}

	@Override
	public void afterModifyValidate() {
		afterModifyValAssembler.execute(this);
	}

	@Override
	public void beforeSaveValidate() {
		beforeSaveValAssembler.execute(this);
	}

	@Override
	public ITemplateValues getTemplateValues() {
		return templateValues;
	}

	@Override
	public ICefValidationContext getParentContext() {
		return parentContext;
	}

	/**
	 * The parent context and property name start null and are only set from outside through these
	 * setters.
	 */
	@Override
	public void setParentContext(ICefValidationContext context) {
		parentContext = context;
	}

	@Override
	public String getPropertyName() {
		return propertyName;
	}

	@Override
	public void setPropertyName(String name) {
		propertyName = name;
	}
}
