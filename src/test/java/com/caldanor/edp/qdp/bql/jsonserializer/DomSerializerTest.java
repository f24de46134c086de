/*
 * Checks that BQL statements parsed into a node tree survive a JSON round trip through
 * DomSerializer. The parsed tree is serialized, deserialized and serialized again. The two JSON
 * texts must match, and so must the SQL that SqlWriter writes from the original and from the copy.
 * The parse and sql helpers are shared by both tests, and sql sets the database-type system
 * property only around the write. One test covers a SELECT union and a MERGE; the other covers a
 * table reference with a rule suffix, resolved against an in-memory business entity.
 */
package com.caldanor.edp.qdp.bql.jsonserializer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.engine.core.lcp.BeTestData;
import com.caldanor.edp.caf.db.dbaccess.DruidParser;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.base.BqlAllBizInfo;
import com.caldanor.edp.qdp.bql.base.EntitiesInfo;
import com.caldanor.edp.qdp.bql.execute.BqlDomParser;
import com.caldanor.edp.qdp.bql.execute.SqlWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.annotation.DirtiesContext;

// A fresh context, so that the static bean access of the serializers and SqlWriter is this test's context.
@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
@DirtiesContext(classMode = DirtiesContext.ClassMode.BEFORE_CLASS)
class DomSerializerTest {

    /**
     * Parses with no business entities; only the rule test passes one, because its table name has
     * to resolve.
     */
    private static AbstractNode parse(String bql) {
        return BqlDomParser.parse(DruidParser.parse(bql), new ArrayList<>());
    }

    // SQL Server, whose generators write MERGE too.
    private static String sql(AbstractNode node) {
        // The property is set just before the write and cleared in the finally block, so a failing
        // write cannot leave the database type set for other tests in the same JVM.
        System.setProperty("caf.context.db-type", "SQLServer");
        try {
            // The entities info is empty and the BqlAllBizInfo is built from nulls; the comparison
            // only needs both trees to be written under the same inputs.
            return SqlWriter.write(node, new EntitiesInfo(new ArrayList<>(), new HashMap<>()), new BqlAllBizInfo(null, null, null));
        } finally {
            System.clearProperty("caf.context.db-type");
        }
    }

    @Test
    void roundTripsParsedStatements() throws Exception {
        // The first statement covers functions, LIKE and UNION ALL. The second is a MERGE with
        // both a matched update and a not-matched insert.
        for (String bql : new String[]{
                "SELECT FLOOR(bql_a.amount) AS f, GETDATE() AS g, REPLACE(bql_a.name, 'a', 'b') AS r, TO_DATE(bql_a.day, 'yyyy-mm-dd') AS d "
                        + "FROM bql_a WHERE bql_a.name LIKE 'a%' UNION ALL SELECT bql_b.amount, GETDATE(), bql_b.name, bql_b.day FROM bql_b",
                "MERGE INTO bql_a USING bql_b ON bql_a.id = bql_b.id WHEN MATCHED THEN UPDATE SET bql_a.name = bql_b.name "
                        + "WHEN NOT MATCHED THEN INSERT (bql_a.id, bql_a.name) VALUES (bql_b.id, bql_b.name)"}) {
            AbstractNode node = parse(bql);
            String json = DomSerializer.serialize(node, null);
            AbstractNode copy = DomSerializer.deserialize(json, null);
            // The marker node name shows that the union, or the not-matched insert branch, reached
            // the JSON rather than being dropped.
            assertTrue(json.contains(bql.startsWith("MERGE") ? "\"NomatchedByTargetClause\"" : "\"BinaryQueryExpression\""), json);
            // Serializing the copy must give identical text, so every property and its order
            // survive deserialization.
            assertEquals(json, DomSerializer.serialize(copy, null));
            // Equal SQL shows that the copy also works with the writer, not only that it matches
            // as text.
            assertEquals(sql(node), sql(copy));
        }
    }

    // A table with a rule (object#ruleType#ruleName) writes a nested TableRule object into its SchemaObjectName.
    @Test
    void roundTripsTableRule() throws Exception {
        // A minimal business entity whose main object is built by BeTestData, so the parser can
        // resolve BqlOrder.BqlOrder.
        GspBusinessEntity be = new GspBusinessEntity();
        be.setID("be-bqlorder");
        be.setCode("BqlOrder");
        be.setName("BqlOrder");
        be.setMainObject(BeTestData.node("o-bqlorder", "BqlOrder", "bql.order"));
        AbstractNode node = BqlDomParser.parse(DruidParser.parse("SELECT o.ID FROM BqlOrder.BqlOrder#R1#N1 o"), List.of(be));
        String json = DomSerializer.serialize(node, null);
        // An exact substring check, so the property names and their order inside the nested object
        // are both pinned.
        assertTrue(json.contains("\"TableRule\":{\"NodeType\":\"Rule\",\"RuleType\":\"R1\",\"RuleName\":\"N1\"}"), json);
        assertEquals(json, DomSerializer.serialize(DomSerializer.deserialize(json, null), null));
    }
}
