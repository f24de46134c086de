/*
 * Builds a small schema in memory and round-trips it. The schema has an entity type with a string
 * key and an enumeration-typed property, an operation that takes the entity and returns an int,
 * and an entity object that holds both types plus an extension dictionary. It is written to a
 * Jackson JsonNode through DefaultSerializeContext's structure serializer factory and read back.
 * The checks cover URIs, primary keys, enumeration values, primitive kinds and the extension
 * value. They also check that type references come back as the same instances the entity object
 * lists among its structured types.
 */
package com.caldanor.edp.caf.cef.schema.base.serializer.impl;

import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultEntityType;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultEnumerationItem;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultEnumerationType;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultPrimitiveType;
import com.caldanor.edp.caf.cef.schema.base.element.impl.DefaultOperation;
import com.caldanor.edp.caf.cef.schema.base.element.impl.DefaultParameter;
import com.caldanor.edp.caf.cef.schema.base.element.impl.DefaultProperty;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.structure.impl.DefaultEntityObject;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.datatype.EntityType;
import com.caldanor.edp.caf.cef.schema.datatype.EnumerationType;
import com.caldanor.edp.caf.cef.schema.datatype.PrimitiveType;
import com.caldanor.edp.caf.cef.schema.datatype.PrimitiveTypeKind;
import com.caldanor.edp.caf.cef.schema.datatype.StructuredType;
import com.caldanor.edp.caf.cef.schema.element.Operation;
import com.caldanor.edp.caf.cef.schema.element.Property;
import com.caldanor.edp.caf.cef.schema.structure.EntityObject;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class DefaultSerializeContextTest {

    @Test
    void entityObjectRoundTripsThroughJsonNode() {
        DefaultEnumerationType status = new DefaultEnumerationType();
        status.setId("status");
        status.setCode("Status");
        status.setProperties(new ArrayList<>());
        DefaultEnumerationItem open = new DefaultEnumerationItem();
        open.setCode("Open");
        open.setValue("1");
        status.setEnumerationItems(Collections.singletonList(open));

        DefaultEntityType order = new DefaultEntityType();
        order.setId("order");
        order.setCode("Order");
        order.setUri("Entity^com.demo.order");
        // A mutable list is set first because the next two lines add to the list getProperties
        // returns.
        order.setProperties(new ArrayList<>());
        order.getProperties().add(property("ID", primitive(PrimitiveTypeKind.String)));
        order.getProperties().add(property("State", status));
        // getPrimaryKeys is added to without being set, so DefaultEntityType must start with its
        // own list.
        order.getPrimaryKeys().add("ID");

        DefaultParameter parameter = new DefaultParameter();
        parameter.setCode("source");
        parameter.setParameterType(order);
        DefaultOperation copy = new DefaultOperation();
        copy.setCode("Copy");
        copy.setParameters(Collections.singletonList(parameter));
        copy.setReturnType(primitive(PrimitiveTypeKind.Int32));

        DefaultEntityObject entity = new DefaultEntityObject();
        entity.setId("orderEntity");
        entity.setUri("EntityObject^com.demo.order");
        // The order is order, then status: the assertions below expect the status enumeration at
        // index 1.
        entity.setStructuredTypes(List.of(order, status));
        entity.setRoot(order);
        entity.setOperations(Collections.singletonList(copy));
        // The extension is stored as the string "3" and asked for later as an Integer, so
        // getExtensionValue converts on read.
        entity.setDict(Collections.singletonMap("version", "3"));

        SerializeContext context = new DefaultSerializeContext();
        // The serializer is chosen from the object and the deserializer from the "kind" text in
        // the written node, so the node must carry that field.
        JsonNode json = context.getStructureSerializerFactory().getSerializer(entity).serialize(entity, context);
        EntityObject read = (EntityObject) context.getStructureSerializerFactory()
                .getDeSerializer(json.get("kind").asText()).deSerialize(json, context);

        assertEquals("EntityObject^com.demo.order", read.getUri());
        assertEquals(Integer.valueOf(3), read.getExtensionValue("version", Integer.class));
        StructuredType readOrder = read.getRoot();
        assertEquals("Entity^com.demo.order", readOrder.getUri());
        assertEquals(List.of("ID"), ((EntityType) readOrder).getPrimaryKeys());
        // Index 1 is State, in the order the properties were added.
        Property state = readOrder.getProperties().get(1);
        EnumerationType readStatus = (EnumerationType) state.getPropertyType();
        // assertSame is used because the property's type must resolve to the very instance in the
        // structured types list, not an equal copy.
        assertSame(read.getStructuredTypes().get(1), readStatus);
        assertEquals("1", readStatus.getEnumerationItems().get(0).getValue());
        assertEquals(PrimitiveTypeKind.String,
                ((PrimitiveType) readOrder.getProperties().get(0).getPropertyType()).getPrimitiveTypeKind());
        Operation readCopy = read.getOperations().get(0);
        // The operation's parameter likewise points at the read root itself, so one type is shared
        // by every reference to it.
        assertSame(readOrder, readCopy.getParameters().get(0).getParameterType());
        assertEquals(PrimitiveTypeKind.Int32, ((PrimitiveType) readCopy.getReturnType()).getPrimitiveTypeKind());
    }

    /**
     * Builds a required property whose id and code are both the given code.
     */
    private static DefaultProperty property(String code, DataType type) {
        DefaultProperty property = new DefaultProperty();
        property.setId(code);
        property.setCode(code);
        property.setRequired(true);
        property.setPropertyType(type);
        return property;
    }

    /**
     * Only the kind is set; there is no id or code.
     */
    private static DefaultPrimitiveType primitive(PrimitiveTypeKind kind) {
        DefaultPrimitiveType type = new DefaultPrimitiveType();
        type.setPrimitiveTypeKind(kind);
        return type;
    }
}
