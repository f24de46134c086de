/*
 * Contract for a node to report its type name as a string.
 */
package com.caldanor.edp.qdp.bql.base;

public interface ISerializer {
  String getNodeType();
}
