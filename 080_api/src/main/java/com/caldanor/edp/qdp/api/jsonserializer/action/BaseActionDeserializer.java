/*
 * Maps one named JSON property onto the shared fields of a BaseAction, for the action
 * deserializers that extend this class. The caller has already read the property name and left the
 * parser on its value. Each known name reads a string through SerializerUtils and stores it with
 * the matching setter; for IsGenerate it reads a boolean. Any other name has its value skipped, so
 * the caller's field loop can go on to the next property.
 */
package com.caldanor.edp.qdp.api.jsonserializer.action;

import com.fasterxml.jackson.core.JsonParser;
import com.caldanor.edp.qdp.api.action.BaseAction;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public abstract class BaseActionDeserializer<T> extends AbstractJsonDeserializer<T> {
    /**
     * Names are matched with String equality, which is case-sensitive, so "id" or "code" fall to
     * the default branch and are skipped rather than stored.
     */
    protected void readPropertyValue(JsonParser reader, String propertyName, BaseAction baseAction)throws IOException {
        switch (propertyName) {
            case "ID":
                baseAction.setId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Code":
                baseAction.setCode(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Name":
                baseAction.setName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Description":
                baseAction.setDescription(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ComponentId":
                baseAction.setComponentId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ComponentName":
                baseAction.setComponentName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "IsGenerate":
                // IsGenerate is stored as autoGenerate, and BaseActionSerializer writes the same
                // name, so the value survives a write and read.
                baseAction.setAutoGenerate(SerializerUtils.readPropertyValue_boolean(reader,true));
                break;
            // The check matches Jackson scalar tokens such as VALUE_STRING, VALUE_NUMBER_INT,
            // VALUE_TRUE and VALUE_NULL, and also START_OBJECT and START_ARRAY, whose nested
            // values are skipped as a whole.
            default:
                // unknown property: skip over its value, nested or scalar
                if(reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")){
                    // On START_OBJECT or START_ARRAY this jumps to the matching end token; on a
                    // scalar value Jackson leaves the parser where it is.
                    reader.skipChildren();
                    // One more step leaves the parser on the next FIELD_NAME or on END_OBJECT,
                    // which is what the caller's loop tests; for {"X":[1,2],"Code":"a"} it lands
                    // on the Code name.
                    reader.nextToken();
                }
                break;
        }
    }
}
