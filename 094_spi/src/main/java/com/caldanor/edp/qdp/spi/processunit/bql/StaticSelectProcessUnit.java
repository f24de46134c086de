/*
 * Runs a prepared select statement through the query entity's repository. In result mode the rows
 * fill the context's query result, paged by the repository when a page size is set. In the other
 * mode all rows are stored in the context variables under a given name. Unlike the BQL-info unit,
 * this one never filters in memory and passes no rule dimensions.
 */
package com.caldanor.edp.qdp.spi.processunit.bql;

import com.caldanor.edp.qdp.api.bql.ISelectBqlStatement;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;

import java.util.List;

/**
 * 执行select类的bql执行器
 */
public class StaticSelectProcessUnit extends AbstractProcessUnit {

    protected ISelectBqlStatement selectBqlStatement;
    /**
     * True fills the context's query result; false stores the rows as a named context variable.
     */
    protected boolean isQueryResult;
    protected String resultVariantName;

    public StaticSelectProcessUnit(IQOManager manager, ISelectBqlStatement selectBqlStatement, boolean isQueryResult, String resultVariantName) {
        super(manager, StaticSelectProcessUnit.class);
        this.selectBqlStatement = selectBqlStatement;
        this.isQueryResult = isQueryResult;
        this.resultVariantName = resultVariantName;
    }

    public StaticSelectProcessUnit(IQOManager manager, ISelectBqlStatement selectBqlStatement, boolean isQueryResult, String resultVariantName, Class type) {
        super(manager, type);
        this.selectBqlStatement = selectBqlStatement;
        this.isQueryResult = isQueryResult;
        this.resultVariantName = resultVariantName;
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void executeAction() throws IllegalAccessException, NoSuchMethodException, InstantiationException {

        if (selectBqlStatement == null || getManagerContext() == null) {
            return;
        }

        // The statement's params are bound both to the count query and to the main query.
        List<String> dbParams = selectBqlStatement.getParams();

        if (isQueryResult) {
            // A nonzero page size means the repository returns just one page, using the index and
            // size from the page info as they stand.
            if (getManagerContext().getQueryResult().getPageInfo().getPageSize() != 0) {
                //需要分页，判断是否需要进行count查询。
                if (getManagerContext().getQueryResult().getPageInfo().getPageCount() == 0) {
                    // The count uses the statement's separate count BQL rather than the select
                    // text, and it runs only while the page count is still zero.
                    int rowCount = getManagerContext().getQOEntity().getRepository()
                            .count(selectBqlStatement.getCountBql(), dbParams);
                    getManagerContext().getQueryResult().getPageInfo().setTotalCount(rowCount);
                }
                //sql分页
                getManagerContext().getQueryResult().setData(getManagerContext().getQOEntity().getRepository()
                        .query(selectBqlStatement.getBql(), dbParams
                                , getManagerContext().getQueryResult().getPageInfo().getPageIndex()
                                , getManagerContext().getQueryResult().getPageInfo().getPageSize()));
            } else {
                //执行全部查询，获取全部数据。
                getManagerContext().getQueryResult().setData(getManagerContext().getQOEntity().getRepository()
                .query(selectBqlStatement.getBql(), dbParams));
                // Without paging, the total equals the number of rows fetched.
                getManagerContext().getQueryResult().getPageInfo().setTotalCount(getManagerContext().getQueryResult().getData().size());
            }
        } else {
            // A null or empty variable name skips the query, so nothing is run or stored.
            if (resultVariantName != null && resultVariantName.length() != 0) {
                getManagerContext().getVariables().put(resultVariantName, getManagerContext().getQOEntity().getRepository()
                        .query(selectBqlStatement.getBql(), dbParams));
            }
        }
    }
}
