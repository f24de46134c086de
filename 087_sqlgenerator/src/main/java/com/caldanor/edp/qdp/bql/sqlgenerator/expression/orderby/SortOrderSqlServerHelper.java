/*
 * Maps a SortOrder to its SQL Server keyword: NotSpecified and Ascending both give ASC, and
 * Descending gives DESC.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.orderby;

import com.caldanor.edp.qdp.bql.dom.orderby.SortOrder;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class SortOrderSqlServerHelper {
    private HashMap<SortOrder, String> _dic;

    public SortOrderSqlServerHelper() {
        // TODO: ASC可省略
        _dic = new HashMap<SortOrder, String>();
        _dic.put(SortOrder.NotSpecified, "ASC");
        _dic.put(SortOrder.Ascending, "ASC");
        _dic.put(SortOrder.Descending, "DESC");
    }

    /** 
	 获取特定数据库下排序类型名
	 
	 @param sortOrderType 排序类型
	 @return 排序关键字
*/
    public String generateSpecificType(SortOrder sortOrderType) {
        // A value that is not in the map throws BqlException with UNSUPPORT_ENUM_VALUE and the
        // arguments "SortOrder" and the value's text; a null value instead fails with
        // NullPointerException at toString.
        if (_dic.containsKey(sortOrderType)) {
            return _dic.get(sortOrderType);
        }
        throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(), new String[]{"SortOrder", sortOrderType.toString()});
    }
}
