package com.caldanor.edp.udt.core.Manager;

import com.caldanor.edp.cef.api.manager.ICefDataTypeManager;
import com.caldanor.edp.cef.api.repository.INestedPersistenceValueReader;
import com.caldanor.edp.cef.api.repository.INestedRepository;
import com.caldanor.edp.cef.entity.entity.ICefData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Persistence of a UDT value: each property with a persistence reader (PropPersistanceValueReader
 * beside the UDT's resource info) gives one column value; reading turns column values back into the
 * properties' types.
 */
public class UdtRepository implements INestedRepository {
	private final AbstractUdtManager manager;
	private final Map<String, INestedPersistenceValueReader> readers = new LinkedHashMap<>();

	public UdtRepository(AbstractUdtManager manager) {
		this.manager = manager;
		String apiPackage = manager.getModelInfo().getClass().getPackage().getName();
		for (String propName : manager.getPropertyInfos().keySet()) {
			try {
				Class<?> type = Class.forName(apiPackage + "." + propName + "PersistanceValueReader");
				readers.put(propName, (INestedPersistenceValueReader) type.getConstructor().newInstance());
			} catch (ClassNotFoundException e) {
				// a property without reader has no column
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	public ICefDataTypeManager getManager() {
		return manager;
	}

	/** A null value gives null columns. */
	@Override
	public Map<String, Object> getPersistenceValues(ICefData data) {
		Map<String, Object> values = new LinkedHashMap<>();
		readers.forEach((propName, reader) -> values.put(propName, data == null ? null : reader.getPersistenceValue(data)));
		return values;
	}

	@Override
	public ICefData readData(Map<String, Object> values) {
		ICefData data = manager.createDataType();
		for (String propName : readers.keySet()) {
			data.setValue(propName, values.get(propName));
		}
		return data;
	}
}
