/*
 * Maps each BQL node class to the generator that writes its SQL, one getter per node type, each
 * passing the node and the factory itself into the generator's constructor. Nodes reach their
 * getter through getNodeGenerator(factory), as VariableReference does. Because the factory handed
 * on is this, a subclass override of any getter applies to that node type wherever it appears in
 * the tree, not only at the root. getStringSplicer is the one getter that returns text instead of
 * a generator.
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
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CeilingFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CoalesceFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ConcatFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CountFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CustomFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateAddFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DatePartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FirstPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FloorFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.IsNullFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LTrimFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LastPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LeftFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LenFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LowerFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MaxFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MinFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MonthFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RTrimFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ReplaceFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ReverseFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RightFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RoundFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RowNumberFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.SubStringFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.SumFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToCharFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToDateFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.TrimFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.UpperFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.YearFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.BinaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ParenthesisExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UnaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.IntegerLiteral;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.NullLiteral;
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
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.CeilingFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.CoalesceFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ConcatFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.CountFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.CustomFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DateAddFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DateDiffFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DatePartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FloorFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.GetDateFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.IsNullFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LTrimFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LeftFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LenFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LowerFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.MaxFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.MinFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.MonthFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.NewIDFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.RTrimFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ReplaceFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ReverseFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.RightFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.RoundFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.RowNumberFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.SubStringFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.SumFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ToCharFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ToDateFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.TrimFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.UpperFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.YearFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.BinaryExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.CastCallGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.ColumnReferenceExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.IdentifierExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.ParenthesisExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.ScalarSubqueryGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression.UnaryExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.valueexpression.IntegerLiteralGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.valueexpression.NullLiteralGenerator;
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
 * Supplies the generator of each BQL node type. Each getter returns a new generator bound to the
 * node and to this factory, so nested nodes are generated through the same factory; the dialect
 * factories override the getters whose SQL differs by database.
 */
public abstract class AbstractNodeGeneratorFactory implements IAbstractNodeGeneratorFactory {
    /**
     * Getters are kept in case-sensitive alphabetical order of the generator class name (LTrim
     * sorts before LastPart), so a new node type's getter goes in its sorted place;
     * getStringSplicer alone sits at the end.
     */
    public AbsFunctionGenerator getAbsFunctionGenerator(AbsFunction absFunction) {
        return new AbsFunctionGenerator(absFunction, this);
    }

    /**
     * Each call allocates a new generator, so nothing built for one assignment node is shared with
     * the next.
     */
    public AssignmentSetClauseGenerator getAssignmentSetClauseGenerator(AssignmentSetClause assignmentSetClause) {
        return new AssignmentSetClauseGenerator(assignmentSetClause, this);
    }

    /**
     * AVG, COUNT, MAX, MIN and SUM each have their own getter, so overriding one aggregate leaves
     * the others on the base generators.
     */
    public AvgFunctionGenerator getAvgFunctionGenerator(AvgFunction avgFunction) {
        return new AvgFunctionGenerator(avgFunction, this);
    }

    /**
     * Generator for a scalar BinaryExpression; it is a different node type from
     * BooleanBinaryExpression and BinaryQueryExpression, and each of the three has its own getter.
     */
    public BinaryExpressionGenerator getBinaryExpressionGenerator(BinaryExpression binaryExpression) {
        return new BinaryExpressionGenerator(binaryExpression, this);
    }

    /**
     * The generator for the node BinaryQueryExpressionSerializer writes: a set operation with its
     * type, ALL flag and two query operands.
     */
    public BinaryQueryExpressionGenerator getBinaryQueryExpressionGenerator(BinaryQueryExpression binaryQueryExpression) {
        return new BinaryQueryExpressionGenerator(binaryQueryExpression, this);
    }

    /**
     * The boolean getters follow: binary, comparison, IS NULL, NOT, parenthesis and ternary, each
     * mapped to a separate generator so a dialect can override them one at a time.
     */
    public BooleanBinaryExpressionGenerator getBooleanBinaryExpressionGenerator(BooleanBinaryExpression booleanBinaryExpression) {
        return new BooleanBinaryExpressionGenerator(booleanBinaryExpression, this);
    }

    /**
     * Every getter has its own name rather than being an overload of one name, so a node's
     * getNodeGenerator has to call the getter for its own type explicitly.
     */
    public BooleanComparisonExpressionGenerator getBooleanComparisonExpressionGenerator(BooleanComparisonExpression booleanComparisonExpression) {
        return new BooleanComparisonExpressionGenerator(booleanComparisonExpression, this);
    }

    /**
     * The IS NULL condition; the ISNULL function further down is a separate node type with its own
     * getter, and overriding one does not affect the other.
     */
    public BooleanIsNullExpressionGenerator getBooleanIsNullExpressionGenerator(BooleanIsNullExpression booleanIsNullExpression) {
        return new BooleanIsNullExpressionGenerator(booleanIsNullExpression, this);
    }

    public BooleanNotExpressionGenerator getBooleanNotExpressionGenerator(BooleanNotExpression booleanNotExpression) {
        return new BooleanNotExpressionGenerator(booleanNotExpression, this);
    }

    /**
     * One of three parenthesis node types, next to ParenthesisExpression for scalars and
     * QueryParenthesisExpression for queries; each has its own generator.
     */
    public BooleanParenthesisExpressionGenerator getBooleanParenthesisExpressionGenerator(BooleanParenthesisExpression booleanParenthesisExpression) {
        return new BooleanParenthesisExpressionGenerator(booleanParenthesisExpression, this);
    }

    public BooleanTernaryExpressionGenerator getBooleanTernaryExpressionGenerator(BooleanTernaryExpression booleanTernaryExpression) {
        return new BooleanTernaryExpressionGenerator(booleanTernaryExpression, this);
    }

    /**
     * CastCall is imported from the functioncall package while its generator comes from the
     * scalarexpression package; this getter is what ties the two together.
     */
    public CastCallGenerator getCastCallGenerator(CastCall castCall) {
        return new CastCallGenerator(castCall, this);
    }

    /**
     * CEILING, FLOOR, ROUND and ABS map to separate generator classes; none of their getters
     * shares code with another.
     */
    public CeilingFunctionGenerator getCeilingFunctionGenerator(CeilingFunction ceilingFunction) {
        return new CeilingFunctionGenerator(ceilingFunction, this);
    }

    public CoalesceFunctionGenerator getCoalesceFunctionGenerator(CoalesceFunction coalesceFunction) {
        return new CoalesceFunctionGenerator(coalesceFunction, this);
    }

    /**
     * A column's type has its own getter, getSqlDataTypeReferenceGenerator, so type output can be
     * overridden separately from the column definition.
     */
    public ColumnDefinitionGenerator getColumnDefinitionGenerator(ColumnDefinition columnDefinition) {
        return new ColumnDefinitionGenerator(columnDefinition, this);
    }

    public ColumnReferenceExpressionGenerator getColumnReferenceExpressionGenerator(ColumnReferenceExpression columnReferenceExpression) {
        return new ColumnReferenceExpressionGenerator(columnReferenceExpression, this);
    }

    /**
     * Concatenation as a function node; the operator text a dialect uses for joining strings is
     * exposed separately through getStringSplicer.
     */
    public ConcatFunctionGenerator getConcatFunctionGenerator(ConcatFunction concatFunction) {
        return new ConcatFunctionGenerator(concatFunction, this);
    }

    public CountFunctionGenerator getCountFunctionGenerator(CountFunction countFunction) {
        return new CountFunctionGenerator(countFunction, this);
    }

    /**
     * One of six statement-level getters, next to Delete, Insert, Merge, Select and Update.
     */
    public CreateTableStatementGenerator getCreateTableStatementGenerator(CreateTableStatement createTableStatement) {
        return new CreateTableStatementGenerator(createTableStatement, this);
    }

    /**
     * All CustomFunction nodes share one generator class; anything specific to a given function is
     * handled inside CustomFunctionGenerator, not chosen here.
     */
    public CustomFunctionGenerator getCustomFunctionGenerator(CustomFunction customFunction) {
        return new CustomFunctionGenerator(customFunction, this);
    }

    /**
     * The date getters (DATEADD, DATEDIFF, DATEPART, DAYDIFF, DAY, MONTH, YEAR, GETDATE) each
     * return their own generator class, so a dialect can replace a single date function.
     */
    public DateAddFunctionGenerator getDateAddFunctionGenerator(DateAddFunction dateAddFunction) {
        return new DateAddFunctionGenerator(dateAddFunction, this);
    }

    public DateDiffFunctionGenerator getDateDiffFunctionGenerator(DateDiffFunction dateDiffFunction) {
        return new DateDiffFunctionGenerator(dateDiffFunction, this);
    }

    public DatePartFunctionGenerator getDatePartFunctionGenerator(DatePartFunction datePartFunction) {
        return new DatePartFunctionGenerator(datePartFunction, this);
    }

    public DayDiffFunctionGenerator getDayDiffFunctionGenerator(DayDiffFunction dayDiffFunction) {
        return new DayDiffFunctionGenerator(dayDiffFunction, this);
    }

    public DayFunctionGenerator getDayFunctionGenerator(DayFunction dayFunction) {
        return new DayFunctionGenerator(dayFunction, this);
    }

    /**
     * Generator for a column's default constraint within the create-table group of getters.
     */
    public DefaultConstraintDefinitionGenerator getDefaultConstraintDefinitionGenerator(DefaultConstraintDefinition defaultConstraintDefinition) {
        return new DefaultConstraintDefinitionGenerator(defaultConstraintDefinition, this);
    }

    public DeleteStatementGenerator getDeleteStatementGenerator(DeleteStatement deleteStatement) {
        return new DeleteStatementGenerator(deleteStatement, this);
    }

    /**
     * The EXISTS predicate; its generator is given this factory, so anything nested in it is
     * generated for the same dialect.
     */
    public ExistsPredicateGenerator getExistsPredicateGenerator(ExistsPredicate existsPredicate) {
        return new ExistsPredicateGenerator(existsPredicate, this);
    }

    /**
     * Grouping and sorting items each have their own getter, apart from the GROUP BY and ORDER BY
     * clause getters that hold them.
     */
    public ExpressionGroupingSpecificationGenerator getExpressionGroupingSpecificationGenerator(ExpressionGroupingSpecification expressionGroupingSpecification) {
        return new ExpressionGroupingSpecificationGenerator(expressionGroupingSpecification, this);
    }

    public ExpressionWithSortOrderGenerator getExpressionWithSortOrderGenerator(ExpressionWithSortOrder expressionWithSortOrder) {
        return new ExpressionWithSortOrderGenerator(expressionWithSortOrder, this);
    }

    public FirstPartFunctionGenerator getFirstPartFunctionGenerator(FirstPartFunction firstPartFunction) {
        return new FirstPartFunctionGenerator(firstPartFunction, this);
    }

    public FloorFunctionGenerator getFloorFunctionGenerator(FloorFunction floorFunction) {
        return new FloorFunctionGenerator(floorFunction, this);
    }

    /**
     * The FROM clause generator; the named tables, joins and derived tables inside it each have
     * their own getter.
     */
    public FromClauseGenerator getFromClauseGenerator(FromClause fromClause) {
        return new FromClauseGenerator(fromClause, this);
    }

    public GetDateFunctionGenerator getGetDateFunctionGenerator(GetDateFunction getDateFunction) {
        return new GetDateFunctionGenerator(getDateFunction, this);
    }

    public GroupByClauseGenerator getGroupByClauseGenerator(GroupByClause groupByClause) {
        return new GroupByClauseGenerator(groupByClause, this);
    }

    public HavingClauseGenerator getHavingClauseGenerator(HavingClause havingClause) {
        return new HavingClauseGenerator(havingClause, this);
    }

    /**
     * One of three identifier-related node types, with Identifier and IdentifierOrValueExpression;
     * each has a separate generator.
     */
    public IdentifierExpressionGenerator getIdentifierExpressionGenerator(IdentifierExpression identifierExpression) {
        return new IdentifierExpressionGenerator(identifierExpression, this);
    }

    /**
     * A new IdentifierGenerator is allocated on every call, so a statement with many names creates
     * that many generator objects.
     */
    public IdentifierGenerator getIdentifierGenerator(Identifier identifier) {
        return new IdentifierGenerator(identifier, this);
    }

    public IdentifierOrValueExpressionGenerator getIdentifierOrValueExpressionGenerator(IdentifierOrValueExpression identifierOrValueExpression) {
        return new IdentifierOrValueExpressionGenerator(identifierOrValueExpression, this);
    }

    /**
     * The IN predicate; like the other boolean getters, it takes the concrete node class, so
     * passing a node of an unrelated type does not compile.
     */
    public InPredicateGenerator getInPredicateGenerator(InPredicate inPredicate) {
        return new InPredicateGenerator(inPredicate, this);
    }

    public InsertStatementGenerator getInsertStatementGenerator(InsertStatement insertStatement) {
        return new InsertStatementGenerator(insertStatement, this);
    }

    /**
     * Integer, null, numeric and string literals each have their own generator; a Literal node
     * stores only its text, and each generator decides how that text appears in SQL.
     */
    public IntegerLiteralGenerator getIntegerLiteralGenerator(IntegerLiteral integerLiteral) {
        return new IntegerLiteralGenerator(integerLiteral, this);
    }

    /**
     * The ISNULL function node, distinct from BooleanIsNullExpression above.
     */
    public IsNullFunctionGenerator getIsNullFunctionGenerator(IsNullFunction isNullFunction) {
        return new IsNullFunctionGenerator(isNullFunction, this);
    }

    /**
     * LTRIM, RTRIM and TRIM are three node types with three getters; overriding TRIM does not
     * change LTRIM or RTRIM.
     */
    public LTrimFunctionGenerator getLTrimFunctionGenerator(LTrimFunction lTrimFunction) {
        return new LTrimFunctionGenerator(lTrimFunction, this);
    }

    /**
     * FirstPart and LastPart each have their own getter; what they produce is decided in their
     * generators.
     */
    public LastPartFunctionGenerator getLastPartFunctionGenerator(LastPartFunction lastPartFunction) {
        return new LastPartFunctionGenerator(lastPartFunction, this);
    }

    public LeftFunctionGenerator getLeftFunctionGenerator(LeftFunction leftFunction) {
        return new LeftFunctionGenerator(leftFunction, this);
    }

    public LenFunctionGenerator getLenFunctionGenerator(LenFunction lenFunction) {
        return new LenFunctionGenerator(lenFunction, this);
    }

    public LikePredicateGenerator getLikePredicateGenerator(LikePredicate likePredicate) {
        return new LikePredicateGenerator(likePredicate, this);
    }

    public LowerFunctionGenerator getLowerFunctionGenerator(LowerFunction lowerFunction) {
        return new LowerFunctionGenerator(lowerFunction, this);
    }

    /**
     * From here the MERGE getters cover the seven node types MergeActionClauseDeserializer builds:
     * the matched branch, the three not-matched branches, and the update, insert and delete
     * actions, each with its own generator.
     */
    public MatchedClauseGenerator getMatchedClauseGenerator(MatchedClause matchedClause) {
        return new MatchedClauseGenerator(matchedClause, this);
    }

    public MaxFunctionGenerator getMaxFunctionGenerator(MaxFunction maxFunction) {
        return new MaxFunctionGenerator(maxFunction, this);
    }

    /**
     * The MERGE statement generator; its branch and action nodes are reached through the merge
     * getters around it.
     */
    public MergeStatementGenerator getMergeStatementGenerator(MergeStatement mergeStatement) {
        return new MergeStatementGenerator(mergeStatement, this);
    }

    /**
     * The generator for the node the MERGE deserializer falls back to for an unrecognised type
     * string, so such input is still generated as a delete action.
     */
    public MergeintoDeleteClauseGenerator getMergeintoDeleteClauseGenerator(MergeintoDeleteClause mergeintoDeleteClause) {
        return new MergeintoDeleteClauseGenerator(mergeintoDeleteClause, this);
    }

    public MergeintoInsertClauseGenerator getMergeintoInsertClauseGenerator(MergeintoInsertClause mergeintoInsertClause) {
        return new MergeintoInsertClauseGenerator(mergeintoInsertClause, this);
    }

    public MergeintoUpdateClauseGenerator getMergeintoUpdateClauseGenerator(MergeintoUpdateClause mergeintoUpdateClause) {
        return new MergeintoUpdateClauseGenerator(mergeintoUpdateClause, this);
    }

    public MinFunctionGenerator getMinFunctionGenerator(MinFunction minFunction) {
        return new MinFunctionGenerator(minFunction, this);
    }

    public MonthFunctionGenerator getMonthFunctionGenerator(MonthFunction monthFunction) {
        return new MonthFunctionGenerator(monthFunction, this);
    }

    public NamedTableReferenceGenerator getNamedTableReferenceGenerator(NamedTableReference namedTableReference) {
        return new NamedTableReferenceGenerator(namedTableReference, this);
    }

    /**
     * The NEWID function generator; it takes the node like every other getter, even where a
     * function has no arguments.
     */
    public NewIDFunctionGenerator getNewIDFunctionGenerator(NewIDFunction newIDFunction) {
        return new NewIDFunctionGenerator(newIDFunction, this);
    }

    /**
     * Not matched by source, not matched by target and plain not matched are three separate node
     * types and three separate getters.
     */
    public NomatchedBySourceClauseGenerator getNomatchedBySourceClauseGenerator(NomatchedBySourceClause nomatchedBySourceClause) {
        return new NomatchedBySourceClauseGenerator(nomatchedBySourceClause, this);
    }

    public NomatchedByTargetClauseGenerator getNomatchedByTargetClauseGenerator(NomatchedByTargetClause nomatchedByTargetClause) {
        return new NomatchedByTargetClauseGenerator(nomatchedByTargetClause, this);
    }

    public NomatchedClauseGenerator getNomatchedClauseGenerator(NomatchedClause nomatchedClause) {
        return new NomatchedClauseGenerator(nomatchedClause, this);
    }

    public NullLiteralGenerator getNullLiteralGenerator(NullLiteral nullLiteral) {
        return new NullLiteralGenerator(nullLiteral, this);
    }

    public NumericLiteralGenerator getNumericLiteralGenerator(NumericLiteral numericLiteral) {
        return new NumericLiteralGenerator(numericLiteral, this);
    }

    /**
     * The ORDER BY clause generator; each sort item goes through
     * getExpressionWithSortOrderGenerator.
     */
    public OrderByClauseGenerator getOrderByClauseGenerator(OrderByClause orderByClause) {
        return new OrderByClauseGenerator(orderByClause, this);
    }

    /**
     * The OVER clause has its own getter apart from ROW_NUMBER's, so a window clause and the
     * function it follows can be overridden separately.
     */
    public OverClauseGenerator getOverClauseGenerator(OverClause overClause) {
        return new OverClauseGenerator(overClause, this);
    }

    public ParenthesisExpressionGenerator getParenthesisExpressionGenerator(ParenthesisExpression parenthesisExpression) {
        return new ParenthesisExpressionGenerator(parenthesisExpression, this);
    }

    /**
     * The join generator; the tables on each side are table-reference nodes with their own
     * getters.
     */
    public QualifiedJoinGenerator getQualifiedJoinGenerator(QualifiedJoin qualifiedJoin) {
        return new QualifiedJoinGenerator(qualifiedJoin, this);
    }

    /**
     * A subquery used as a table; its generator gets this factory, so the inner query follows the
     * same dialect.
     */
    public QueryDerivedTableGenerator getQueryDerivedTableGenerator(QueryDerivedTable queryDerivedTable) {
        return new QueryDerivedTableGenerator(queryDerivedTable, this);
    }

    public QueryParenthesisExpressionGenerator getQueryParenthesisExpressionGenerator(QueryParenthesisExpression queryParenthesisExpression) {
        return new QueryParenthesisExpressionGenerator(queryParenthesisExpression, this);
    }

    /**
     * No null check: a null node is passed straight into the new generator, and whether that fails
     * is up to the generator.
     */
    public QuerySpecificationGenerator getQuerySpecificationGenerator(QuerySpecification querySpecification) {
        return new QuerySpecificationGenerator(querySpecification, this);
    }

    public RTrimFunctionGenerator getRTrimFunctionGenerator(RTrimFunction rTrimFunction) {
        return new RTrimFunctionGenerator(rTrimFunction, this);
    }

    public ReplaceFunctionGenerator getReplaceFunctionGenerator(ReplaceFunction replaceFunction) {
        return new ReplaceFunctionGenerator(replaceFunction, this);
    }

    public ReverseFunctionGenerator getReverseFunctionGenerator(ReverseFunction reverseFunction) {
        return new ReverseFunctionGenerator(reverseFunction, this);
    }

    public RightFunctionGenerator getRightFunctionGenerator(RightFunction rightFunction) {
        return new RightFunctionGenerator(rightFunction, this);
    }

    public RoundFunctionGenerator getRoundFunctionGenerator(RoundFunction roundFunction) {
        return new RoundFunctionGenerator(roundFunction, this);
    }

    /**
     * The ROW_NUMBER function generator, kept separate from getOverClauseGenerator.
     */
    public RowNumberFunctionGenerator getRowNumberFunctionGenerator(RowNumberFunction rowNumberFunction) {
        return new RowNumberFunctionGenerator(rowNumberFunction, this);
    }

    /**
     * A RowValue has its own generator apart from the VALUES source that holds it.
     */
    public RowValueGenerator getRowValueGenerator(RowValue rowValue) {
        return new RowValueGenerator(rowValue, this);
    }

    /**
     * The scalar subquery, one of several node types that hold a query, alongside EXISTS and
     * derived tables, each with its own getter.
     */
    public ScalarSubqueryGenerator getScalarSubqueryGenerator(ScalarSubquery scalarSubquery) {
        return new ScalarSubqueryGenerator(scalarSubquery, this);
    }

    /**
     * Rule has no getter: Rule.getNodeGenerator throws rather than asking the factory, so a Rule
     * is read only through the nodes that carry it.
     */
    public SchemaObjectNameGenerator getSchemaObjectNameGenerator(SchemaObjectName schemaObjectName) {
        return new SchemaObjectNameGenerator(schemaObjectName, this);
    }

    /**
     * Searched CASE and simple CASE each have their own expression getter and WHEN-clause getter,
     * four getters in all.
     */
    public SearchedCaseExpressionGenerator getSearchedCaseExpressionGenerator(SearchedCaseExpression searchedCaseExpression) {
        return new SearchedCaseExpressionGenerator(searchedCaseExpression, this);
    }

    public SearchedWhenClauseGenerator getSearchedWhenClauseGenerator(SearchedWhenClause searchedWhenClause) {
        return new SearchedWhenClauseGenerator(searchedWhenClause, this);
    }

    /**
     * INSERT sources come in two node types, SELECT and VALUES, each with its own getter.
     */
    public SelectInsertSourceGenerator getSelectInsertSourceGenerator(SelectInsertSource selectInsertSource) {
        return new SelectInsertSourceGenerator(selectInsertSource, this);
    }

    public SelectScalarExpressionGenerator getSelectScalarExpressionGenerator(SelectScalarExpression selectScalarExpression) {
        return new SelectScalarExpressionGenerator(selectScalarExpression, this);
    }

    /**
     * Return types are concrete generator classes, so a dialect override must return
     * SelectStatementGenerator or a subclass of it; Java rejects any other return type for an
     * override.
     */
    public SelectStatementGenerator getSelectStatementGenerator(SelectStatement selectStatement) {
        return new SelectStatementGenerator(selectStatement, this);
    }

    public SimpleCaseExpressionGenerator getSimpleCaseExpressionGenerator(SimpleCaseExpression simpleCaseExpression) {
        return new SimpleCaseExpressionGenerator(simpleCaseExpression, this);
    }

    public SimpleWhenClauseGenerator getSimpleWhenClauseGenerator(SimpleWhenClause simpleWhenClause) {
        return new SimpleWhenClauseGenerator(simpleWhenClause, this);
    }

    /**
     * Generator for a column or cast type, whose name is a list of identifiers.
     */
    public SqlDataTypeReferenceGenerator getSqlDataTypeReferenceGenerator(SqlDataTypeReference sqlDataTypeReference) {
        return new SqlDataTypeReferenceGenerator(sqlDataTypeReference, this);
    }

    public StringLiteralGenerator getStringLiteralGenerator(StringLiteral stringLiteral) {
        return new StringLiteralGenerator(stringLiteral, this);
    }

    /**
     * SUBSTRING, LEFT, RIGHT, LEN, REPLACE, REVERSE, UPPER and LOWER are all separate getters;
     * none delegates to another.
     */
    public SubStringFunctionGenerator getSubStringFunctionGenerator(SubStringFunction subStringFunction) {
        return new SubStringFunctionGenerator(subStringFunction, this);
    }

    public SumFunctionGenerator getSumFunctionGenerator(SumFunction sumFunction) {
        return new SumFunctionGenerator(sumFunction, this);
    }

    public TableDefinitionGenerator getTableDefinitionGenerator(TableDefinition tableDefinition) {
        return new TableDefinitionGenerator(tableDefinition, this);
    }

    /**
     * Table hints have their own generator apart from the named table they qualify.
     */
    public TableHintGenerator getTableHintGenerator(TableHint tableHint) {
        return new TableHintGenerator(tableHint, this);
    }

    /**
     * TO_CHAR and TO_DATE nodes map to separate generators.
     */
    public ToCharFunctionGenerator getToCharFunctionGenerator(ToCharFunction toCharFunction) {
        return new ToCharFunctionGenerator(toCharFunction, this);
    }

    public ToDateFunctionGenerator getToDateFunctionGenerator(ToDateFunction toDateFunction) {
        return new ToDateFunctionGenerator(toDateFunction, this);
    }

    /**
     * The TOP row filter has its own getter, separate from the query specification generator.
     */
    public TopRowFilterGenerator getTopRowFilterGenerator(TopRowFilter topRowFilter) {
        return new TopRowFilterGenerator(topRowFilter, this);
    }

    public TrimFunctionGenerator getTrimFunctionGenerator(TrimFunction trimFunction) {
        return new TrimFunctionGenerator(trimFunction, this);
    }

    /**
     * Unary scalar expressions have a generator separate from BooleanNotExpression.
     */
    public UnaryExpressionGenerator getUnaryExpressionGenerator(UnaryExpression unaryExpression) {
        return new UnaryExpressionGenerator(unaryExpression, this);
    }

    public UpdateStatementGenerator getUpdateStatementGenerator(UpdateStatement updateStatement) {
        return new UpdateStatementGenerator(updateStatement, this);
    }

    public UpperFunctionGenerator getUpperFunctionGenerator(UpperFunction upperFunction) {
        return new UpperFunctionGenerator(upperFunction, this);
    }

    /**
     * The MERGE deserializer casts a MERGE insert action's InsertSource to ValuesInsertSource, so
     * that source is a node of this type.
     */
    public ValuesInsertSourceGenerator getValuesInsertSourceGenerator(ValuesInsertSource valuesInsertSource) {
        return new ValuesInsertSourceGenerator(valuesInsertSource, this);
    }

    /**
     * VariableReference.getNodeGenerator calls this getter, passing itself.
     */
    public VariableReferenceGenerator getVariableReferenceGenerator(VariableReference variableReference) {
        return new VariableReferenceGenerator(variableReference, this);
    }

    /**
     * The WHERE clause generator; its condition goes through the boolean getters above.
     */
    public WhereClauseGenerator getWhereClauseGenerator(WhereClause whereClause) {
        return new WhereClauseGenerator(whereClause, this);
    }

    /**
     * The last generator getter in alphabetical order.
     */
    public YearFunctionGenerator getYearFunctionGenerator(YearFunction yearFunction) {
        return new YearFunctionGenerator(yearFunction, this);
    }

    /**
     * The operator that joins strings; the standard "||" unless a dialect overrides it.
     */
    public String getStringSplicer() {
        // Returned as text, not a generator; because generators hold the factory they were built
        // with, an override here changes the operator for everything generated through that
        // factory.
        return "||";
    }
}
