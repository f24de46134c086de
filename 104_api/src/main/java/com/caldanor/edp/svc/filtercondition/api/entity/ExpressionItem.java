/*
 * Empty common base type for the leaf and compound tree nodes.
 */
package com.caldanor.edp.svc.filtercondition.api.entity;

public class ExpressionItem {
}
