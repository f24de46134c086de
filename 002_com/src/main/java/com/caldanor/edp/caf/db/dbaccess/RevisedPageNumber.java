/*
 * Mutable int holder that lets a paging call return a corrected page number.
 */
package com.caldanor.edp.caf.db.dbaccess;

/**
  * 只用于传递数值
*/
public class RevisedPageNumber
{
    public int  number;
}
