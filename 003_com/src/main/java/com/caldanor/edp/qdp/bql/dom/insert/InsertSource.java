/*
 * Common abstract base for whatever supplies rows to an InsertStatement, such as a query or
 * explicit row values.
 */
package com.caldanor.edp.qdp.bql.dom.insert;

import com.caldanor.edp.qdp.bql.base.AbstractNode;

public abstract class InsertSource extends AbstractNode {

}
