/*
 * Describes one table in a query's FROM scope: the business entity and object it maps to, its
 * alias, whether it is an entity table or a derived subquery, the subquery's GUID and an optional
 * fetch rule. The string fields default to empty strings, so their getters return non-null values
 * unless a setter is given null.
 */
package com.caldanor.edp.qdp.bql.parse.context;

import com.caldanor.edp.qdp.bql.dom.from.Rule;

public class NamedTableInfo {
    private String beID = "";

    public String getBEID() {
        return beID;
    }

    public void setBEID(String beID) {
        this.beID = beID;
    }

    private String beCode = "";

    public String getBECode() {
        return beCode;
    }

    public void setBECode(String beCode) {
        this.beCode = beCode;
    }

    private String objectID = "";

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    private String objectCode = "";

    public String getObjectCode() {
        return objectCode;
    }

    public void setObjectCode(String objectCode) {
        this.objectCode = objectCode;
    }

    private String alias = "";

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    private TableType tableType;

    public TableType getTableType() {
        return tableType;
    }

    public void setTableType(TableType value) {
        this.tableType = value;
    }

    private String subQueryGUID = "";

    public String getSubQueryGUID() {
        return subQueryGUID;
    }

    public void setSubQueryGUID(String subQueryGUID) {
        this.subQueryGUID = subQueryGUID;
    }

    private Rule tableRule = null;

    public Rule getTableRule() {
        return tableRule;
    }

    public void setTableRule(Rule tableRule) {
        this.tableRule = tableRule;
    }

    /**
     * Builds the name used for duplicate checks: the object code alone when there is no rule,
     * otherwise the code, "@", the rule type, "#" and the rule name, as in "Order@type#name".
     */
    public String getObjectCodeWithTableRule() {
        return tableRule == null ? objectCode : objectCode + "@" + tableRule.getRuleType() + "#" + tableRule.getRuleName();
    }

}
