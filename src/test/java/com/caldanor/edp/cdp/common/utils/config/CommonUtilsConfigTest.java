/*
 * Runs the common utilities inside the started program context. It checks the SpringUtil bean and
 * its static context, the classpath scan for @Configuration classes, and JsonUtil's reading of
 * JSON into a class. It also checks the by-name method invoker and the JSON and YAML config
 * loaders, which read classpath files into typed objects found under a prefix. Sample is the one
 * target type shared by the JSON reads and both loaders.
 */
package com.caldanor.edp.cdp.common.utils.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.cdp.common.utils.json.JsonUtil;
import com.caldanor.edp.cdp.common.utils.reflect.AnnotationUtils;
import com.caldanor.edp.cdp.common.utils.reflect.MethodInvokeHandler;
import com.caldanor.edp.cdp.common.utils.spring.SpringUtil;
import com.caldanor.edp.cdp.common.utils.spring.config.loader.BaseConfigPropertiesLoader;
import com.caldanor.edp.cdp.common.utils.spring.config.loader.JsonConfigPropertiesLoader;
import com.caldanor.edp.cdp.common.utils.spring.config.loader.YamlConfigPropertiesLoader;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class CommonUtilsConfigTest {

    /**
     * Jackson binds public fields without setters, so both the JSON reads and the config loaders
     * can fill this class.
     */
    public static class Sample {
        public String name;
        public int size;
    }

    @Autowired
    private ApplicationContext context;

    @Autowired
    private Jackson2ObjectMapperBuilder builder;

    @Test
    void springUtilBeanHoldsTheProgramContext() throws Exception {
        // The bean looked up by type and the one looked up by the name "cdpCommonSpringUtil" are
        // expected to be the same instance.
        assertSame(context.getBean(SpringUtil.class), context.getBean("cdpCommonSpringUtil"));
        // Other test contexts may have started later in the same JVM, so any program context will do.
        assertTrue(SpringUtil.getApplicationContext().containsBean("cdpCommonSpringUtil"));
        // The scan of this package for @Configuration classes must include CommonUtilsConfig.
        assertTrue(AnnotationUtils.scanClassWithAnnotation(Configuration.class, "com.caldanor.edp.cdp.common.utils")
                .contains(CommonUtilsConfig.class));
        // The JSON has an "extra" property that Sample has no field for, so the read only succeeds
        // if the mapper ignores unknown properties.
        Sample sample = JsonUtil.toObject("{\"name\":\"a\",\"size\":2,\"extra\":true}", Sample.class);
        // Converting the object to its own type through the mapper keeps the value read, size 2.
        assertEquals(2, JsonUtil.getMapper().convertValue(sample, Sample.class).size);
    }

    @Test
    void invokesMethodsByName() throws Exception {
        // parseInt("42") is called by reflection and returns the boxed Integer 42.
        assertEquals(42, new MethodInvokeHandler("java.lang.Integer", "parseInt", "42").invoke());
        // A method name the class lacks is expected to fail as MethodInvocationException, not as a
        // bare reflection error.
        assertThrows(MethodInvokeHandler.MethodInvocationException.class,
                () -> new MethodInvokeHandler("java.lang.Integer", "noSuchMethod", "42").invoke());
    }

    @Test
    void loadsJsonAndYamlConfigFromTheClasspath() {
        // The JSON loader takes a classpath* pattern and a dotted prefix.
        Sample json = load(new JsonConfigPropertiesLoader(builder), "classpath*:com/caldanor/edp/cdp/common/utils/config/sample-config.json", "edp.sample");
        assertEquals("json-sample", json.name);
        // The YAML loader takes a plain classpath path and a slash-separated prefix.
        Sample yaml = load(new YamlConfigPropertiesLoader(builder), "com/caldanor/edp/cdp/common/utils/config/sample-config.yml", "/edp/sample");
        assertEquals(5, yaml.size);
    }

    private Sample load(BaseConfigPropertiesLoader loader, String location, String prefix) {
        // Loaders made with new get no container callbacks, so the class loader is set by hand
        // before loading.
        loader.setBeanClassLoader(getClass().getClassLoader());
        List<Sample> found = loader.loadConfigProperties(location, Sample.class, prefix);
        // Each sample file must yield exactly one object under its prefix.
        assertEquals(1, found.size());
        return found.get(0);
    }
}
