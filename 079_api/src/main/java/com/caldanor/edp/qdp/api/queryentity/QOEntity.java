/*
 * Holds a query entity's definition and settings for a query run: properties keyed by code in
 * insertion order, parameters looked up by code or parent code, and flags for totals, paging and
 * formatting. Nearly every member is a plain getter or setter over these fields. Most collection
 * getters return the live collections so callers fill them directly; getPropertyNames and
 * getPropertyList return copies. The repository it hands out is bound to whatever query context
 * was set last.
 */
package com.caldanor.edp.qdp.api.queryentity;

import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.qdp.api.action.determination.IQODetermination;
import com.caldanor.edp.qdp.api.action.validation.IQOValidation;
import com.caldanor.edp.qdp.api.exception.RepeatAddDataPropertyException;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;
import com.caldanor.edp.qdp.api.repository.IQORepository;
import com.caldanor.edp.qdp.api.repository.QORepository;
import com.caldanor.edp.qdp.entity.entitydata.CommonQOData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A query object at runtime: its properties in order, parameters, sorting, grouping and totals,
 * with rows of type CommonQOData.
 */
public class QOEntity implements IQOEntity {
    private final String code;
    private final String name;
    private String bizEntityID;
    private IQOManagerContext queryContext;
    private final List<QOParameter> qoParameters = new ArrayList<>();
    /**
     * Insertion order is kept, so getPropertyNames, getPropertyList and the columns a data source
     * selects follow the order in which properties were added.
     */
    private final LinkedHashMap<String, QOProperty> propertys = new LinkedHashMap<>();
    private final HashMap<String, SumParentSet> sumParentSets = new HashMap<>();
    private final List<SubtotalSet> subtotalSets = new ArrayList<>();
    private final List<SortCondition> sortConditions = new ArrayList<>();
    private final List<String> groupbyFields = new ArrayList<>();
    private final List<IQODetermination> determinations = new ArrayList<>();
    private final List<IQOValidation> validations = new ArrayList<>();
    private final List<QOEnumInfo> enumInfos = new ArrayList<>();
    private boolean useTmpTable;
    private boolean isGroupTotal;
    private boolean isGroupSubTotal;
    private boolean isSumPage;
    private boolean isSumTotal;
    private boolean ifPageingObtain;
    private boolean isFormat;
    private TreeInfo treeInfo;

    public QOEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getBizEntityID() {
        return bizEntityID;
    }

    public void setBizEntityID(String value) {
        bizEntityID = value;
    }

    public IQOManagerContext getQueryContext() {
        return queryContext;
    }

    public void setQueryContext(IQOManagerContext value) {
        // The manager's run sets this to its new context before any unit runs.
        queryContext = value;
    }

    public List<QOParameter> getQOParameters() {
        return qoParameters;
    }

    public QOParameter getQOParameter(String propName) {
        // Returns the first parameter whose code equals propName, or null when none does.
        return qoParameters.stream().filter(p -> p.getCode().equals(propName)).findFirst().orElse(null);
    }

    public List<QOParameter> getChildQOParameters(String propName) {
        // A null propName throws, since equals is called on it; parameters with no parent code
        // never match.
        return qoParameters.stream().filter(p -> propName.equals(p.getParentCode())).collect(Collectors.toList());
    }

    /**
     * Returns the runtime class, so a subclass reports itself.
     */
    public Class getSubClassType() {
        return getClass();
    }

    public void addPropertyByRef(String newPropertyCode, String newPropertyName, String refObjectID, String refPropertyCode) {
        addProperty(newPropertyCode, newPropertyName, refObjectID, refPropertyCode, null);
    }

    /**
     * Adds a string property; the reference and the expression only name where its values come from.
     */
    public void addProperty(String newPropertyCode, String newPropertyName, String refObjectID, Object refPropertyCode, String expression) {
        // A code already present throws, leaving the existing property untouched.
        if (propertys.containsKey(newPropertyCode)) {
            throw new RepeatAddDataPropertyException(new String[]{newPropertyCode}, null);
        }
        // Default value and aggregation function are null, so getAggregationPropertys never
        // returns a property added this way.
        propertys.put(newPropertyCode, new QOProperty(newPropertyName, newPropertyCode, "string", null, null));
    }

    public QOProperty getProperty(String propertyCode) {
        return propertys.get(propertyCode);
    }

    /**
     * A new list on every call.
     */
    public List<String> getPropertyNames() {
        return new ArrayList<>(propertys.keySet());
    }

    public void removeProperty(String propertyCode) {
        // Removing a code that is not present does nothing.
        propertys.remove(propertyCode);
    }

    public HashMap<String, SumParentSet> getSumParentSets() {
        return sumParentSets;
    }

    public List<SubtotalSet> getSubtotalSets() {
        return subtotalSets;
    }

    public boolean isSubtotalBy(String propertyName) {
        // True when any subtotal set lists the property among its fields.
        return subtotalSets.stream().anyMatch(s -> s.getFields().contains(propertyName));
    }

    public boolean getUseTmpTable() {
        return useTmpTable;
    }

    public void setUseTmpTable(boolean value) {
        useTmpTable = value;
    }

    /**
     * Rows are held in memory, so no temporary table is made.
     */
    public String createTmpTable() {
        return null;
    }

    public boolean getIsGroupTotal() {
        return isGroupTotal;
    }

    public void setIsGroupTotal(boolean value) {
        isGroupTotal = value;
    }

    public boolean getIsGroupSubTotal() {
        return isGroupSubTotal;
    }

    public void setIsGroupSubTotal(boolean value) {
        isGroupSubTotal = value;
    }

    public boolean getIsSumPage() {
        return isSumPage;
    }

    public void setIsSumPage(boolean value) {
        isSumPage = value;
    }

    public boolean getIsSumTotal() {
        return isSumTotal;
    }

    public void setIsSumTotal(boolean value) {
        isSumTotal = value;
    }

    public List<SortCondition> getSortConditions() {
        return sortConditions;
    }

    public List<String> getGroupbyFields() {
        return groupbyFields;
    }

    public List<QOProperty> getPropertyList() {
        // A copy in insertion order; changing it does not change the entity.
        return new ArrayList<>(propertys.values());
    }

    public HashMap<String, QOProperty> getPropertys() {
        // The live map, so a put through it skips the duplicate check of addProperty and replaces
        // any property of the same code.
        return propertys;
    }

    public List<QOProperty> getAggregationPropertys() {
        // Keeps the properties whose aggregation function is neither null nor empty, in property
        // order.
        return propertys.values().stream().filter(p -> p.getAggregationFunction() != null && !p.getAggregationFunction().isEmpty())
                .collect(Collectors.toList());
    }

    public IQORepository getRepository() {
        // A new repository on every call, given the query context current at that moment; a
        // context set later does not reach a repository already returned.
        QORepository repository = new QORepository();
        repository.setQueryContext(queryContext);
        return repository;
    }

    public TreeInfo getTreeInfo() {
        return treeInfo;
    }

    public void setTreeInfo(TreeInfo value) {
        treeInfo = value;
    }

    public boolean getIfPageingObtain() {
        return ifPageingObtain;
    }

    public void setIfPageingObtain(boolean value) {
        ifPageingObtain = value;
    }

    public Class getQoDataType() {
        return CommonQOData.class;
    }

    public List<IQODetermination> getDeterminations() {
        return determinations;
    }

    public List<IQOValidation> getValidations() {
        return validations;
    }

    public List<QOEnumInfo> getEnumInfos() {
        return enumInfos;
    }

    public boolean getIsFormat() {
        return isFormat;
    }

    public void setIsFormat(boolean value) {
        isFormat = value;
    }

    /**
     * Drops what a query's columns set on the entity: sorting, totals and formatting.
     */
    public void clearInterpretEntity() {
        // Groupings, properties and the per-property aggregation functions and formats are left as
        // they are; only these entity-level settings are reset.
        sortConditions.clear();
        isSumPage = false;
        isSumTotal = false;
        isFormat = false;
    }
}
