/*
 * Callback that turns DynamicResultRow results into a typed list.
 */
package com.caldanor.edp.caf.db.dbaccess;

import java.util.List;

public interface IConverToListFunc<T> {
    List<T> convert(List<DynamicResultRow> result);
}
