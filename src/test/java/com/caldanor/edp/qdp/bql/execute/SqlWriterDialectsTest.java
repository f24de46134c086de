/*
 * Writes BQL as SQL for a series of database types, each chosen through the caf.context.db-type
 * system property before parsing and writing. One select full of built-in functions is written per
 * dialect and checked for that dialect's expected fragments; the PostgreSQL output is then run
 * against a real table and its values checked. Further tests cover a date column in DDL, built-in
 * names read under a Turkish default locale, and the errors raised for TO_CHAR and TO_DATE without
 * a format.
 */
package com.caldanor.edp.qdp.bql.execute;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.caf.db.dbaccess.Database;
import com.caldanor.edp.caf.db.dbaccess.DruidParser;
import com.caldanor.edp.caf.db.dbaccess.DynamicResultRow;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.base.BqlAllBizInfo;
import com.caldanor.edp.qdp.bql.base.EntitiesInfo;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.transaction.support.TransactionTemplate;

// A fresh context, so that the static bean access that SqlWriter and Database use is this test's context.
@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
@DirtiesContext(classMode = DirtiesContext.ClassMode.BEFORE_CLASS)
class SqlWriterDialectsTest {
    /**
     * Kept as its own constant so it can be cut from the query where a dialect cannot write it or
     * the result cannot be read.
     */
    static final String NEWID = "NEWID() AS c, ";
    /**
     * The source uses names such as ISNULL, LEN and DATEADD, with each result aliased a to k; only
     * the row whose name starts with "a" passes the WHERE.
     */
    static final String BQL = "SELECT ISNULL(bql_dialect.note, 'x') AS a, LEN(bql_dialect.name) AS b, " + NEWID
            + "YEAR(bql_dialect.created) AS d, MONTH(bql_dialect.created) AS e, DATEADD(day, 1, bql_dialect.created) AS f, "
            + "DAYDIFF(bql_dialect.created, GETDATE()) AS g, SUBSTRING(bql_dialect.name, 2, 3) AS h, "
            + "TO_CHAR(bql_dialect.created, 'yyyy-mm-dd') AS i, TO_DATE(bql_dialect.day, 'yyyy-mm-dd') AS k, "
            + "CASE WHEN bql_dialect.name LIKE 'ab%' THEN 'yes' ELSE 'no' END AS j FROM bql_dialect WHERE bql_dialect.name LIKE 'a%'";

    @Autowired
    private TransactionTemplate transactionTemplate;

    @AfterEach
    void resetDbType() {
        // Clears the property after each test so a later test does not inherit the last dialect.
        System.clearProperty("caf.context.db-type");
    }

    /**
     * Sets the dialect, parses the text with Druid, turns the tree into BQL nodes and writes it
     * with empty entity information, so bql_dialect stays a plain table name.
     */
    private static String write(String dbType, String bql) {
        System.setProperty("caf.context.db-type", dbType);
        AbstractNode node = BqlDomParser.parse(DruidParser.parse(bql), new ArrayList<>());
        return SqlWriter.write(node, new EntitiesInfo(new ArrayList<>(), new HashMap<>()), new BqlAllBizInfo(null, null, null));
    }

    @Test
    void writesEachDialectAndRunsPostgreSql() {
        // Each dialect lists only the fragments checked, not a full statement; the PgSQL list
        // covers every function in the query.
        Map<String, List<String>> expected = Map.of(
                "PgSQL", List.of("COALESCE(bql_dialect.note, 'x')", "LENGTH(bql_dialect.name)", "UUID_GENERATE_V4()",
                        "EXTRACT(YEAR FROM bql_dialect.created)", "bql_dialect.created + INTERVAL '1 day' * (1)", "(DATE(NOW()) - DATE(bql_dialect.created))",
                        "TO_CHAR(bql_dialect.created, 'yyyy-mm-dd')", "TO_DATE(bql_dialect.day, 'yyyy-mm-dd')",
                        "CASE WHEN bql_dialect.name LIKE 'ab%' THEN 'yes' ELSE 'no' END", "WHERE bql_dialect.name LIKE 'a%'"),
                "MySQL", List.of("IFNULL(", "UUID()", "DATE_ADD(bql_dialect.created, INTERVAL 1 day)", "DATE_FORMAT(bql_dialect.created, '%Y-%m-%d')"),
                "Oracle", List.of("NVL(", "SYS_GUID()", "bql_dialect.created + NUMTODSINTERVAL((1), 'DAY')", "(TRUNC(SYSDATE) - TRUNC(bql_dialect.created))", "SUBSTR(bql_dialect.name, 2, 3)"),
                "SQLServer", List.of("ISNULL(", "NEWID()", "DATEDIFF(day, bql_dialect.created, GETDATE())", "FORMAT(bql_dialect.created, 'yyyy-mm-dd')", "CONVERT(DATETIME2, bql_dialect.day)"),
                "DM", List.of("DATEDIFF(day, bql_dialect.created, GETDATE())", "TO_CHAR(bql_dialect.created, 'yyyy-mm-dd')"),
                "HighGo", List.of("COALESCE(", "UUID_GENERATE_V4()", "EXTRACT(MONTH FROM bql_dialect.created)", "(DATE(NOW()) - DATE(bql_dialect.created))"),
                "Kingbase", List.of("COALESCE(", "LENGTH(bql_dialect.name)", "bql_dialect.created + INTERVAL '1 day' * (1)"),
                "Oscar", List.of("DATEDIFF('day', bql_dialect.created, CURTIMESTAMP())"),
                "GBase", List.of("DAYDIFF(bql_dialect.created, GETDATE())", "TO_DATE(bql_dialect.day, 'yyyy-mm-dd')"));
        // Map.of gives no fixed order, but each write sets the dialect itself, so the order of
        // checks does not matter.
        for (Map.Entry<String, List<String>> dialect : expected.entrySet()) {
            String sql = write(dialect.getKey(), BQL);
            for (String part : dialect.getValue()) {
                assertTrue(sql.contains(part), dialect.getKey() + " lacks " + part + ": " + sql);
            }
        }
        // DB2 fails on NEWID; without it the query writes, with LENGTH4 and "+ (1) DAY" for the
        // date arithmetic.
        assertThrows(RuntimeException.class, () -> write("DB2", BQL));
        String db2 = write("DB2", BQL.replace(NEWID, ""));
        assertTrue(db2.contains("LENGTH4(bql_dialect.name)") && db2.contains("bql_dialect.created + (1) DAY"), db2);

        Database database = new Database();
        // The table and rows are created in a committed transaction before they are read.
        transactionTemplate.executeWithoutResult(status -> {
            database.execSqlStatement("CREATE TABLE bql_dialect (name varchar(20), note varchar(20), created timestamp, day varchar(10))");
            // Only "abcdef" matches LIKE 'a%', so one row comes back; "bcd" is there to be
            // filtered out.
            database.execSqlStatement("INSERT INTO bql_dialect VALUES ('abcdef', NULL, TIMESTAMP '2024-03-05 10:00:00', '2024-01-02'), "
                    + "('bcd', 'n', TIMESTAMP '2024-03-05 10:00:00', '2024-01-02')");
        });
        try {
            // Hibernate reads no uuid column, so the row is read without NEWID.
            List<DynamicResultRow> rows = database.executeReader(write("PgSQL", BQL.replace(NEWID, "")),
                    List.of("a", "b", "d", "e", "f", "g", "h", "i", "k", "j"));
            assertEquals(1, rows.size());
            DynamicResultRow row = rows.get(0);
            // Traced on the "abcdef" row: note is NULL so a is "x", the length is 6, the date is
            // March 2024, one day added gives 2024-03-06, SUBSTRING from 2 for 3 gives "bcd", and
            // the name starts with "ab" so j is "yes".
            assertEquals("x", row.get("a"));
            assertEquals(6, ((Number) row.get("b")).intValue());
            assertEquals(2024, ((Number) row.get("d")).intValue());
            assertEquals(3, ((Number) row.get("e")).intValue());
            assertEquals("2024-03-06 10:00:00.0", row.get("f").toString());
            assertEquals("bcd", row.get("h"));
            assertEquals("2024-03-05", row.get("i"));
            assertEquals("2024-01-02", row.get("k").toString());
            assertEquals("yes", row.get("j"));
        } finally {
            // The drop runs in finally, so the table does not outlive a failed check.
            transactionTemplate.executeWithoutResult(status -> database.execSqlStatement("DROP TABLE bql_dialect"));
        }
    }

    @Test
    void writesADateColumnInEachDialect() {
        // A lower-case date type in CREATE TABLE comes out as an upper-case DATE column in each of
        // these dialects.
        for (String dialect : List.of("SQLServer", "DM", "MySQL", "Oscar", "Oracle", "GBase")) {
            String sql = write(dialect, "CREATE TABLE bql_ct (d date DEFAULT '2024-01-02')");
            assertTrue(sql.contains("d DATE"), dialect + ": " + sql);
        }
    }

    @Test
    void readsLowercaseBuiltInsUnderATurkishLocale() {
        Locale locale = Locale.getDefault();
        // Under Turkish rules a lower-case i upper-cases to a dotted capital I, so built-in names
        // such as isnull, min, int and minute are matched only when case is changed independently
        // of the default locale.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            String sql = write("PgSQL", "SELECT isnull(bql_dialect.note, 'x') AS a, min(bql_dialect.name) AS b FROM bql_dialect");
            assertTrue(sql.contains("COALESCE(bql_dialect.note, 'x')") && sql.contains("MIN(bql_dialect.name)"), sql);
            String table = write("HighGo", "CREATE TABLE bql_ct (n int DEFAULT 0)");
            assertTrue(table.contains("n INT"), table);
            String oracle = write("Oracle", "SELECT DATEADD(minute, 1, bql_dialect.created) AS f FROM bql_dialect");
            // Oracle's interval unit comes out as 'MINUTE' with a plain capital I.
            assertTrue(oracle.contains("'MINUTE'"), oracle);
        } finally {
            // Restored in finally so other tests run under the original locale.
            Locale.setDefault(locale);
        }
    }

    @Test
    void refusesToCharAndToDateWithoutAFormat() {
        // TO_CHAR and TO_DATE without a format each fail with a BqlException whose message holds
        // its own code, checked here.
        assertTrue(assertThrows(BqlException.class, () -> write("PgSQL", "SELECT TO_CHAR(bql_dialect.created) AS i FROM bql_dialect"))
                .getMessage().contains("3079"));
        assertTrue(assertThrows(BqlException.class, () -> write("Oracle", "SELECT TO_DATE(bql_dialect.day) AS k FROM bql_dialect"))
                .getMessage().contains("3078"));
    }
}
