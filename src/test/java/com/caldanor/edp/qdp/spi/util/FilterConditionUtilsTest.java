/*
 * Checks FilterConditionUtils.converCondition, which turns a front-end JSON filter tree into a
 * where clause with ? placeholders plus the values to bind. Each result is run against a temporary
 * table through JdbcTemplate. The tests cover @P_ parameter references looked up in a Params row,
 * Contains, StartsWith, EndsWith, IsNull, and literal values with quotes. @Transactional keeps one
 * connection for the create, insert and select, which the temporary table needs. Spring's test
 * support also rolls the transaction back afterwards. Params is a minimal IEntityData backed by a
 * map; BqlUtilsTest uses it too.
 */
package com.caldanor.edp.qdp.spi.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class FilterConditionUtilsTest {

    /** Amount >= @P_Min Or (Code starts with "B" And Amount > 10), as the front end sends it. */
    private static final String FILTER = "{\"relationOperator\":\"Or\",\"expressItems\":["
            + "{\"propertyName\":\"Amount\",\"operator\":\"GreaterThanOrEqual\",\"value\":\"@P_Min\"},"
            + "{\"relationOperator\":\"And\",\"expressItems\":["
            + "{\"propertyName\":\"Code\",\"operator\":\"StartsWith\",\"value\":\"B\"},"
            + "{\"propertyName\":\"Amount\",\"operator\":\"GreaterThan\",\"value\":\"10\"}]}]}";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    @Transactional
    void frontEndFilterGivesAWhereSqlWithItsParameters() {
        Params params = new Params();
        params.setValue("Min", 100);
        // FILTER never refers to Max, and it does not show up among the bound values.
        params.setValue("Max", null);
        FrontFilterConditionsResult result = FilterConditionUtils.converCondition(params, FILTER);
        // Values follow placeholder order: 100 from @P_Min keeps its Integer type, "B" comes from
        // StartsWith, and the literal "10" becomes BigDecimal 10.
        assertEquals(List.of(100, "B", new BigDecimal("10")), result.getSqlParameters());

        jdbcTemplate.execute("create temporary table qo_filter (Code varchar(10), Amount int)");
        jdbcTemplate.update("insert into qo_filter values ('A1', 150), ('B1', 20), ('B2', 5), ('C1', 50)");
        List<String> codes = jdbcTemplate.queryForList("select Code from qo_filter where " + result.getWhereSql() + " order by Code",
                String.class, result.getSqlParameters().toArray());
        // A1 matches because 150 ≥ 100. B1 matches because it starts with B and 20 > 10. B2 has 5,
        // which fails both branches. C1 has 50 < 100 and does not start with B.
        assertEquals(List.of("A1", "B1"), codes);
    }

    @Test
    @Transactional
    void likeConditionsBindTheirParameterAndIsNullNeedsNoValue() {
        Params params = new Params();
        params.setValue("Mid", "1");
        params.setValue("Prefix", "B");
        String filter = "{\"relationOperator\":\"Or\",\"expressItems\":["
                + "{\"propertyName\":\"Code\",\"operator\":\"Contains\",\"value\":\"@P_Mid\"},"
                + "{\"propertyName\":\"Code\",\"operator\":\"StartsWith\",\"value\":\"@P_Prefix\"},"
                + "{\"propertyName\":\"Code\",\"operator\":\"EndsWith\",\"value\":\"?\"},"
                + "{\"propertyName\":\"Amount\",\"operator\":\"IsNull\"}]}";
        FrontFilterConditionsResult result = FilterConditionUtils.converCondition(params, filter);
        // The literal "?" is bound as a value rather than left in the SQL; the IsNull item adds no
        // value.
        assertEquals(List.of("1", "B", "?"), result.getSqlParameters());

        jdbcTemplate.execute("create temporary table qo_filter (Code varchar(10), Amount int)");
        jdbcTemplate.update("insert into qo_filter values ('A1x', 10), ('B2', 20), ('C9', 30), ('D?', 40), ('E5', null)");
        List<String> codes = jdbcTemplate.queryForList("select Code from qo_filter where " + result.getWhereSql() + " order by Code",
                String.class, result.getSqlParameters().toArray());
        // A1x contains "1", B2 starts with "B", D? ends with "?", and E5 has a null Amount. C9
        // matches nothing.
        assertEquals(List.of("A1x", "B2", "D?", "E5"), codes);
    }

    @Test
    @Transactional
    void literalValuesAreBoundAsTheyRead() {
        String filter = "{\"relationOperator\":\"Or\",\"expressItems\":["
                + "{\"propertyName\":\"Code\",\"operator\":\"Equal\",\"value\":\"O'Hara\"},"
                + "{\"propertyName\":\"Code\",\"operator\":\"Equal\",\"value\":\"'B1'\"},"
                + "{\"propertyName\":\"Amount\",\"operator\":\"LessThan\",\"value\":\"6\"}]}";
        // No parameters, since this filter refers to none.
        FrontFilterConditionsResult result = FilterConditionUtils.converCondition(new Params(), filter);

        jdbcTemplate.execute("create temporary table qo_filter (Code varchar(10), Amount int)");
        // 'O''Hara' is the SQL escape that stores O'Hara.
        jdbcTemplate.update("insert into qo_filter values ('A1', 150), ('B1', 20), ('B2', 5), ('O''Hara', 50)");
        List<String> codes = jdbcTemplate.queryForList("select Code from qo_filter where " + result.getWhereSql() + " order by Code",
                String.class, result.getSqlParameters().toArray());
        // O'Hara matches the first item. B1 is returned, so the quotes around 'B1' are not part of
        // the bound value. B2 matches 5 < 6, and A1 matches nothing.
        assertEquals(List.of("B1", "B2", "O'Hara"), codes);
    }

    /** Query parameters as a plain row of values. */
    static class Params implements IEntityData {
        /**
         * The backing map accepts null values, as setValue("Max", null) needs.
         */
        private final HashMap<String, Object> values = new HashMap<>();

        public String getID() {
            return null;
        }

        public void setID(String id) {
        }

        public HashMap<String, IEntityDataCollection> getChilds() {
            // A new empty map on each call, so this row never has children.
            return new HashMap<>();
        }

        public ICefData createChild(String childCode) {
            return null;
        }

        public void mergeChildData(String childCode, ArrayList<IEntityData> childData) {
        }

        public Object getValue(String propName) {
            return values.get(propName);
        }

        public void setValue(String propName, Object value) {
            values.put(propName, value);
        }

        public List<String> getPropertyNames() {
            // A copy of the keys, so callers cannot change the map through it.
            return new ArrayList<>(values.keySet());
        }

        public ICefData copySelf() {
            return this;
        }

        public ICefData copy() {
            return this;
        }
    }
}
