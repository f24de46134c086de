package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.api.parameter.QueryParameter;
import com.caldanor.edp.qdp.api.parameter.QueryParameterMode;
import com.caldanor.edp.qdp.api.parameter.QueryParameterType;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

/**
 * Base for parameter deserializers. It reads the fields every QueryParameter shares, and
 * subclasses call readPropertyValue with a name they have already read.
 */
public abstract class QueryParameterDeserializer<E extends QueryParameter> extends AbstractJsonDeserializer<QueryParameter> {

    protected void readPropertyValue(JsonParser reader, String propertyName, QueryParameter parameter) throws Exception {

        switch(propertyName) {
            case "ID":
                parameter.setId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ParamCode":
                parameter.setParamCode(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ParamName":
                parameter.setParamName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ParameterType":
                // The enum is matched against the text QueryParameterSerializer writes with
                // toString(), so the constant names must stay in step. String is the fallback
                // value given.
                parameter.setParameterType(SerializerUtils.readEnum(reader, QueryParameterType.class, QueryParameterType.values(), QueryParameterType.String));
                break;
            case "Assembly":
                parameter.setAssembly(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ClassName":
                parameter.setClassName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "CdtID":
                parameter.setCdtId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "CdtName":
                parameter.setCdtName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "IsUdt":
                parameter.setIsUdt(SerializerUtils.readPropertyValue_boolean(reader,false));
                break;
            case "ParameterMode":
                // The same rule applies to the mode, with IN as the fallback value.
                parameter.setParameterMode(SerializerUtils.readEnum(reader, QueryParameterMode.class, QueryParameterMode.values(), QueryParameterMode.IN));
                break;
            case "ParamDescription":
                parameter.setParamDescription(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ObjectType":
                parameter.setObjectType(SerializerUtils.readPropertyValue_String(reader));
                break;
            default:
                // Unknown names are ignored; a scalar value is stepped over, an object or array
                // skipped whole.
                if(reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
                    reader.skipChildren();
                    reader.nextToken();
                }
                break;

        }
    }
}
