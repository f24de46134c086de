/*
 * Turns BQL text and its parameters into calls on the BQL executer and maps the rows it returns
 * into query object data. setQueryContext must run first: bda reads the entity ids of the
 * context's data sources for the executer, and newQoData reads the row type of its query object.
 * Parameters come either as a name-to-value map or as a positional list and are converted into
 * executer in-parameters; authority entries are converted the same way. Paging is done by the
 * executer, except in the filters-and-fields overload, which fetches every row and slices them in
 * memory.
 */
package com.caldanor.edp.qdp.api.repository;

import com.caldanor.edp.caf.db.dbaccess.DynamicResultRow;
import com.caldanor.edp.caf.db.dbaccess.IDbParameter;
import com.caldanor.edp.caf.db.dbaccess.RevisedPageNumber;
import com.caldanor.edp.caf.db.dbaccess.RowCount;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.qdp.api.datasrc.IQueryDataSrc;
import com.caldanor.edp.qdp.api.queryentity.QOAuthInfo;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.bql.api.IBqlAuthorityInfo;
import com.caldanor.edp.qdp.bql.api.IBqlExecuter;
import com.caldanor.edp.qdp.bql.execute.BqlExecuterUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Runs a query object's BQL through the BQL executer over the business entities of the context's
 * data sources; each result row becomes a row of the query object's data type.
 */
public class QORepository implements IQORepository {
    /**
     * Not set at construction; until setQueryContext runs, bda returns an empty list and newQoData
     * cannot build rows.
     */
    private IQOManagerContext context;

    public void setQueryContext(IQOManagerContext context) {
        this.context = context;
    }

    /**
     * Fetched anew on each call; methods that need the executer twice keep it in a local, so the
     * parameters and the statement go to the same instance.
     */
    private IBqlExecuter executer() {
        return BqlExecuterUtil.getBqlExecuter();
    }

    /**
     * The business entities the BQL may name: those of the context's data sources.
     */
    private List<String> bda() {
        // LinkedHashSet drops ids shared by several sources and keeps first-seen order: sources
        // with [A, B] and [B, C] give [A, B, C].
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        if (context != null) {
            for (IQueryDataSrc dataSrc : context.getQueryDataSrcs()) {
                ids.addAll(dataSrc.getRefBEModelIDs());
            }
        }
        return new ArrayList<>(ids);
    }

    private IDbParameter[] params(IBqlExecuter executer, Map<String, Object> parameters) {
        List<IDbParameter> ps = new ArrayList<>();
        if (parameters != null) {
            // One in-parameter per map entry, in the map's iteration order; a null map gives an
            // empty array, not null.
            parameters.forEach((name, value) -> ps.add(executer.makeInParam(name, value)));
        }
        return ps.toArray(new IDbParameter[0]);
    }

    /**
     * Positional values are named by their index: @0, @1, ...
     */
    private IDbParameter[] params(IBqlExecuter executer, List<String> paramValues) {
        List<IDbParameter> ps = new ArrayList<>();
        if (paramValues != null) {
            for (int i = 0; i < paramValues.size(); i++) {
                // Example: values ["x", "y"] become parameter "0" with x and parameter "1" with y.
                ps.add(executer.makeInParam(String.valueOf(i), paramValues.get(i)));
            }
        }
        return ps.toArray(new IDbParameter[0]);
    }

    private List<IBqlAuthorityInfo> authInfos(IBqlExecuter executer, List<QOAuthInfo> qoAuthInfos) {
        List<IBqlAuthorityInfo> infos = new ArrayList<>();
        // A null list gives an empty list, so both queryByAuthInfos overloads pass a non-null
        // list, while the plain paged queries pass null.
        if (qoAuthInfos != null) {
            for (QOAuthInfo info : qoAuthInfos) {
                infos.add(executer.makeSourceAuthorityInfo(info.getSourceObjectId(), info.getObjectId(), info.getElementLabelId(),
                        info.getAuthObjectId(), info.getAuthFieldId(), info.getAuthOpId()));
            }
        }
        return infos;
    }

    private List<IQOData> toData(List<DynamicResultRow> rows) throws IllegalAccessException {
        List<IQOData> datas = new ArrayList<>();
        for (DynamicResultRow row : rows) {
            IQOData data;
            try {
                // A fresh row object per result row; reflection failures other than
                // IllegalAccessException are wrapped unchecked, since this method declares only
                // that one.
                data = newQoData();
            } catch (InvocationTargetException | InstantiationException e) {
                throw new IllegalStateException(e);
            }
            List<String> columns = row.get_columnNames();
            // Columns are copied by position: the i-th column name receives the i-th value of the
            // row.
            for (int i = 0; i < columns.size(); i++) {
                data.setValue(columns.get(i), row.get(i));
            }
            datas.add(data);
        }
        return datas;
    }

    /**
     * One page of the rows; authInfos may be null.
     */
    private List<IQOData> page(String bql, IDbParameter[] ps, int pageIndex, int pageSize, List<IBqlAuthorityInfo> authInfos) throws IllegalAccessException {
        // Pagination takes the size first, then the index. The RowCount and RevisedPageNumber
        // passed in are new and not kept, so nothing the executer writes into them is read here.
        Pagination pagination = new Pagination(pageSize, pageIndex);
        return toData(executer().executeSelectStatementInPagination(bql, bda(), pagination, new RowCount(), new RevisedPageNumber(), authInfos, ps));
    }

    public int count(String bql) {
        // The scalar is cast to Number and narrowed with intValue; a non-numeric result throws
        // ClassCastException, and a value outside int range loses its high bits.
        return ((Number) executer().executeScalar(bql, bda())).intValue();
    }

    public int count(String bql, List<String> paramValues) {
        IBqlExecuter executer = executer();
        return ((Number) executer.executeScalar(bql, bda(), params(executer, paramValues))).intValue();
    }

    public int count(String bql, HashMap<String, HashMap<String, String>> filters, List<String> fields) {
        // This and the other filters-and-fields overloads skip bda; the executer receives the
        // field list and filter map instead of the entity ids.
        return ((Number) executer().executeScalar(bql, fields, filters)).intValue();
    }

    public int excuteBql(String bql, HashMap<String, Object> parameters) {
        IBqlExecuter executer = executer();
        return executer.executeBqlStatement(bql, bda(), params(executer, parameters));
    }

    public int excuteBql(String bql, List<String> paramValues) {
        IBqlExecuter executer = executer();
        return executer.executeBqlStatement(bql, bda(), params(executer, paramValues));
    }

    public int excuteBql(String bql, HashMap<String, HashMap<String, String>> filters, List<String> fields) {
        return executer().executeBqlStatement(bql, fields, filters);
    }

    public List<IQOData> query(String bql, HashMap<String, Object> parameters) throws IllegalAccessException {
        IBqlExecuter executer = executer();
        return toData(executer.executeSelectStatement(bql, bda(), params(executer, parameters)));
    }

    public List<IQOData> query(String bql, List<String> paramValues) throws IllegalAccessException {
        IBqlExecuter executer = executer();
        return toData(executer.executeSelectStatement(bql, bda(), params(executer, paramValues)));
    }

    public List<IQOData> queryByAuthInfos(String bql, HashMap<String, Object> parameters, List<QOAuthInfo> qoAuthInfos) throws IllegalAccessException {
        IBqlExecuter executer = executer();
        return toData(executer.executeSelectStatement(bql, bda(), authInfos(executer, qoAuthInfos), params(executer, parameters)));
    }

    public List<IQOData> query(String bql, HashMap<String, HashMap<String, String>> filters, List<String> fields) throws IllegalAccessException {
        return toData(executer().executeSelectStatement(bql, fields, filters));
    }

    public List<IQOData> query(String bql, HashMap<String, Object> parameters, int pageIndex, int pageSize) throws IllegalAccessException {
        // No authority entries here, so page receives null for them.
        return page(bql, params(executer(), parameters), pageIndex, pageSize, null);
    }

    public List<IQOData> query(String bql, List<String> paramValues, int pageIndex, int pageSize) throws IllegalAccessException {
        return page(bql, params(executer(), paramValues), pageIndex, pageSize, null);
    }

    public List<IQOData> queryByAuthInfos(String bql, HashMap<String, Object> parameters, int pageIndex, int pageSize,
                                          List<QOAuthInfo> qoAuthInfos) throws IllegalAccessException {
        IBqlExecuter executer = executer();
        return page(bql, params(executer, parameters), pageIndex, pageSize, authInfos(executer, qoAuthInfos));
    }

    public List<IQOData> query(String bql, HashMap<String, HashMap<String, String>> filters, List<String> fields, int pageIndex, int pageSize)
            throws IllegalAccessException {
        // Every row is fetched, then one page is cut out with a 1-based pageIndex. Example: 25
        // rows, pageIndex 3, pageSize 10: from = min(25, max(0, 20)) = 20, end = min(25, 30) = 25,
        // so five rows. pageIndex 0 or below starts at row 0; a page past the end, or pageSize 0,
        // gives an empty list.
        List<IQOData> all = query(bql, filters, fields);
        int from = Math.min(all.size(), Math.max(0, (pageIndex - 1) * pageSize));
        // Copied so the page is not a view over the full row list.
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    public Object queryScalar(String bql, HashMap<String, Object> parameters) {
        IBqlExecuter executer = executer();
        return executer.executeScalar(bql, bda(), params(executer, parameters));
    }

    public IQOData newQoData() throws InvocationTargetException, InstantiationException, IllegalAccessException {
        try {
            // Needs the data type to have a no-argument constructor; when it has none,
            // NoSuchMethodException is reported as InstantiationException with the same message.
            return (IQOData) context.getQOEntity().getQoDataType().getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            throw new InstantiationException(e.getMessage());
        }
    }

    public List<IQOData> query(String bql, String filter, String orderBy, HashMap<String, Object> parameters) throws IllegalAccessException {
        // Clauses are appended as given. Example: "SELECT a FROM T" with filter "a > 1" and
        // orderBy "a" gives "SELECT a FROM T WHERE a > 1 ORDER BY a"; a null or empty filter or
        // orderBy adds nothing.
        StringBuilder text = new StringBuilder(bql);
        if (filter != null && !filter.isEmpty()) {
            text.append(" WHERE ").append(filter);
        }
        if (orderBy != null && !orderBy.isEmpty()) {
            text.append(" ORDER BY ").append(orderBy);
        }
        return query(text.toString(), parameters);
    }
}
