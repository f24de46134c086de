/*
 * Holds the parsing state of one query scope: where the context came from, a random GUID
 * identifying it, the named tables and derived-table columns of that scope, and the parent
 * context's ID. The lists are exposed directly and filled by callers; ValidateNamedTableInfos then
 * checks that table names within the scope are unique.
 */
package com.caldanor.edp.qdp.bql.parse.context;

import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BaseContext {
    public BaseContext(ContextCondition contextCondition) {
        this.contextCondition = contextCondition;
        // A fresh random UUID per instance gives each context a distinct identifier that other
        // contexts can refer to, for example through parentContextID.
        this.guid = UUID.randomUUID().toString();
    }

    /**
     * 当前Context的来源
     */
    private ContextCondition contextCondition;

    public ContextCondition getContextCondition() {
        return this.contextCondition;
    }

    /**
     * 当前Context的唯一标识，一般为GUID
     */
    private String guid;

    public String getGUID() {
        return this.guid;
    }

    /**
     * 表名表映射信息
     */
    private List<NamedTableInfo> namedTableInfos = new ArrayList<NamedTableInfo>();

    public List<NamedTableInfo> getNamedTableInfos() {
        return namedTableInfos;
    }

    /**
     * 派生表字段列表(select 子句)
     */
    private List<QueryDerivedTableColumnInfo> queryDerivedTableColumns = new ArrayList<QueryDerivedTableColumnInfo>();

    public List<QueryDerivedTableColumnInfo> getQueryDerivedTableColumns() {
        return queryDerivedTableColumns;
    }

    /**
     * parent的contextID
     */
    private String parentContextID = "";

    /**
     * Defaults to an empty string rather than null until a parent ID is set.
     */
    public String getParentContextID() {
        return parentContextID;
    }

    public void setParentContextID(String parentContextID) {
        this.parentContextID = parentContextID;
    }

    //sql语句校验时需要对namedTableInfos的表名或别名进行校验
    public void ValidateNamedTableInfos() {
        List<String> tempNames = new ArrayList<String>();
        // Each table is keyed by its alias when that is non-empty, otherwise by its code with
        // rule, and tables with neither are skipped. For example, a second table aliased "t" after
        // one already aliased "t" throws SAME_NAME.
        for (NamedTableInfo info : namedTableInfos) {
            if (info.getAlias() != null && info.getAlias().length() > 0) {
                if (tempNames.contains(info.getAlias()))
                    throw new BqlException(ErrorCode.SAME_NAME.getCode(), new String[]{info.getAlias()});
                tempNames.add(info.getAlias());
            } else if (info.getObjectCodeWithTableRule() != null && info.getObjectCodeWithTableRule().length() > 0) {
                if (tempNames.contains(info.getObjectCodeWithTableRule()))
                    throw new BqlException(ErrorCode.SAME_NAME.getCode(), new String[]{info.getObjectCodeWithTableRule()});
                tempNames.add(info.getObjectCodeWithTableRule());
            }
        }
    }

}
