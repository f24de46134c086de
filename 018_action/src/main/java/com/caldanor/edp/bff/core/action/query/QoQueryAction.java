/*
 * Runs a query driven by a parameter object, pagination and an extra condition string through the
 * query assembler: doBeforeQuery, then doQuery, then mapping the raw result to VO rows, then
 * doAfterQuery. The mapped rows become the action result. Without an assembler manager, the
 * default path does nothing, so no result is set.
 */
package com.caldanor.edp.bff.core.action.query;

import com.caldanor.edp.bff.api.manager.context.DataMapperContext;
import com.caldanor.edp.bff.api.manager.context.QueryContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * QO类查询Action
 */
public class QoQueryAction extends AbstractFSAction<ArrayList<IEntityData>> {
    private IEntityData param;
    private Pagination pageInfo;
    private String extendCond;

    public QoQueryAction(IEntityData param, Pagination pageInfo, String extendCond) {
        this.param = param;
        this.pageInfo = pageInfo;
        this.extendCond = extendCond;
    }

    protected void execute() {
        if (getContext().getAssemblerManager() == null) {
            doDefaultQuery();

            return;
        }

        // All three inputs go onto the query context before doBeforeQuery, so that step and every
        // later one can read them.
        QueryContext queryContext = new QueryContext();
        queryContext.setPageInfo(pageInfo);
        queryContext.setParam(param);
        queryContext.setExtendCond(extendCond);
        getContext().getAssemblerManager().getQueryAssembler().doBeforeQuery(getContext(), queryContext);
        HashMap<String, ArrayList<IEntityData>> queryResult = getContext().getAssemblerManager().getQueryAssembler().doQuery(getContext(), queryContext);
        DataMapperContext mapperContext = new DataMapperContext();
        mapperContext.setSourceData(queryResult);
        ArrayList<IEntityData> vmDatas = getContext().getAssemblerManager().getDataMapperAssembler().doDataMapping2Vo(getContext(), mapperContext);
        // The mapped rows are stored on the context before doAfterQuery, and the same list is then
        // set as the result.
        queryContext.setQueryResult(vmDatas);
        getContext().getAssemblerManager().getQueryAssembler().doAfterQuery(getContext(), queryContext);
        setResult(vmDatas);

    }

    private void doDefaultQuery() {
    }
}
