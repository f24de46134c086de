/*
 * Loads one layer of a path-coded tree for a view object, where a node's path joins four-character
 * segments, one per level. Rows outside the authorized or filtered set are marked by setting the
 * Boolean property named virtualPropertyName to true. Each pass resolves the business entity
 * behind the view and uses BQL to collect distinct path prefixes: the children of a given node,
 * the top layer, or the shallowest layer with matching rows. It then reads the rows at those paths
 * without authorization and re-queries with authorization to find which to mark. With a search
 * filter, a second pass is merged into the first, keeping only matched branches and choosing the
 * deepest enabled hit as the selected row.
 */
package com.caldanor.edp.common.component.tree;

import com.caldanor.common.component.api.service.tree.ParentIDFullTreeQueryResult;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bff.api.manager.QueryResult;
import com.caldanor.edp.bff.api.manager.context.QueryContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.caf.db.dbaccess.DynamicResultRow;
import com.caldanor.edp.caf.db.dbaccess.IDbParameter;
import com.caldanor.edp.cef.entity.changeset.Tuple;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.condition.ExpressCompareType;
import com.caldanor.edp.cef.entity.condition.ExpressValueType;
import com.caldanor.edp.cef.entity.condition.FieldsFilter;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.IPathHierarchyInfo;
import com.caldanor.edp.common.component.common.BqlUtils;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.qdp.bql.api.IBqlAuthorityInfo;
import com.caldanor.edp.qdp.bql.api.IBqlExecuter;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.permission.api.data.runtime.datapermission.DataPermissionQueryFilter;
import io.iec.edp.caf.permission.api.manager.runtime.DataPermissionManager;
import io.iec.edp.caf.securityentry.api.common.AuthType;
import io.iec.edp.caf.securityentry.api.data.AuthFieldEntry;
import io.iec.edp.caf.securityentry.api.data.AuthOperationEntry;
import io.iec.edp.caf.securityentry.api.data.SecurityEntry;
import io.iec.edp.caf.securityentry.api.manager.SecurityEntryService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.util.StringUtils;

public class ParentIDFullTreeQuery extends AbstractFSAction<ParentIDFullTreeQueryResult> {
    /**
     * Record whose children are loaded; when null or empty, a root-level layer is loaded instead.
     */
    private final String dataId;
    private final boolean isUsePagination;
    private final Pagination pagination;
    /**
     * Name of the Boolean property set to true on rows outside the authorized or filtered set.
     */
    private final String virtualPropertyName;
    /**
     * Compared with AllFullTreeType; must be non-null or execute throws.
     */
    private final String fullTreeType;
    /**
     * Must be non-null; "0" (full load) is rejected and any other value proceeds.
     */
    private final String loadType;
    /**
     * Conditions for the second, filtered pass in handlerFilter; null or no conditions skips that
     * pass.
     */
    private final EntityFilter filter;
    /**
     * Characters per hierarchy level in a path, so a node at layer 3 has a 12-character path.
     */
    private static int pathLength = 4;
    /**
     * With no dataId, "0" loads the top layer and any other value, such as PartFullTreeType, loads
     * the shallowest layer that has matching rows.
     */
    private static String AllFullTreeType = "0";
    private static String PartFullTreeType = "1";

    /**
     * Per-pass state: inputs copied from the action, then metadata, column names, SQL text and
     * rows filled in by executeByContext; separate instances keep the filtered pass from
     * overwriting the main one.
     */
    private static class Context {
        public String dataId;
        public boolean isUsePagination;
        public Pagination pagination;
        public String virtualPropertyName;
        public String fullTreeType;
        public String loadType;
        /**
         * item0 is the name of the entity property whose value holds the path hierarchy.
         */
        public Tuple2<IPathHierarchyInfo> pathInfo;
        public String beId;
        public GspBusinessEntity be;
        public String parentPropertyName;
        public String tableName;
        public String pathColumnName;
        public String layerColumnName;
        public String fullTableName;
        /**
         * Either empty or a complete " where ..." clause, so it can be appended after the table
         * name unconditionally.
         */
        public String whereSql;
        public String locatedRow;
        public List<IEntityData> result;
        /**
         * Extra conditions added on top of the before-query filter; set only for the filtered
         * pass.
         */
        public EntityFilter searchFilter;
    }

    private IBqlExecuter executer = SpringBeanUtils.getBean(IBqlExecuter.class);

    public ParentIDFullTreeQuery(String dataId, boolean isUsePagination, Pagination pagination, String virtualPropertyName, String fullTreeType, String loadType, EntityFilter filter) {
        this.isUsePagination = isUsePagination;
        this.pagination = pagination;
        this.virtualPropertyName = virtualPropertyName;
        this.dataId = dataId;
        this.fullTreeType = fullTreeType;
        this.loadType = loadType;
        this.filter = filter;
    }

    /**
     * Runs a BQL select with the current business entity as the only referenced entity, passing
     * authorization info and parameters through.
     */
    private List<DynamicResultRow> executeBql(Context context, String bql, ArrayList<IBqlAuthorityInfo> authInfos, IDbParameter... params) {
        List<String> refBeIDs = new ArrayList<>();
        refBeIDs.add(context.beId);
        return executer.executeSelectStatement(bql, refBeIDs, authInfos, params);
    }

    protected void execute() {
        if (fullTreeType != null && loadType != null) {
            if (loadType.equals("0")) {
                throw new RuntimeException("not support full load,please choose layer load.");
            }

            Context context = new Context();
            context.dataId = dataId;
            context.isUsePagination = this.isUsePagination;
            context.pagination = this.pagination;
            context.virtualPropertyName = this.virtualPropertyName;
            context.fullTreeType = fullTreeType;
            context.loadType = loadType;
            // 查询结果
            executeByContext(context);
            // 处理过滤查询
            handlerFilter(context);
            // locatedRow is set only by the filtered pass in handlerFilter, so without a filter
            // the selected row id stays null.
            setResult(new ParentIDFullTreeQueryResult() {
                {
                    setResult(context.result);
                    setSelectedRowId(context.locatedRow);
                }
            });
        } else {
            throw new RuntimeException("fullTreeType is null,loadType is null.");
        }
    }

    /**
     * Merges a filtered pass into context.result: original rows are kept only if a filtered hit
     * lies on or under them, new hits are appended, missing ancestors are fetched and appended as
     * disabled, and the deepest enabled hit becomes the selected row. An empty filtered result
     * clears the whole layer.
     */
    private void handlerFilter(Context context) {
        if (filter == null || filter.getFilterConditions() == null || filter.getFilterConditions().isEmpty()) {
            // 不需要处理过滤
            return;
        }
        if (context.result == null || context.result.isEmpty()) {
            return;
        }
        // 将全树数据放到map中
        HashMap<String, Tuple<Integer, Boolean>> rootPath = new HashMap<>(context.result.size());
        for (int i = 0; i < context.result.size(); i++) {
            rootPath.put(((IPathHierarchyInfo) context.result.get(i).getValue(context.pathInfo.item0)).getPath(), new Tuple<Integer, Boolean>(i, false));
        }

        // 按过滤条件再查一遍
        Context filterContext = new Context();
        filterContext.dataId = dataId;
        filterContext.isUsePagination = this.isUsePagination;
        filterContext.pagination = this.pagination;
        filterContext.virtualPropertyName = this.virtualPropertyName;
        // With no dataId, PartFullTreeType makes the filtered pass return the shallowest layer
        // that has hits rather than the top layer.
        filterContext.fullTreeType = PartFullTreeType;
        filterContext.loadType = loadType;
        filterContext.searchFilter = this.filter;
        executeByContext(filterContext);
        if (filterContext.result == null || filterContext.result.isEmpty()) {
            context.result.clear();
            return;
        }
        HashSet<String> parentPath = new HashSet<>();
        // 定位节点
        int maxPathLength = 0;
        for (IEntityData item : filterContext.result) {
            // 记录有权限的最深节点作为定位行
            String path = ((IPathHierarchyInfo) item.getValue(context.pathInfo.item0)).getPath();
            Object noAuth = item.getValue(context.virtualPropertyName);
            // A missing or non-Boolean flag counts as enabled.
            boolean noAuthValue = noAuth != null && noAuth instanceof Boolean ? (boolean) noAuth : false;
            // Only strictly longer paths replace the choice, so among equally deep enabled hits
            // the first one stays selected.
            if (!noAuthValue && path.length() > maxPathLength) {
                context.locatedRow = item.getID();
                maxPathLength = path.length();
            }
            Tuple<Integer, Boolean> indexWithoutFilter = rootPath.get(path);
            // The hit is already in the layer: its disabled flag overwrites the original row's,
            // and the row is marked to keep.
            if (indexWithoutFilter != null) {
                // 直接复制禁用状态值
                context.result.get(indexWithoutFilter.getItem1()).setValue(context.virtualPropertyName, noAuth);
                // 有节点值
                rootPath.put(path, new Tuple<Integer, Boolean>(indexWithoutFilter.getItem1(), true));
                continue;
            } else {
                // Walks up one level at a time by dropping the last four characters until an
                // ancestor in the layer is found; a 12-character path checks its 8- and then its
                // 4-character prefix. Prefixes not in the layer are collected to fetch later.
                while (path.length() > pathLength) {
                    path = path.substring(0, path.length() - pathLength);
                    indexWithoutFilter = rootPath.get(path);
                    if (indexWithoutFilter != null) {
                        // 祖先节点必须为禁用状态
                        context.result.get(indexWithoutFilter.getItem1()).setValue(context.virtualPropertyName, true);
                        // 有节点值
                        rootPath.put(path, new Tuple<Integer, Boolean>(indexWithoutFilter.getItem1(), true));
                        break;
                    } else {
                        // 记录需要补充查询的父节点path
                        parentPath.add(path);
                    }
                }
                // The hit is appended after all original rows, so the indexes stored in rootPath
                // stay valid for the removal below.
                context.result.add(item);
            }
        }
        // Indexes of original rows no hit reached, sorted ascending and removed from the highest
        // down so earlier indexes do not shift.
        List<Integer> removing = rootPath.values().stream().filter(item -> !item.getItem2()).map(item -> item.getItem1()).sorted().collect(Collectors.toList());
        for (int i = removing.size() - 1; i >= 0; i--) {
            // The int cast selects remove by index rather than remove by object.
            context.result.remove((int) removing.get(i));
        }
        // Ancestors missing from the layer are read through the LCP by path, converted to view
        // data and appended as disabled, using the before-query filter's sort conditions when
        // present.
        if (!parentPath.isEmpty()) {
            EntityFilter filter = this.getB4QueryFilter();
            EntityFilter pathFilter = this.buildPathFilter(context.pathColumnName, parentPath);
            if (filter != null && filter.getSortConditions() != null) {
                pathFilter.setSortConditions(filter.getSortConditions());
            }
            List<IEntityData> beDatas = this.getContext().getLcp().query(pathFilter);
            if (beDatas != null) {
                for (IEntityData beData : beDatas) {
                    IEntityData voData = this.getContext().createData();
                    this.getContext().getDataConvertor().convertFromBEData(beData, voData);
                    voData.setValue(context.virtualPropertyName, true);
                    context.result.add(voData);
                }
            }
        }
    }

    /**
     * 初始结果集逐层自动展开第一个节点
     */
    private void expandFirstByFilter(Context context) {
        String locatedRow = null;
        List<IEntityData> currQueryResult = context.result;
        while (currQueryResult != null && !currQueryResult.isEmpty()) {
            Context currContext = new Context();
            locatedRow = currQueryResult.get(0).getID();
            currContext.dataId = locatedRow;
            currContext.isUsePagination = this.isUsePagination;
            currContext.pagination = this.pagination;
            currContext.virtualPropertyName = this.virtualPropertyName;
            currContext.fullTreeType = fullTreeType;
            currContext.loadType = loadType;
            currContext.searchFilter = this.filter;
            executeByContext(currContext);
            if (currContext.result != null) {
                context.result.addAll(currContext.result);
            }
            currQueryResult = currContext.result;
        }
        context.locatedRow = locatedRow;
    }

    /**
     * One full pass: resolve metadata and column names, merge the before-query filter with
     * searchFilter, collect distinct path prefixes via BQL, then load the rows at those paths and
     * flag unauthorized ones. The before-query filter is fetched again on each pass because search
     * conditions are appended into it.
     */
    private void executeByContext(Context context) {
        initBeMetadata(context);
        // A blank data instance is created only to find the property whose value implements
        // IPathHierarchyInfo.
        IEntityData data = this.getContext().getBffManager().createData();
        context.pathInfo = CmpUtil.getPropertyInfo(data, IPathHierarchyInfo.class);
        context.tableName = context.be.getMainObject().getCode();
        context.pathColumnName = context.pathInfo.item0 + "_Path";
        context.layerColumnName = context.pathInfo.item0 + "_Layer";
        context.fullTableName = context.be.getCode() + "." + context.tableName;
        EntityFilter filter = this.getB4QueryFilter();
        // Search conditions are cloned when appended to an existing before-query filter; with no
        // such filter, a new one takes the search condition list.
        if (context.searchFilter != null && context.searchFilter.getFilterConditions() != null) {
            if (filter == null) {
                filter = new EntityFilter();
                filter.setFilterConditions(context.searchFilter.getFilterConditions());
            } else {
                filter.addFilterConditions(cloneFilter(context.searchFilter.getFilterConditions()));
            }
        }
        initWhereAndOrderBySql(context, filter);
        ArrayList<IBqlAuthorityInfo> ahtsInfos = buildAuthInfo(context);
        List<DynamicResultRow> distinctPathResult = null;
        // Spring's isEmpty is true for both null and "", so either loads a root-level layer;
        // otherwise the children of dataId's own path are loaded.
        if (StringUtils.isEmpty(context.dataId)) {
            if (context.fullTreeType.equals(AllFullTreeType)) {
                distinctPathResult = this.getChildrenPath(context, "", filter, ahtsInfos);
            } else {
                distinctPathResult = this.getMinLayerPaths(context, filter, ahtsInfos);
            }
        } else {
            IEntityData currentData = this.getContext().getBffManager().retrieve(context.dataId);
            String parentPath = ((IPathHierarchyInfo) currentData.getValue(context.pathInfo.item0)).getPath();
            distinctPathResult = this.getChildrenPath(context, parentPath, filter, ahtsInfos);
        }

        List<IEntityData> result;
        // Null comes only from getMinLayerPaths when no row matches, and gives an empty result.
        if (distinctPathResult != null) {
            List<String> pathList = distinctPathResult.stream().map(row -> (String) row.get("distinctPath")).collect(Collectors.toList());
            EntityFilter pathFilter = this.buildPathFilter(context.pathColumnName, pathList);
            if (filter != null && filter.getSortConditions() != null && filter.getSortConditions().size() > 0) {
                pathFilter.setSortConditions(filter.getSortConditions());
            }

            // Authorization is switched off so that every row at the collected paths comes back;
            // it is switched on again for the check query below.
            this.getContext().getBffManager().getBffContext().setUseAuth(false);
            List<IEntityData> beDatas = this.getContext().getLcp().query(pathFilter);
            // The check query asks only for ID and the path property, narrowed by any search
            // conditions, so it returns the rows that are both permitted and matching.
            FieldsFilter fieldsFilter = new FieldsFilter();
            fieldsFilter.setUseFieldsCondition(true);
            fieldsFilter.getFilterFields().add("ID");
            fieldsFilter.getFilterFields().add(context.pathInfo.item0);
            pathFilter.setFieldsFilter(fieldsFilter);
            if (context.searchFilter != null && context.searchFilter.getFilterConditions() != null) {
                pathFilter.addFilterConditions(cloneFilter(context.searchFilter.getFilterConditions()));
            }
            this.getContext().getBffManager().getBffContext().setUseAuth(true);
            QueryResult voAuthDatas = this.getContext().getBffManager().query(pathFilter);
            // If the check returns as many rows as there were distinct paths, every row is treated
            // as permitted; a null result means none is. map is non-null whenever hasAll is false,
            // so the later contains call cannot hit null.
            boolean hasAll = false;
            Set<String> map = null;
            if (voAuthDatas.getResult() != null) {
                if (voAuthDatas.getResult().size() == pathList.size()) {
                    hasAll = true;
                } else {
                    map = voAuthDatas.getResult().stream().map(item -> item.getID()).collect(Collectors.toSet());
                }
            } else {
                map = Collections.emptySet();
            }

            ArrayList<IEntityData> voDatas = new ArrayList<IEntityData>(beDatas.size());
            for (IEntityData beData : beDatas) {
                IEntityData voData = this.getContext().createData();
                this.getContext().getDataConvertor().convertFromBEData(beData, voData);
                // Rows missing from the permitted ID set are flagged disabled; others keep
                // whatever value the conversion produced.
                if (!hasAll && !map.contains(voData.getID())) {
                    // 不在有权限的结果中，设置为禁用
                    voData.setValue(context.virtualPropertyName, true);
                }
                voDatas.add(voData);
            }
            result = voDatas;
        } else {
            result = new ArrayList<>();
        }

        context.result = result;
    }

    /**
     * Prefixes " where " to the condition text from BqlUtils, or leaves whereSql empty when there
     * are no conditions or the text is empty.
     */
    private void initWhereAndOrderBySql(Context context, EntityFilter filter) {
        if (filter != null && filter.getFilterConditions() != null && filter.getFilterConditions().size() > 0) {
            context.whereSql = BqlUtils.getFilterStr(filter.getFilterConditions());
        }
        if (!(context.whereSql == null || "".equals(context.whereSql))) {
            context.whereSql = " where " + context.whereSql;
        }
        if (context.whereSql == null) {
            context.whereSql = "";
        }
    }

    /**
     * Finds the distinct child-level prefixes under parentPath among rows matching whereSql. Each
     * path is cut to the parent's length plus four and kept only if it is LIKE parentPath followed
     * by four single-character wildcards. With a 4-character parent, paths are cut at 8; shorter
     * paths, including the parent's own, fail the pattern. An empty parentPath yields the top
     * layer.
     */
    private List<DynamicResultRow> getChildrenPath(Context context, String parentPath,
                                                   EntityFilter filter, ArrayList<IBqlAuthorityInfo> ahtsInfos) {
        String distinctPathSql = "select tab1.distinctPath from (select distinct SUBSTRING(" + context.pathColumnName + ",1,@parentLength) as distinctPath from " + context.fullTableName + " " + context.whereSql + "  ) as tab1 where distinctPath like @distinctPathPattern";
        IDbParameter param = executer.makeInParam("parentLength", parentPath.length() + pathLength);
        IDbParameter patternParam = executer.makeInParam("distinctPathPattern", parentPath + "____");
        // The array holds one parameter per filter condition, in condition order, then
        // parentLength and distinctPathPattern. For example, 2 conditions give filterLength 3 and
        // an array of 4.
        int filterLength = 0;
        if (filter != null && filter.getFilterConditions() != null && filter.getFilterConditions().size() > 0) {
            filterLength = filter.getFilterConditions().size() + 1;
        } else {
            filterLength = 1;
        }
        IDbParameter[] bqParameters = new IDbParameter[filterLength + 1];
        for (int i = 0; i < filterLength - 1; i++) {
            bqParameters[i] = executer.makeInParam(filter.getFilterConditions().get(i).getFilterField(), transValue(context, filter.getFilterConditions().get(i)));
        }
        bqParameters[filterLength - 1] = param;
        bqParameters[filterLength] = patternParam;
        return this.executeBql(context, distinctPathSql, ahtsInfos, bqParameters);
    }

    /**
     * For a Value condition with non-empty text, it looks up the main-object element by the filter
     * field's label id. A plain (ObjectType None) Integer or Decimal element has its text parsed,
     * so "12" becomes Integer 12 or BigDecimal 12, and non-numeric text makes parsing throw.
     * Anything else is passed through as the string.
     */
    private static final Object transValue(Context ctx, FilterCondition condition) {
        if (condition.getExpresstype() != ExpressValueType.Value
                || StringUtils.isEmpty(condition.getValue())) {
            return condition.getValue();
        }
        if (ctx.be != null && ctx.be.getMainObject() != null) {
            IGspCommonElement element = ctx.be.getMainObject().getElementByLabelId(condition.getFilterField());
            if (element != null) {
                switch (element.getObjectType()) {
                    case None:
                        switch (element.getMDataType()) {
                            case Integer:
                                return Integer.parseInt(condition.getValue());
                            case Decimal:
                                return new BigDecimal(condition.getValue());
                            default:
                                break;
                        }
                    default:
                        break;
                }
            }
        }
        // 默认转换
        return condition.getValue();
    }

    /**
     * Finds the shallowest layer among matching rows and returns their distinct prefixes of that
     * layer's length; minimum layer 2 cuts each path to 8 characters. Returns null when MIN is
     * null, which happens when no row matches.
     */
    private List<DynamicResultRow> getMinLayerPaths(Context context, EntityFilter filter,
                                                    ArrayList<IBqlAuthorityInfo> ahtsInfos) {
        int filterConditionLen = 0;
        if (filter != null && filter.getFilterConditions() != null) {
            filterConditionLen = filter.getFilterConditions().size();
        }
        // Only condition parameters are bound here; the prefix length is written into the SQL text
        // itself.
        IDbParameter[] bqParameters = new IDbParameter[filterConditionLen];
        for (int i = 0; i < filterConditionLen; i++) {
            bqParameters[i] = executer.makeInParam(filter.getFilterConditions().get(i).getFilterField(), transValue(context, filter.getFilterConditions().get(i)));
        }
        String minLayerSql = "select MIN(" + context.layerColumnName + ") as minLayer from " + context.fullTableName + " " + context.whereSql;
        List<DynamicResultRow> minLayerResult = this.executeBql(context, minLayerSql, ahtsInfos, bqParameters);
        Object minLayerObject = minLayerResult.get(0).get("minLayer");
        if (minLayerObject == null) {
            return null;
        }
        int minLayer = Integer.parseInt(minLayerObject.toString());
        int pathLength = minLayer * 4;
        String distinctPathSql = "select distinct SUBSTRING(" + context.pathColumnName + ",1," + pathLength + ") as distinctPath from " + context.fullTableName + " " + context.whereSql;
        return this.executeBql(context, distinctPathSql, ahtsInfos, bqParameters);
    }


    /**
     * Resolves the business entity behind the view object through its mapping; this is repeated on
     * every pass.
     */
    private void initBeMetadata(Context context) {
        GspMetadata voMetadata = SpringBeanUtils.getBean(CustomizationService.class).getMetadata(this.getContext().getVoId());
        GspViewModel vo = (GspViewModel) voMetadata.getContent();
        context.beId = vo.getMapping().getTargetMetadataId();
        GspMetadata beMetadata = SpringBeanUtils.getBean(CustomizationService.class).getMetadata(context.beId);
        context.be = (GspBusinessEntity) beMetadata.getContent();
    }

    /**
     * Joins the paths with CR LF into the value of a single In condition on the path column, with
     * a separator before every path but the first. An empty collection gives an empty value.
     */
    private EntityFilter buildPathFilter(String pathColumnName, Collection<String> pathArray) {
        StringBuilder inValues = new StringBuilder();
        int count = 0;

        String id;
        for (Iterator pathIterator = pathArray.iterator(); pathIterator.hasNext(); inValues.append(id)) {
            id = (String) pathIterator.next();
            if (count != 0) {
                inValues.append("\r\n");
            }

            ++count;
        }

        EntityFilter filter = new EntityFilter();
        ArrayList<FilterCondition> conditions = new ArrayList();
        FilterCondition condition = new FilterCondition();
        condition.setFilterField(pathColumnName);
        condition.setCompare(ExpressCompareType.In);
        condition.setValue(inValues.toString());
        conditions.add(condition);
        filter.addFilterConditions(conditions);
        return filter;
    }

    /**
     * Builds a BQL authorization entry for each Query-operation auth field of the view's security
     * entry, using only the first operation relation of each field. Fields for which the
     * data-permission manager returns no query filter are skipped, and the list is empty when
     * there are no fields.
     */
    private ArrayList<IBqlAuthorityInfo> buildAuthInfo(Context context) {
        ArrayList list = new ArrayList();
        SecurityEntryService service = SpringBeanUtils.getBean(SecurityEntryService.class);
        SecurityEntry entry = this.createEntry(AuthType.Auth);
        List<AuthFieldEntry> fields = service.getAuthFieldEntry(entry, "Query");
        if (fields != null && !fields.isEmpty()) {
            DataPermissionManager dataPermission = SpringBeanUtils.getBean(DataPermissionManager.class);
            Iterator fieldIterator = fields.iterator();

            while (fieldIterator.hasNext()) {
                AuthFieldEntry field = (AuthFieldEntry) fieldIterator.next();
                DataPermissionQueryFilter result = dataPermission.getQueryFilter(field.getAuthObjId(), field.getAuthFieldId(), field.getAuthOpRelations().get(0).getOperationId());
                if (result == null) {
                    continue;
                }

                IBqlAuthorityInfo info = this.executer.makeAuthInfo(context.be.getMainObject().getID(), context.be.getMainObject().getID(), field.getFieldId(), field.getAuthObjId(), field.getAuthFieldId(), field.getAuthOpRelations().get(0).getOperationId());
                list.add(info);
            }

            return list;
        } else {
            return list;
        }
    }

    /**
     * The security entry is keyed by the view object ID with extension type VM, and the other
     * extension slots are cleared.
     */
    private SecurityEntry createEntry(AuthType authType) {
        SecurityEntry entry = new SecurityEntry();
        entry.setEx1(this.getContext().getVoId());
        entry.setEx2((String) null);
        entry.setEx3((String) null);
        entry.setEx4((String) null);
        entry.setEx5((String) null);
        entry.setExtType("VM");
        entry.setAuthType(authType);
        return entry;
    }

    /**
     * Runs the query assembler's before-query step on a fresh QueryContext each call and returns
     * the filter it set, which may be null.
     */
    private EntityFilter getB4QueryFilter() {
        QueryContext queryContext = new QueryContext();
        this.getContext().getAssemblerManager().getQueryAssembler().doBeforeQuery(this.getContext(), queryContext);
        return queryContext.getFilter();
    }

    /**
     * 克隆查询条件
     */
    private static ArrayList<FilterCondition> cloneFilter(List<FilterCondition> src) {
        // Copies each condition field by field, so the conditions appended to another filter are
        // separate instances from the caller's.
        return new ArrayList<FilterCondition>(src.stream().map(item -> new FilterCondition(item.getLBracketCount(),
                item.getFilterField(), item.getCompare(), item.getValue(),
                item.getRBracketCount(), item.getRelation(), item.getExpresstype())
        ).collect(Collectors.toList()));
    }
}
