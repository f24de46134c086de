/*
 * Writes the seven shared BaseAction properties as named JSON fields into an object the caller has
 * already opened. The names match those that BaseActionDeserializer reads, with autoGenerate
 * written as IsGenerate.
 */
package com.caldanor.edp.qdp.api.jsonserializer.action;

import com.fasterxml.jackson.core.JsonGenerator;
import com.caldanor.edp.qdp.api.action.BaseAction;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public abstract class BaseActionSerializer<T> extends AbstractJsonSerializer<T> {
    /**
     * The writer must already be inside an open object, because this only writes name/value pairs
     * and neither opens nor closes one.
     */
    protected void writeProperties(BaseAction baseAction, JsonGenerator writer){
        SerializerUtils.writePropertyValue(writer,"ID",baseAction.getId());
        SerializerUtils.writePropertyValue(writer,"Code",baseAction.getCode());
        SerializerUtils.writePropertyValue(writer,"Name",baseAction.getName());
        SerializerUtils.writePropertyValue(writer,"Description",baseAction.getDescription());
        SerializerUtils.writePropertyValue(writer,"ComponentId",baseAction.getComponentId());
        SerializerUtils.writePropertyValue(writer,"ComponentName",baseAction.getComponentName());
        SerializerUtils.writePropertyValue(writer,"IsGenerate",baseAction.getAutoGenerate());
    }
}
