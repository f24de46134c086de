/*
 * Tests QOSerializer in two forms: metadata content read back through the runtime service, and
 * transfer JSON read with transferDeserialize. The first test reads the query object written by
 * QoTestData and checks one value from each part. The transfer tests check that BQL text is parsed
 * into statements and that unknown fields are skipped whole. The last test checks that a query
 * object with no data source type serializes to null.
 */
package com.caldanor.edp.qdp.api.jsonserializer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.qdp.api.Mapping;
import com.caldanor.edp.qdp.api.QoTestData;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.QueryProperty;
import com.caldanor.edp.qdp.api.determination.qo.QODetermination;
import com.caldanor.edp.qdp.api.processunit.custom.CustomUnit;
import com.caldanor.edp.qdp.api.processunit.modify.ModifyUnit;
import com.caldanor.edp.qdp.api.processunit.query.QueryUnit;
import com.caldanor.edp.qdp.api.validation.QOValidation;
import com.caldanor.edp.qdp.bql.dom.query.SelectStatement;
import com.caldanor.edp.qdp.bql.dom.update.UpdateStatement;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class QOSerializerTest {
    @Autowired
    private MetadataRTService rtService;

    @Test
    void aQueryObjectSavedAsMetadataReadsBackWhole() {
        // The content comes from the OrderQuery.qo file that QoTestData.writeMetadata writes into
        // the test project, so each expected value below is one set in QoTestData.queryObject.
        QueryObject read = (QueryObject) rtService.getMetadata(QoTestData.QO_ID).getContent();
        assertEquals("OrderQuery", read.getCode());
        assertEquals(QoTestData.BE_ID, read.getDataSources().get(0).getId());
        assertEquals("open", read.getExternalParameters().get(0).getContainEnumValues().get(0).getValue());
        assertTrue(read.getExternalParameters().get(0).getContainEnumValues().get(0).isDefaultEnum());
        assertEquals("Limit", read.getInternalParameters().get(0).getParamCode());
        QOValidation validation = read.getValidations().get(0);
        assertEquals("CheckAmount", validation.getCode());
        assertEquals("cmp-check", validation.getAction().getComponentId());
        QODetermination determination = read.getDeterminations().get(0);
        assertEquals("Defaults", determination.getAction().getComponentName());
        assertTrue(determination.getAction().getAutoGenerate());
        // The only process unit is the custom unit pu-1, so index 0 can be cast to CustomUnit.
        CustomUnit unit = (CustomUnit) read.getPUCollection().get(0);
        assertEquals("Load", unit.getCode());
        assertEquals("cmp-load", unit.getCustomAction().getComponentId());
        assertEquals("AfterLoad", unit.getDeterminations().get(0).getCode());
        assertEquals("pa-1", unit.getDeterminations().get(0).getAction().getId());
        assertEquals(2, read.getQueryNode().getContainElements().size());
        // Index 1 is Amount because the properties keep the order they were added in, Code then
        // Amount.
        QueryProperty amount = (QueryProperty) read.getQueryNode().getContainElements().get(1);
        assertEquals("sum", amount.getAggregateFunction());
        Mapping mapping = read.getMappings().get(0);
        assertEquals("qo-code", mapping.getSourceElementID());
        assertEquals("qp-code", mapping.getTargetQueryPropertyID());
    }

    @Test
    void transferTextParsesItsBqlOverTheBizEntity() {
        // Transfer JSON names each object's class in NodeType. The data source ID is the QoOrder
        // entity, whose elements Code and Amount the BQL refers to. In the modify unit, Code comes
        // after the nested Bqls array.
        String json = "{\"NodeType\":\"QueryObject\",\"ID\":\"qo-t\",\"Code\":\"T\",\"DataSources\":[{\"NodeType\":\"DataSource\",\"ID\":\""
                + QoTestData.BE_ID + "\",\"Code\":\"QoOrder\"}],\"PUCollection\":[{\"NodeType\":\"QueryUnit\",\"ID\":\"pu-q\",\"Code\":\"Query\","
                + "\"Bql\":\"SELECT QoOrder.Code FROM QoOrder WHERE QoOrder.Amount > 10\"},{\"NodeType\":\"ModifyUnit\",\"ID\":\"pu-m\","
                + "\"Bqls\":[{\"NodeType\":\"BqlItem\",\"ID\":\"b-1\",\"Bql\":\"UPDATE QoOrder SET Amount = 1\"}],\"Code\":\"Modify\"}]}";
        QueryObject read = QOSerializer.transferDeserialize(json);
        QueryUnit unit = (QueryUnit) read.getPUCollection().get(0);
        // A non-null SelectStatement shows that transferDeserialize turned the Bql text into a
        // statement.
        SelectStatement select = unit.getSelectStatement();
        assertNotNull(select);
        assertEquals("Query", unit.getCode());
        ModifyUnit modify = (ModifyUnit) read.getPUCollection().get(1);
        // The UPDATE text of the first BqlItem must come back as an UpdateStatement, and Code must
        // still be read after the Bqls array.
        assertTrue(modify.getBqlItems().get(0).getStatement() instanceof UpdateStatement);
        assertEquals("Modify", modify.getCode());
    }

    @Test
    void unknownFieldsWithNestedValuesAreSkippedWhole() {
        // An unknown object at the top level and an unknown array of objects inside a property
        // both come before Code, so reading Code correctly shows each was skipped whole.
        String json = "{\"NodeType\":\"QueryObject\",\"ID\":\"qo-u\",\"Extra\":{\"a\":[1]},\"Code\":\"U\",\"QueryNode\":{\"ContainElements\":["
                + "{\"NodeType\":\"QueryProperty\",\"ID\":\"p-1\",\"Extra\":[{\"a\":1}],\"Code\":\"C\"}]}}";
        QueryObject read = QOSerializer.transferDeserialize(json);
        assertEquals("U", read.getCode());
        assertEquals("C", ((QueryProperty) read.getQueryNode().getContainElements().get(0)).getCode());
    }

    @Test
    void aQueryObjectThatCannotBeWrittenWholeGivesNoContent() {
        QueryObject qo = QoTestData.queryObject();
        // With the data source type cleared, contentSerialize returns null instead of partial
        // content.
        qo.getDataSources().get(0).setDataSrcType(null);
        assertNull(QOSerializer.contentSerialize(qo));
    }
}
