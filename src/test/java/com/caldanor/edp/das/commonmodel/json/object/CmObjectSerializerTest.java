/*
 * Round-trips a common-model object tree through a Jackson ObjectMapper that has
 * CmObjectSerializer and CmObjectDeserializer registered for IGspCommonObject. The tree is an
 * order object with an ID element, an association element holding a key and a reference element,
 * and one child object that holds the same key. After writing and reading back, the test checks
 * that the back-references are rebuilt between the read objects themselves. These are the
 * element's parent association, the association's belonging element and that element's object, and
 * the child's parent object.
 */
package com.caldanor.edp.das.commonmodel.json.object;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspAssociationKey;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.entity.GspCommonElement;
import com.caldanor.edp.das.commonmodel.entity.GspCommonObject;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CmObjectSerializerTest {

    @Test
    void objectTreeWithAssociationRoundTrips() throws Exception {
        GspCommonObject order = new GspCommonObject();
        order.setID("order");
        order.setCode("Order");
        // The ID column is named by element id; after reading, getIDElement must resolve it to the
        // orderId element.
        order.getColumnGenerateID().setElementID("orderId");
        order.getContainElements().add(element("orderId", "ID"));
        GspCommonElement customer = element("customer", "Customer");
        customer.setObjectType(GspElementObjectType.Association);
        GspAssociation association = new GspAssociation();
        association.setRefModelID("customerModel");
        GspAssociationKey key = new GspAssociationKey();
        key.setSourceElement("customerId");
        key.setTargetElement("customer");
        // The same key instance is added to the association here and to the child object's keys
        // below.
        association.getKeyCollection().add(key);
        GspCommonElement customerName = element("customerName", "Customer_Name");
        customerName.setIsRefElement(true);
        association.getRefElementCollection().add(customerName);
        customer.getChildAssociations().add(association);
        order.getContainElements().add(customer);
        GspCommonObject item = new GspCommonObject();
        item.setID("item");
        item.setCode("Item");
        item.getKeys().add(key);
        order.getContainChildObjects().add(item);

        ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule()
                .addSerializer(IGspCommonObject.class, new CmObjectSerializer())
                .addDeserializer(IGspCommonObject.class, new CmObjectDeserializer()));
        // Reading as the interface type makes Jackson use the registered deserializer.
        IGspCommonObject read = mapper.readValue(mapper.writeValueAsString(order), IGspCommonObject.class);

        assertEquals("orderId", read.getIDElement().getID());
        // findElement is expected to find customerName, although it sits in the association's
        // reference elements rather than in the object's own elements.
        IGspCommonElement readName = read.findElement("customerName");
        assertTrue(readName.getIsRefElement());
        assertEquals("customerModel", readName.getParentAssociation().getRefModelID());
        // assertSame requires the chain from the reference element back to its object to end at
        // the read instance itself, not at a copy.
        assertSame(read, ((IGspCommonElement) readName.getParentAssociation().getBelongElement()).getBelongObject());
        IGspCommonObject readItem = read.getContainChildObjects().get(0);
        assertSame(read, readItem.getParentObject());
        assertEquals("customer", readItem.getKeys().get(0).getTargetElement());
    }

    /**
     * labelId serves as both code and label id, e.g. Customer_Name for the customerName element.
     */
    private static GspCommonElement element(String id, String labelId) {
        GspCommonElement element = new GspCommonElement();
        element.setID(id);
        element.setCode(labelId);
        element.setLabelID(labelId);
        return element;
    }
}
