package com.caldanor.edp.qdp.bql.execute;

import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspAssociationKey;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataHeader;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.metadata.rtcustomization.api.DimensionExtendEntity;
import io.iec.edp.caf.databaseobject.api.entity.DataType;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectColumn;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectTable;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Two business entities for the BQL tests: a customer (Name) and an order (Code) whose Customer
 * field is an association to the customer that brings its Name along as Customer_Name.
 */
final class BqlAssociationTestData {
    static final String CUSTOMER_ID = "be-bqlcustomer";
    static final String ORDER_ID = "be-bqlorder";

    private BqlAssociationTestData() {
    }

    static void deploy(JdbcTemplate jdbc, IDatabaseObjectDeployService dbos, CustomizationService customization) {
        jdbc.execute("drop table if exists bqlt_customer, bqlt_order");
        dbos.deployDatabaseObject(table("bqlt.customer", "bqlt_customer", "ID", "Name"), null);
        dbos.deployDatabaseObject(table("bqlt.order", "bqlt_order", "ID", "Code", "Customer"), null);

        GspBizEntityObject customer = node("c-customer", "BqlCustomer", "bqlt.customer");
        customer.getContainElements().add(element("c-name", "Name"));
        save(customization, entity(CUSTOMER_ID, "BqlCustomer", customer));

        GspBizEntityObject order = node("o-order", "BqlOrder", "bqlt.order");
        order.getContainElements().add(element("o-code", "Code"));
        GspBizEntityElement customerField = element("o-customer", "Customer");
        customerField.setObjectType(GspElementObjectType.Association);
        GspAssociation association = new GspAssociation();
        association.setId("o-customer-asso");
        association.setRefModelID(CUSTOMER_ID);
        association.setRefObjectID("c-customer");
        association.setBelongElement(customerField);
        GspAssociationKey key = new GspAssociationKey();
        key.setSourceElement("c-customer-id");
        key.setTargetElement("o-customer");
        association.getKeyCollection().add(key);
        GspBizEntityElement customerName = element("o-customer-name", "Customer_Name");
        customerName.setIsRefElement(true);
        customerName.setRefElementId("c-name");
        customerName.setParentAssociation(association);
        association.getRefElementCollection().add(customerName);
        customerField.getChildAssociations().add(association);
        order.getContainElements().add(customerField);
        save(customization, entity(ORDER_ID, "BqlOrder", order));
    }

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
        GspMetadata metadata = new GspMetadata();
        MetadataHeader header = new MetadataHeader();
        header.setId(be.getID());
        header.setCode(be.getCode());
        header.setName(be.getName());
        header.setNameSpace("Test.Bql");
        header.setType("GSPBusinessEntity");
        metadata.setHeader(header);
        metadata.setContent(be);
        DimensionExtendEntity entity = new DimensionExtendEntity();
        entity.setExtendMetadataEntity(metadata);
        customization.saveExtMetadataWithDimensions(entity);
    }

    private static GspBizEntityObject node(String id, String code, String dboId) {
        GspBizEntityObject node = new GspBizEntityObject();
        node.setID(id);
        node.setCode(code);
        node.setName(code);
        node.setRefObjectName(dboId);
        node.getContainElements().add(element(id + "-id", "ID"));
        node.getColumnGenerateID().setElementID(id + "-id");
        return node;
    }

    private static GspBizEntityElement element(String id, String code) {
        GspBizEntityElement element = new GspBizEntityElement();
        element.setID(id);
        element.setCode(code);
        element.setName(code);
        element.setLabelID(code);
        element.setColumnID(code);
        element.setMDataType(GspElementDataType.String);
        element.setObjectType(GspElementObjectType.None);
        element.setLength(36);
        return element;
    }

    private static DatabaseObjectTable table(String id, String code, String... columns) {
        DatabaseObjectTable table = new DatabaseObjectTable();
        table.setId(id);
        table.setCode(code);
        for (String name : columns) {
            DatabaseObjectColumn column = new DatabaseObjectColumn();
            column.setId(name);
            column.setCode(name);
            column.setDataType(DataType.Varchar);
            column.setLength(36);
            table.getColumns().add(column);
        }
        return table;
    }
}
