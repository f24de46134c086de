/*
 * A change is read as a whole JSON tree, and its "changeType" picks the branch: added rows go to
 * the data deserializer, modified rows are walked field by field, and any other type becomes a
 * delete built from the "id". A modified row's child-change arrays recurse through the child
 * node's deserializer, which first receives this instance's serialize context. Each value is
 * handed on through a fresh parser built over its JsonNode, so the property items and the data
 * deserializer read it as a stream. setCefSerializeContext should be called before deserialize,
 * because added rows and child converters take the context from this field.
 */
package com.caldanor.edp.bff.spi.changeset;

import com.caldanor.edp.bff.api.extend.IBffEntityExtend;
import com.caldanor.edp.cef.api.RefObject;
import com.caldanor.edp.cef.api.manager.serialize.CefSerializeContext;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.DeleteChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefChangeJsonDeserializer;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefDataDeSerializer;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads a change of a VO node as AbstractBffChangeJsonSerializer writes it. Properties are read by
 * the serializer items, child changes by the child node's deserializer; fields that neither knows
 * are left out.
 */
public abstract class AbstractBffChangeJsonDeserializer extends AbstractCefChangeJsonDeserializer {
    /**
     * The key under which a parent's ModifyChangeDetail groups this node's child changes.
     */
    private final String objectCode;
    /**
     * Tried in list order for each property of a modified row; the first item that claims the
     * field decides its name and value.
     */
    private final List<AbstractEntitySerializerItem> serializers;
    private final List<IBffEntityExtend> extendList = new ArrayList<>();
    private CefSerializeContext cefSerializeContext;

    /**
     * Only the object code and the serializer items are kept.
     */
    protected AbstractBffChangeJsonDeserializer(String objectCode, boolean isRoot, String voType, List<AbstractEntitySerializerItem> serializers) {
        this.objectCode = objectCode;
        this.serializers = serializers;
    }

    public String getObjectCode() {
        return objectCode;
    }

    /**
     * Receives the array field name minus its last character, so a field written as code plus "s"
     * maps back to the code; for example "items" becomes "item".
     */
    protected abstract AbstractBffChangeJsonDeserializer getChildEntityConvertor(String nodeCode);

    protected abstract AbstractCefDataDeSerializer getCefDataDeSerializer();

    /** Whether a field of a modified row holds the changes of a child node. */
    protected abstract boolean isChildObjectCode(String propertyName);

    public void addExtend(IBffEntityExtend extend) {
        extendList.add(extend);
    }

    public void setCefSerializeContext(CefSerializeContext value) {
        cefSerializeContext = value;
    }

    @Override
    public IChangeDetail deserialize(JsonParser reader, DeserializationContext context) throws IOException {
        // Reading the whole value as a tree first lets the fields be visited in any order and lets
        // nested values be re-parsed one by one.
        return readChange(reader.readValueAsTree(), reader, context);
    }

    private IChangeDetail readChange(JsonNode node, JsonParser reader, DeserializationContext context) throws IOException {
        // The type must be spelled exactly like a ChangeType constant, as the serializer writes it
        // with name(); an unknown name makes valueOf throw IllegalArgumentException.
        ChangeType type = ChangeType.valueOf(node.get("changeType").asText());
        JsonNode info = node.get("changeInfo");
        switch (type) {
            case Added:
                AbstractCefDataDeSerializer dataDeSerializer = getCefDataDeSerializer();
                dataDeSerializer.setCefSerializeContext(cefSerializeContext);
                return new AddChangeDetail(dataDeSerializer.deserialize(open(info, reader), context));
            case Modify:
                return readModify(info, reader, context);
            // Every type other than Added and Modify is read as a delete, so its changeInfo must
            // carry "id".
            default:
                return new DeleteChangeDetail(info.get("id").asText());
        }
    }

    private ModifyChangeDetail readModify(JsonNode info, JsonParser reader, DeserializationContext context) throws IOException {
        // The row id comes first; a changeInfo without "id" fails here with a
        // NullPointerException.
        ModifyChangeDetail change = new ModifyChangeDetail(info.get("id").asText());
        Iterator<Map.Entry<String, JsonNode>> fields = info.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            // The id is already in the change, so it is skipped rather than offered to the
            // property readers.
            if ("id".equals(field.getKey())) {
                continue;
            }
            // A field is a child-change list only if it is an array and the subclass names it as a
            // child code; any other field falls through to the property readers.
            if (field.getValue().isArray() && isChildObjectCode(field.getKey())) {
                String fieldName = field.getKey();
                AbstractBffChangeJsonDeserializer childConvertor = getChildEntityConvertor(fieldName.substring(0, fieldName.length() - 1));
                childConvertor.setCefSerializeContext(cefSerializeContext);
                // Child changes are grouped under the child converter's object code, and the group
                // map is created on first use; keying by data id means a later change with the
                // same id replaces an earlier one.
                Map<String, IChangeDetail> childChanges = change.getChildChanges()
                        .computeIfAbsent(childConvertor.getObjectCode(), key -> new HashMap<>());
                for (JsonNode childNode : field.getValue()) {
                    IChangeDetail childChange = childConvertor.readChange(childNode, reader, context);
                    childChanges.put(childChange.getDataID(), childChange);
                }
                continue;
            }
            // The items report back through these holders: an item may rewrite the property name
            // and sets isProperty when it recognises the field.
            RefObject<String> propName = new RefObject<>(field.getKey());
            RefObject<Boolean> isProperty = new RefObject<>(false);
            for (AbstractEntitySerializerItem item : serializers) {
                // Each item gets a new parser over the value because an earlier item may already
                // have moved its own parser past the tokens.
                Object value = item.readModifyPropertyValue(open(field.getValue(), reader), context, propName, isProperty);
                if (isProperty.argvalue) {
                    change.getPropertyChanges().put(propName.argvalue, value);
                    break;
                }
            }
        }
        return change;
    }

    /** A parser over one JSON value, standing on its first token. */
    private static JsonParser open(JsonNode value, JsonParser reader) throws IOException {
        // traverse with the reader's codec lets items bind nested values through the same mapper;
        // a traversing parser starts before any token, so nextToken moves it onto the value's
        // first token.
        JsonParser parser = value.traverse(reader.getCodec());
        parser.nextToken();
        return parser;
    }
}
