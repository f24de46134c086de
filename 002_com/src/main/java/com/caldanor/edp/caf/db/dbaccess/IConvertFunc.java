/*
 * Callback that builds one value of type T from DynamicResultRow results.
 */
package com.caldanor.edp.caf.db.dbaccess;

import java.util.List;

public interface IConvertFunc<T> {
    T convert(List<DynamicResultRow> result);
}
