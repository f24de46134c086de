/*
 * Maps a SortOrder to its SQL keyword through a table filled in the constructor: Ascending to ASC
 * and Descending to DESC.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.orderby;

import com.caldanor.edp.qdp.bql.dom.orderby.SortOrder;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class SortOrderHelper {

    private HashMap<SortOrder,String> _dic = new HashMap<>();

    public SortOrderHelper(){
        _dic.put(SortOrder.Ascending,"ASC");
        _dic.put(SortOrder.Descending,"DESC");
    }

    /**
     * @param sortOrder BQL中的排序类型
     * @return 对应的自然规则库中的排序类型
     */
    public String generateSpecificType(SortOrder sortOrder) {
        // Any other value, NotSpecified included, misses the table and raises UNSUPPORT_ENUM_VALUE
        // naming the enum and the value. A null argument misses too and then fails in toString.
        if (_dic.containsKey(sortOrder)) {
            return _dic.get(sortOrder);
        }

        throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(),
                new String[]{"SortOrder", sortOrder.toString()});
    }
}
