/*
 * Output is an object holding "changeType" and "changeInfo", and the branch taken follows the
 * change's type: added rows go to the data serializer, modified rows are written by writeModify,
 * and any other type is written as an object holding only "id". writeModify offers each property
 * change to the serializer items in order and falls back to Jackson's default field serialization.
 * It then writes each child node's changes as an array through that node's converter, which gets
 * this instance's serialize context first. The field names written here are the ones
 * AbstractBffChangeJsonDeserializer reads back.
 */
package com.caldanor.edp.bff.spi.changeset;

import com.caldanor.edp.cef.api.manager.serialize.CefSerializeContext;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefChangeSerializer;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefDataSerializer;
import com.caldanor.edp.cef.spi.jsonser.base.StringUtils;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Writes a change of a VO node as {"changeType": ..., "changeInfo": ...}: an added row as its data,
 * a modified row as its id, its changed properties and, under the camel-cased child code plus "s",
 * the changes of its child rows, a deleted row as its id.
 */
public abstract class AbstractBffChangeJsonSerializer extends AbstractCefChangeSerializer {
    /**
     * Tried in list order for each changed property; the first item that returns true has written
     * it.
     */
    private final List<AbstractEntitySerializerItem> serializers;
    private CefSerializeContext cefSerializeContext;

    /**
     * Only the serializer items are kept.
     */
    protected AbstractBffChangeJsonSerializer(String objectCode, boolean isRoot, String voType, List<AbstractEntitySerializerItem> serializers) {
        this.serializers = serializers;
    }

    /**
     * Called with the child-change map key; a null result means that child node's changes are not
     * written.
     */
    protected abstract AbstractBffChangeJsonSerializer getChildEntityConvertor(String nodeCode);

    protected abstract AbstractCefDataSerializer getCefDataConvertor();

    public void setCefSerializeContext(CefSerializeContext value) {
        cefSerializeContext = value;
    }

    @Override
    public void serialize(IChangeDetail change, JsonGenerator writer, SerializerProvider serializer) throws IOException {
        writeJson(change, writer, serializer);
    }

    public void writeJson(IChangeDetail change, JsonGenerator writer, SerializerProvider serializer) throws IOException {
        writer.writeStartObject();
        // Written with the enum constant's name() so the deserializer can read it back through
        // ChangeType.valueOf.
        writer.writeStringField("changeType", change.getChangeType().name());
        // The field name is written before the switch, so every branch must write exactly one
        // value to keep the JSON well formed.
        writer.writeFieldName("changeInfo");
        switch (change.getChangeType()) {
            case Added:
                // The data converter receives this serializer's context before it writes the added
                // row.
                AbstractCefDataSerializer dataConvertor = getCefDataConvertor();
                dataConvertor.setCefSerializeContext(cefSerializeContext);
                dataConvertor.serialize(((AddChangeDetail) change).getEntityData(), writer, serializer);
                break;
            case Modify:
                writeModify((ModifyChangeDetail) change, writer, serializer);
                break;
            default:
                // Covers delete and any other type other than Added and Modify: only the id is
                // written.
                writer.writeStartObject();
                writer.writeStringField("id", change.getDataID());
                writer.writeEndObject();
        }
        writer.writeEndObject();
    }

    private void writeModify(ModifyChangeDetail change, JsonGenerator writer, SerializerProvider serializer) throws IOException {
        writer.writeStartObject();
        writer.writeStringField("id", change.getDataID());
        // Properties are written in the property-change map's iteration order.
        for (Map.Entry<String, Object> property : change.getPropertyChanges().entrySet()) {
            boolean written = false;
            for (AbstractEntitySerializerItem item : serializers) {
                if (item.writeModifyPropertyJson(writer, property.getKey(), property.getValue(), serializer)) {
                    written = true;
                    break;
                }
            }
            // A property that no item claims is still written, through Jackson's default
            // serialization under the camel-cased property name.
            if (!written) {
                serializer.defaultSerializeField(StringUtils.toCamelCase(property.getKey()), property.getValue(), writer);
            }
        }
        for (Map.Entry<String, Map<String, IChangeDetail>> childChanges : change.getChildChanges().entrySet()) {
            AbstractBffChangeJsonSerializer childConvertor = getChildEntityConvertor(childChanges.getKey());
            // A child node with no converter is skipped, and its changes are left out of the
            // output.
            if (childConvertor == null) {
                continue;
            }
            childConvertor.setCefSerializeContext(cefSerializeContext);
            // The array name is the camel-cased code plus "s"; the deserializer drops that last
            // character to find the child converter again.
            writer.writeArrayFieldStart(StringUtils.toCamelCase(childChanges.getKey()) + "s");
            for (IChangeDetail childChange : childChanges.getValue().values()) {
                // Each child change is written recursively with its own "changeType" and
                // "changeInfo" envelope.
                childConvertor.writeJson(childChange, writer, serializer);
            }
            writer.writeEndArray();
        }
        writer.writeEndObject();
    }
}
