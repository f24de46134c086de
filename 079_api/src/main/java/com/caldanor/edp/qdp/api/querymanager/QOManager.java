/*
 * Every public query entry point funnels into run, which builds a fresh context, fills it from the
 * arguments, prepares the entity and data sources, and drives two orchestrator passes over process
 * units. The context field points at the context of the latest run, so getVariables,
 * getCurrentMD5_Data and the parameter-free getData read what the last query left. The digest
 * computed in run keys the cached rows, and removeQueryContextAndData recomputes it from the same
 * arguments. Query properties are matched to business entity elements by mapping, field map or
 * code.
 */
package com.caldanor.edp.qdp.api.querymanager;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.qdp.api.DataSource;
import com.caldanor.edp.qdp.api.DataSourceType;
import com.caldanor.edp.qdp.api.FieldMap;
import com.caldanor.edp.qdp.api.Mapping;
import com.caldanor.edp.qdp.api.QOInitial.ProcessUnitInfo;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.QueryProperty;
import com.caldanor.edp.qdp.api.datasrc.BEQueryDataSrc;
import com.caldanor.edp.qdp.api.exception.DataSrcNotExistsException;
import com.caldanor.edp.qdp.api.exception.ProcessUnitExecuteFailedException;
import com.caldanor.edp.qdp.api.processunit.IProcessUnit;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;
import com.caldanor.edp.qdp.api.processunit.builtin.BuiltInUnit;
import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.queryentity.QOEntity;
import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.api.queryresult.IQueryResult;
import com.caldanor.edp.qdp.api.util.CacheConfig;
import com.caldanor.edp.qdp.api.util.CacheUtils;
import com.caldanor.edp.qdp.spi.orchestrator.SequentialOrchestrator;
import com.caldanor.edp.qdp.spi.processunit.QryAllDataSrcProcessUnit;
import com.caldanor.edp.qdp.spi.processunit.memresultprocess.FormatProcessUnit;
import com.caldanor.edp.qdp.spi.processunit.memresultprocess.GroupSubtotalProcessUnit;
import com.caldanor.edp.qdp.spi.processunit.memresultprocess.PageNumberProcessUnit;
import com.caldanor.edp.qdp.spi.processunit.memresultprocess.SortProcessUnit;
import com.caldanor.edp.qdp.spi.processunit.memresultprocess.SubtotalProcessUnit;
import com.caldanor.edp.qdp.spi.processunit.memresultprocess.TotalNumberProcessUnit;
import com.caldanor.edp.qdp.spi.util.LinqExt;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.Aggregation;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.Column;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.FormatType;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import org.springframework.util.DigestUtils;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The manager of a query object read from metadata. A query builds the query object's entity and
 * its business entity data sources, then runs its process units in order (the built-in unit that
 * queries all data sources unless the metadata names others), the sort, subtotal, group-subtotal
 * and total units, takes the requested page, and runs the page-number and format units. With the
 * cache in use, the rows of the data sources are kept under the query's digest and a repeated query
 * reads copies of them from there, filtered as on the first run.
 */
public class QOManager implements IQOManager {
    private final QueryObject queryObject;
    /**
     * Replaced by a new context at the start of each run; this initial one only serves reads made
     * before any query.
     */
    private IQOManagerContext context = new QOManagerContext();

    public QOManager(QueryObject queryObject) {
        this.queryObject = queryObject;
    }

    public IQOManagerContext getQueryContext() {
        return context;
    }

    public IQueryResult getData(Pagination page) throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        // Uses the query object's own code as the manager code.
        return getData(queryObject.getCode(), page);
    }

    public IQueryResult getData(String qoManagerCode, Pagination page) throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        // Reuses the parameters and schema info of the current context, which after a query are
        // those of the last run and before any are those of the initial context.
        return run(context.getParameters(), page, qoManagerCode, context.getSchemaInfo(), null, null, null, null, null, null, false);
    }

    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode)
            throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        // Only overloads with a useCache parameter pass it through; every other entry point runs
        // with the cache off. Arguments an overload lacks go to run as null.
        return run(queryParam, page, qoManagerCode, openTypeCode, null, null, null, null, null, null, false);
    }

    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode, boolean useCache)
            throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        return run(queryParam, page, qoManagerCode, openTypeCode, null, null, null, null, null, null, useCache);
    }

    public IQueryResult queryCol(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode)
            throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        return run(queryParam, page, qoManagerCode, openTypeCode, null, null, null, null, null, null, false);
    }

    public IQueryResult queryCol(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode, IQOEntity mainQo,
                                 Map<String, ProcessUnitInfo> subQos, String filterCond) throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        // The sub-query map is passed as the process unit infos, so its entries replace the query
        // object's units of the same id; mainQo is used as the entity.
        return run(queryParam, page, qoManagerCode, openTypeCode, null, null, mainQo, null, filterCond, subQos, false);
    }

    public IQueryResult queryCol(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode, String filterCond)
            throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        return run(queryParam, page, qoManagerCode, openTypeCode, null, null, null, null, filterCond, null, false);
    }

    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode, List<Column> columns,
                              boolean isOldQOBaseApiQuery) throws NoSuchMethodException, InstantiationException, IllegalAccessException {
        return run(queryParam, page, qoManagerCode, openTypeCode, columns, null, null, null, null, null, false);
    }

    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode,
                              GroupSummarySet groupSummarySet, boolean isOldQOBaseApiQuery) throws NoSuchMethodException, InstantiationException, IllegalAccessException {
        return run(queryParam, page, qoManagerCode, openTypeCode, null, groupSummarySet, null, null, null, null, false);
    }

    public IQueryResult querygroupby(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode,
                                     GroupSummarySet groupSummarySet, boolean isOldQOBaseApiQuery, IQOEntity qoEntity, boolean useCache)
            throws NoSuchMethodException, InstantiationException, IllegalAccessException {
        return run(queryParam, page, qoManagerCode, openTypeCode, null, groupSummarySet, qoEntity, null, null, null, useCache);
    }

    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode, String condition, String filterCond)
            throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        return run(queryParam, page, qoManagerCode, openTypeCode, null, null, null, condition, filterCond, null, false);
    }

    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode, boolean useCache,
                              String condition, String filterCond) throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        return run(queryParam, page, qoManagerCode, openTypeCode, null, null, null, condition, filterCond, null, useCache);
    }

    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode, List<Column> columns,
                              boolean isOldQOBaseApiQuery, String condition, String filterCond) throws NoSuchMethodException, InstantiationException, IllegalAccessException {
        return run(queryParam, page, qoManagerCode, openTypeCode, columns, null, null, condition, filterCond, null, false);
    }

    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode, GroupSummarySet groupSummarySet,
                              boolean isOldQOBaseApiQuery, String condition, String filterCond) throws NoSuchMethodException, InstantiationException, IllegalAccessException {
        return run(queryParam, page, qoManagerCode, openTypeCode, null, groupSummarySet, null, condition, filterCond, null, false);
    }

    public IQueryResult querygroupby(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode,
                                     GroupSummarySet groupSummarySet, boolean isOldQOBaseApiQuery, IQOEntity qoEntity, boolean useCache,
                                     String condition, String filterCond) throws NoSuchMethodException, InstantiationException, IllegalAccessException {
        return run(queryParam, page, qoManagerCode, openTypeCode, null, groupSummarySet, qoEntity, condition, filterCond, null, useCache);
    }

    public IQueryResult querygroupby(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode, List<Column> columns,
                                     GroupSummarySet groupSummarySet, boolean isOldQOBaseApiQuery, IQOEntity qoEntity, boolean useCache,
                                     String condition, String filterCond) throws NoSuchMethodException, InstantiationException, IllegalAccessException {
        return run(queryParam, page, qoManagerCode, openTypeCode, columns, groupSummarySet, qoEntity, condition, filterCond, null, useCache);
    }

    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode, List<Column> columns,
                              boolean isOldQOBaseApiQuery, IQOEntity qoEntity, String condition, String filterCond,
                              Map<String, ProcessUnitInfo> processUnitInfos) throws NoSuchMethodException, InstantiationException, IllegalAccessException {
        return run(queryParam, page, qoManagerCode, openTypeCode, columns, null, qoEntity, condition, filterCond, processUnitInfos, false);
    }

    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode, GroupSummarySet groupSummarySet,
                              boolean isOldQOBaseApiQuery, IQOEntity qoEntity, String condition, String filterCond,
                              Map<String, ProcessUnitInfo> processUnitInfos) throws NoSuchMethodException, InstantiationException, IllegalAccessException {
        return run(queryParam, page, qoManagerCode, openTypeCode, null, groupSummarySet, qoEntity, condition, filterCond, processUnitInfos, false);
    }

    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode, IQOEntity qoEntity,
                              String condition, String filterCond, Map<String, ProcessUnitInfo> processUnitInfos)
            throws NoSuchMethodException, InstantiationException, IllegalAccessException {
        return run(queryParam, page, qoManagerCode, openTypeCode, null, null, qoEntity, condition, filterCond, processUnitInfos, false);
    }

    private IQueryResult run(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode, List<Column> columns,
                             GroupSummarySet groupSummarySet, IQOEntity qoEntity, String condition, String filterCond,
                             Map<String, ProcessUnitInfo> processUnitInfos, boolean useCache)
            throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        // A new context per call, so nothing from a previous query carries over except what a
        // caller-supplied entity already holds.
        QOManagerContext ctx = new QOManagerContext();
        context = ctx;
        ctx.setParameters(queryParam);
        ctx.setQoManagerCode(qoManagerCode);
        ctx.setSchemaInfo(openTypeCode);
        ctx.setExtendCond(condition);
        ctx.setFilterCond(filterCond);
        ctx.setGroupSummarySet(groupSummarySet);
        ctx.setRenderInfo(new RenderInfo(columns));
        ctx.setUseCache(useCache);
        ctx.setManagerClazz(getClass());
        // A caller's entity is used as given; otherwise one is built from the query object's node.
        IQOEntity entity = qoEntity != null ? qoEntity : newEntity();
        entity.setQueryContext(ctx);
        ctx.setQoEntity(entity);
        // Applied to the entity before any unit runs, whether the entity was passed in or newly
        // built.
        applyColumns(entity, ctx.getRenderInfo());
        addDataSources(ctx);
        // Without a pagination a default one is made, and this same object becomes the result's
        // page info, so the total count set in the cache branch lands in what the caller receives.
        Pagination pageInfo = page != null ? page : new Pagination();
        ctx.getQueryResult().setPageInfo(pageInfo);
        ctx.getQueryResult().setDataClazz(entity.getQoDataType());
        // The digest covers the parameters, manager code, open type, condition and filter, but not
        // columns, group settings, entity or process units, so queries that differ only in those
        // share cached rows.
        ctx.setMD5Data(digest(queryParam, qoManagerCode, openTypeCode, condition, filterCond));
        // Rows come from the cache only when the caller asks and the cache configuration allows
        // it; an empty cached list is treated as a miss and nothing is set.
        if (useCache && CacheConfig.current().getIfCacheQueryData()) {
            List<IQOData> cached = CacheUtils.getQueryData(qoManagerCode, ctx.getMD5Data());
            if (!cached.isEmpty()) {
                // The cached rows are filtered by filterCond, with the query parameters supplying
                // its values; a null or empty filter skips this.
                if (filterCond != null && !filterCond.equals("")) {
                    cached = LinqExt.where(cached, filterCond, entity.getQoDataType(), queryParam);
                }
                ctx.setAllData(cached);
                // The total count becomes the number of rows left after the filter.
                pageInfo.setTotalCount(cached.size());
            }
        }

        // The query object's units come first, then the four built-in memory units in this fixed
        // order; processUnits returns a mutable list so they can be appended.
        List<IProcessUnit> units = processUnits(processUnitInfos);
        units.addAll(Arrays.asList(new SortProcessUnit(this), new SubtotalProcessUnit(this), new GroupSubtotalProcessUnit(this),
                new TotalNumberProcessUnit(this)));
        new SequentialOrchestrator(ctx, units).execute();
        // Unless the entity fetches pages itself, the result data comes from CacheUtils given all
        // data, the page size and the page index, keyed by manager code and digest.
        if (!entity.getIfPageingObtain()) {
            ctx.getQueryResult().setData(CacheUtils.getQueryData(qoManagerCode, ctx.getMD5Data(), ctx.getAllData(),
                    pageInfo.getPageSize(), pageInfo.getPageIndex()));
        }
        // A second orchestrator pass runs page numbering and then formatting, after the result
        // data has been set.
        new SequentialOrchestrator(ctx, Arrays.asList(new PageNumberProcessUnit(this), new FormatProcessUnit(this))).execute();
        // The run's variables are copied onto the result last, after every unit has run.
        ctx.getQueryResult().setVariables(ctx.getVariables());
        return ctx.getQueryResult();
    }

    /**
     * The query object's units in order: a built-in unit queries all data sources; any other unit
     * runs the class its process unit info names. Without units, all data sources are queried.
     */
    private List<IProcessUnit> processUnits(Map<String, ProcessUnitInfo> infos) {
        List<IProcessUnit> units = new ArrayList<>();
        for (ProcessUnit unit : queryObject.getPUCollection()) {
            // An info registered under the unit's id wins, even over a built-in unit.
            ProcessUnitInfo info = infos == null ? null : infos.get(unit.getId());
            if (info != null) {
                units.add(newUnit(info));
            } else if (unit instanceof BuiltInUnit) {
                units.add(new QryAllDataSrcProcessUnit(this));
            } else {
                // A unit that is neither built in nor given an info cannot be built, so the query
                // fails with that unit's code.
                throw new ProcessUnitExecuteFailedException(new String[]{unit.getCode()}, null);
            }
        }
        if (units.isEmpty()) {
            units.add(new QryAllDataSrcProcessUnit(this));
        }
        return units;
    }

    private IProcessUnit newUnit(ProcessUnitInfo info) {
        // Namespace a.b and class C give a.b.C; a null or empty namespace uses the class name
        // alone.
        String className = info.getNameSpace() == null || info.getNameSpace().isEmpty()
                ? info.getClassName() : info.getNameSpace() + "." + info.getClassName();
        try {
            // The class needs a public constructor taking IQOManager; a class that is not an
            // IProcessUnit fails the cast with a ClassCastException, which is not wrapped.
            return (IProcessUnit) Class.forName(className).getConstructor(IQOManager.class).newInstance(this);
        } catch (InvocationTargetException e) {
            // A failure inside the constructor is reported with its own cause when that cause is
            // an Exception; an Error cause stays inside the wrapper.
            throw new ProcessUnitExecuteFailedException(new String[]{className}, e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
        } catch (ReflectiveOperationException e) {
            // A missing class or constructor and instantiation or access failures all become the
            // same exception naming the class.
            throw new ProcessUnitExecuteFailedException(new String[]{className}, e);
        }
    }

    /**
     * The entity of the query object: a property for each query property of its node.
     */
    private IQOEntity newEntity() {
        QOEntity entity = new QOEntity(queryObject.getCode(), queryObject.getName());
        entity.setBizEntityID(queryObject.getQueryNode().getBizEntityID());
        // Every element of the node must be a QueryProperty or the cast fails; properties go
        // straight into the live map in node order, so a repeated code replaces the earlier one.
        for (IGspCommonField field : queryObject.getQueryNode().getContainElements()) {
            QueryProperty property = (QueryProperty) field;
            entity.getPropertys().put(property.getCode(), new QOProperty(property.getName(), property.getCode(), type(property),
                    property.getDefaultValue(), property.getAggregateFunction()));
        }
        return entity;
    }

    private static String type(QueryProperty property) {
        // No data type means string; Date and DateTime both map to date, and any type not listed
        // falls back to string.
        if (property.getMDataType() == null) {
            return "string";
        }
        switch (property.getMDataType()) {
            case Integer:
                return "int";
            case Decimal:
                return "decimal";
            case Boolean:
                return "boolean";
            case Date:
            case DateTime:
                return "date";
            default:
                return "string";
        }
    }

    /**
     * The columns' sorting, totals and number formats go to the entity.
     */
    private static void applyColumns(IQOEntity entity, RenderInfo columns) {
        if (columns.isEmpty()) {
            return;
        }
        // Sort conditions from the columns are appended to any the entity already has, including
        // those of columns whose bind field has no property.
        entity.getSortConditions().addAll(columns.getSortConditions());
        for (Column column : columns) {
            QOProperty property = entity.getProperty(column.getBindField());
            // A column bound to a field the entity lacks contributes nothing beyond its sort
            // conditions.
            if (property == null) {
                continue;
            }
            // A total aggregate of None counts as none; any other sets the property's function and
            // switches on total summing for the whole entity.
            if (column.getTotalAggre() != null && column.getTotalAggre() != Aggregation.None) {
                property.setTotalAggregationFunction(function(column.getTotalAggre()));
                entity.setIsSumTotal(true);
            }
            if (column.getPageAggre() != null && column.getPageAggre() != Aggregation.None) {
                property.setPageAggregationFunction(function(column.getPageAggre()));
                entity.setIsSumPage(true);
            }
            if (column.getFormattor() != null) {
                property.setFormattor(column.getFormattor());
            }
            // Only the Number format type marks the property and the entity for formatting; a
            // formatter alone does not set isFormat.
            if (column.getFormatType() == FormatType.Number) {
                property.setFormatType("number");
                entity.setIsFormat(true);
            }
        }
    }

    private static String function(Aggregation aggregation) {
        // Average is the only constant renamed, to avg; every other constant is its name in lower
        // case.
        return aggregation == Aggregation.Average ? "avg" : aggregation.name().toLowerCase();
    }

    /**
     * One data source per business entity source of the query object, reading each query property
     * from the element that a mapping or field map names, else from the main object's element of the
     * same code.
     */
    private void addDataSources(IQOManagerContext ctx) {
        CustomizationService metadata = SpringBeanUtils.getBean(CustomizationService.class);
        for (DataSource source : queryObject.getDataSources()) {
            // A source with no type is treated as a business entity source; sources of other types
            // are skipped here.
            if (source.getDataSrcType() != null && source.getDataSrcType() != DataSourceType.BE) {
                continue;
            }
            com.caldanor.edp.lcm.metadata.api.entity.GspMetadata beMetadata = metadata.getMetadata(source.getId());
            if (beMetadata == null) {
                // Metadata that cannot be found stops the whole query with the source's id.
                throw new DataSrcNotExistsException(new String[]{source.getId()}, null);
            }
            IGspCommonModel be = (IGspCommonModel) beMetadata.getContent();
            HashMap<String, Object> fieldMapping = new HashMap<>();
            for (IGspCommonField field : queryObject.getQueryNode().getContainElements()) {
                String label = sourceLabel(source, be, field);
                // Properties with no source label are left out of the mapping, so that data source
                // selects no column for them.
                if (label != null) {
                    fieldMapping.put(field.getCode(), label);
                }
            }
            ctx.getQueryDataSrcs().add(new BEQueryDataSrc(source.getId(), source.getCode(), source.getName(), be, fieldMapping));
            // The source id is also recorded as a referenced model in the context.
            ctx.getRefModels().add(source.getId());
        }
    }

    private String sourceLabel(DataSource source, IGspCommonModel be, IGspCommonField property) {
        for (Mapping mapping : queryObject.getMappings()) {
            // A mapping matches when it targets this property and names no source entity or this
            // one; the first match decides even when its element is missing, giving null with no
            // fallback.
            if (property.getID().equals(mapping.getTargetQueryPropertyID()) && (mapping.getSourceBEID() == null || mapping.getSourceBEID().equals(source.getId()))) {
                IGspCommonElement element = be.findElementById(mapping.getSourceElementID());
                return element == null ? null : element.getLabelID();
            }
        }
        for (FieldMap map : source.getFieldMaps()) {
            if (property.getID().equals(map.getTargetQueryPropertyID())) {
                IGspCommonElement element = be.findElementById(map.getSourceElementID());
                // A field map whose element is missing falls back to its data source field name.
                return element != null ? element.getLabelID() : map.getDataSrcFieldName();
            }
        }
        // Last, an element of the main object with the same code; if none exists the result is
        // null.
        for (IGspCommonField element : be.getMainObject().getContainElements()) {
            if (element.getCode().equals(property.getCode())) {
                return element.getLabelID();
            }
        }
        return null;
    }

    private static String digest(IEntityData queryParam, String... parts) {
        // String.valueOf turns null parts into the text null; with manager QM, open type T, no
        // condition and filter f the text starts QM|T|null|f.
        StringBuilder text = new StringBuilder(Arrays.stream(parts).map(String::valueOf).collect(Collectors.joining("|")));
        if (queryParam != null) {
            for (String name : queryParam.getPropertyNames()) {
                // Each parameter is appended as |name=value in the order getPropertyNames returns
                // them, so the same values in another order give another digest.
                text.append('|').append(name).append('=').append(queryParam.getValue(name));
            }
        }
        // The text is hashed as UTF-8 into a 32-character lowercase hex MD5.
        return DigestUtils.md5DigestAsHex(text.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Parameters kept in the cache under the parameter component's code and type.
     */
    public IEntityData getParametersByCache(String paramCmCode, String paramCmType) {
        // Codes P1 and form give the key P1^form.
        return CacheUtils.getInterpretResult(paramCmCode + "^" + paramCmType, IEntityData.class);
    }

    /**
     * Each state's visibility as its text says: "true" or not.
     */
    public HashMap<String, Boolean> getVisibleJoint(HashMap<String, String> states, String paramCmCode, String paramCmType, HashMap<String, Object> variables) {
        HashMap<String, Boolean> visible = new HashMap<>();
        // parseBoolean ignores case, so TRUE counts as visible; null and any other text give
        // false.
        states.forEach((key, value) -> visible.put(key, Boolean.parseBoolean(value)));
        return visible;
    }

    /**
     * Drops the cached rows of the query these arguments describe, and the context cached under md5_Context.
     */
    public boolean removeQueryContextAndData(IEntityData paramData, Pagination page, String qoManagerCode, String schemaInfo,
                                             GroupSummarySet groupSummarySet, List<Column> columns, IQOEntity qoEntity, boolean fromWebApi,
                                             String condition, String filterCond, Map<String, ProcessUnitInfo> processUnitInfos,
                                             boolean useCache, String md5_Context) {
        // The digest is rebuilt from the same arguments in the same order as in run, which is what
        // lets it find that run's cached rows.
        boolean removed = CacheUtils.removeQueryData(qoManagerCode, digest(paramData, qoManagerCode, schemaInfo, condition, filterCond));
        if (md5_Context != null) {
            // &= does not short-circuit, so the context is removed even when the data removal
            // reported false; the result is true only when every attempted removal reported true.
            removed &= CacheUtils.removeQueryContext(qoManagerCode, md5_Context);
        }
        return removed;
    }

    public HashMap<String, Object> getVariables() {
        return context.getVariables();
    }

    public String getCurrentMD5_Context() {
        // These read the context of the most recent run, or the initial one before any query.
        return context.getMD5Context();
    }

    public String getCurrentMD5_Data() {
        return context.getMD5Data();
    }
}
