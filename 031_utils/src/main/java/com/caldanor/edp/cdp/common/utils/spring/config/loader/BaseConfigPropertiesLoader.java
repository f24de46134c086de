package com.caldanor.edp.cdp.common.utils.spring.config.loader;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanClassLoaderAware;
import org.springframework.lang.NonNull;
import org.springframework.lang.Nullable;

/**
 * Abstract type for {@link ConfigPropertiesLoadable}.
 */
public abstract class BaseConfigPropertiesLoader implements BeanClassLoaderAware, ConfigPropertiesLoadable {

    protected final static Logger LOG = LoggerFactory.getLogger(BaseConfigPropertiesLoader.class);

    @Nullable
    private ClassLoader classLoader;

    protected final static String CLASSPATH_ALL_URL_PREFIX = "classpath*:";

    /**
     * Set ClassLoader.
     *
     * @param classLoader The class loader used to look up resources.
     */
    @Override
    public void setBeanClassLoader(@NonNull ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /**
     * Get ClassLoader.
     *
     * @return The class loader used to look up resources, or {@code null} if none has been set.
     */
    @Nullable
    public ClassLoader getClassLoader() {
        return classLoader;
    }

    /**
     * Load properties from resources that match given location.
     * Falls back to the system class loader when no class loader has been set.
     *
     * @param resourceLocation Resource location. Could not be null.
     * @param clazz            Used as the target type of the deserialized content.
     * @param prefix           Could be "." separated names or JSON Pointer string path to locate the deserialized content.
     * @param <T>              The generic type to be used to return value.
     * @return The deserialized content objects, one per matching resource; empty if resources could not be read.
     */
    @Override
    public <T> List<T> loadConfigProperties(@NonNull String resourceLocation,
                                            @NonNull Class<T> clazz, @Nullable String prefix) {
        List<T> result = null;

        try {
            // getResources returns every match across all classpath roots, so a "classpath*:"
            // prefix is dropped. Without a bean class loader the system class loader is searched
            // instead.
            String location = resourceLocation.startsWith(CLASSPATH_ALL_URL_PREFIX)
                    ? resourceLocation.substring(CLASSPATH_ALL_URL_PREFIX.length()) : resourceLocation;
            Enumeration<URL> urls = classLoader != null ? classLoader.getResources(location)
                    : ClassLoader.getSystemResources(location);
            // The list is created only after the lookup succeeds. If getResources throws, result
            // stays null and an empty list is returned.
            result = new ArrayList<>();

            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                // One entry per matching resource. An entry is null when the subclass could not
                // read that resource, but it is still added.
                T properties = readConfigProperties(url, clazz, prefix);
                result.add(properties);
            }
            LOG.info("Found {} resource files named {}", result.size(), resourceLocation);
        } catch (IOException e) {
            // The only IOException reaching here comes from the resource lookup. Reads handle
            // their own failures.
            LOG.error("Could not load config properties.", e);
        }

        // A null result, meaning the lookup failed, becomes an empty list, so callers never
        // receive null.
        return Optional.ofNullable(result).orElseGet(Collections::emptyList);
    }

    /**
     * Read resource and return deserialized object after mapping deserialized content
     * to contentType that provided. Base on whether a prefix provided, the subnode
     * which located by the name or path could be returned.
     *
     * @param resource    The URL of a resource.
     * @param contentType Used as the target type of the deserialized content.
     * @param prefix      Could be "." separated names or JSON Pointer string path to locate the deserialized content.
     * @return The deserialized content object.
     */
    protected abstract <T> T readConfigProperties(URL resource, Class<T> contentType, String prefix);
}
