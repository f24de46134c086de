/*
 * Runs one BQL query through the query entity's repository and stores the rows in one of two
 * places. In result mode the rows go into the context's query result, and the total count and page
 * info are updated. In the other mode the full row list is put into the context variables under a
 * given name. When the context has a filter condition, every row is fetched and paged in memory.
 * Otherwise the repository pages the rows.
 */
package com.caldanor.edp.qdp.spi.processunit.bql;

import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;
import com.caldanor.edp.qdp.spi.util.BqlInfo;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 执行静态类的过滤
 */
public class StaticQueryProcessUnit extends AbstractProcessUnit {
    protected BqlInfo bqlInfo;
    protected boolean isQueryResult; // 是否是查询结果,非filter过滤结果
    /**
     * Key under which the rows are stored in the context variables when isQueryResult is false.
     */
    protected String resultVariantName;

    public StaticQueryProcessUnit(IQOManager manager, BqlInfo bqlInfo, boolean isQueryResult, String resultVariantName) {
        super(manager, StaticQueryProcessUnit.class);
        this.bqlInfo = bqlInfo;
        this.isQueryResult = isQueryResult;
        this.resultVariantName = resultVariantName;
    }

    public StaticQueryProcessUnit(IQOManager manager, BqlInfo bqlInfo, boolean isQueryResult, String resultVariantName, Class type) {
        super(manager, type);
        this.bqlInfo = bqlInfo;
        this.isQueryResult = isQueryResult;
        this.resultVariantName = resultVariantName;
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void executeAction() throws IllegalAccessException, NoSuchMethodException, InstantiationException {

        if (bqlInfo == null || getManagerContext() == null) {
            return;
        }

        // The statement's variables become the bound parameters for every repository call below.
        List<String> dbParams = bqlInfo.getVariables();

        if (isQueryResult) {
            //存在过滤条件时，查询全部数据后在内存中分页
            if (getManagerContext().getFilterCond() != null && getManagerContext().getFilterCond().length() != 0) {
                // With a filter condition present, the query runs without paging, so the total
                // count comes from the size of the full list.
                getManagerContext().getQueryResult().setData(getManagerContext().getQOEntity().getRepository()
                        .query(bqlInfo.getBqlString(), bqlInfo.getRuleDimensions(), dbParams));
                // The total is set before the list is cut to one page, so it counts every matching
                // row.
                getManagerContext().getQueryResult().getPageInfo().setTotalCount(getManagerContext().getQueryResult().getData().size());
                if (getManagerContext().getQueryResult().getPageInfo().getPageSize() != 0) {
                    // The page index is treated as 1-based here. For example, index 3 with size 10
                    // skips 20 rows and keeps rows 21 to 30.
                    int pageIndex = getManagerContext().getQueryResult().getPageInfo().getPageIndex() - 1;
                    int pageSize = getManagerContext().getQueryResult().getPageInfo().getPageSize();
                    getManagerContext().getQueryResult().setData((List) getManagerContext().getQueryResult().getData().stream()
                            .skip(pageSize * pageIndex).limit(pageSize).collect(Collectors.toList()));
                }
            } else if (getManagerContext().getQueryResult().getPageInfo().getPageSize() != 0) {
                //需要分页，判断是否需要进行count查询。
                if (getManagerContext().getQueryResult().getPageInfo().getPageCount() == 0) {
                    // The count query runs only while the page count is zero; otherwise the total
                    // already stored in the page info is kept.
                    int rowCount = getManagerContext().getQOEntity().getRepository()
                            .count(bqlInfo.getBqlString(), bqlInfo.getRuleDimensions(), dbParams);
                    getManagerContext().getQueryResult().getPageInfo().setTotalCount(rowCount);
                }
                //sql分页
                getManagerContext().getQueryResult().setData(getManagerContext().getQOEntity().getRepository()
                        .query(bqlInfo.getBqlString(), bqlInfo.getRuleDimensions(), dbParams
                                , getManagerContext().getQueryResult().getPageInfo().getPageIndex()
                                , getManagerContext().getQueryResult().getPageInfo().getPageSize()));
            } else {
                //执行全部查询，获取全部数据。
                getManagerContext().getQueryResult().setData(getManagerContext().getQOEntity().getRepository()
                        .query(bqlInfo.getBqlString(), bqlInfo.getRuleDimensions(), dbParams));
                // With a page size of zero there is no paging, so the total is simply the number
                // of rows returned.
                getManagerContext().getQueryResult().getPageInfo().setTotalCount(getManagerContext().getQueryResult().getData().size());
            }
        } else {
            // A null or empty name skips the query entirely, so nothing is stored.
            if (resultVariantName != null && resultVariantName.length() != 0) {
                getManagerContext().getVariables().put(resultVariantName, getManagerContext().getQOEntity().getRepository()
                        .query(bqlInfo.getBqlString(), bqlInfo.getRuleDimensions(), dbParams));
            }
        }
    }
}
