/*
 * Declares a factory that hands out a SQL generator for each kind of parsed BQL node: query parts,
 * FROM sources, clauses, boolean and scalar expressions, function calls, literals, and CREATE
 * TABLE, INSERT, UPDATE, DELETE and MERGE statements. Each lookup takes a DOM node of one concrete
 * class and returns the generator class named after it, so the signatures fix which generator goes
 * with which node. The interface never inspects a node's runtime type; the caller picks the
 * method. The interface declares no fields and no call order, so any caching, sharing or ordering
 * belongs to the implementing class.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base;

import com.caldanor.edp.qdp.bql.dom.createtable.ColumnDefinition;
import com.caldanor.edp.qdp.bql.dom.createtable.CreateTableStatement;
import com.caldanor.edp.qdp.bql.dom.createtable.DefaultConstraintDefinition;
import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.dom.createtable.TableDefinition;
import com.caldanor.edp.qdp.bql.dom.delete.DeleteStatement;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanBinaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanComparisonExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanIsNullExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanNotExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanParenthesisExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanTernaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.ExistsPredicate;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.InPredicate;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.LikePredicate;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SearchedCaseExpression;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SearchedWhenClause;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SimpleCaseExpression;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SimpleWhenClause;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.AbsFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.AvgFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CastCall;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CoalesceFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ConcatFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CountFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.IsNullFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LenFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MaxFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MinFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MonthFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RightFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RoundFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RowNumberFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.SubStringFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.SumFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToCharFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToDateFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.YearFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.BinaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ParenthesisExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UnaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.IntegerLiteral;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.NumericLiteral;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.StringLiteral;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.VariableReference;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.from.NamedTableReference;
import com.caldanor.edp.qdp.bql.dom.from.QualifiedJoin;
import com.caldanor.edp.qdp.bql.dom.from.QueryDerivedTable;
import com.caldanor.edp.qdp.bql.dom.from.SchemaObjectName;
import com.caldanor.edp.qdp.bql.dom.from.TableHint;
import com.caldanor.edp.qdp.bql.dom.groupby.ExpressionGroupingSpecification;
import com.caldanor.edp.qdp.bql.dom.groupby.GroupByClause;
import com.caldanor.edp.qdp.bql.dom.groupby.HavingClause;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.dom.identifier.IdentifierOrValueExpression;
import com.caldanor.edp.qdp.bql.dom.insert.InsertStatement;
import com.caldanor.edp.qdp.bql.dom.insert.RowValue;
import com.caldanor.edp.qdp.bql.dom.insert.SelectInsertSource;
import com.caldanor.edp.qdp.bql.dom.insert.ValuesInsertSource;
import com.caldanor.edp.qdp.bql.dom.merge.MatchedClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeStatement;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoDeleteClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoInsertClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoUpdateClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedBySourceClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedByTargetClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedClause;
import com.caldanor.edp.qdp.bql.dom.orderby.ExpressionWithSortOrder;
import com.caldanor.edp.qdp.bql.dom.orderby.OrderByClause;
import com.caldanor.edp.qdp.bql.dom.over.OverClause;
import com.caldanor.edp.qdp.bql.dom.query.BinaryQueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.QueryParenthesisExpression;
import com.caldanor.edp.qdp.bql.dom.query.QuerySpecification;
import com.caldanor.edp.qdp.bql.dom.query.SelectScalarExpression;
import com.caldanor.edp.qdp.bql.dom.query.SelectStatement;
import com.caldanor.edp.qdp.bql.dom.query.TopRowFilter;
import com.caldanor.edp.qdp.bql.dom.update.AssignmentSetClause;
import com.caldanor.edp.qdp.bql.dom.update.UpdateStatement;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.ColumnDefinitionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.CreateTableStatementGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.DefaultConstraintDefinitionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeReferenceGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.TableDefinitionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.delete.DeleteStatementGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression.BooleanBinaryExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression.BooleanComparisonExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression.BooleanIsNullExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression.BooleanNotExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression.BooleanParenthesisExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression.BooleanTernaryExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression.ExistsPredicateGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression.InPredicateGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression.LikePredicateGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.casewhen.SearchedCaseExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.casewhen.SearchedWhenClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.casewhen.SimpleCaseExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.casewhen.SimpleWhenClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.AbsFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.AvgFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.CoalesceFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ConcatFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.CountFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.IsNullFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LenFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.MaxFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.MinFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.MonthFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.NewIDFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.RightFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.RoundFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.RowNumberFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.SubStringFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.SumFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ToCharFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ToDateFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.YearFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.BinaryExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.CastCallGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.ColumnReferenceExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.IdentifierExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.ParenthesisExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.ScalarSubqueryGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.UnaryExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.valueexpression.IntegerLiteralGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.valueexpression.NumericLiteralGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.valueexpression.StringLiteralGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.valueexpression.VariableReferenceGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.from.FromClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.from.NamedTableReferenceGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.from.QualifiedJoinGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.from.QueryDerivedTableGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.from.SchemaObjectNameGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.from.TableHintGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.groupby.ExpressionGroupingSpecificationGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.groupby.GroupByClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.groupby.HavingClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.identifier.IdentifierGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.identifier.IdentifierOrValueExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.insert.InsertStatementGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.insert.RowValueGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.insert.SelectInsertSourceGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.insert.ValuesInsertSourceGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MatchedClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MergeStatementGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MergeintoDeleteClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MergeintoInsertClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MergeintoUpdateClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedBySourceClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedByTargetClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.orderby.ExpressionWithSortOrderGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.orderby.OrderByClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.over.OverClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.query.BinaryQueryExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.query.QueryParenthesisExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.query.QuerySpecificationGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.query.SelectScalarExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.query.SelectStatementGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.query.TopRowFilterGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.update.AssignmentSetClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.update.UpdateStatementGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.where.WhereClauseGenerator;

/**
 * Every return type is a concrete generator class, not an interface. An implementing factory can
 * therefore change how a node is rendered only by returning that class or a subclass of it. No
 * method declares a checked exception, so a failed lookup can only surface as an unchecked
 * exception or as whatever value the implementation returns.
 */
public interface IAbstractNodeGeneratorFactory {

  /**
   * Entry point for a whole SELECT statement. The query-level methods below cover the pieces such
   * a statement is built from. A caller holding only a general node type must find its concrete
   * class before choosing one of these methods.
   */
  SelectStatementGenerator getSelectStatementGenerator(SelectStatement selectStatement);

  QuerySpecificationGenerator getQuerySpecificationGenerator(QuerySpecification querySpecification);

  /**
   * Set operations and parenthesised queries get their own lookups, separate from
   * QuerySpecification. A query tree mixing them needs one call per node, each matched to that
   * node's class.
   */
  BinaryQueryExpressionGenerator getBinaryQueryExpressionGenerator(
      BinaryQueryExpression binaryQueryExpression);

  QueryParenthesisExpressionGenerator getQueryParenthesisExpressionGenerator(
      QueryParenthesisExpression queryParenthesisExpression);

  SelectScalarExpressionGenerator getSelectScalarExpressionGenerator(
      SelectScalarExpression selectScalarExpression);

  /**
   * The TopRowFilter node is passed in like every other node, so the implementation sees the exact
   * node being rendered. Whether it builds a new generator per call or reuses one is not fixed by
   * this interface.
   */
  TopRowFilterGenerator getTopRowFilterGenerator(TopRowFilter topRowFilter);

  /**
   * The FROM-side lookups start here. The clause itself, named tables, schema-qualified names,
   * table hints, joins and derived tables each have a distinct node class and a distinct
   * generator. A join and a derived table are separate methods, so the caller must tell them apart
   * before asking for a generator.
   */
  FromClauseGenerator getFromClauseGenerator(FromClause fromClause);

  NamedTableReferenceGenerator getNamedTableReferenceGenerator(
      NamedTableReference namedTableReference);

  SchemaObjectNameGenerator getSchemaObjectNameGenerator(SchemaObjectName schemaObjectName);

  /**
   * TableHintGenerator is returned for a single TableHint node. A table reference carrying several
   * hints would mean one lookup per hint node, unless the implementation handles that another way.
   */
  TableHintGenerator getTableHintGenerator(TableHint tableHint);

  /**
   * QualifiedJoinGenerator sits in the from package next to NamedTableReferenceGenerator and
   * QueryDerivedTableGenerator. This matches the DOM package of its QualifiedJoin node.
   */
  QualifiedJoinGenerator getQualifiedJoinGenerator(QualifiedJoin qualifiedJoin);

  QueryDerivedTableGenerator getQueryDerivedTableGenerator(QueryDerivedTable queryDerivedTable);

  /**
   * The WHERE clause lookup is shared by any statement whose DOM carries a WhereClause node.
   * Nothing in the signature ties it to SELECT, UPDATE or DELETE in particular.
   */
  WhereClauseGenerator getWhereClauseGenerator(WhereClause whereClause);

  /**
   * The MERGE statement lookups start here. The statement, its matched clause and three kinds of
   * not-matched clause each have their own method. The three Mergeinto action clauses follow, each
   * with its own generator.
   */
  MergeStatementGenerator getMergeStatementGenerator(MergeStatement mergeStatement);

  MatchedClauseGenerator getMatchedClauseGenerator(MatchedClause matchedClause);

  /**
   * NomatchedClause, NomatchedByTargetClause and NomatchedBySourceClause are separate DOM classes
   * with separate methods. The interface does not redirect one to another, so a caller holding any
   * of them must call the matching method.
   */
  NomatchedClauseGenerator getNomatchedClauseGenerator(NomatchedClause nomatchedClause);

  NomatchedByTargetClauseGenerator getNomatchedByTargetClauseGenerator(
      NomatchedByTargetClause nomatchedByTargetClause);

  NomatchedBySourceClauseGenerator getNomatchedBySourceClauseGenerator(
      NomatchedBySourceClause nomatchedBySourceClause);

  /**
   * The Mergeinto delete, update and insert clause nodes each get a dedicated generator. Because
   * the return types are concrete classes, an implementation that renders one of these actions
   * differently must subclass the named generator.
   */
  MergeintoDeleteClauseGenerator getMergeintoDeleteClauseGenerator(
      MergeintoDeleteClause mergeintoDeleteClause);

  MergeintoUpdateClauseGenerator getMergeintoUpdateClauseGenerator(
      MergeintoUpdateClause mergeintoUpdateClause);

  MergeintoInsertClauseGenerator getMergeintoInsertClauseGenerator(
      MergeintoInsertClause mergeintoInsertClause);

  /**
   * The grouping lookups: GROUP BY clause, the grouping specification for one expression, and
   * HAVING. ExpressionGroupingSpecificationGenerator is built per specification node, separate
   * from GroupByClauseGenerator.
   */
  GroupByClauseGenerator getGroupByClauseGenerator(GroupByClause groupByClause);

  ExpressionGroupingSpecificationGenerator getExpressionGroupingSpecificationGenerator(
      ExpressionGroupingSpecification expressionGroupingSpecification);

  /**
   * HavingClause has its own generator rather than going through the WHERE lookup, even though
   * both wrap a condition. The two stay independent in any implementation of this interface.
   */
  HavingClauseGenerator getHavingClauseGenerator(HavingClause havingClause);

  /**
   * The ORDER BY clause and each ExpressionWithSortOrder item inside it come from separate
   * methods. A caller needs one lookup for the clause and one per sort item node.
   */
  OrderByClauseGenerator getOrderByClauseGenerator(OrderByClause orderByClause);

  ExpressionWithSortOrderGenerator getExpressionWithSortOrderGenerator(
      ExpressionWithSortOrder expressionWithSortOrder);

  /**
   * IdentifierGenerator takes a plain Identifier. The next method covers
   * IdentifierOrValueExpression, a distinct DOM class with its own generator, so the two cannot be
   * swapped at the call site.
   */
  IdentifierGenerator getIdentifierGenerator(Identifier identifier);

  /**
   * This lookup is for nodes typed IdentifierOrValueExpression. A bare Identifier goes through
   * getIdentifierGenerator instead.
   */
  IdentifierOrValueExpressionGenerator getIdentifierOrValueExpressionGenerator(
      IdentifierOrValueExpression identifierOrValueExpression);

  /**
   * The boolean-expression lookups start here: comparison, binary, IS NULL, NOT, parenthesised,
   * EXISTS, IN, LIKE and ternary forms. Each is a separate DOM class from the booleanexpression
   * package, and the generator returned is named after it.
   */
  BooleanComparisonExpressionGenerator getBooleanComparisonExpressionGenerator(
      BooleanComparisonExpression booleanComparisonExpression);

  BooleanBinaryExpressionGenerator getBooleanBinaryExpressionGenerator(
      BooleanBinaryExpression booleanBinaryExpression);

  BooleanIsNullExpressionGenerator getBooleanIsNullExpressionGenerator(
      BooleanIsNullExpression booleanIsNullExpression);

  BooleanNotExpressionGenerator getBooleanNotExpressionGenerator(
      BooleanNotExpression booleanNotExpression);

  /**
   * BooleanParenthesisExpression is separate from the scalar ParenthesisExpression further down.
   * Each has its own lookup and generator, and the caller chooses between them by node class.
   */
  BooleanParenthesisExpressionGenerator getBooleanParenthesisExpressionGenerator(
      BooleanParenthesisExpression booleanParenthesisExpression);

  ExistsPredicateGenerator getExistsPredicateGenerator(ExistsPredicate existsPredicate);

  InPredicateGenerator getInPredicateGenerator(InPredicate inPredicate);

  LikePredicateGenerator getLikePredicateGenerator(LikePredicate likePredicate);

  /**
   * BooleanTernaryExpression comes after the predicates but belongs to the same booleanexpression
   * packages, in both the DOM and the generator side.
   */
  BooleanTernaryExpressionGenerator getBooleanTernaryExpressionGenerator(
      BooleanTernaryExpression booleanTernaryExpression);

  /**
   * The CASE lookups are split into simple and searched forms. Each form has a generator for the
   * whole expression and another for one of its WHEN clause nodes, so a CASE with several WHEN
   * nodes needs one clause lookup per node.
   */
  SimpleCaseExpressionGenerator getSimpleCaseExpressionGenerator(
      SimpleCaseExpression simpleCaseExpression);

  SimpleWhenClauseGenerator getSimpleWhenClauseGenerator(SimpleWhenClause simpleWhenClause);

  /**
   * The searched-case pair mirrors the simple-case pair above. SearchedCaseExpression and
   * SearchedWhenClause each map to their own generator from the casewhen package.
   */
  SearchedCaseExpressionGenerator getSearchedCaseExpressionGenerator(
      SearchedCaseExpression searchedCaseExpression);

  SearchedWhenClauseGenerator getSearchedWhenClauseGenerator(SearchedWhenClause searchedWhenClause);

  /**
   * The function-call lookups start here, one per function node class in the DOM functioncall
   * package. Each returns a generator from the matching generator package, except CastCall, noted
   * below. Adding a new function node class means adding a method here, plus an implementation in
   * every class that implements this interface.
   */
  AbsFunctionGenerator getAbsFunctionGenerator(AbsFunction absFunction);

  AvgFunctionGenerator getAvgFunctionGenerator(AvgFunction avgFunction);

  CoalesceFunctionGenerator getCoalesceFunctionGenerator(CoalesceFunction coalesceFunction);

  ConcatFunctionGenerator getConcatFunctionGenerator(ConcatFunction concatFunction);

  CountFunctionGenerator getCountFunctionGenerator(CountFunction countFunction);

  IsNullFunctionGenerator getIsNullFunctionGenerator(IsNullFunction isNullFunction);

  LenFunctionGenerator getLenFunctionGenerator(LenFunction lenFunction);

  MaxFunctionGenerator getMaxFunctionGenerator(MaxFunction maxFunction);

  MinFunctionGenerator getMinFunctionGenerator(MinFunction minFunction);

  NewIDFunctionGenerator getNewIDFunctionGenerator(NewIDFunction newIDFunction);

  RightFunctionGenerator getRightFunctionGenerator(RightFunction rightFunction);

  RoundFunctionGenerator getRoundFunctionGenerator(RoundFunction roundFunction);

  /**
   * RowNumberFunction gets its own generator. The OVER clause that can go with it is a separate
   * OverClause node, looked up through getOverClauseGenerator.
   */
  RowNumberFunctionGenerator getRowNumberFunctionGenerator(RowNumberFunction rowNumberFunction);

  SumFunctionGenerator getSumFunctionGenerator(SumFunction sumFunction);

  SubStringFunctionGenerator getSubStringFunctionGenerator(SubStringFunction subStringFunction);

  /**
   * The CastCall node comes from the DOM functioncall package, but CastCallGenerator is imported
   * from the scalarexpression generator package. Its package placement differs from the other
   * function generators, though the pairing by name still holds.
   */
  CastCallGenerator getCastCallGenerator(CastCall castCall);

  ToCharFunctionGenerator getToCharFunctionGenerator(ToCharFunction toCharFunction);

  ToDateFunctionGenerator getToDateFunctionGenerator(ToDateFunction toDateFunction);

  DayFunctionGenerator getDayFunctionGenerator(DayFunction dayFunction);

  MonthFunctionGenerator getMonthFunctionGenerator(MonthFunction monthFunction);

  YearFunctionGenerator getYearFunctionGenerator(YearFunction yearFunction);

  /**
   * OverClauseGenerator is looked up on its own rather than through any function generator. Any
   * function node carrying an OverClause needs a separate call for that clause.
   */
  OverClauseGenerator getOverClauseGenerator(OverClause overClause);

  /**
   * The scalar-expression lookups cover binary, column reference, identifier, parenthesised,
   * scalar subquery and unary nodes. Each is a distinct class in the DOM scalarexpression package
   * and has its own generator.
   */
  BinaryExpressionGenerator getBinaryExpressionGenerator(BinaryExpression binaryExpression);

  ColumnReferenceExpressionGenerator getColumnReferenceExpressionGenerator(
      ColumnReferenceExpression columnReferenceExpression);

  IdentifierExpressionGenerator getIdentifierExpressionGenerator(
      IdentifierExpression identifierExpression);

  ParenthesisExpressionGenerator getParenthesisExpressionGenerator(
      ParenthesisExpression parenthesisExpression);

  /**
   * ScalarSubquery is a scalar-expression node with its own generator, apart from the query-level
   * generators at the top. The caller picks this method when the subquery appears as a
   * ScalarSubquery node.
   */
  ScalarSubqueryGenerator getScalarSubqueryGenerator(ScalarSubquery scalarSubquery);

  UnaryExpressionGenerator getUnaryExpressionGenerator(UnaryExpression unaryExpression);

  /**
   * The literal and variable lookups cover string, integer and numeric literals and variable
   * references. IntegerLiteral and NumericLiteral are separate classes, so each needs its own
   * method rather than one shared number lookup.
   */
  StringLiteralGenerator getStringLiteralGenerator(StringLiteral stringLiteral);

  IntegerLiteralGenerator getIntegerLiteralGenerator(IntegerLiteral integerLiteral);

  NumericLiteralGenerator getNumericLiteralGenerator(NumericLiteral numericLiteral);

  VariableReferenceGenerator getVariableReferenceGenerator(VariableReference variableReference);

  /**
   * The CREATE TABLE lookups cover the statement, the table definition, each column definition, a
   * data type reference and a default constraint definition. A table with several columns needs
   * one getColumnDefinitionGenerator call per ColumnDefinition node.
   */
  CreateTableStatementGenerator getCreateTableStatementGenerator(
      CreateTableStatement createTableStatement);

  TableDefinitionGenerator getTableDefinitionGenerator(TableDefinition tableDefinition);

  ColumnDefinitionGenerator getColumnDefinitionGenerator(ColumnDefinition columnDefinition);

  /**
   * SqlDataTypeReference and DefaultConstraintDefinition sit inside a column definition in the DOM
   * createtable package. Each still gets its own lookup, so ColumnDefinitionGenerator is not the
   * only route to them.
   */
  SqlDataTypeReferenceGenerator getSqlDataTypeReferenceGenerator(SqlDataTypeReference sqlDataTypeReference);

  DefaultConstraintDefinitionGenerator getDefaultConstraintDefinitionGenerator(DefaultConstraintDefinition defaultConstraintDefinition);

  /**
   * The INSERT lookups cover the statement and its two source forms, values and select. The caller
   * must know which source class the node has and call the matching method.
   */
  InsertStatementGenerator getInsertStatementGenerator(InsertStatement insertStatement);

  ValuesInsertSourceGenerator getValuesInsertSourceGenerator(
      ValuesInsertSource valuesInsertSource);

  SelectInsertSourceGenerator getSelectInsertSourceGenerator(
      SelectInsertSource selectInsertSource);

  /**
   * RowValueGenerator is returned for one RowValue node, separate from
   * ValuesInsertSourceGenerator. A values source holding several rows means one lookup per row
   * node.
   */
  RowValueGenerator getRowValueGenerator(RowValue rowValue);

  /**
   * The UPDATE statement and its AssignmentSetClause nodes have separate generators. Each
   * assignment node is looked up on its own.
   */
  UpdateStatementGenerator getUpdateStatementGenerator(UpdateStatement updateStatement);

  AssignmentSetClauseGenerator getAssignmentSetClauseGenerator(AssignmentSetClause assignmentSetClause);

  /**
   * The DELETE statement lookup is the last node-to-generator method. Like the others, it takes
   * exactly one DeleteStatement and returns the concrete DeleteStatementGenerator.
   */
  DeleteStatementGenerator getDeleteStatementGenerator(DeleteStatement deleteStatement);
  /**
   * This is the only member that takes no node and returns a String instead of a generator. The
   * interface leaves the value and how it is built to the implementing class.
   */
  String getStringSplicer();
}
