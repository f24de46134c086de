// Stand-in for the maker's framework resource service: reads the named properties file (UTF-8) from the classpath,
// first in the language's variant ("name_<language>.properties", '-' as '_'), then the file itself; an unknown key gives the key.
package io.iec.edp.caf.i18n.framework.api.resource;

import io.iec.edp.caf.boot.context.CAFContext;
import org.springframework.stereotype.Component;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

@Component
public class ResourceLocalizer implements IResourceLocalizer {
    private final Map<String, Properties> files = new ConcurrentHashMap<>();

    @Override
    public String getString(String resourceKey, String resourceFile, String serviceUnit, String language) {
        if (resourceFile == null || resourceFile.isEmpty()) {
            return resourceKey;
        }
        String lang = language == null || language.isEmpty() ? CAFContext.current.getLanguage() : language;
        String base = resourceFile.endsWith(".properties") ? resourceFile.substring(0, resourceFile.length() - 11) : resourceFile;
        for (String name : new String[]{base + "_" + lang.replace('-', '_') + ".properties", base + ".properties"}) {
            String value = files.computeIfAbsent(name, this::load).getProperty(resourceKey);
            if (value != null) {
                return value;
            }
        }
        return resourceKey;
    }

    private Properties load(String name) {
        Properties properties = new Properties();
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name)) {
            if (in != null) {
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read resource file " + name, e);
        }
        return properties;
    }
}
