// Stand-in for the maker's framework class CompositePropertySourceFactory: a @PropertySource factory that reads
// YAML files (.yml/.yaml) through Spring's YAML loader and any other file as properties.
package io.iec.edp.caf.commons.event.config;

import org.springframework.boot.env.YamlPropertySourceLoader;
import org.springframework.core.env.CompositePropertySource;
import org.springframework.core.env.PropertySource;
import org.springframework.core.io.support.DefaultPropertySourceFactory;
import org.springframework.core.io.support.EncodedResource;

import java.io.IOException;

public class CompositePropertySourceFactory extends DefaultPropertySourceFactory {
    @Override
    public PropertySource<?> createPropertySource(String name, EncodedResource resource) throws IOException {
        String fileName = resource.getResource().getFilename();
        if (fileName == null || !(fileName.endsWith(".yml") || fileName.endsWith(".yaml"))) {
            return super.createPropertySource(name, resource);
        }
        String sourceName = name != null ? name : fileName;
        CompositePropertySource composite = new CompositePropertySource(sourceName);
        for (PropertySource<?> document : new YamlPropertySourceLoader().load(sourceName, resource.getResource())) {
            composite.addPropertySource(document);
        }
        return composite;
    }
}
