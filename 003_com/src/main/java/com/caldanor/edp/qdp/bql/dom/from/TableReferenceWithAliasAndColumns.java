/*
 * Abstract subtype of TableReferenceWithAlias adding no members; it only inherits the alias.
 */
package com.caldanor.edp.qdp.bql.dom.from;

public abstract class TableReferenceWithAliasAndColumns extends TableReferenceWithAlias {
}
