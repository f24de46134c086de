package com.caldanor.edp.cdp.common.utils.spring.config.loader;

import java.util.List;

import org.springframework.lang.NonNull;
import org.springframework.lang.Nullable;

/**
 * A loader that used to load properties from configuration file.
 */
public interface ConfigPropertiesLoadable {
    /**
     * Load properties from resources that match given location.
     *
     * @param resourceLocation Resource location. Could not be null.
     * @param clazz            Used as the target type of the deserialized content.
     * @param prefix           Could be "." separated names or JSON Pointer string path to locate the deserialized content.
     * @param <T>              The generic type to be used to return value.
     * @return The deserialized content objects.
     */
    <T> List<T> loadConfigProperties(@NonNull String resourceLocation, @NonNull Class<T> clazz, @Nullable String prefix);
}
