/*
 * Holds one shared instance whose map caches each content serializer by lowercased type code, so
 * lookups ignore case and each class is loaded and created once per code. getManager reads the
 * configuration through MetadataConfigurationLoader only on a cache miss.
 */
package com.caldanor.edp.lcm.metadata.common;

import com.caldanor.edp.lcm.metadata.entity.MetadataConfiguration;
import com.caldanor.edp.lcm.metadata.spi.MetadataContentSerializer;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 元数据内容序列化器的注册表：lcm_metadataextend.json的MetadataConfiguration一节按类型编号（Common.TypeCode）
 * 给出序列化器类的全名（Serializer.Name）。程序中有该类的Bean时用Bean，否则用其无参构造创建。
 */
public class MetadataSerializerHelper {
    private static final MetadataSerializerHelper instance = new MetadataSerializerHelper();
    /**
     * ConcurrentHashMap lets threads call getManager concurrently; two simultaneous misses for one
     * code can each create an instance, and the later put replaces the earlier.
     */
    private final Map<String, MetadataContentSerializer> managers = new ConcurrentHashMap<>();

    public static MetadataSerializerHelper getInstance() {
        return instance;
    }

    /**
     * 类型未配置序列化器时返回null
     */
    public MetadataContentSerializer getManager(String type) {
        // A null type returns null before the map is touched, because the map rejects null keys.
        if (type == null) {
            return null;
        }
        // For example, the types Form and form share one cache entry under form.
        MetadataContentSerializer manager = managers.get(type.toLowerCase());
        if (manager != null) {
            return manager;
        }
        MetadataConfiguration configuration = new MetadataConfigurationLoader().getMetadataConfigurationData(type);
        // A missing configuration, serializer entry or class name returns null without caching
        // anything, so the configuration is read again on the next call.
        if (configuration == null || configuration.getSerializer() == null || configuration.getSerializer().getName() == null) {
            return null;
        }
        try {
            Class<?> serializerClass = Class.forName(configuration.getSerializer().getName());
            // The bean path is taken only when a Spring context exists and holds at least one bean
            // of the class's type.
            if (SpringBeanUtils.getApplicationContext() != null
                    && SpringBeanUtils.getApplicationContext().getBeanNamesForType(serializerClass).length > 0) {
                manager = (MetadataContentSerializer) SpringBeanUtils.getBean(serializerClass);
            } else {
                // A no-argument constructor is required; a class that does not implement
                // MetadataContentSerializer fails with a ClassCastException, which is not caught
                // here.
                manager = (MetadataContentSerializer) serializerClass.getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            // Failures to load or construct the class become a RuntimeException that names the
            // class.
            throw new RuntimeException("创建元数据序列化器" + configuration.getSerializer().getName() + "失败", e);
        }
        managers.put(type.toLowerCase(), manager);
        return manager;
    }
}
