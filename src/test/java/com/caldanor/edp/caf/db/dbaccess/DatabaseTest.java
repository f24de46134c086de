/*
 * Runs Database against the application's configured database: it creates scratch tables, writes
 * with named parameters, and reads rows, scalars and pages. Paging goes both through
 * Database.getPaginaryData and through each of four IPagination implementations called directly.
 * Every paging call reports the total row count and the revised page number through the RowCount
 * and RevisedPageNumber holders passed in. The first test drops its table in a finally block,
 * while the second marks its transaction rollback-only to undo its tables and rows. A last test
 * checks the null-argument message of DataValidator.
 */
package com.caldanor.edp.caf.db.dbaccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.caldanor.edp.caf.db.dbaccess.dm.DMPagination;
import com.caldanor.edp.caf.db.dbaccess.mysql.MySqlPagination;
import com.caldanor.edp.caf.db.dbaccess.oscar.OscarPagination;
import com.caldanor.edp.caf.db.dbaccess.standard.StandardPagination;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.transaction.support.TransactionTemplate;

// A fresh context, so that the static bean access (SpringBeanUtils) that Database uses is this test's context.
@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
@DirtiesContext(classMode = DirtiesContext.ClassMode.BEFORE_CLASS)
class DatabaseTest {
    @Autowired
    private TransactionTemplate transactionTemplate;

    @Test
    void executesQueriesAndPagesOnPostgreSql() {
        Database database = new Database();
        transactionTemplate.executeWithoutResult(status -> {
            database.execSqlStatement("CREATE TABLE dbaccess_item (id varchar(10) PRIMARY KEY, code varchar(10), amount int)");
            for (int i = 1; i <= 5; i++) {
                // Each insert affects one row. Codes run against ids (ID1 gets C5 and ID5 gets
                // C1), so code order reverses id order.
                assertEquals(1, database.execSqlStatement("INSERT INTO dbaccess_item VALUES (:id, :code, :amount)",
                        param("id", "ID" + i), param("code", "C" + (6 - i)), param("amount", i)));
            }
        });
        try {
            // amount > 3 keeps ID4 (C2) and ID5 (C1), and ordering by code gives C1 then C2.
            // Columns come back under their bare names, so t.code is read as "code".
            List<DynamicResultRow> rows = database.executeReader("SELECT t.code, amount FROM dbaccess_item t WHERE t.amount > :min ORDER BY t.code",
                    param("min", 3));
            assertEquals(List.of("C1", "C2"), rows.stream().map(row -> row.get("code")).collect(Collectors.toList()));
            assertEquals(5, rows.get(0).get("amount"));
            assertEquals(1, ((Number) database.executeScalar("SELECT COUNT(1) FROM dbaccess_item WHERE code = :code",
                    new IDbParameter[]{param("code", "C3")})).intValue());

            // These holders are filled in by the paging call with the total matching rows and the
            // page it actually returned.
            RowCount rowCount = new RowCount();
            RevisedPageNumber revisedPageNumber = new RevisedPageNumber();
            // Worked case: amount > 2 matches ID3, ID4 and ID5, which order by code as ID5, ID4,
            // ID3. With page size 2, the requested page 5 lies past the last page, so it is
            // revised to 2, and that page holds only ID3.
            List<DynamicResultRow> page = database.getPaginaryData("dbaccess_item", "id, code", "id", "amount > :min", "code", null,
                    2, 5, rowCount, revisedPageNumber, new IDbParameter[]{param("min", 2)});
            assertEquals(3, rowCount.number);
            assertEquals(2, revisedPageNumber.number);
            assertEquals(1, page.size());
            assertEquals("ID3", page.get(0).get("id"));
        } finally {
            transactionTemplate.executeWithoutResult(status -> database.execSqlStatement("DROP TABLE dbaccess_item"));
        }
    }

    @Test
    void pagesEachDialectOnPostgreSql() {
        Database database = new Database();
        transactionTemplate.executeWithoutResult(status -> {
            database.execSqlStatement("CREATE TABLE dbaccess_page (id varchar(10) PRIMARY KEY, code varchar(10), amount int)");
            database.execSqlStatement("INSERT INTO dbaccess_page VALUES ('ID1', 'C5', 1), ('ID2', 'C4', 2), ('ID3', 'C3', 3), ('ID4', 'C2', 4), ('ID5', 'C1', 5)");
            database.execSqlStatement("CREATE TABLE dbaccess_policy (code varchar(10))");
            database.execSqlStatement("INSERT INTO dbaccess_policy VALUES ('C1'), ('C3')");
            // Maps result rows to their ids, so the assertions compare plain lists.
            IConverToListFunc<Object> ids = rows -> rows.stream().map(row -> row.get("id")).collect(Collectors.toList());

            // Unpaged, without a filter.
            assertEquals(List.of("ID5", "ID4", "ID3", "ID2", "ID1"), database.getPaginaryData("dbaccess_page", "id, code", "id", null, "code", null,
                    0, 1, "", new RowCount(), new RevisedPageNumber(), null, ids));

            // Oracle and DM page through StandardPagination, MySQL and Oscar through their own, DMPagination too: plain fields and policy tables.
            for (IPagination pagination : List.of(new StandardPagination(), new MySqlPagination(), new OscarPagination(), new DMPagination())) {
                RowCount rowCount = new RowCount();
                // The join keeps only C1 (ID5) and C3 (ID3), both with amount > 2, so the count is
                // 2. Ordered by p.code with page size 1, page 2 is ID3.
                assertEquals(List.of("ID3"), pagination.getPaginaryData(database, "dbaccess_page", "dbaccess_page.id, p.code", "dbaccess_page.id", "amount > :min",
                        "p.code", null, 1, 2, "JOIN dbaccess_policy p ON p.code = dbaccess_page.code", rowCount, new RevisedPageNumber(),
                        new IDbParameter[]{param("min", 2)}, ids));
                assertEquals(2, rowCount.number);
            }

            // A field list without aliases and no order: the default row order takes the first field alone.
            assertEquals(2, new MySqlPagination().getPaginaryData(database, "dbaccess_page", "id, code", "id", null, null, null,
                    2, 1, "", new RowCount(), new RevisedPageNumber(), null, ids).size());

            // A DISTINCT field list over duplicate codes: the count and the pages are of the distinct rows.
            database.execSqlStatement("INSERT INTO dbaccess_page VALUES ('ID6', 'C1', 6), ('ID7', 'C1', 7), ('ID8', 'C2', 8)");
            IConverToListFunc<Object> codes = rows -> rows.stream().map(row -> row.get("code")).collect(Collectors.toList());
            for (IPagination pagination : List.of(new StandardPagination(), new MySqlPagination(), new OscarPagination(), new DMPagination())) {
                RowCount rowCount = new RowCount();
                // The distinct codes are C1 to C5, so the count is 5. Page 2 of size 2 in code
                // order holds C3 and C4; they are compared as a set, so their order within the
                // page is not checked.
                assertEquals(Set.of("C3", "C4"), Set.copyOf(pagination.getPaginaryData(database, "dbaccess_page", "DISTINCT code AS code", "id", null,
                        "code", null, 2, 2, "", rowCount, new RevisedPageNumber(), null, codes)));
                assertEquals(5, rowCount.number);
            }

            // The rollback removes both tables and every row, so this test needs no finally block.
            status.setRollbackOnly();
        });
    }

    @Test
    void validatorNamesTheMissingArgument() {
        // The message begins with the argument name passed in.
        assertEquals("id 不能为空", assertThrows(RuntimeException.class, () -> DataValidator.checkForNullReference(null, "id")).getMessage());
    }

    /**
     * Named parameters bind to :name placeholders in the SQL.
     */
    private static IDbParameter param(String name, Object value) {
        IDbParameter parameter = new DbParameter();
        parameter.setParameterName(name);
        parameter.setParameterValue(value);
        return parameter;
    }
}
