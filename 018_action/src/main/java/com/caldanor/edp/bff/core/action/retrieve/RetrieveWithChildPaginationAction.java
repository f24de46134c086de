/*
 * Loads one root row by id and trims its child collections, at any depth, to the page each
 * filtered child node asks for. It then returns the row with a map of the pages applied. execute
 * checks the inputs and fetches the row. BuildChildData pages the matching collections of one row
 * and then recurses into its child rows, all of them filling one shared pagination map.
 */
package com.caldanor.edp.bff.core.action.retrieve;

import com.caldanor.edp.bff.api.param.retrieve.RetrieveParam;
import com.caldanor.edp.bff.api.param.retrieve.RetrieveResult;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RetrieveWithChildPaginationAction extends AbstractFSAction<RetrieveResult> {

    private String dataId;

    private RetrieveParam param;

    /**
     * 带子表过滤获取的构造
     */
    public RetrieveWithChildPaginationAction(String dataId, RetrieveParam param) {
        this.dataId = dataId;
        this.param = param;
    }

    @Override
    protected void execute() {

        if (param == null) {
            throw new RuntimeException("传入参数params不能为空。");
        }

        if (dataId == null || "".equals(dataId)) {
            throw new RuntimeException("传入的dataId不能为空");
        }

        // A missing row ends the action without calling setResult.
        IEntityData baseData = this.getContext().getBffManager().retrieve(dataId);
        if (baseData == null)
            return;

        // Shared by the whole recursion; each collection that gets paged adds one entry.
        HashMap<String, Pagination> pageResult = new HashMap<String, Pagination>();
        BuildChildData(baseData, this.param, dataId, pageResult);
        setResult(getRetrieveResult(baseData, pageResult));
    }

    /**
     * 子表分页处理
     */
    private void BuildChildData(IEntityData baseData, RetrieveParam params, String id,
                                HashMap<String, Pagination> pageResult) {
        HashMap<String, IEntityDataCollection> entityDatas = baseData.getChilds();
        IEntityDataCollection childData = null;
        for (String frontKey : params.getFilters().keySet()) {
            // Filter keys are front-end node codes, but the child map is keyed by the code the
            // context maps them to.
            String voKey = this.getContext().getVoCode(frontKey);
            childData = entityDatas.get(voKey);

            if (childData == null || childData.size() <= 0) {
                continue;
            }

            Pagination pagination = params.getFilters().get(frontKey).getPagination();
            // A page size of zero means no paging for this node, so its collection stays whole.
            if (pagination.getPageSize() == 0) {
                continue;
            }
            if (pagination.getPageIndex() <= 0) {
                throw new RuntimeException(
                        "每页索引不允许小于" + 1 + "，请检查！");
            }

            int pageIndex = pagination.getPageIndex();
            int pageSize = pagination.getPageSize();
            Pagination resultPagination = new Pagination();
            resultPagination.setPageIndex(pageIndex);
            resultPagination.setPageSize(pageSize);
            resultPagination.setTotalCount(childData.size());
            //如果传入的pageIndex大于总页数，执行报错
            int otherCount = (childData.size() - (pageIndex - 1) * pageSize);
            if (otherCount <= 0) {
                throw new RuntimeException("传入的PageIndex大于总页数，请检查。");
            }
            int pageCount = pageIndex * pageSize;
            // A short last page ends at the collection size, so page 3 above takes subList(20, 25)
            // instead of running to 30.
            if (otherCount < pageSize) {
                pageCount = childData.size();
            }
            // The slice is taken from a copy, so clearing childData next does not touch it; the
            // merge then puts back only this page.
            List childDataNews = new ArrayList(childData).subList((pageIndex - 1) * pageSize, pageCount);
            childData.clear();
            baseData.mergeChildData(voKey, new ArrayList(childDataNews));
            // The parent id in the key keeps pages of one node under different parents apart.
            pageResult.put(frontKey + "_" + id, resultPagination);
        }

        // Runs after this row's own paging, so the same filters are applied again at every deeper
        // level.
        for (IEntityDataCollection datas : entityDatas.values()) {
            for (IEntityData data : datas) {
                BuildChildData(data, params, data.getID(), pageResult);
            }
        }
    }

    private RetrieveResult getRetrieveResult(IEntityData baseData, HashMap<String, Pagination> pageResult) {
        RetrieveResult retrieveResult = new RetrieveResult();
        retrieveResult.setResult(baseData);
        retrieveResult.setPagination(pageResult);

        return retrieveResult;
    }
}
