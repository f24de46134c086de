/*
 * JPA converter that keeps a List of TaskAction as one JSON string column: the list is serialized
 * on write and rebuilt on read.
 */
package com.caldanor.edp.task.converter;

import com.caldanor.edp.task.entity.TaskAction;

import io.iec.edp.caf.common.JSONSerializer;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.AttributeConverter;

/***
 * 任务操作列表转换器
 *
 */
public class TaskActionListJsonConverter implements AttributeConverter<List<TaskAction>, String> {


    @Override
    public String convertToDatabaseColumn(List<TaskAction> actionList) {
        return JSONSerializer.serialize(actionList);
    }

    @Override
    public List convertToEntityAttribute(String json) {
        // The declared return type is a raw List, but the elements are requested as TaskAction
        // inside an ArrayList.
        return JSONSerializer.deserialize(json, ArrayList.class, TaskAction.class);
    }
}
