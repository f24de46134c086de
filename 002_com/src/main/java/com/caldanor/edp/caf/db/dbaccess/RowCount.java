/*
 * Mutable int holder that lets a paging call return the row count.
 */
package com.caldanor.edp.caf.db.dbaccess;

/**
 * 只用于传递数值
 */
public class RowCount {
    public int number;
}
