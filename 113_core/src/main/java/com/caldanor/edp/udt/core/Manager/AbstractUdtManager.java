/*
 * Links a UDT's resource info and data interface to its data, its value objects and its JSON form.
 * createDataType builds proxy-backed data from the property infos. createValueObject wraps data
 * with the two assemblers held by this manager, so all value objects from one manager share those
 * validations. Data and changes both pass through one static ObjectMapper as flat JSON objects
 * mapping property names to values.
 */
package com.caldanor.edp.udt.core.Manager;

import com.caldanor.edp.cef.api.dataType.valueObj.ICefValueObject;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IValueObjData;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.udt.api.Manager.IUdtManager;
import com.caldanor.edp.udt.core.Udt.UdtData;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;
import com.caldanor.edp.udt.core.Validation.UdtAfterModifyValAssembler;
import com.caldanor.edp.udt.core.Validation.UdtBeforeSaveValAssembler;
import com.caldanor.edp.udt.entity.IUdtData;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Manager of a UDT: creates its data, wraps data into value objects whose changes run the UDT's
 * validations, and writes data and changes as JSON objects of values by property name.
 */
public abstract class AbstractUdtManager implements IUdtManager {
	/**
	 * Floats are read as BigDecimal so decimals keep their exact digits; for example, 0.10 stays
	 * 0.10 instead of becoming a double.
	 */
	private static final ObjectMapper mapper = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);
	/**
	 * The assemblers are created once per manager and handed to each value object, so validations
	 * added to getValidations() reach all of those value objects.
	 */
	private final UdtAfterModifyValAssembler afterModifyValAssembler = new UdtAfterModifyValAssembler();
	private final UdtBeforeSaveValAssembler beforeSaveValAssembler = new UdtBeforeSaveValAssembler();

	/** Resource information of the UDT. */
	public abstract UdtMgrResInfoImpl getModelInfo();

	/** The UDT's data interface (IAmount, ...). */
	protected abstract Class<? extends IUdtData> getDataInterfaceType();

	/** Validations run after each modification; the UDT adds its own to getValidations(). */
	public UdtAfterModifyValAssembler getAfterModifyValAssembler() {
		return afterModifyValAssembler;
	}

	/**
	 * Looks the infos up through the model info on each call. The keys are the property names used
	 * both in the JSON and by UdtData.
	 */
	public Map<String, DataTypePropertyInfo> getPropertyInfos() {
		return getModelInfo().getValueObjResInfo().getEntityTypeInfo().getPropertyInfos();
	}

	@Override
	public ICefData createDataType() {
		return UdtData.create(getDataInterfaceType(), getPropertyInfos());
	}

	@Override
	public ICefValueObject createValueObject(IValueObjData data) {
		return new UdtValueObject((IUdtData) data, afterModifyValAssembler, beforeSaveValAssembler);
	}

	@Override
	public String serialize(ICefData data) {
		Map<String, Object> values = new LinkedHashMap<>();
		// The LinkedHashMap keeps the order of getPropertyNames() as the order of the JSON
		// members.
		for (String propName : data.getPropertyNames()) {
			values.put(propName, data.getValue(propName));
		}
		return write(values);
	}

	@Override
	public ICefData deserialize(String content) {
		ICefData data = createDataType();
		// Each JSON member goes through setValue, which converts it to the property's type. A
		// member name matching no property makes setValue throw.
		read(content).forEach(data::setValue);
		return data;
	}

	@Override
	public String serializeChange(IChangeDetail change) {
		// Only a ValueObjModifyChangeDetail is accepted; any other change type fails with
		// ClassCastException.
		return write(((ValueObjModifyChangeDetail) change).getPropertyChanges());
	}

	@Override
	public IChangeDetail deserializeChange(String content) {
		ValueObjModifyChangeDetail change = new ValueObjModifyChangeDetail();
		// Each value is converted using the named property's info. An unknown name gets a null
		// info, and toPropertyValue then returns the raw value unchanged.
		read(content).forEach((name, value) -> change.putItem(name, UdtData.toPropertyValue(getPropertyInfos().get(name), value)));
		return change;
	}

	private static String write(Map<String, Object> values) {
		try {
			return mapper.writeValueAsString(values);
		} catch (JsonProcessingException e) {
			// Wraps Jackson's checked exception so that the interface methods need not declare it.
			throw new RuntimeException(e);
		}
	}

	/** A JSON object's values by name, decimals as BigDecimal. */
	static Map<String, Object> read(String content) {
		try {
			// The LinkedHashMap target keeps the member order of the JSON text. A document that is
			// not a JSON object fails and surfaces as a RuntimeException.
			return mapper.readValue(content, new TypeReference<LinkedHashMap<String, Object>>() {
			});
		} catch (JsonProcessingException e) {
			throw new RuntimeException(e);
		}
	}
}
