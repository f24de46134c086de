/*
 * JPA converter that stores a List of ActionParameter in one JSON text column, serialized when an
 * entity is written and deserialized when it is read.
 */
package com.caldanor.edp.task.converter;

import com.caldanor.edp.task.entity.ActionParameter;

import io.iec.edp.caf.common.JSONSerializer;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.AttributeConverter;

/**
 * 任务参数列表转换器
 *
 */
public class ActionParameterConverter implements AttributeConverter<List<ActionParameter>, String> {

    @Override
    public String convertToDatabaseColumn(List<ActionParameter> actionParameters) {
        return JSONSerializer.serialize(actionParameters);
    }

    @Override
    public List<ActionParameter> convertToEntityAttribute(String json) {
        // The collection class and element class are passed separately, so the result is an
        // ArrayList holding ActionParameter elements.
        return JSONSerializer.deserialize(json, ArrayList.class, ActionParameter.class);
    }
}
