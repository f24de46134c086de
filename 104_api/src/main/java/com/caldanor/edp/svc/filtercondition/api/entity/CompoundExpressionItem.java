/*
 * Inner node of an expression tree that joins child items, leaf or compound, with And or Or; the
 * child list starts empty, never null.
 */
package com.caldanor.edp.svc.filtercondition.api.entity;

import com.caldanor.edp.svc.filtercondition.api.enums.RelationOperator;

import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class CompoundExpressionItem extends ExpressionItem {

  private RelationOperator operator;
  private List<ExpressionItem> expressItems = new ArrayList<>();
}
