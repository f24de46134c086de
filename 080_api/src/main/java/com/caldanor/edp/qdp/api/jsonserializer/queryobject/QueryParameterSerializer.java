/*
 * Shared base for serializers of query parameters. writeProperties writes the fields common to
 * every QueryParameter as name/value pairs into an object that the subclass has already opened and
 * must close.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.api.parameter.QueryParameter;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public abstract class QueryParameterSerializer <T> extends AbstractJsonSerializer<T> {

    /**
     * ParameterType and ParameterMode are written through toString, so a parameter with either one
     * null throws NullPointerException here. The other values are handed to SerializerUtils as
     * they are.
     */
    protected void writeProperties(QueryParameter parameter, JsonGenerator writer) {

        SerializerUtils.writePropertyValue(writer, "ID", parameter.getId());
        SerializerUtils.writePropertyValue(writer, "ParamCode", parameter.getParamCode());
        SerializerUtils.writePropertyValue(writer, "ParamName", parameter.getParamName());
        SerializerUtils.writePropertyValue(writer, "ParameterType", parameter.getParameterType().toString());
        SerializerUtils.writePropertyValue(writer, "Assembly", parameter.getAssembly());
        SerializerUtils.writePropertyValue(writer, "ClassName", parameter.getClassName());
        SerializerUtils.writePropertyValue(writer, "CdtID", parameter.getCdtId());
        SerializerUtils.writePropertyValue(writer, "CdtName", parameter.getCdtName());
        SerializerUtils.writePropertyValue(writer, "IsUdt", parameter.getIsUdt());
        SerializerUtils.writePropertyValue(writer, "ParameterMode", parameter.getParameterMode().toString());
        SerializerUtils.writePropertyValue(writer, "ParamDescription", parameter.getParamDescription());
        SerializerUtils.writePropertyValue(writer, "ObjectType", parameter.getObjectType());
    }
}
