/*
 * Runs the query manager in a Spring Boot context against three order rows that the setup saves
 * through the business entity's LCP before each test. The tests cover several cases: a grouped,
 * sorted query with a sum row; results that keep coming from the cache until the query context and
 * data are removed; a page read; a union over two sources; a unit named by its info running its
 * after-execute determination; and failures for an unknown query object and for a unit without a
 * class.
 */
package com.caldanor.edp.qdp.api.querymanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.engine.core.lcp.BeTestData;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.qdp.api.QOInitial.ProcessUnitInfo;
import com.caldanor.edp.qdp.api.QOInitial.ProcessUnitType;
import com.caldanor.edp.qdp.api.QoTestData;
import com.caldanor.edp.qdp.api.action.determination.attributes.AfterExecutePUDtmsAttribute;
import com.caldanor.edp.qdp.api.exception.CanntFindQueryObjectCodeException;
import com.caldanor.edp.qdp.api.exception.ProcessUnitExecuteFailedException;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.api.queryresult.IQueryResult;
import com.caldanor.edp.qdp.spi.determination.AbstractPUDeterminationAction;
import com.caldanor.edp.qdp.spi.processunit.QryAllDataSrcProcessUnit;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.Aggregation;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.Column;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.FormatType;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.SortType;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.sql.DataSource;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(classes = EdpApplication.class)
class QOManagerTest {
    /**
     * Query object code passed with the "default" instance to every query against
     * QoTestData.BEF_QO_ID.
     */
    private static final String CODE = "Test.BefOrderQuery";

    @Autowired
    private DataSource dataSource;
    @Autowired
    private IDatabaseObjectDeployService dbos;
    @Autowired
    private CustomizationService customization;
    @Autowired
    private IBefSessionManager sessionManager;
    @Autowired
    private IQOManagerFactory factory;

    /**
     * Built in the setup from the injected data source; tests use it to change table rows
     * directly, to show whether a query rereads the database or serves cached rows.
     */
    private JdbcTemplate jdbc;

    @BeforeEach
    void saveOrders() {
        jdbc = new JdbcTemplate(dataSource);
        // Deploys the entity's tables and metadata before the session opens; the LCP below is
        // created from BeTestData.BE_ID.
        BeTestData.deploy(jdbc, dbos, customization);
        // The session is opened before the LCP is created and closed in the finally block, so a
        // failed save does not leave the session open.
        sessionManager.createSession();
        try {
            IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(BeTestData.BE_ID);
            // Each triple is the entity id, its Code and its Amount; sorted by Amount descending
            // the rows run A (30), C (20), B (10).
            for (String[] row : new String[][] {{"so1", "A", "30"}, {"so2", "B", "10"}, {"so3", "C", "20"}}) {
                IEntityData data = lcp.retrieveDefault(row[0]);
                data.setValue("Code", row[1]);
                data.setValue("Amount", new BigDecimal(row[2]));
            }
            // One save after the loop stores all three new entities.
            lcp.save();
        } finally {
            sessionManager.closeCurrentSession();
        }
    }

    @Test
    void aQueryRunsTheUnitsOverTheEntityRowsAndIsThenServedFromTheCache() throws Exception {
        // The single column sorts Amount descending, adds a summed total row, and formats the
        // amount with the pattern "#,##0.0".
        Column amount = new Column();
        amount.setBindField("Amount");
        amount.setSort(SortType.Descending);
        amount.setTotalAggre(Aggregation.Sum);
        amount.setFormatType(FormatType.Number);
        amount.setFormattor("#,##0.0");
        List<Column> columns = List.of(amount);
        IQOManager manager = factory.getQueryManager(QoTestData.BEF_QO_ID);

        // Expected order is A, C, B by amount, then the total row, whose Code is empty; its Amount
        // is 30 + 10 + 20 = 60, and the total count of 3 leaves the total row out.
        IQueryResult result = manager.querygroupby(null, new Pagination(), CODE, "default", columns, null, false, null, true, null, null);
        assertEquals(List.of("A", "C", "B", ""), codes(result.getData()));
        // The setup never set Status, yet the first row carries "Draft".
        assertEquals("Draft", result.getData().get(0).getValue("Status"));
        assertEquals(0, new BigDecimal("60").compareTo(new BigDecimal(result.getData().get(3).getValue("Amount").toString())));
        assertEquals(3, result.getPageInfo().getTotalCount());

        // Raises so2 (Code B) to 99 in the table itself; a query that reread the database would
        // now put B first.
        jdbc.update("update bef1_order set Amount = 99 where ID = 'so2'");
        // A second manager from the factory, for the same code and instance, still returns the old
        // order, so the cached rows are shared across manager instances for that key.
        IQueryResult cached = factory.getQueryManager(QoTestData.BEF_QO_ID)
                .querygroupby(null, new Pagination(), CODE, "default", columns, null, false, null, true, null, null);
        assertEquals(List.of("A", "C", "B", ""), codes(cached.getData()));

        // Removing the context and data for the same code, instance and columns drops the cached
        // rows, so the next query reads B (99), A (30), C (20).
        manager.removeQueryContextAndData(null, null, CODE, "default", null, columns, null, false, null, null, null, true, null);
        IQueryResult fresh = manager.querygroupby(null, new Pagination(), CODE, "default", columns, null, false, null, true, null, null);
        assertEquals(List.of("B", "A", "C", ""), codes(fresh.getData()));

        // the same sorted, formatted and filtered query twice gives the same rows
        jdbc.update("update bef1_order set Amount = 140 where ID = 'so1'");
        // The filter leaves out Code C; after so1 is set to 140 the rows are A (140), B (99) and
        // the total row.
        String filter = "{\"propertyName\":\"Code\",\"operator\":\"NotEqual\",\"value\":\"C\"}";
        // The second pass repeats the same sorted, formatted and filtered query and must give
        // identical rows.
        for (int run = 0; run < 2; run++) {
            IQueryResult filtered = manager.querygroupby(null, new Pagination(), CODE, "default", columns, null, false, null, true, null, filter);
            assertEquals(List.of("A", "B", ""), codes(filtered.getData()));
            // The column's "#,##0.0" pattern turns 140 into the string "140.0", so the formatted
            // value is compared as text.
            assertEquals("140.0", filtered.getData().get(0).getValue("Amount"));
        }
    }

    @Test
    void aPageIsReadFromTheDatabaseInTheSourceOrderWithTheTotalCount() throws Exception {
        Column amount = new Column();
        amount.setBindField("Amount");
        amount.setSort(SortType.Descending);
        IQueryResult page = factory.getQueryManager(QoTestData.BEF_QO_ID)
                .query(null, new Pagination(2, 2), CODE, "default", List.of(amount), false);
        assertEquals(List.of("B"), codes(page.getData()));
        assertEquals(3, page.getPageInfo().getTotalCount());
    }

    @Test
    void severalBusinessEntitySourcesAreReadInOneUnion() throws Exception {
        Column amount = new Column();
        amount.setBindField("Amount");
        amount.setSort(SortType.Descending);
        IQueryResult result = factory.getQueryManager(QoTestData.BEF_TWICE_QO_ID)
                .query(null, new Pagination(), "Test.BefOrderTwiceQuery", "default", List.of(amount), false);
        // This query object reads the same entity twice, so each code appears twice in descending
        // amount order and the count is 6.
        assertEquals(List.of("A", "A", "C", "C", "B", "B"), codes(result.getData()));
        assertEquals(6, result.getPageInfo().getTotalCount());
    }

    @Test
    void aUnitNamedByItsInfoRunsWithItsDeterminations() throws Exception {
        // The replace strips the class name from this class's full name, leaving its package, and
        // the unit is named by its binary nested-class name with "$".
        Map<String, ProcessUnitInfo> infos = Map.of("pu-all", new ProcessUnitInfo("pu-all", ProcessUnitType.BuildInUnit,
                QOManagerTest.class.getName().replace(".QOManagerTest", ""), "QOManagerTest$CountedQuery", true, false));
        IQueryResult result = factory.getQueryManager(QoTestData.BEF_QO_ID).query(null, new Pagination(), CODE, "default", null, null, null, infos);
        // The CountRows determination stored the number of rows read, which is the three setup
        // rows.
        assertEquals(3, result.getVariables().get("rows"));
    }

    @Test
    void unknownQueryObjectsAndUnitsWithoutAClassFail() {
        // A metadata id that is not a query object fails as soon as a manager is requested.
        assertThrows(CanntFindQueryObjectCodeException.class, () -> factory.getQueryManager(MetadataTestData.RULE_ID));
        // the other query object's custom unit names a component, not a unit class
        IQOManager manager = factory.getQueryManager(QoTestData.QO_ID);
        // Getting the manager succeeds; the failure comes only when the query runs the unit.
        assertThrows(ProcessUnitExecuteFailedException.class, () -> manager.query(null, new Pagination(), "Test.OrderQuery", "default"));
    }

    /**
     * Maps rows to their Code values in order; a total row contributes its empty code.
     */
    private static List<Object> codes(List<IQOData> rows) {
        return rows.stream().map(r -> r.getValue("Code")).collect(Collectors.toList());
    }

    /** The built-in query unit with a determination after it. */
    @AfterExecutePUDtmsAttribute(determinations = CountRows.class)
    public static class CountedQuery extends QryAllDataSrcProcessUnit {
        /**
         * Passes CountedQuery.class rather than the base class; the AfterExecutePUDtmsAttribute
         * naming CountRows is on this class.
         */
        public CountedQuery(IQOManager manager) {
            super(manager, CountedQuery.class);
        }
    }

    /** Puts the number of rows read into the query's variables. */
    public static class CountRows extends AbstractPUDeterminationAction {
        @Override
        public boolean canExecute() {
            // Always runs, so the variable is set on every query with this unit.
            return true;
        }

        @Override
        public void executeAction() {
            // Runs after the unit has executed, so the size is that of the full data read; with
            // the setup rows it is 3.
            getManagerContext().getVariables().put("rows", getManagerContext().getAllData().size());
        }
    }
}
