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
 * properties' types. A UDT whose properties have no reader but which has one named after the UDT
 * (AttachmentInfo, Name) is stored whole, as the JSON object that reader writes, in one column.
 */
public class UdtRepository implements INestedRepository {
	private final AbstractUdtManager manager;
	private final Map<String, INestedPersistenceValueReader> readers = new LinkedHashMap<>();
	private String wholeValueName;

	public UdtRepository(AbstractUdtManager manager) {
		this.manager = manager;
		String apiPackage = manager.getModelInfo().getClass().getPackage().getName();
		for (String propName : manager.getPropertyInfos().keySet()) {
			addReader(apiPackage, propName);
		}
		if (readers.isEmpty() && addReader(apiPackage, manager.getModelInfo().getRootNodeCode())) {
			wholeValueName = manager.getModelInfo().getRootNodeCode();
		}
	}

	/** False when there is no reader of that name: a property without reader has no column. */
	private boolean addReader(String apiPackage, String name) {
		try {
			Class<?> type = Class.forName(apiPackage + "." + name + "PersistanceValueReader");
			readers.put(name, (INestedPersistenceValueReader) type.getConstructor().newInstance());
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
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

	/** A whole value sets the properties its JSON object names; other members of it are left out. */
	@Override
	public ICefData readData(Map<String, Object> values) {
		ICefData data = manager.createDataType();
		if (wholeValueName != null) {
			if (values.get(wholeValueName) != null) {
				AbstractUdtManager.read(values.get(wholeValueName).toString()).forEach((name, value) -> {
					if (manager.getPropertyInfos().keySet().stream().anyMatch(name::equalsIgnoreCase)) {
						data.setValue(name, value);
					}
				});
			}
			return data;
		}
		for (String propName : readers.keySet()) {
			data.setValue(propName, values.get(propName));
		}
		return data;
	}
}
