/*
 * Runs a filtered VO query and records audit entries for it. execute first rewrites filter and
 * sort field names through the context's filter convertor. It then either queries the LCP directly
 * and converts each row, or runs the query assembler pipeline with data mapping. Only the
 * assembler path goes on to audit: configurations for the VO are loaded, and items for one fixed
 * action id become audit records whose description template AuditUtils fills from the query rows.
 * Subclasses can adjust the query context and the LCP used through two protected hooks.
 */
package com.caldanor.edp.bff.core.action.query;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.auditconfig.api.BefAuditConfigService;
import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfig;
import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfigItem;
import com.caldanor.edp.bff.api.dataprocessor.IDataConvertor;
import com.caldanor.edp.bff.api.dataprocessor.IFilterFieldConvertor;
import com.caldanor.edp.bff.api.extend.IBffManagerExtend;
import com.caldanor.edp.bff.api.manager.context.DataMapperContext;
import com.caldanor.edp.bff.api.manager.context.QueryContext;
import com.caldanor.edp.bff.core.manager.FSManagerContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import io.iec.edp.caf.audit.api.data.AuditType;
import io.iec.edp.caf.audit.api.data.EventResultType;
import io.iec.edp.caf.audit.api.data.GspAudit;
import io.iec.edp.caf.audit.api.manager.GspAuditManager;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * VO查询Action，查询后按审计配置记录审计日志
 */
public class QueryAction extends AbstractFSAction<ArrayList<IEntityData>> {
    private EntityFilter filter;

    public QueryAction(EntityFilter filter) {
        this.filter = filter;
    }

    /**
     * Field names are rewritten in place on the filter before either query path runs. A null
     * filter or a missing convertor leaves them as given.
     */
    private void transFilter() {
        if (filter == null) {
            return;
        }
        IFilterFieldConvertor convertor = getContext().getFilterConvertor();
        if (convertor == null) {
            return;
        }
        if (filter.getFilterConditions() != null && filter.getFilterConditions().size() > 0) {
            transFilter(filter.getFilterConditions(), convertor);
        }
        if (filter.getSortConditions() != null && filter.getSortConditions().size() > 0) {
            transSort(filter.getSortConditions(), convertor);
        }
    }

    private void transFilter(ArrayList<FilterCondition> filterConditions, IFilterFieldConvertor convertor) {
        for (FilterCondition filterCondition : filterConditions) {
            // A null or empty field stops the whole query with an exception instead of reaching
            // the convertor.
            if ("".equals(filterCondition.getFilterField()) || filterCondition.getFilterField() == null) {
                throw new RuntimeException("当前查询过滤字段为空，请重新设置过滤字段。");
            }
            filterCondition.setFilterField(convertor.transFilterField(filterCondition.getFilterField()));
        }
    }

    private void transSort(ArrayList<SortCondition> sortConditions, IFilterFieldConvertor convertor) {
        for (SortCondition sortCondition : sortConditions) {
            if ("".equals(sortCondition.getSortField()) || sortCondition.getSortField() == null) {
                throw new RuntimeException("当前查询排序字段为空，请重新设置排序字段。");
            }
            // Sort fields go through the same transFilterField conversion as filter fields.
            sortCondition.setSortField(convertor.transFilterField(sortCondition.getSortField()));
        }
    }

    protected void execute() {
        transFilter();
        // The direct path returns here, so no audit log is written for it.
        if (getContext().getAssemblerManager() == null) {
            doDefaultQuery();
            return;
        }

        QueryContext queryContext = new QueryContext();
        queryContext.setFilter(filter);
        // The hook runs before doBeforeQuery, so values a subclass adds are visible to every
        // assembler step.
        setQueryContext(queryContext);
        //数据查询前
        getContext().getAssemblerManager().getQueryAssembler().doBeforeQuery(getContext(), queryContext);

        //数据查询
        HashMap<String, ArrayList<IEntityData>> queryResult = getContext().getAssemblerManager().getQueryAssembler().doQuery(getContext(), queryContext);

        //数据映射成VM对象
        DataMapperContext mapperContext = new DataMapperContext();
        mapperContext.setSourceData(queryResult);
        ArrayList<IEntityData> vmDatas = getContext().getAssemblerManager().getDataMapperAssembler().doDataMapping2Vo(getContext(), mapperContext);
        queryContext.setQueryResult(vmDatas);

        //数据查询后
        getContext().getAssemblerManager().getQueryAssembler().doAfterQuery(getContext(), queryContext);

        // The result is set before auditing. Audit placeholders are filled from the unmapped query
        // result, not from the VO rows.
        setResult(vmDatas);

        auditLog(queryResult);
    }

    private void auditLog(HashMap<String, ArrayList<IEntityData>> queryResult) {
        // Auditing is skipped without a VO id, because configurations are looked up by it. An
        // empty configuration list also ends the method here.
        if (this.getContext().getVoId() == null || this.getContext().getVoId().equals("")) {
            return;
        }

        BefAuditConfigService befAuditConfigService = SpringBeanUtils.getBean(BefAuditConfigService.class);
        List<BefAuditConfig> list = befAuditConfigService.getBefAuditConfigsByVoId(this.getContext().getVoId());
        if (list == null || list.size() == 0) {
            return;
        }
        for (BefAuditConfig item : list) {
            auditItem(item, queryResult);
        }
    }

    private void auditItem(BefAuditConfig auditConfig, HashMap<String, ArrayList<IEntityData>> queryResult) {
        if (auditConfig.getConfigItems() == null || auditConfig.getConfigItems().size() == 0) {
            return;
        }
        for (BefAuditConfigItem item : auditConfig.getConfigItems()) {
            // Only items targeting this one action id are logged, and each matching item produces
            // its own audit record.
            if (!"m_6xIwJwoUy7qzsuZ6_S5A".equals(item.getTargetVoActionId())) {
                continue;
            }

            GspAudit gspAudit = new GspAudit();
            gspAudit.setId(UUID.randomUUID().toString());
            gspAudit.setCategoryId(item.getAuditTypeId());
            gspAudit.setEventId(item.getAuditEventId());
            gspAudit.setDateTime(new Date());
            gspAudit.setType(AuditType.message);
            gspAudit.setEventResult(EventResultType.success);
            gspAudit.setGspAuditData(new ArrayList<>());
            // The configured template becomes the description, and its #data:...# placeholders are
            // replaced next.
            gspAudit.setDescription(item.getAuditMessage().getAuditMessage());
            setAuditMessage(gspAudit, item, queryResult);
            GspAuditManager gspAuditManager = SpringBeanUtils.getBean(GspAuditManager.class);
            // The record is submitted synchronously, with one call per matching item.
            gspAuditManager.addAuditSync(gspAudit);
        }
    }

    private void setAuditMessage(GspAudit gspAudit, BefAuditConfigItem item, HashMap<String, ArrayList<IEntityData>> vmDatas) {
        Map<String, List<String>> auditMessageDataFields = new HashMap<>();
        Map<String, Map<String, List<String>>> childAuditMessageDataFields = new HashMap<>();
        // The parse step fills both maps with empty lists. Each row of each result entry then
        // appends its values, so a placeholder lists values from all rows in iteration order.
        AuditUtils.getAuditMessageField(gspAudit, item, auditMessageDataFields, childAuditMessageDataFields);
        for (Map.Entry<String, ArrayList<IEntityData>> data : vmDatas.entrySet()) {
            if (data.getValue() == null) {
                continue;
            }
            for (IEntityData dataItem : data.getValue()) {
                // An empty entity code is passed, so enum display names for root fields come from
                // the RootNode resource.
                AuditUtils.addAuditMessageFieldValue(dataItem, "", auditMessageDataFields, childAuditMessageDataFields, getContext());
            }
        }
        AuditUtils.setAuditMessage(gspAudit, auditMessageDataFields, childAuditMessageDataFields);
    }

    private void dealExtendMapping(ArrayList<IEntityData> voDatas) {
        // The context is cast to FSManagerContext to reach its extension list. With no extensions,
        // nothing is retrieved.
        List<IBffManagerExtend> extList = ((FSManagerContext) this.getContext()).getExtList();
        if (extList == null || extList.size() < 1) {
            return;
        }
        for (IEntityData voData : voDatas) {
            // Each VO row's BE counterpart is retrieved by the same ID, and both rows are given to
            // every extension.
            IEntityData beData = this.getLcp().retrieve(voData.getID()).getData();
            dealExtendMapping(voData, beData, extList);
        }
    }

    private void dealExtendMapping(IEntityData voData, IEntityData beData, List<IBffManagerExtend> extList) {
        for (IBffManagerExtend ext : extList) {
            ext.mapData2Vo(voData, beData);
        }
    }

    /**
     * Hook called on the assembler path before any assembler step. The base version adds nothing.
     */
    protected void setQueryContext(QueryContext queryContext) {
    }

    /**
     * Hook for the LCP used by the direct query path; it defaults to the action's own LCP.
     */
    protected IStandardLcp getQueryLcp() {
        return getLcp();
    }

    private void doDefaultQuery() {
        List<IEntityData> queryResult = getQueryLcp().query(filter);
        if (queryResult == null) {
            // A null LCP result gives a null action result, while an empty list gives an empty
            // list.
            setResult(null);
        } else {
            ArrayList<IEntityData> vmDatas = new ArrayList<>();
            IDataConvertor dataConvertor = getContext().getDataConvertor();
            for (IEntityData entityData : queryResult) {
                // Each BE row is copied into a fresh VO data object created by the context.
                IEntityData vmData = getContext().createData();
                dataConvertor.convertFromBEData(entityData, vmData);
                vmDatas.add(vmData);
            }
            setResult(vmDatas);
        }
    }
}
