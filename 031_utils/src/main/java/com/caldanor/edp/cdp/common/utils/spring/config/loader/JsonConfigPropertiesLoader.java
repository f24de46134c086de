/*
 * Binds one JSON resource to an object of the requested type, using a mapper built from the
 * injected builder. The base loader calls readConfigProperties once for each matching URL. A
 * prefix, given as a dotted path or a slash path, becomes a JSON Pointer, so only that subnode is
 * bound. Unknown properties are ignored, and a read failure is logged and yields null instead of
 * an exception.
 */
package com.caldanor.edp.cdp.common.utils.spring.config.loader;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonPointer;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URL;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;
import org.springframework.lang.NonNull;
import org.springframework.lang.Nullable;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * JSON resource loader.
 */
public class JsonConfigPropertiesLoader extends BaseConfigPropertiesLoader {

    private final static Logger log = LoggerFactory.getLogger(JsonConfigPropertiesLoader.class);

    private static final String SEPARATOR = "/";
    /**
     * A fresh mapper is built from this builder on every read, so settings applied in getMapper
     * stay on that one mapper.
     */
    private Jackson2ObjectMapperBuilder builder;

    public JsonConfigPropertiesLoader(Jackson2ObjectMapperBuilder jackson2ObjectMapperBuilder) {
        this.builder = jackson2ObjectMapperBuilder;
    }

    @Override
    protected <T> T readConfigProperties(@NonNull URL resource, @NonNull Class<T> classType, @Nullable String prefix) {
        Assert.notNull(resource, "Resource could not be null.");
        Assert.notNull(classType, "Class type could not null.");

        T configObj = null;

        try {
            ObjectMapper mapper = getMapper(true);
            JsonPointer jsonPointer = getJsonPointer(prefix);

            // With no pointer the whole document is bound; otherwise the tree is parsed first and
            // only the node at the pointer is bound, e.g. prefix "app.db" binds the object under
            // key db inside key app.
            if (Objects.isNull(jsonPointer)) {
                configObj = mapper.readValue(resource, classType);
            } else {
                JsonNode jsonNode = mapper.readTree(resource);
                configObj = mapper.treeToValue(jsonNode.at(jsonPointer), classType);
            }
        } catch (IOException e) {
            LOG.error("Could not access resource.", e);
        }

        // Null when reading failed; the base loader adds this value to its result list unchanged.
        return configObj;
    }

    /**
     * A prefix containing "/" is taken as a pointer and gains a leading slash if it lacks one
     * ("a.b/c" becomes "/a.b/c", key "a.b"). Otherwise dots split it into names ("a.b" becomes
     * "/a/b"). A null or empty prefix gives null.
     */
    private JsonPointer getJsonPointer(String prefix) {
        if (prefix != null && !StringUtils.isEmpty(prefix)) {
            if (prefix.contains(SEPARATOR)) {
                return JsonPointer.compile(prefix.startsWith(SEPARATOR) ? prefix : SEPARATOR + prefix);
            }

            // Parse as "."-separated elements of a path.
            String[] names = prefix.split("\\.");
            StringBuilder sb = new StringBuilder();
            for (String name : names) {
                sb.append(SEPARATOR).append(name);
            }

            return JsonPointer.compile(sb.toString());
        }

        return null;
    }

    private ObjectMapper getMapper(boolean ignoreUnknown) {
        // Passing false makes the builder produce a plain JSON mapper rather than an XML one.
        ObjectMapper mapper = builder.createXmlMapper(false).build();
        // The only caller passes true, so keys in the file with no matching field in the target
        // type are skipped instead of failing the read.
        if (ignoreUnknown) {
            mapper.configure(JsonGenerator.Feature.IGNORE_UNKNOWN, true);
            mapper.configure(JsonParser.Feature.IGNORE_UNDEFINED, true);
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }

        return mapper;
    }
}
