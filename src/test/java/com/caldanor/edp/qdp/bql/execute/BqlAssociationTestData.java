/*
 * Deploys the data for the association BQL test. Both physical tables are dropped and recreated
 * through the database object service, then two business entity definitions are saved through the
 * customization service. The customer comes first: the order's association names the customer by
 * its entity id and node id, and the customer's Name is brought onto the order as the reference
 * element Customer_Name. Deploying drops and recreates the tables, so each call starts from empty
 * tables.
 */
package com.caldanor.edp.qdp.bql.execute;

import static com.caldanor.edp.bef.engine.core.lcp.BeTestData.column;
import static com.caldanor.edp.bef.engine.core.lcp.BeTestData.node;
import static com.caldanor.edp.bef.engine.core.lcp.BeTestData.table;

import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.engine.core.lcp.BeTestData;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspAssociationKey;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import io.iec.edp.caf.databaseobject.api.entity.DataType;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Two business entities for the BQL tests: a customer (Name) and an order (Code) whose Customer
 * field is an association to the customer that brings its Name along as Customer_Name.
 */
final class BqlAssociationTestData {
    /**
     * Used as the customer entity's id and as the association's referenced model id.
     */
    static final String CUSTOMER_ID = "be-bqlcustomer";
    /**
     * Used as the order entity's id; the test lists only this id for its statements.
     */
    static final String ORDER_ID = "be-bqlorder";

    private BqlAssociationTestData() {
    }

    static void deploy(JdbcTemplate jdbc, IDatabaseObjectDeployService dbos, CustomizationService customization) {
        // Both tables are dropped in one statement, so each deploy starts from empty tables and
        // re-running does not fail on existing ones.
        jdbc.execute("drop table if exists bqlt_customer, bqlt_order");
        // The database object code "bqlt.customer" is what the customer node names as its table.
        dbos.deployDatabaseObject(table("bqlt.customer", "bqlt_customer", column("ID", DataType.Varchar), column("Name", DataType.Varchar)), null);
        dbos.deployDatabaseObject(table("bqlt.order", "bqlt_order", column("ID", DataType.Varchar), column("Code", DataType.Varchar),
                column("Customer", DataType.Varchar)), null);

        // "c-customer" is the node id that the association's RefObjectID points to.
        GspBizEntityObject customer = node("c-customer", "BqlCustomer", "bqlt.customer");
        customer.getContainElements().add(element("c-name", "Name"));
        save(customization, entity(CUSTOMER_ID, "BqlCustomer", customer));

        GspBizEntityObject order = node("o-order", "BqlOrder", "bqlt.order");
        order.getContainElements().add(element("o-code", "Code"));
        GspBizEntityElement customerField = element("o-customer", "Customer");
        // Marked as an association, so the Customer column holds the customer's id and the element
        // carries the association below.
        customerField.setObjectType(GspElementObjectType.Association);
        GspAssociation association = new GspAssociation();
        association.setId("o-customer-asso");
        association.setRefModelID(CUSTOMER_ID);
        association.setRefObjectID("c-customer");
        association.setBelongElement(customerField);
        GspAssociationKey key = new GspAssociationKey();
        // The key links the customer-side element "c-customer-id" to the order's own Customer
        // element "o-customer".
        key.setSourceElement("c-customer-id");
        key.setTargetElement("o-customer");
        association.getKeyCollection().add(key);
        // Customer_Name is a reference element pointing at the customer's Name element "c-name";
        // it belongs to the association and is listed among its ref elements, which is how a query
        // can select o.Customer_Name.
        GspBizEntityElement customerName = element("o-customer-name", "Customer_Name");
        customerName.setIsRefElement(true);
        customerName.setRefElementId("c-name");
        customerName.setParentAssociation(association);
        association.getRefElementCollection().add(customerName);
        // The association is attached only after its key and ref element are filled in, and the
        // element is added to the order node last.
        customerField.getChildAssociations().add(association);
        order.getContainElements().add(customerField);
        save(customization, entity(ORDER_ID, "BqlOrder", order));
    }

    /**
     * Builds an entity whose name equals its code and whose generated config id is "cfg." followed
     * by the code.
     */
    private static GspBusinessEntity entity(String id, String code, GspBizEntityObject mainObject) {
        GspBusinessEntity be = new GspBusinessEntity();
        be.setID(id);
        be.setCode(code);
        be.setName(code);
        be.setGeneratedConfigID("cfg." + code);
        be.setMainObject(mainObject);
        return be;
    }

    private static void save(CustomizationService customization, GspBusinessEntity be) {
        // Both entities are saved with their own id and code plus the same "Test.Bql" and
        // "GSPBusinessEntity" values.
        BeTestData.save(customization, be.getID(), be.getCode(), "Test.Bql", "GSPBusinessEntity", be);
    }

    private static GspBizEntityElement element(String id, String code) {
        // All elements here are plain string elements, with null as the last argument.
        return BeTestData.element(new GspBizEntityElement(), id, code, GspElementDataType.String, null);
    }
}
