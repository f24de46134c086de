/*
 * Checks that IFilterExpressParser turns front-end filter text into an item tree, a predicate over
 * map rows and a JPA criteria predicate. Context variables must be added before parse for
 * expression values to resolve. A Java.type value must fail, and an unknown property must fail
 * against an entity class.
 */
package com.caldanor.edp.svc.filtercondition.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.aif.common.slimentity.impl.SlimBizEventEntity;
import com.caldanor.edp.svc.expression.api.SemanticExprException;
import com.caldanor.edp.svc.filtercondition.api.entity.ComparisonExpressionItem;
import com.caldanor.edp.svc.filtercondition.api.entity.CompoundExpressionItem;
import com.caldanor.edp.svc.filtercondition.api.enums.ComparisionOperator;
import com.caldanor.edp.svc.filtercondition.api.enums.RelationOperator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaQuery;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class FilterExpressParserTest {

    /** (Amount > @P_Min, an expression) Or (Code starts with "B" And Region in N,S), as the front end sends it. */
    private static final String FILTER = "{\"relationOperator\":1,\"expressItems\":["
            + "\"{\\\"propertyName\\\":\\\"Amount\\\",\\\"propertyDataType\\\":\\\"Decimal\\\",\\\"operator\\\":0,"
            + "\\\"expressType\\\":1,\\\"value\\\":\\\"@P_Min\\\"}\","
            + "{\"relationOperator\":\"And\",\"expressItems\":["
            + "{\"propertyName\":\"Code\",\"operator\":\"StartsWith\",\"value\":\"B\"},"
            + "{\"propertyName\":\"Region\",\"operator\":\"In\",\"value\":[\"N\",\"S\"]}]}]}";

    @Autowired
    private ApplicationContext context;

    @PersistenceContext
    private EntityManager entityManager;

    @Test
    void frontEndTextGivesTheItemTreeAndARowPredicate() {
        IFilterExpressParser parser = context.getBean(IFilterExpressParser.class);
        // Both numeric codes and names are accepted: relationOperator 1 gives Or, operator 0 gives
        // GreaterThan, and the first item, sent as a JSON string, still becomes a comparison item.
        CompoundExpressionItem tree = (CompoundExpressionItem) parser.parseExpression(FILTER);
        assertEquals(RelationOperator.Or, tree.getOperator());
        ComparisonExpressionItem amount = (ComparisonExpressionItem) tree.getExpressItems().get(0);
        assertEquals(ComparisionOperator.GreaterThan, amount.getOperator());
        assertEquals(2, ((CompoundExpressionItem) tree.getExpressItems().get(1)).getExpressItems().size());

        // The Amount item has expression type, so @P_Min must be known before parse; it resolves
        // to 100.
        parser.addExprContextVariable("@P_Min", 100);
        // Traced: A1 has 150 > 100 and is kept; A2 has 50 and code A and is dropped; B1 starts
        // with B in region S and is kept; B2 is in region W and is dropped; A3 has a null amount
        // and code A and is dropped without failing.
        List<Map<String, Object>> rows = Arrays.asList(row("A1", 150, "E"), row("A2", 50, "N"), row("B1", 20, "S"),
                row("B2", 20, "W"), row("A3", null, "N"));
        // With Map.class the parser returns a predicate that reads each row's values by property
        // name.
        List<Object> codes = rows.stream().filter(parser.parse(FILTER, Map.class)).map(r -> r.get("Code"))
                .collect(Collectors.toList());
        assertEquals(Arrays.asList("A1", "B1"), codes);
    }

    @Test
    void anExpressionValueReachesNoJavaClass() {
        IFilterExpressParser parser = context.getBean(IFilterExpressParser.class);
        // This expression-type value calls Java.type; the parse is expected to fail with
        // SemanticExprException rather than give a predicate.
        assertThrows(SemanticExprException.class, () -> parser.parse("{\"propertyName\":\"Amount\",\"operator\":\"Equal\","
                + "\"expressType\":\"Expression\",\"value\":\"Java.type('java.lang.Integer').MAX_VALUE\"}", Map.class));
    }

    @Test
    @Transactional
    void frontEndTextGivesAJpaPredicate() throws NoSuchFieldException {
        // @Transactional rolls these rows back after the test; flush writes them before the
        // criteria query runs.
        entityManager.persist(event("f-1", "vo-a"));
        entityManager.persist(event("f-2", "vo-b"));
        entityManager.flush();
        IFilterExpressParser parser = context.getBean(IFilterExpressParser.class);
        CriteriaQuery<SlimBizEventEntity> query = entityManager.getCriteriaBuilder().createQuery(SlimBizEventEntity.class);
        // relationOperator 0 must be And: f-1 starts with "f-" but has vo-a, so only f-2 meets
        // both conditions, while Or would return both.
        query.where(parser.parse("{\"relationOperator\":0,\"expressItems\":["
                + "{\"propertyName\":\"voId\",\"operator\":\"Equal\",\"value\":\"vo-b\"},"
                + "{\"propertyName\":\"id\",\"operator\":\"StartsWith\",\"value\":\"f-\"}]}", SlimBizEventEntity.class, query));
        List<SlimBizEventEntity> found = entityManager.createQuery(query).getResultList();
        assertEquals(1, found.size());
        assertEquals("f-2", found.get(0).getId());

        // The property is checked against the entity class even when the query is null.
        assertThrows(NoSuchFieldException.class, () -> parser.parse(
                "{\"propertyName\":\"noSuchField\",\"operator\":\"Equal\",\"value\":\"x\"}", SlimBizEventEntity.class, null));
    }

    /**
     * HashMap accepts the null amount that the A3 row needs.
     */
    private static Map<String, Object> row(String code, Integer amount, String region) {
        Map<String, Object> row = new HashMap<>();
        row.put("Code", code);
        row.put("Amount", amount);
        row.put("Region", region);
        return row;
    }

    private static SlimBizEventEntity event(String id, String voId) {
        SlimBizEventEntity event = new SlimBizEventEntity();
        event.setId(id);
        event.setVoId(voId);
        // A new entity must already be enabled.
        assertTrue(event.getIsEnabled());
        return event;
    }
}
