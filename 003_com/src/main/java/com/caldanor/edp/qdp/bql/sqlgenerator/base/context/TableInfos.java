/*
 * Keeps an ordered list of TableInfo entries for a query. Each entry's effective name must be
 * unique: that name is its alias, or its table name when the alias is null or empty. add appends
 * an entry, revalidates the whole list, and undoes the append if there is a conflict. Lookups by
 * alias, by object ID and by table type all read this same list.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.context;

import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class TableInfos {
    private List<TableInfo> _tableInfos = new ArrayList<TableInfo>();

    public List<TableInfo> get_tableInfos() {
        return _tableInfos;
    }

    public void add(TableInfo tableInfo) {
        _tableInfos.add(tableInfo);
        try {
            // Validation runs after the append so that the new entry is checked against every
            // earlier one. On failure the last element, which is the entry just added, is removed.
            // The list is back to its prior state before the exception is rethrown.
            validateTableInfos();
        } catch (BqlException e) {
            _tableInfos.remove(_tableInfos.size() - 1);
            throw e;
        }
    }

    /**
     * 验证TableInfos中重别名的问题, 没有别名时使用表名作为表的别名
     */
    private void validateTableInfos() {
        // Example: the entry (table A, alias "x") adds "x" to seenNames. A later entry (table "x",
        // empty alias) checks its table name "x", finds it, and throws SAME_TABLE_NAME. The
        // comparison is case-sensitive.
        List<String> seenNames = new ArrayList<String>();
        for (TableInfo info : _tableInfos) {
            if (info.getAlias() != null && !info.getAlias().equals("")) {
                if (seenNames.contains(info.getAlias()))
                    throw new BqlException(ErrorCode.SAME_TABLE_NAME.getCode(), new String[]{info.getAlias()});
                seenNames.add(info.getAlias());
            } else {
                if (seenNames.contains(info.getTableName()))
                    throw new BqlException(ErrorCode.SAME_TABLE_NAME.getCode(), new String[]{info.getTableName()});
                seenNames.add(info.getTableName());
            }
        }
    }

    public String[] getTableNames() {
        List<String> tableNames = new ArrayList<String>();
        for (TableInfo info : _tableInfos) {
            if (info.getAlias() != null && !info.getAlias().equals("")) {
                tableNames.add(info.getAlias());
            } else {
                tableNames.add(info.getTableName());
            }
        }

        // Returns the effective names in insertion order, with the alias preferred over the table
        // name.
        return tableNames.toArray(new String[tableNames.size()]);
    }

    public TableInfo getTableInfoByTableAlias(String alias) {
        // Matching is case-insensitive and ignores entries with a null alias, so an entry without
        // an alias cannot be found here by its table name. Because add compares names
        // case-sensitively, "T1" and "t1" can both be stored, and a lookup for either then throws
        // SAME_TABLE_ALIAS. No match returns null.
        List<TableInfo> foundTableInfos = _tableInfos.stream().filter(item -> item.getAlias() != null && item.getAlias().equalsIgnoreCase(alias)).collect(Collectors.toList());
        if (foundTableInfos.size() == 0) {
            return null;
        }

        if (foundTableInfos.size() == 1) {
            return foundTableInfos.get(0);
        }

        throw new BqlException(ErrorCode.SAME_TABLE_ALIAS.getCode(), new String[]{alias});
    }

    /**
     * 获取所有投影表
     *
     * @return
     */
    public List<TableInfo> getAllQueryDerivedTables() {
        return _tableInfos.stream().filter(item -> item.getTableType() == TableType.QueryDerivedTable).collect(Collectors.toList());
    }

    public TableInfo getTableInfoByObjectId(String objectId) {
        // Returns the first entry whose object ID equals objectId, or null if none does.
        for (TableInfo info : _tableInfos) {
            if (info.getObjectID() != null && info.getObjectID().equals(objectId)) {
                return info;
            }
        }
        return null;
    }

    public int getCount() {
        return _tableInfos.size();
    }
}
