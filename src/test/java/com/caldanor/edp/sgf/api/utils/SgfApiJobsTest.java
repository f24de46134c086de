/*
 * Checks three helpers in the full application. EapiSpringBeanUtils must be registered under a
 * fixed bean name and hold the application context. ObjectMapperUtil must read lenient JSON and
 * write enums as their numeric values. EapiServiceUtils must find JSON fields by name regardless
 * of case.
 */
package com.caldanor.edp.sgf.api.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.cdp.common.utils.enums.EnumValueParsable;
import com.caldanor.edp.sgf.api.entity.SgModelType;
import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class SgfApiJobsTest {

    /**
     * Public fields are the JSON target, so no getters or setters are needed.
     */
    public static class Sample {
        public Date created;
        public BigDecimal amount;
        public SgModelType modelType;
    }

    @Autowired
    private ApplicationContext context;

    @Test
    void eapiBeanConfigRegistersTheContextHolder() {
        // The bean name is the config class name plus the simple class name; the static holder
        // must see the same bean.
        assertInstanceOf(EapiSpringBeanUtils.class,
                context.getBean("com.caldanor.edp.sgf.api.config.EapiBeanConfig.EapiSpringBeanUtils"));
        assertTrue(EapiSpringBeanUtils.getApplicationContext()
                .containsBean("com.caldanor.edp.sgf.api.config.EapiBeanConfig.EapiSpringBeanUtils"));
    }

    @Test
    void objectMapperUtilReadsLenientJsonAndEnumValues() {
        // The input uses single quotes, an unquoted name, the upper-case key CREATED for created,
        // an exponent number and the enum as its value 1.
        Sample sample = ObjectMapperUtil.deserialize(
                "{'CREATED':'2024-01-02 03:04:05', amount:1E+3, modelType:1}", Sample.class);
        // Date holds an instant, so it is turned back into local time in the system zone before
        // comparing.
        assertEquals(LocalDateTime.of(2024, 1, 2, 3, 4, 5),
                LocalDateTime.ofInstant(sample.created.toInstant(), ZoneId.systemDefault()));
        assertEquals(SgModelType.DTO, sample.modelType);
        String json = ObjectMapperUtil.serialize(sample);
        // 1E+3 must be written as the plain digits 1000, and the enum as its value 1.
        assertTrue(json.contains("\"amount\":1000") && json.contains("\"modelType\":1"), json);

        // This overload builds a List whose elements are SgModelType, so 0 and 1 become VO and
        // DTO.
        List<SgModelType> types = ObjectMapperUtil.deserialize("[0,1]", List.class, SgModelType.class);
        assertEquals(List.of(SgModelType.VO, SgModelType.DTO), types);
        // 7 matches no SgModelType value; the parse exception can be wrapped, so hasCause searches
        // the chain.
        RuntimeException unknown = assertThrows(RuntimeException.class,
                () -> ObjectMapperUtil.deserialize("{\"modelType\":7}", Sample.class));
        assertTrue(hasCause(unknown, EnumValueParsable.EnumValueParseException.class));
    }

    @Test
    void eapiServiceUtilsFindsFieldsIgnoringCase() {
        // The key " Name " has spaces and a capital, yet "name" finds it.
        JsonNode node = EapiServiceUtils.valueToTree(java.util.Map.of(" Name ", "a"));
        assertEquals("a", EapiServiceUtils.getJsonNodeIgnoreCase("name", node).asText());
        assertNull(EapiServiceUtils.getJsonNodeIgnoreCase("other", node));
        // An empty object gives null, the same as a missing key.
        assertNull(EapiServiceUtils.getJsonNodeIgnoreCase("name", EapiServiceUtils.valueToTree(java.util.Map.of())));
    }

    /**
     * Follows getCause from the error itself until null; the first instance of type gives true.
     */
    private static boolean hasCause(Throwable error, Class<?> type) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (type.isInstance(t)) {
                return true;
            }
        }
        return false;
    }
}
