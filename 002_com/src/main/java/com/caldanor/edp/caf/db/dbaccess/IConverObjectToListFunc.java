/*
 * Callback that turns raw Object[] result rows into a typed list.
 */
package com.caldanor.edp.caf.db.dbaccess;

import java.util.List;

public interface IConverObjectToListFunc<T> {
    List<T> convert(List<Object[]> result);
}
