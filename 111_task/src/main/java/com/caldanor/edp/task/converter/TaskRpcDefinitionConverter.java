/*
 * JPA converter that stores a single TaskRpcDefinition as a JSON string column, serialized on
 * write and deserialized on read.
 */
package com.caldanor.edp.task.converter;

import com.caldanor.edp.task.entity.TaskRpcDefinition;

import io.iec.edp.caf.common.JSONSerializer;

import javax.persistence.AttributeConverter;

/**
 * 远程调用自定义配置转换器
 *
 */
public class TaskRpcDefinitionConverter implements AttributeConverter<TaskRpcDefinition,String> {

    @Override
    public String convertToDatabaseColumn(TaskRpcDefinition taskRpcDefinition) {
        return JSONSerializer.serialize(taskRpcDefinition);
    }

    @Override
    public TaskRpcDefinition convertToEntityAttribute(String json) {
        // Unlike the list converters, one target class is enough here because the column holds a
        // single object.
        return JSONSerializer.deserialize(json, TaskRpcDefinition.class);
    }
}
