/*
 * Process-wide singleton holding one MetadataPackageRepository, so every caller of getInstance
 * shares that repository.
 */
package com.caldanor.edp.lcm.metadata.rtservice.persistent;

/**
 * 运行时元数据仓库的工厂
 */
public class RepositoryFactory {
    /**
     * Created eagerly when the class is initialised, which the JVM does once and thread-safely.
     */
    private static final RepositoryFactory instance = new RepositoryFactory();
    private final MetadataPackageRepository metadataPackageRepository = new MetadataPackageRepository();

    public static RepositoryFactory getInstance() {
        return instance;
    }

    public MetadataPackageRepository getMetadataPackageRepository() {
        return metadataPackageRepository;
    }
}
