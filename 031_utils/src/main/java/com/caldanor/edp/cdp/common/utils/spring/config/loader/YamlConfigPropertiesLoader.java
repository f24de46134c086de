/*
 * Binds one YAML resource to an object of the requested type. Parsing goes through Jackson's YAML
 * factory, while pointer handling and binding match the JSON loader. A dotted or slash prefix
 * selects a subnode through a JSON Pointer. Unknown keys are ignored, and an unreadable resource
 * is logged and returns null.
 */
package com.caldanor.edp.cdp.common.utils.spring.config.loader;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonPointer;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;

import java.io.IOException;
import java.net.URL;
import java.util.Objects;

import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * YAML resource loader.
 */
public class YamlConfigPropertiesLoader extends BaseConfigPropertiesLoader {

    private static final String SEPARATOR = "/";
    /**
     * A fresh mapper is built from this builder on every read, so the YAML factory and features
     * set here apply to that mapper only.
     */
    private Jackson2ObjectMapperBuilder builder;

    public YamlConfigPropertiesLoader(Jackson2ObjectMapperBuilder jackson2ObjectMapperBuilder) {
        this.builder = jackson2ObjectMapperBuilder;
    }

    @Override
    protected <T> T readConfigProperties(URL resource, Class<T> classType, String prefix) {
        Assert.notNull(resource, "Resource could not be null.");
        Assert.notNull(classType, "Class type could not null.");

        T configObj = null;

        try {
            ObjectMapper mapper = getMapper(true);

            JsonPointer jsonPointer = getJsonPointer(prefix);

            // Without a pointer the whole document is bound; with one, the parsed tree is narrowed
            // to the node at the pointer, e.g. prefix "server.ssl" binds the map under ssl inside
            // server.
            if (Objects.isNull(jsonPointer)) {
                configObj = mapper.readValue(resource, classType);
            } else {
                JsonNode jsonNode = mapper.readTree(resource);
                configObj = mapper.treeToValue(jsonNode.at(jsonPointer), classType);
            }
        } catch (IOException e) {
            LOG.error("Could not access resource.", e);
        }

        // Null after a failed read; the base loader still adds it to the returned list.
        return configObj;
    }

    /**
     * Slash-containing prefixes are used as pointers, gaining a leading "/" if missing ("x/y"
     * becomes "/x/y"). Otherwise dots separate names ("x.y" becomes "/x/y"). A null or empty
     * prefix yields null, meaning the whole document.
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
        // Swapping in the YAML factory lets the same tree and binding calls parse YAML text.
        // Passing false to createXmlMapper keeps the builder from producing an XML mapper.
        ObjectMapper mapper = builder.createXmlMapper(false).factory(new YAMLFactory()).build();
        // Always true here, so YAML keys without a matching field in the target type are skipped
        // rather than failing the read.
        if (ignoreUnknown) {
            mapper.configure(JsonGenerator.Feature.IGNORE_UNKNOWN, true);
            mapper.configure(JsonParser.Feature.IGNORE_UNDEFINED, true);
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }

        return mapper;
    }
}
