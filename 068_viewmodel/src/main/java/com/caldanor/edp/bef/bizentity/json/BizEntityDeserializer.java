/*
 * Builds a fresh GspBusinessEntity from the JSON object that BizEntitySerializer writes,
 * dispatching on each property name. The main object is read by BizObjectDeserializer, each
 * manager action by readMgrAction, and scalar and object values through SerializerUtils.
 * Properties may come in any order; absent ones leave the new entity's defaults. An unrecognized
 * name aborts the whole read, so a property added to the serializer needs a case here too.
 */
package com.caldanor.edp.bef.bizentity.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.bizentity.operation.BizMgrAction;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.entity.VersionControlInfo;

import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * Reads the form BizEntitySerializer writes.
 */
public class BizEntityDeserializer extends JsonDeserializer<GspBusinessEntity> {
    @Override
    public GspBusinessEntity deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) {
        // A new entity starts with empty actions and variables, so only what the JSON contains
        // ends up in them.
        GspBusinessEntity be = new GspBusinessEntity();
        SerializerUtils.readStartObject(jsonParser);
        try {
            // The loop runs while the current token is a property name. After each case the parser
            // must sit on the next name or on the closing brace, which readEndObject then expects.
            while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
                String propName = SerializerUtils.readPropertyName(jsonParser);
                switch (propName) {
                    case "ID":
                        be.setID(SerializerUtils.readPropertyValue_String(jsonParser));
                        break;
                    case "Code":
                        be.setCode(SerializerUtils.readPropertyValue_String(jsonParser));
                        break;
                    case "Name":
                        be.setName(SerializerUtils.readPropertyValue_String(jsonParser));
                        break;
                    case "GeneratedConfigID":
                        be.setGeneratedConfigID(SerializerUtils.readPropertyValue_String(jsonParser));
                        break;
                    // The name is spelled exactly as the serializer writes it; renaming it on only
                    // one side would make this case throw.
                    case "VersionContronInfo":
                        be.setVersionContronInfo((VersionControlInfo) SerializerUtils.readPropertyValue_Object(VersionControlInfo.class, jsonParser));
                        // Steps one token further after the object value before the loop tests the
                        // current token again.
                        jsonParser.nextToken();
                        break;
                    case "MainObject":
                        // The cast holds because BizObjectDeserializer creates GspBizEntityObject
                        // nodes.
                        be.setMainObject((GspBizEntityObject) new BizObjectDeserializer().deserialize(jsonParser, deserializationContext));
                        break;
                    case "BizMgrActions":
                        // Moves from the array start to the first action object, or to END_ARRAY
                        // when there are no actions, in which case the loop body never runs.
                        jsonParser.nextToken();
                        while (jsonParser.getCurrentToken() != JsonToken.END_ARRAY) {
                            // Each call consumes one action object, leaving the parser on the
                            // token after it.
                            be.getBizMgrActions().add(readMgrAction(jsonParser));
                        }
                        // Moves past END_ARRAY so the outer loop sees the next property name.
                        jsonParser.nextToken();
                        break;
                    case "Variables":
                        // Merges the read map into the entity's own map, because the entity
                        // exposes no setter for variables.
                        be.getVariables().putAll((LinkedHashMap<String, Object>) SerializerUtils.readPropertyValue_Object(LinkedHashMap.class, jsonParser));
                        jsonParser.nextToken();
                        break;
                    default:
                        // Unknown property: fails with a message that names it.
                        throw new RuntimeException("未定义GspBusinessEntity属性名" + propName);
                }
            }
        } catch (IOException e) {
            // A parser IOException is wrapped in an unchecked exception, so callers see a
            // RuntimeException.
            throw new RuntimeException("业务实体反序列化失败", e);
        }
        SerializerUtils.readEndObject(jsonParser);
        return be;
    }

    /**
     * Reads one flat action object. Every value is read as a string, and every action comes back
     * as a BizMgrAction, whichever BizOperation subclass was written.
     */
    private BizMgrAction readMgrAction(JsonParser jsonParser) {
        BizMgrAction action = new BizMgrAction();
        SerializerUtils.readStartObject(jsonParser);
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            String propName = SerializerUtils.readPropertyName(jsonParser);
            String value = SerializerUtils.readPropertyValue_String(jsonParser);
            switch (propName) {
                case "ID":
                    action.setID(value);
                    break;
                case "Code":
                    action.setCode(value);
                    break;
                case "Name":
                    action.setName(value);
                    break;
                case "Description":
                    action.setDescription(value);
                    break;
                case "ComponentId":
                    action.setComponentId(value);
                    break;
                case "ComponentName":
                    action.setComponentName(value);
                    break;
                case "ComponentPkgName":
                    action.setComponentPkgName(value);
                    break;
                default:
                    // An unknown action property aborts the read with a message that names it.
                    throw new RuntimeException("未定义BizMgrAction属性名" + propName);
            }
        }
        SerializerUtils.readEndObject(jsonParser);
        return action;
    }
}
