/*
 * Runs BQL through the executer against deployed business entities, where Entity.Node names map to
 * physical tables. The first test checks translation to SQL, then inserts, updates and deletes in
 * one transaction, and afterwards selects, a join, a scalar count and paged reads over the rows
 * left. The second test reads a customer's name through an order's association. Each test creates
 * the entities' LCPs before using the executer.
 */
package com.caldanor.edp.qdp.bql.execute;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bef.engine.core.lcp.BeTestData;
import com.caldanor.edp.caf.db.dbaccess.DynamicResultRow;
import com.caldanor.edp.caf.db.dbaccess.RevisedPageNumber;
import com.caldanor.edp.caf.db.dbaccess.RowCount;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.qdp.bql.api.IBqlExecuter;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;
import javax.sql.DataSource;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.support.TransactionTemplate;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class BqlExecuterTest {
    @Autowired
    private DataSource dataSource;
    @Autowired
    private IDatabaseObjectDeployService dbos;
    @Autowired
    private CustomizationService customization;
    @Autowired
    private TransactionTemplate transactionTemplate;

    @Test
    void runsBqlOverABusinessEntity() {
        // Deploys the order and item tables and the entity's metadata.
        BeTestData.deploy(new JdbcTemplate(dataSource), dbos, customization);
        // The entity's LCP makes its config id known to the repository factory, as a deployed entity's is.
        LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(BeTestData.BE_ID);
        IBqlExecuter executer = BqlExecuterUtil.getBqlExecuter();
        // The entity ids a statement may refer to; every executer call gets this list.
        List<String> bda = List.of(BeTestData.BE_ID);

        // The @code parameter becomes the named parameter :code, and the selected column gains an
        // alias of its own name.
        assertEquals("SELECT o.Code AS Code FROM bef1_order o WHERE o.Code = :code",
                executer.translateBql("SELECT o.Code FROM BefOrder.BefOrder o WHERE o.Code = @code", bda));
        // TOP is kept, and only the first select's column gains an alias; the unioned select's
        // i.ID stays as written.
        assertEquals("SELECT TOP 1 o.Code AS Code FROM bef1_order o UNION SELECT i.ID FROM bef1_item i",
                executer.translateBql("SELECT TOP 1 o.Code FROM BefOrder.BefOrder o UNION SELECT i.ID FROM BefOrder.Item i", bda));
        // DDL column types are upper-cased while the defaults are kept as written.
        assertEquals("CREATE TABLE bql_ct (Code VARCHAR(20) DEFAULT 'x', Qty INT DEFAULT 0)",
                executer.translateBql("CREATE TABLE bql_ct (Code varchar(20) DEFAULT 'x', Qty int DEFAULT 0)", bda));
        // The writes run inside one transaction, which commits when the callback returns without
        // error.
        transactionTemplate.executeWithoutResult(status -> {
            for (int i = 1; i <= 3; i++) {
                // Each insert affects one row; the amounts are 10, 20 and 30 for so1, so2 and so3.
                assertEquals(1, executer.executeBqlStatement("INSERT INTO BefOrder.BefOrder (ID, Code, Amount, Status) VALUES (@id, @code, @amount, 'Draft')",
                        bda, executer.makeInParam("id", "so" + i), executer.makeInParam("code", "SO-" + i), executer.makeInParam("amount", new BigDecimal(i * 10))));
            }
            // The single item belongs to so2, which the join below relies on.
            assertEquals(1, executer.executeBqlStatement("INSERT INTO BefOrder.Item (ID, ParentID, Qty) VALUES (@id, @parent, 3)",
                    bda, executer.makeInParam("id", "it1"), executer.makeInParam("parent", "so2")));
            // SO-2 becomes Open and SO-3 is deleted, leaving SO-1 (10, Draft) and SO-2 (20, Open).
            assertEquals(1, executer.executeBqlStatement("UPDATE BefOrder.BefOrder SET Status = @status WHERE BefOrder.Code = @code",
                    bda, executer.makeInParam("status", "Open"), executer.makeInParam("code", "SO-2")));
            assertEquals(1, executer.executeBqlStatement("DELETE FROM BefOrder.BefOrder WHERE BefOrder.Code = @code",
                    bda, executer.makeInParam("code", "SO-3")));
        });
        // Both remaining orders exceed 5, and ORDER BY o.Code puts SO-1 before SO-2.
        List<DynamicResultRow> rows = executer.executeSelectStatement("SELECT o.Code, o.Status FROM BefOrder.BefOrder o WHERE o.Amount > @min ORDER BY o.Code",
                bda, executer.makeInParam("min", new BigDecimal(5)));
        assertEquals(List.of("SO-1", "SO-2"), rows.stream().map(row -> row.get("Code")).collect(Collectors.toList()));
        assertEquals("Open", rows.get(1).get("Status"));
        // The doubled quote stands for one quote inside the literal; neither remaining status
        // equals it, so both rows match.
        assertEquals(2, executer.executeSelectStatement("SELECT o.Code FROM BefOrder.BefOrder o WHERE o.Status <> 'O''Brien'", bda).size());
        List<DynamicResultRow> joined = executer.executeSelectStatement(
                "SELECT o.Code, i.Qty FROM BefOrder.BefOrder o INNER JOIN BefOrder.Item i ON i.ParentID = o.ID", bda);
        assertEquals(1, joined.size());
        assertEquals("SO-2", joined.get(0).get("Code"));
        // Read through Number so the check does not rest on the column's Java type.
        assertEquals(3, ((Number) joined.get(0).get("Qty")).intValue());
        // Two orders remain after the delete, so the count is 2.
        assertEquals(2, ((Number) executer.executeScalar("SELECT COUNT(o.ID) AS Total FROM BefOrder.BefOrder o", bda)).intValue());

        Pagination pagination = new Pagination(1, 2);
        List<DynamicResultRow> page = executer.executeSelectStatementInPagination("SELECT o.ID, o.Code FROM BefOrder.BefOrder o ORDER BY o.Code",
                bda, pagination, new RowCount(), new RevisedPageNumber());
        // The paged read writes the total count of the whole result into the Pagination it is
        // given: both orders.
        assertEquals(2, pagination.getTotalCount());
        assertEquals("SO-2", page.get(0).get("Code"));
        // A table without an alias is paged by its own ID.
        page = executer.executeSelectStatementInPagination("SELECT BefOrder.ID, BefOrder.Code FROM BefOrder.BefOrder ORDER BY BefOrder.Code",
                bda, new Pagination(1, 2), new RowCount(), new RevisedPageNumber());
        assertEquals("SO-2", page.get(0).get("Code"));

        // A field the entity does not have makes the statement fail with a BqlException.
        assertThrows(BqlException.class, () -> executer.executeSelectStatement("SELECT o.Nothing FROM BefOrder.BefOrder o", bda));
    }

    @Test
    void joinsAlongAnAssociation() {
        // Deploys the customer and order entities and their empty tables.
        BqlAssociationTestData.deploy(new JdbcTemplate(dataSource), dbos, customization);
        // Both LCPs are created, the referenced customer's as well as the order's.
        LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(BqlAssociationTestData.CUSTOMER_ID);
        LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(BqlAssociationTestData.ORDER_ID);
        IBqlExecuter executer = BqlExecuterUtil.getBqlExecuter();
        // Only the order id is listed; the customer is reached through the order's association.
        List<String> bda = List.of(BqlAssociationTestData.ORDER_ID);
        transactionTemplate.executeWithoutResult(status -> {
            // The rows are inserted with plain SQL straight into the tables, in column order ID,
            // Name and ID, Code, Customer.
            new JdbcTemplate(dataSource).update("INSERT INTO bqlt_customer VALUES ('c1', 'Acme')");
            new JdbcTemplate(dataSource).update("INSERT INTO bqlt_order VALUES ('o1', 'SO-1', 'c1')");
        });
        List<DynamicResultRow> rows = executer.executeSelectStatement("SELECT o.Code, o.Customer_Name FROM BqlOrder.BqlOrder o WHERE o.Code = @code",
                bda, executer.makeInParam("code", "SO-1"));
        // Customer_Name is read from customer c1, whose id sits in order o1's Customer column.
        assertEquals("Acme", rows.get(0).get("Customer_Name"));
    }
}
