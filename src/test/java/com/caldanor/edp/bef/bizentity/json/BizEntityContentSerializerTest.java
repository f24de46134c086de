/*
 * Sends a business entity through the metadata content serializer and back. It checks that
 * deserialization restores the config id, the node type, the child node's parent link, the element
 * column, the association keys and reference elements, the ID element and the manager action's
 * component. Serializing the result again must give JSON equal to the first pass. A second test
 * checks that clone gives a copy whose main node is separate from the original's.
 */
package com.caldanor.edp.bef.bizentity.json;

import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.bizentity.operation.BizMgrAction;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspAssociationKey;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class BizEntityContentSerializerTest {

    /**
     * Builds entity be1 with main node o1 and child node Item (o2, one Qty element). o1 holds ID
     * (e1, set as the ID element) and Customer (e2, column col2). Customer carries an association
     * to be2 with key e9 to e2 and one reference element e3. The entity also has one manager
     * action, Approve.
     */
    public static GspBusinessEntity buildEntity() {
        GspBusinessEntity be = new GspBusinessEntity();
        be.setID("be1");
        be.setCode("SalesOrder");
        be.setName("Sales order");
        be.setGeneratedConfigID("cfg.SalesOrder");
        GspBizEntityObject main = new GspBizEntityObject();
        main.setID("o1");
        main.setCode("SalesOrder");
        main.setRefObjectName("so_table");
        main.getContainElements().add(element("e1", "ID", GspElementObjectType.None));
        GspBizEntityElement customer = element("e2", "Customer", GspElementObjectType.Association);
        customer.setColumnID("col2");
        GspAssociation association = new GspAssociation();
        association.setId("a1");
        association.setRefModelID("be2");
        GspAssociationKey key = new GspAssociationKey();
        key.setSourceElement("e9");
        key.setTargetElement("e2");
        association.getKeyCollection().add(key);
        association.getRefElementCollection().add(element("e3", "Customer_Name", GspElementObjectType.None));
        customer.getChildAssociations().add(association);
        main.getContainElements().add(customer);
        main.getColumnGenerateID().setElementID("e1");
        GspBizEntityObject item = new GspBizEntityObject();
        item.setID("o2");
        item.setCode("Item");
        item.getContainElements().add(element("e4", "Qty", GspElementObjectType.None));
        main.getContainChildObjects().add(item);
        be.setMainObject(main);
        BizMgrAction action = new BizMgrAction();
        action.setID("act1");
        action.setCode("Approve");
        action.setComponentName("ApproveComponent");
        be.getBizMgrActions().add(action);
        return be;
    }

    /**
     * Every element gets its code as label and String as data type; only the object type differs
     * between callers.
     */
    private static GspBizEntityElement element(String id, String code, GspElementObjectType objectType) {
        GspBizEntityElement element = new GspBizEntityElement();
        element.setID(id);
        element.setCode(code);
        element.setLabelID(code);
        element.setMDataType(GspElementDataType.String);
        element.setObjectType(objectType);
        return element;
    }

    @Test
    void businessEntityRoundTripsThroughMetadataContentJson() {
        BizEntityContentSerializer serializer = new BizEntityContentSerializer();
        JsonNode json = serializer.Serialize(buildEntity());
        // DeSerialize returns a general content type, so the cast relies on the JSON describing a
        // business entity.
        GspBusinessEntity be = (GspBusinessEntity) serializer.DeSerialize(json);

        assertEquals("cfg.SalesOrder", be.getGeneratedConfigID());
        assertInstanceOf(GspBizEntityObject.class, be.getMainObject());
        // The count covers the main node and its child Item, so the child node must survive nested
        // under o1.
        assertEquals(2, be.getAllObjectList().size());
        IGspCommonObject item = be.findObjectByCode("Item");
        // After deserialization, the child's parent link must resolve to the main node o1.
        assertEquals("o1", item.getParentObject().getID());
        GspBizEntityElement customer = (GspBizEntityElement) be.getMainObject().findElement("e2");
        assertEquals("col2", customer.getColumnID());
        GspAssociation association = customer.getChildAssociations().get(0);
        assertEquals("e9", association.getKeyCollection().get(0).getSourceElement());
        // Reference elements must come back as business-entity elements, not as a more general
        // element type.
        assertInstanceOf(GspBizEntityElement.class, association.getRefElementCollection().get(0));
        // The ID element is stored only as an element id (e1) on the column-generate setting, and
        // it must resolve to the element again.
        assertEquals("e1", be.getMainObject().getIDElement().getID());
        assertEquals("ApproveComponent", be.getBizMgrActions().get(0).getComponentName());
        // A second serialization equal to the first means one round trip neither adds nor drops
        // content.
        assertTrue(json.equals(serializer.Serialize(be)));
    }

    @Test
    void cloneIsDeep() {
        GspBusinessEntity be = buildEntity();
        // Only the copy's main node code changes. If the original still reads SalesOrder, the main
        // node is not shared between the two.
        GspBusinessEntity copy = be.clone();
        copy.getMainObject().setCode("Changed");
        assertEquals("SalesOrder", be.getMainObject().getCode());
        // The copy still finds its child node by code, so the child list came along with the copy.
        assertEquals("o2", copy.findObjectByCode("Item").getID());
    }
}
