/*
 * Holds the state of one SQL generation pass for a BQL query: the repositories and
 * entity-relational adaptors of the business entities involved, the query's table infos, and the
 * join, data-permission and security-level SQL fragments built from them. initRepository fills
 * repositoryDic and adaptorDic from a bean-provided repository factory, and later steps look up
 * adaptors by object ID. generateJoinFragment groups the collected association infos into chains,
 * hands out table aliases and renders LEFT OUTER JOINs. The authority methods render JOINs against
 * permission sub-queries, and generateSecLevelFragment renders AND-joined conditions. Every alias
 * handed out goes into one occupied-name list, so the order in which these generators run decides
 * which numeric suffix each alias gets.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.context;

import com.caldanor.edp.bef.api.repository.IBefRepositoryFactory;
import com.caldanor.edp.cef.api.repository.GspDbDataType;
import com.caldanor.edp.cef.api.repository.IRootRepository;
import com.caldanor.edp.cef.repository.adaptor.EntityRelationalAdaptor;
import com.caldanor.edp.cef.repository.dac.ChildEntityDac;
import com.caldanor.edp.cef.repository.dac.EntityDac;
import com.caldanor.edp.cef.repository.dac.MainEntityDac;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfo;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.qdp.bql.api.IBqlAuthorityInfo;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.ColumnReferenceExpressionGenerator;
import com.caldanor.edp.qdp.bql.utils.SourceAuthorityInfo;

import io.iec.edp.caf.permission.api.data.runtime.datapermission.DataPermissionQueryFilter;
import io.iec.edp.caf.permission.api.manager.runtime.DataPermissionManager;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;
import io.iec.edp.caf.sys.security.api.data.SecLevelObjSet;
import io.iec.edp.caf.sys.security.api.data.SecurityLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

public class BaseGeneratorContext {
    protected String firstTablePK;

    ///#region firstTablePK
    public String getFirstTablePK() {
        return firstTablePK;
    }

    public void setFirstTablePK(String value) {
        firstTablePK = value;
    }

    ///#endregion firstTablePK

    ///#region primarykey
    private String PrimaryKey = null;

    public String getPrimaryKey() {
        return PrimaryKey;
    }

    public void setPrimaryKey(String value) {
        PrimaryKey = value;
    }

    ///#endregion primarykey

    private IBefRepositoryFactory befRepositoryFactory;

    /**
     * Looks the factory up in the application context on first use and caches it in the field, so
     * later initRepository calls reuse the same instance.
     */
    private IBefRepositoryFactory getBefRepositoryFactory() {
        if (befRepositoryFactory == null) {
            befRepositoryFactory = BqlBeanUtil.getAppCtx().getBean(IBefRepositoryFactory.class);
        }
        return befRepositoryFactory;
    }

    ///#region RepositoryDic
    private HashMap<String, IRootRepository> repositoryDic = new HashMap<>();//<be id,IRootRepository>

    /**
     * Returns the live map, keyed by business entity ID, so callers see each repository added by
     * initRepository.
     */
    public HashMap<String, IRootRepository> getRepositoryDic() {
        return repositoryDic;
    }

    ///#region AdaptorDic
    private HashMap<String, EntityRelationalAdaptor> adaptorDic = new LinkedHashMap<>();//<beobjectid,EntityRelationalAdaptor>

    /**
     * The map is a LinkedHashMap, so iteration follows insertion order: the main object of the
     * first initialized entity comes first, then its children and grandchildren.
     * classifyAuthorityInfo relies on that first key.
     */
    public HashMap<String, EntityRelationalAdaptor> getAdaptorDic() {
        return adaptorDic;
    }

    private HashMap<String, EntityRelationalAdaptor> usingadaptorDic = new HashMap<>();//<beobjectid,EntityRelationalAdaptor>

    public HashMap<String, EntityRelationalAdaptor> getUsingAdaptorDic() {
        return usingadaptorDic;
    }

    ///#region TableInfos
    private TableInfos tableInfos = new TableInfos();

    /**
     * The table names held here count as taken aliases in getExistedAndOccupiedTableAliases, so
     * generated join and authority aliases avoid them.
     */
    public TableInfos getTableInfos() {
        return tableInfos;
    }


    ///#endregion TableInfos

    ///#region Parent
    private BaseGeneratorContext parentContext;

    public BaseGeneratorContext getParentContext() {
        return parentContext;
    }

    public void setParentContext(BaseGeneratorContext parentContext) {
        this.parentContext = parentContext;
    }

    ///#endregion Parent

    ///#region QueryExpressionGUID
    private String queryExpressionGUID = "";

    public String getQueryExpressionGUID() {
        return queryExpressionGUID;
    }

    public void setQueryExpressionGUID(String value) {
        queryExpressionGUID = value;
    }

    ///#endregion QueryExpressionGUID

    ///#region init相关

    ///#region Init Repository
    public void initRepository(IGspCommonModel entity) {
        // The repository is created from the entity's generated config ID and stored under the
        // entity ID. Calling this twice for the same entity replaces the map entry, but
        // initAdapters then throws SAME_KEY_IN_ADAPTORDIC because the main object is already
        // registered.
        IRootRepository repository = getBefRepositoryFactory().createRepository(entity.getGeneratedConfigID());
        if (repository == null) {
            throw new BqlException(ErrorCode.NOT_FOUND_REPOSITORY.getCode(), new String[]{entity.getCode()});
        }
        repositoryDic.put(entity.getID(), repository);

        //根据仓储初始化DAC适配器信息
        initAdapters(repository, entity);
    }

    private void initAdapters(IRootRepository repository, IGspCommonModel entity) {
        // The cast assumes the repository's main DAC is a MainEntityDac; any other DAC type fails
        // with a ClassCastException before the null check is reached.
        MainEntityDac mainDac = (MainEntityDac) repository.getMainDac();
        if (mainDac == null) {
            throw new BqlException(ErrorCode.NOT_FOUND_DAC.getCode(), new String[]{entity.getCode(), entity.getMainObject().getCode()});
        }
        initAdapters(entity.getMainObject(), mainDac, entity.getCode());
    }

    /**
     * Registers the adaptor of obj and of every child object under its object ID. Each child DAC
     * is found by the child's code on its parent's DAC. Children are handled inline, and
     * grandchildren go through this same method, so deeper levels are walked recursively. Any
     * missing DAC or adaptor throws, naming the entity code and the object code.
     */
    private void initAdapters(IGspCommonObject obj, EntityDac dac, String entityCode) {
        EntityRelationalAdaptor adaptor = dac.getEntityAdaptor();
        if (adaptor == null) {
            throw new BqlException(ErrorCode.NOT_FOUND_ADAPTOR.getCode(), new String[]{entityCode, obj.getCode()});
        }

        // Object IDs must be unique across all entities initialized in this context, because
        // adaptors are looked up by object ID alone. A repeat throws instead of overwriting.
        if (adaptorDic.containsKey(obj.getID())) {
            throw new BqlException(ErrorCode.SAME_KEY_IN_ADAPTORDIC.getCode(), new String[]{obj.getID()});
        }
        adaptorDic.put(obj.getID(), adaptor);

        if (obj.getContainChildObjects() != null && obj.getContainChildObjects().size() != 0) {
            for (IGspCommonObject childObj : obj.getContainChildObjects()) {
                // The child DAC is resolved on the parent's DAC by code, so a child object that
                // the DAC tree does not hold under the same code throws NOT_FOUND_DAC.
                ChildEntityDac childEntityDac = dac.getChildEntityDac(childObj.getCode());
                if (childEntityDac == null) {
                    throw new BqlException(ErrorCode.NOT_FOUND_DAC.getCode(), new String[]{entityCode, childObj.getCode()});
                }

                EntityRelationalAdaptor childAdaptor = childEntityDac.getEntityAdaptor();
                if (childAdaptor == null) {
                    throw new BqlException(ErrorCode.NOT_FOUND_ADAPTOR.getCode(), new String[]{entityCode, childObj.getCode()});
                }
                if (adaptorDic.containsKey(childObj.getID())) {
                    throw new BqlException(ErrorCode.SAME_KEY_IN_ADAPTORDIC.getCode(), new String[]{childObj.getID()});
                }
                adaptorDic.put(childObj.getID(), childAdaptor);

                if (childObj.getContainChildObjects() != null && childObj.getContainChildObjects().size() > 0) {
                    for (IGspCommonObject grandchildObj : childObj.getContainChildObjects()) {
                        ChildEntityDac grandchildEntityDac = childEntityDac.getChildEntityDac(grandchildObj.getCode());
                        if (grandchildEntityDac == null) {
                            throw new BqlException(ErrorCode.NOT_FOUND_DAC.getCode(), new String[]{entityCode, grandchildObj.getCode()});
                        }
                        // The recursion registers grandchildObj itself at its top, and then its own
                        // children.
                        initAdapters(grandchildObj, grandchildEntityDac, entityCode);
                    }
                }
            }
        }
    }

    ///#endregion Init Repository

    ///#region AssoInfos
    private List<AssoInfo> assoInfos = new ArrayList<>();

    /**
     * Returns the live list; association infos added to it are consumed by groupAssoInfos when
     * generateJoinFragment runs.
     */
    public List<AssoInfo> getAssoInfos() {
        return assoInfos;
    }

    ///#endregion AssoInfos

    ///#region Table Fragment
    private String joinFragment = "";

    /**
     * Stays empty until generateJoinFragment runs, and each run replaces it completely.
     */
    public String getJoinFragment() {
        return joinFragment;
    }

    ///#region generateJoinFragment
    public void generateJoinFragment() {
        // Aliases are assigned during grouping, and the part infos receive the aliases before any
        // SQL text is written, so expressions built later from those part infos match the join
        // aliases.
        List<AssoInfoGroup> groups = allocateTableAlias();
        //<editor-fold desc="生成Join语法">
        StringBuilder sBuilder = new StringBuilder();
        for (AssoInfoGroup group : groups) {
            // Index 0 is the source table, already present in the query, so only links 1 onward
            // are joined, each one to the link just before it.
            for (int i = 1; i < group.getAssoLinks().size(); i++) {
                String joinTable;
                // When the alias equals the table name, the bare name is emitted; otherwise it is
                // "name alias", e.g. "Customer Customer1".
                joinTable = group.getAssoLinks().get(i).getDbTableAlias().equals(group.getAssoLinks().get(i).getDbTableName()) ? group.getAssoLinks().get(i).getDbTableName() : group.getAssoLinks().get(i).getDbTableName() + " " + group.getAssoLinks().get(i).getDbTableAlias();
                // For links [Order (alias Order, column CustomerID), Customer (alias Customer1, PK
                // ID)], this appends " LEFT OUTER JOIN Customer Customer1 ON Order.CustomerID =
                // Customer1.ID".
                sBuilder.append(" LEFT OUTER JOIN " + joinTable + " ON " + group.getAssoLinks().get(i - 1).getDbTableAlias() + "." + group.getAssoLinks().get(i - 1).getDbColumnName() + " = " + group.getAssoLinks().get(i).getDbTableAlias() + "." + group.getAssoLinks().get(i).getDbTablePK());
            }
        }
        joinFragment = sBuilder.toString();
        //</editor-fold>
    }

    ///#region AllocateTableAlias
    private List<AssoInfoGroup> allocateTableAlias() {
        // Links without an alias get one here. The first link of each chain already carries its
        // source table name as alias from getAssoLink, so it keeps that alias.
        List<AssoInfoGroup> groups = groupAssoInfos();
        for (AssoInfoGroup group : groups) {
            for (AssoLink assoLink : group.getAssoLinks()) {
                if (assoLink.getDbTableAlias() == null || assoLink.getDbTableAlias().equals("")) {
                    assoLink.setDbTableAlias(getAvailableTableAlias(assoLink.getDbTableName()));
                    if (occupiedTableNames.contains(assoLink.getDbTableAlias())) {
                        throw new BqlException(ErrorCode.SAME_NAME_IN_OCCUPIEDTABLENAMES.getCode(), new String[]{assoLink.getDbTableAlias()});
                    }
                    // Recording the alias as occupied makes the next getAvailableTableAlias call
                    // skip it, even for a link of another group.
                    occupiedTableNames.add(assoLink.getDbTableAlias());
                }
            }
            for (AssoInfo assoInfo : group.getAssoInfos()) {
                // Part info i matches link i + 1, because link 0 is the source. An info with more
                // parts than the group has joined links, or whose object IDs at a position differ
                // from the group's, throws instead of taking a wrong alias.
                for (int i = 0; i < assoInfo.getPartInfos().size(); i++) {
                    if (i > group.getAssoLinks().size() - 2) {//AssoInfo的关联部分长度和Group的关联部分长度不匹配
                        throw new BqlException(ErrorCode.MISMATCH_ASSO_COUNT.getCode(), null);
                    }
                    if (!assoInfo.getPartInfos().get(i).getObjectID().equals(group.getAssoLinks().get(i + 1).getObjectID())) {//AssoInfo和Group的关联顺序不一致
                        throw new BqlException(ErrorCode.MISMATCH_ASSO_ORDER.getCode(), null);
                    }
                    assoInfo.getPartInfos().get(i).setDbTableAlias(group.getAssoLinks().get(i + 1).getDbTableAlias());
                }
            }
        }
        return groups;
    }

    private List<AssoInfoGroup> groupAssoInfos() {
        List<AssoInfoGroup> groups = new ArrayList<>();
        // Each info joins the first group whose chain is compatible with its own; otherwise it
        // starts a new group. Infos that share a path therefore share one set of joins.
        for (AssoInfo assoInfo : assoInfos) {
            List<AssoLink> assoLinks = getAssoLink(assoInfo);

            boolean needAddGroup = true;
            for (AssoInfoGroup group : groups) {
                if (compareAssoLinks(assoLinks, group.getAssoLinks())) {
                    needAddGroup = false;
                    group.getAssoInfos().add(assoInfo);
                    // When the new chain is longer, it replaces the group's chain, so the group
                    // always keeps its longest compatible path. Aliases are not set yet, so
                    // nothing is lost by the replacement.
                    if (assoLinks.size() > group.getAssoLinks().size()) {
                        group.getAssoLinks().clear();
                        group.getAssoLinks().addAll(assoLinks);
                    }
                    break;
                }
            }

            if (needAddGroup) {
                AssoInfoGroup newGroup = new AssoInfoGroup();
                newGroup.getAssoInfos().add(assoInfo);
                newGroup.getAssoLinks().addAll(assoLinks);
                groups.add(newGroup);
            }
        }
        return groups;
    }

    /**
     * Builds the join chain of one association info: a source link aliased to its own table name,
     * then one link per part info with the part's table, column and primary key.
     */
    private List<AssoLink> getAssoLink(AssoInfo assoInfo) {
        List<AssoLink> assoLinks = new ArrayList<>();
        AssoLink assoLink = new AssoLink();
        assoLink.setObjectID(assoInfo.getObjectID());
        assoLink.setElementID(assoInfo.getElement().getID());
        assoLink.setDbTableName(assoInfo.getSourceDbTableName());
        assoLink.setDbTableAlias(assoInfo.getSourceDbTableName());//各个源表别名设为自身
        assoLink.setDbColumnName(assoInfo.getSourceAssoDbColumnName());
        assoLinks.add(assoLink);
        for (AssoPartInfo partInfo : assoInfo.getPartInfos()) {
            AssoLink link = new AssoLink();
            link.setObjectID(partInfo.getObjectID());
            link.setElementID(partInfo.getElement().getID());
            link.setDbTableName(partInfo.getDbTableName());
            link.setDbColumnName(partInfo.getDbColumnName());
            // Only part links get a primary key, because in generateJoinFragment only they appear
            // on the right side of an ON condition.
            link.setDbTablePK(partInfo.getDbTablePK());
            assoLinks.add(link);
        }
        return assoLinks;
    }

    /**
     * Compares only the positions both chains have. Each position before the last one of the
     * shorter chain must match on object ID and element ID; the last position must match on object
     * ID only. For example, target [A/e1, B/e2, C/e3] and group [A/e1, B/e9] match, since B is the
     * group's last link and only its object ID is checked.
     */
    private boolean compareAssoLinks(List<AssoLink> targetLinks, List<AssoLink> groupLinks) {
        boolean result = true;
        if (targetLinks.size() >= groupLinks.size()) {
            for (int i = 0; i < targetLinks.size(); i++) {
                if (i < groupLinks.size()) {
                    if (i != groupLinks.size() - 1) {//除最后一个关联为依据，前面的都比较ObjectID和ElementID
                        if (!targetLinks.get(i).getObjectID().equals(groupLinks.get(i).getObjectID()) || !targetLinks.get(i).getElementID().equals(groupLinks.get(i).getElementID())) {
                            result = false;
                            break;
                        }
                    } else {//最后一个关联只比较ObjectID
                        if (!targetLinks.get(i).getObjectID().equals(groupLinks.get(i).getObjectID())) {
                            result = false;
                            break;
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < groupLinks.size(); i++) {
                if (i < targetLinks.size()) {
                    if (i != targetLinks.size() - 1) {//除最后一个关联为依据，前面的都比较ObjectID和ElementID
                        if (!groupLinks.get(i).getObjectID().equals(targetLinks.get(i).getObjectID()) || !groupLinks.get(i).getElementID().equals(targetLinks.get(i).getElementID())) {
                            result = false;
                            break;
                        }
                    } else {//最后一个关联只比较ObjectID
                        if (!groupLinks.get(i).getObjectID().equals(targetLinks.get(i).getObjectID())) {
                            result = false;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 获取有效表别名
     * 如果已被占用另外产生一个，TODO：需要注意在BQL语句别名和Field别名相互冲突的问题。
     *
     * @param dbTableName
     * @return
     */
    private String getAvailableTableAlias(String dbTableName) {
        // Returns the table name when it is free; otherwise appends 1, 2 and so on. With Orders
        // and Orders1 both taken, the result is Orders2.
        List<String> tableAliases = getExistedAndOccupiedTableAliases();
        String availableTableAlias = dbTableName;
        if (tableAliases.contains(dbTableName)) {
            int suffix = 1;
            do {
                availableTableAlias = dbTableName + suffix;
                suffix++;
            }
            while (tableAliases.contains(availableTableAlias));
        }
        return availableTableAlias;
    }

    ///#endregion AllocateTableAlias
    ///#endregion generateJoinFragment

    private List<String> occupiedTableNames = new ArrayList<>();

    /**
     * Null until buildAuthJoinFragment runs with a non-empty list.
     */
    private String authJoinFragment;

    /**
     * 生成sql
     */
    private static final String authSql = " JOIN (%s) %s ON %s = %s";

    /**
     * 设置别名为这个，为了避免和数据库字段起冲突
     */
    private static final String authTableAlias = "authorityTable";


    /**
     * The combined list holds the query's own table names plus every alias this context has handed
     * out, which together make up the set a new alias must avoid.
     */
    private List<String> getExistedAndOccupiedTableAliases() {
        List<String> tableAliases = new ArrayList<>();
        tableAliases.addAll(Arrays.asList(tableInfos.getTableNames()));
        tableAliases.addAll(occupiedTableNames);
        return tableAliases;
    }

    public String getAuthJoinFragment() {
        return authJoinFragment;
    }

    /**
     * Returns without changes when there are no authority infos or no adaptors. Otherwise keeps
     * only the infos whose source object ID equals the first adaptorDic key, so initRepository
     * must have run before this.
     */
    public void classifyAuthorityInfo(List<IBqlAuthorityInfo> authInfos) {
        //如果为空，则直接跳过生成数据权限的sql
        if (authInfos == null || authInfos.size() < 1)
            return;

        //如果为空，则直接跳过生成数据权限的sql
        if (adaptorDic == null || adaptorDic.size() < 1)
            return;

        //获取当前的basecontext的主表对应的objectID
        String currentContextObjectId = adaptorDic.entrySet().iterator().next().getKey();
        List<IBqlAuthorityInfo> usingAuthInfos = new ArrayList<>();
        for (IBqlAuthorityInfo info : authInfos) {
            if (info.getSourceObjectId().equals(currentContextObjectId)) {
                usingAuthInfos.add(info);
            }
        }
        buildAuthJoinFragment(usingAuthInfos);
    }

    /**
     * A fragment is built for each info whose permission manager returns a filter; infos without a
     * filter add nothing. Each included info gets its own sub-query alias, e.g. authorityTable,
     * then authorityTable1.
     */
    public void buildAuthJoinFragment(List<IBqlAuthorityInfo> authInfos) {
        if (authInfos == null || authInfos.size() < 1)
            return;
        // The permission manager is fetched from the application context on every call, not cached
        // like the repository factory.
        DataPermissionManager dataPermission = BqlBeanUtil.getAppCtx().getBean(DataPermissionManager.class);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < authInfos.size(); i++) {
            IBqlAuthorityInfo authInfo = authInfos.get(i);
            DataPermissionQueryFilter filter = dataPermission.getQueryFilter(authInfo.getAuthObjectId(),
                    authInfo.getAuthFieldId(),
                    authInfo.getAuthOpId());
            if (filter != null) {
                String authAlias = GetAvailableTableAliasByConstAlias();//临时表别名，授权sql的临时表别名
                String dbFieldName = trans2DbColumnWithAlias(authInfo);//条件中字段，带别名的数据库字段
                String authFieldName = authAlias + '.' + filter.getDataAuthResultDefColumnName();//临时表中字段名称
                String subSql = String.format(authSql, filter.getDataAuthResultFilter(), authAlias, dbFieldName, authFieldName);
                builder.append(subSql);
            }
        }
        // Replaces any earlier value. When every filter is null, the result is an empty string
        // rather than null.
        authJoinFragment = builder.toString();
    }

    /**
     * 以固定的权限表别名为基础获取一个可用的别名并将其标记为已占用，若该别名已被占用则抛出异常
     *
     * @return
     */
    private String GetAvailableTableAliasByConstAlias() {
        // The fixed base name yields authorityTable, or a numbered variant when that name is
        // already a table name or an occupied alias.
        String dbTableNameAlias = getAvailableTableAlias(authTableAlias);
        if (occupiedTableNames.contains(dbTableNameAlias)) {
            throw new BqlException(ErrorCode.SAME_NAME_IN_OCCUPIEDTABLENAMES.getCode(), new String[]{dbTableNameAlias});
        }
        occupiedTableNames.add(dbTableNameAlias);
        return dbTableNameAlias;
    }

    /**
     * Turns an authority info's entity object and element label into prefix.column SQL text. It
     * throws when the object has no adaptor or the adaptor lacks the label.
     */
    private String trans2DbColumnWithAlias(IBqlAuthorityInfo authInfo) {
        if (!this.adaptorDic.containsKey(authInfo.getEntityObjectId())) {
            throw new BqlException(ErrorCode.NOT_FOUND_REPOSITORY_AUTHV1.getCode(), new String[]{authInfo.getEntityObjectId()});
        }
        if (!this.adaptorDic.get(authInfo.getEntityObjectId()).getAllContainColumns().contains(authInfo.getEntityElementLabelId())) {
            throw new BqlException(ErrorCode.NOT_FOUND_COLUMN_AUTHV1.getCode(), new String[]{authInfo.getEntityObjectId(), authInfo.getEntityElementLabelId()});
        }
        // BE转数据库表字段
        EntityRelationalAdaptor adaptor = this.adaptorDic.get(authInfo.getEntityObjectId());
        String dbtableName = "";
        TableInfo tableinfo = this.tableInfos.getTableInfoByObjectId(authInfo.getEntityObjectId());
        if (tableinfo == null) {
            // Without a table info, the adaptor's table name is used up to its first space, e.g.
            // "Orders O" gives "Orders".
            dbtableName = adaptor.getTableName().split(" ")[0];
        } else {
            // A table info with an alias uses the alias; otherwise it uses its table name.
            if (tableinfo.getAlias() == null || tableinfo.getAlias().equals("")) {
                dbtableName = tableinfo.getTableName();
            } else {
                dbtableName = tableinfo.getAlias();
            }
        }
        DbColumnInfo dbColumnInfo = adaptor.getAllContainColumns().getItem(authInfo.getEntityElementLabelId());
        // Multi-language columns get the "@Language@" marker appended to the column name, e.g.
        // Name@Language@.
        String dbColumnName = dbColumnInfo.getIsMultiLang() ? dbColumnInfo.getDbColumnName() + "@Language@" : dbColumnInfo.getDbColumnName();
        return dbtableName + "." + dbColumnName;
    }


    /************************************************************************************************************** Auth(New)**/
    private List<SourceAuthorityInfo> usingAuthV2Infos = new ArrayList<>();

    /**
     * Starts empty and stays empty when no V2 authority info was collected.
     */
    private String authV2JoinFragment = "";

    public String getAuthV2JoinFragment() {
        return authV2JoinFragment;
    }

    /**
     * 仅仅收集Ref的AssoInfo
     *
     * @param context
     * @param authorityInfos
     */
    public void collectAuthV2AssoInfo(SqlGeneratorContext context, List<IBqlAuthorityInfo> authorityInfos) {
        // Every info must be a SourceAuthorityInfo, because the cast is unchecked. Infos whose
        // source object has no table info in this context are skipped.
        for (IBqlAuthorityInfo authInfo : authorityInfos) {
            TableInfo tableInfo = this.getTableInfos().getTableInfoByObjectId(((SourceAuthorityInfo) authInfo).getSourceObjectID());
            if (tableInfo != null) {
                SourceAuthorityInfo sourceAuthInfoClone = null;
                try {
                    // The info is cloned, and the table prefix is set on the clone's column
                    // reference, not on the object the caller passed in.
                    sourceAuthInfoClone = ((SourceAuthorityInfo) authInfo).clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                // When the source table has an alias in this query, the column reference is
                // prefixed with it so the rendered column matches the FROM clause.
                if (tableInfo.getAlias() != null && !tableInfo.getAlias().equals("")) {
                    sourceAuthInfoClone.getColumnRefExp().setTablePrefix(tableInfo.getAlias());
                }
                ColumnReferenceExpressionGenerator columnRefExpGenerator = new ColumnReferenceExpressionGenerator(sourceAuthInfoClone.getColumnRefExp(), null);
                // Registers the associations the column reference needs in the given context, so
                // their joins exist when generateAuthJoinFragment later renders the column.
                columnRefExpGenerator.collectAssoInfo(context);
                usingAuthV2Infos.add(sourceAuthInfoClone);
            }
        }
    }

    /**
     * 生成数据权限的（Join部分）Sql语法
     *
     * @param context
     */
    public void generateAuthJoinFragment(SqlGeneratorContext context) {
        // Reads only the infos stored by collectAuthV2AssoInfo, so that method must run first;
        // with nothing collected, the fragment stays empty.
        if (usingAuthV2Infos == null || usingAuthV2Infos.size() == 0) {
            return;
        }
        DataPermissionManager dataPermission = BqlBeanUtil.getAppCtx().getBean(DataPermissionManager.class);
        StringBuilder builder = new StringBuilder();
        for (SourceAuthorityInfo authorityInfo : usingAuthV2Infos) {
            DataPermissionQueryFilter filter = dataPermission.getQueryFilter(authorityInfo.getAuthObjectId(),
                    authorityInfo.getAuthFieldId(),
                    authorityInfo.getAuthOpId());
            // Infos for which the permission manager returns no filter add no JOIN and take no
            // alias.
            if (filter == null) {
                continue;
            }
            String authAlias = GetAvailableTableAliasByConstAlias();//临时表别名，授权sql的临时表别名
            String authFieldName = authAlias + '.' + filter.getDataAuthResultDefColumnName();//临时表中字段名称
            ColumnReferenceExpressionGenerator columnRefExpGenerator = new ColumnReferenceExpressionGenerator(authorityInfo.getColumnRefExp(), null);
            // The column reference is rendered against the context, so its association prefix and
            // alias come from the joins already set up.
            String sourceField = columnRefExpGenerator.parseColumnReferenceExpression(context, null);
            String authFragment = String.format(authSql, filter.getDataAuthResultFilter(), authAlias, sourceField, authFieldName);
            builder.append(authFragment);
        }
        // Replaces any earlier fragment; the pieces are concatenated with no separator, because
        // each one starts with " JOIN".
        authV2JoinFragment = builder.toString();
    }

    /************************************************************************************************************** 密级 **/
    private String secLevelFragment = "";

    public String getSecLevelFragment() {
        return secLevelFragment;
    }

    /**
     * 生成密级过滤的Sql语法
     * <p>
     * 不为聚合表、子表/子子表增加密级字段Sql语句
     *
     * @param context
     */
    public void generateSecLevelFragment(SqlGeneratorContext context) {
        List<String> fragments = new ArrayList<>();
        // Only named table references are checked; other table types produce no condition.
        for (TableInfo tableInfo : tableInfos.get_tableInfos()) {
            if (tableInfo.getTableType() != TableType.NamedTableReference) {
                continue;
            }

            String fragment = this.generateEverySecLevelFragment(tableInfo, context);
            if (fragment != null && !fragment.equals("")) {
                fragments.add(fragment);
            }
        }
        // Conditions are joined with " AND ", e.g. "Orders.SecLevel <= 3 AND Customer.SecLevel <=
        // 3". The result is empty when no table qualifies.
        secLevelFragment = fragments.stream().collect(Collectors.joining(" AND "));
    }


    private String generateEverySecLevelFragment(TableInfo tableInfo, SqlGeneratorContext context) {
        // Tables other than the main object of their business entity, and entities without
        // security levels enabled or without a security-level object set, yield an empty string.
        IGspCommonModel model = context.getEntityDic().get(tableInfo.getBeID());
        if (!model.getMainObject().getID().equals(tableInfo.getObjectID())) {
            return "";
        }

        boolean enableSecLevel = context.getEnableSecurityLevelByBeID(tableInfo.getBeID());
        if (!enableSecLevel) {
            return "";
        }

        SecLevelObjSet secLevelObjSet = context.getSecLevelObjSetByBEID(tableInfo.getBeID());
        if (secLevelObjSet == null) {
            return "";
        }

        String secLevelFieldLabelID = "";
        boolean secLevelFieldIsID = false;
        // An ID field takes precedence over a plain level field. When both are blank, the method
        // throws instead of returning no condition.
        if (secLevelObjSet.getSecLevelIdField() != null && secLevelObjSet.getSecLevelIdField().length() > 0) {
            secLevelFieldLabelID = secLevelObjSet.getSecLevelIdField();
            secLevelFieldIsID = true;
        } else if (secLevelObjSet.getSecLevelField() != null && secLevelObjSet.getSecLevelField().length() > 0) {
            secLevelFieldLabelID = secLevelObjSet.getSecLevelField();
        }

        if (secLevelFieldLabelID == null || secLevelFieldLabelID.equals("")) {
            throw new BqlException(ErrorCode.NOT_FOUND_SECLEVELFIELD_LABELID.getCode(), new String[]{tableInfo.getBeID(), model.getCode()});
        }

        // The adaptor must have been registered by initRepository under the main object's ID, and
        // it must contain the level column.
        EntityRelationalAdaptor adaptor = adaptorDic.get(tableInfo.getObjectID());
        if (adaptor == null) {
            throw new BqlException(ErrorCode.NOT_FOUND_ADAPTOR_IN_ADAPTORDIC.getCode(), new String[]{model.getCode(), model.getMainObject().getCode()});
        }

        DbColumnInfo dbColumnInfo = adaptor.getAllContainColumns().getItem(secLevelFieldLabelID);
        if (dbColumnInfo == null) {
            throw new BqlException(ErrorCode.NOT_FOUND_COLUMN_SECLEVEL.getCode(), new String[]{model.getCode(), model.getMainObject().getCode(), secLevelFieldLabelID});
        }

        // The column is prefixed with the table alias when one is set, otherwise with the table
        // name.
        String prefix = tableInfo.getAlias() != null && tableInfo.getAlias().length() > 0 ? tableInfo.getAlias() : tableInfo.getTableName();

        String fragment = "";
        if (secLevelFieldIsID) {
            List<SecurityLevel> canAccessSecLevels = context.getSecurityRuntimeManager().getCanAccessSecLevelsByBE(tableInfo.getBeID());
            // Each accessible level ID is wrapped in single quotes and joined with commas, e.g.
            // IDs a1 and b2 give "Orders.SecLevelID IN ('a1','b2')".
            String secLevelIDs = canAccessSecLevels.stream().map(SecurityLevel::getId).map(item -> item = String.format("'%s'", item)).collect(Collectors.joining(","));
            fragment = String.format("%s.%s IN (%s)", prefix, dbColumnInfo.getDbColumnName(), secLevelIDs);
        } else {
            Integer maxSecLevel = context.getSecurityRuntimeManager().getMaxSecLevelByBE(tableInfo.getBeID());
            // Int columns compare against the bare maximum, e.g. "Orders.SecLevel <= 3"; other
            // column types compare against the quoted value '3'.
            if (dbColumnInfo.getColumnType() == GspDbDataType.Int) {
                fragment = String.format("%s.%s <= %s", prefix, dbColumnInfo.getDbColumnName(), maxSecLevel);
            } else {
                fragment = String.format("%s.%s <= '%s'", prefix, dbColumnInfo.getDbColumnName(), maxSecLevel);
            }
        }

        return fragment;
    }

}
