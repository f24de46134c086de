package com.caldanor.edp.udt.core.Manager;

import com.caldanor.edp.cef.api.manager.ICefDataTypeManager;
import com.caldanor.edp.cef.api.repository.INestedRepository;
import com.caldanor.edp.udt.api.IUdtFactory;
import com.caldanor.edp.udt.api.IUdtRepositoryFactory;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;
import com.caldanor.edp.udt.entity.IUdtData;
import org.springframework.stereotype.Component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Managers and repositories of UDTs by config ID. A UDT with config ID "ns.Name" has its classes in
 * the package "ns.name": api.NameModelResourceInfo (resource info), api.PropPersistanceValueReader
 * (one per persisted property) and entity.IName (data interface). Each manager and repository is
 * built once.
 */
@Component
public class UdtFactory implements IUdtFactory, IUdtRepositoryFactory {
	private final Map<String, AbstractUdtManager> managers = new ConcurrentHashMap<>();
	private final Map<String, INestedRepository> repositories = new ConcurrentHashMap<>();

	/** Same as createUdtManager: callers ask either way. */
	@Override
	public ICefDataTypeManager createManager(String configId) {
		return createUdtManager(configId);
	}

	/** Null when no UDT has that config ID. */
	@Override
	public ICefDataTypeManager createUdtManager(String udtName) {
		return managers.computeIfAbsent(udtName, UdtFactory::loadManager);
	}

	@Override
	public INestedRepository createRepository(String udtName) {
		return repositories.computeIfAbsent(udtName, name -> {
			AbstractUdtManager manager = (AbstractUdtManager) createUdtManager(name);
			if (manager == null) {
				throw new RuntimeException("找不到UDT" + name);
			}
			return new UdtRepository(manager);
		});
	}

	private static AbstractUdtManager loadManager(String configId) {
		int dot = configId.lastIndexOf('.');
		String name = configId.substring(dot + 1);
		String udtPackage = configId.substring(0, dot + 1) + name.toLowerCase();
		UdtMgrResInfoImpl modelInfo;
		Class<? extends IUdtData> dataType;
		try {
			modelInfo = (UdtMgrResInfoImpl) Class.forName(udtPackage + ".api." + name + "ModelResourceInfo").getConstructor().newInstance();
			dataType = Class.forName(udtPackage + ".entity.I" + name).asSubclass(IUdtData.class);
		} catch (ClassNotFoundException e) {
			return null;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("无法创建UDT" + configId, e);
		}
		return new AbstractUdtManager() {
			@Override
			public UdtMgrResInfoImpl getModelInfo() {
				return modelInfo;
			}

			@Override
			protected Class<? extends IUdtData> getDataInterfaceType() {
				return dataType;
			}
		};
	}
}
