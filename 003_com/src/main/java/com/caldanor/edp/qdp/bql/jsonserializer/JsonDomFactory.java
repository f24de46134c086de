/*
 * Converts query-language nodes to JSON and back by picking one per-type serializer or
 * deserializer from a node-type string. executeJsonSerializer asks the node for getNodeType() and
 * hands the node, the Jackson generator and the serializer provider to the matching serializer
 * singleton. executeJsonDeserializer works on one parser in a fixed order: it reads the object's
 * start and its type name through SerializerUtils, lets the matching deserializer read the body,
 * then reads the object's end. Both switches accept the same names, and any other name raises a
 * RuntimeException whose text comes from the localizer bean in the application context.
 */
package com.caldanor.edp.qdp.bql.jsonserializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.ColumnDefinitionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.ColumnDefinitionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.CreateTableStatementDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.CreateTableStatementSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.DefaultConstraintDefinitionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.DefaultConstraintDefinitionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.SqlDataTypeReferenceDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.SqlDataTypeReferenceSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.TableDefinitionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.TableDefinitionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.delete.DeleteStatementDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.delete.DeleteStatementSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanBinaryExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanBinaryExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanComparisonExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanComparisonExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanIsNullExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanIsNullExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanNotExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanNotExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanParenthesisExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanParenthesisExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanTernaryExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanTernaryExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.ExistsPredicateDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.ExistsPredicateSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.InPredicateDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.InPredicateSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.LikePredicateDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.LikePredicateSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SearchedCaseExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SearchedCaseExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SearchedWhenClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SearchedWhenClauseSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SimpleCaseExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SimpleCaseExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SimpleWhenClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SimpleWhenClauseSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.AbsFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.AbsFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.AvgFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.AvgFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.CastCallDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.CastCallSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.CoalesceFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.CoalesceFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.ConcatFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.ConcatFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.CountFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.CountFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.DateDiffFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.DateDiffFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.DayFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.DayFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.IsNullFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.IsNullFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.LenFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.LenFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.MaxFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.MaxFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.MinFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.MinFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.MonthFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.MonthFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.NewIDFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.NewIDFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.RightFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.RightFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.RoundFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.RoundFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.RowNumberFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.RowNumberFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.SubStringFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.SubStringFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.SumFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.SumFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.ToCharFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.ToCharFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.YearFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.YearFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.BinaryExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.BinaryExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.ColumnReferenceExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.ColumnReferenceExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.IdentifierExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.IdentifierExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.ParenthesisExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.ParenthesisExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.ScalarSubqueryDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.ScalarSubquerySerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.UdtInfoDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.UdtInfoSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.UnaryExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.UnaryExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression.IntegerLiteralDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression.IntegerLiteralSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression.NumericLiteralDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression.NumericLiteralSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression.StringLiteralDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression.StringLiteralSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression.VariableReferenceDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression.VariableReferenceSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.FromClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.FromClauseSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.NamedTableReferenceDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.NamedTableReferenceSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.QualifiedJoinDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.QualifiedJoinSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.QueryDerivedTableDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.QueryDerivedTableSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.RuleDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.RuleSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.SchemaObjectNameDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.SchemaObjectNameSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.TableHintDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.TableHintSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.groupby.ExpressionGroupingSpecificationDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.groupby.ExpressionGroupingSpecificationSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.groupby.GroupByClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.groupby.GroupByClauseSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.groupby.HavingClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.groupby.HavingClauseSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.identifier.IdentifierDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.identifier.IdentifierOrValueExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.identifier.IdentifierOrValueExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.identifier.IdentifierSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.InsertStatementDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.InsertStatementSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.RowValueDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.RowValueSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.SelectInsertSourceDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.SelectInsertSourceSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.ValuesInsertSourceDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.ValuesInsertSourceSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.orderby.ExpressionWithSortOrderDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.orderby.ExpressionWithSortOrderSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.orderby.OrderByClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.orderby.OrderByClauseSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.over.OverClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.over.OverClauseSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.FloorFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.FloorFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.GetDateFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.GetDateFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.ReplaceFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.ReplaceFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.ToDateFunctionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.ToDateFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.merge.MergeStatementSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.merge.MergeActionClauseSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.merge.MergeActionClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.merge.MergeStatementDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.BinaryQueryExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.BinaryQueryExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.QueryParenthesisExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.QueryParenthesisExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.QuerySpecificationDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.QuerySpecificationSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.SelectScalarExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.SelectScalarExpressionSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.SelectStatementDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.SelectStatementSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.TopRowFilterDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.TopRowFilterSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.update.AssignmentSetClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.update.AssignmentSetClauseSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.update.UpdateStatementDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.update.UpdateStatementSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.where.WhereClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.where.WhereClauseSerializer;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

/**
 * Stateless dispatcher: its only field is the shared instance, and neither dispatch method keeps
 * anything between calls, so one object can serve every request and each result depends only on
 * the arguments and the per-type singletons.
 */
public class JsonDomFactory {
    /**
     * Private, so getInstance is the only way to obtain the factory; the body is empty because the
     * class has no instance fields to set up.
     */
    private JsonDomFactory() {
    }

    /**
     * Holds the single factory handed out by getInstance; it stays null until the first call and
     * is never reset afterwards.
     */
    private static JsonDomFactory jsonDomFactory = null;

    /**
     * Creates the factory on the first call and returns that same object on every later call, so
     * callers never construct or pass the factory around themselves.
     */
    public static JsonDomFactory getInstance() {
        // Lazy creation: the object is built when first requested rather than when the class is
        // loaded.
        if (jsonDomFactory == null) {
            jsonDomFactory = new JsonDomFactory();
        }
        return jsonDomFactory;
    }

    /**
     * Writes one node through the serializer registered for its type name. The choice rests solely
     * on the string from node.getNodeType(), matched exactly and case-sensitively, so a node must
     * report one of the names below; its Java class plays no part in the choice. A null node
     * throws NullPointerException at the getNodeType call, and a null type name throws
     * NullPointerException from the string switch before any case is tried. This method writes
     * nothing to the generator itself; it only passes it on.
     */
    public void executeJsonSerializer(ISerializer node,
                                      JsonGenerator writer,
                                      SerializerProvider serializerProvider) {
        // Example: a node whose getNodeType() returns "WhereClause" goes to
        // WhereClauseSerializer.getInstance().jsonSerialize(node, writer, serializerProvider),
        // while "whereClause" matches nothing and reaches the default branch. Every case ends in
        // break, so only the stacked merge-action labels share a body.
        switch (node.getNodeType()) {
            // Types whose serializers come from the query package. The import package of each
            // serializer is the clearest grouping of these cases; the order of cases in a string
            // switch carries no meaning, so cases can be moved without changing behaviour.
            case "SelectStatement":
                // Each serializer is fetched through its own getInstance on every call instead of
                // being cached in this factory, so the factory holds no references to them.
                SelectStatementSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "QuerySpecification":
                QuerySpecificationSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "QueryParenthesisExpression":
                QueryParenthesisExpressionSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            // Both query-specification parts are dispatched separately, so a nested part that
            // reports its own type name reaches its own serializer rather than its parent's.
            case "SelectScalarExpression":
                SelectScalarExpressionSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            // Row-filter type from the query package; the name must be written exactly as
            // "TopRowFilter".
            case "TopRowFilter":
                TopRowFilterSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            // Clause-level types from the where, groupby and orderby packages; each clause name
            // has its own serializer even though the grouping and sort-order items are dispatched
            // further down.
            case "WhereClause":
                WhereClauseSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "GroupByClause":
                GroupByClauseSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "HavingClause":
                HavingClauseSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "OrderByClause":
                OrderByClauseSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            // Types handled by the from package: the clause itself, joins, named and derived table
            // references, schema-qualified names, rules and table hints, seven names in all.
            case "FromClause":
                FromClauseSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "QualifiedJoin":
                QualifiedJoinSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "NamedTableReference":
                NamedTableReferenceSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "QueryDerivedTable":
                QueryDerivedTableSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "SchemaObjectName":
                SchemaObjectNameSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "Rule":
                RuleSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "TableHint":
                TableHintSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            // These two come from the groupby and orderby packages and sit apart from their clause
            // types; moving them next to those clauses would change nothing.
            case "ExpressionGroupingSpecification":
                ExpressionGroupingSpecificationSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            case "ExpressionWithSortOrder":
                ExpressionWithSortOrderSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            // Scalar-expression package types. IdentifierExpression belongs to the same package
            // but is listed lower in this switch and higher in the deserializer's switch, which
            // has no effect for a string switch.
            case "ColumnReferenceExpression":
                ColumnReferenceExpressionSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            // UdtInfo is dispatched like an expression node even though its name does not follow
            // the Expression suffix pattern; only the exact string matters.
            case "UdtInfo":
                UdtInfoSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "BinaryExpression":
                BinaryExpressionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "ParenthesisExpression":
                ParenthesisExpressionSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            case "ScalarSubquery":
                ScalarSubquerySerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "UnaryExpression":
                UnaryExpressionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            // Value-expression package types: the three literal kinds and the variable reference,
            // four names that each map to one serializer.
            case "StringLiteral":
                StringLiteralSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "IntegerLiteral":
                IntegerLiteralSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "NumericLiteral":
                NumericLiteralSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "VariableReference":
                VariableReferenceSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            // IdentifierExpression and Identifier are different names with different serializers
            // from different packages, so a node must report the exact one it stands for.
            case "IdentifierExpression":
                IdentifierExpressionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            // Boolean-expression package types, nine in all: the binary, comparison, is-null, not,
            // parenthesis and ternary forms plus the exists, in and like predicates.
            case "BooleanBinaryExpression":
                BooleanBinaryExpressionSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            case "BooleanComparisonExpression":
                BooleanComparisonExpressionSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            case "BooleanIsNullExpression":
                BooleanIsNullExpressionSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            case "BooleanNotExpression":
                BooleanNotExpressionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "BooleanParenthesisExpression":
                BooleanParenthesisExpressionSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            case "ExistsPredicate":
                ExistsPredicateSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "InPredicate":
                InPredicateSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "LikePredicate":
                LikePredicateSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "BooleanTernaryExpression":
                BooleanTernaryExpressionSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            // Case-when package: the two case-expression kinds and their two kinds of when clause
            // are separate node types, so a when clause that reports its own name is dispatched
            // independently of the case expression containing it.
            case "SimpleCaseExpression":
                SimpleCaseExpressionSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            case "SimpleWhenClause":
                SimpleWhenClauseSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "SearchedCaseExpression":
                SearchedCaseExpressionSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            case "SearchedWhenClause":
                SearchedWhenClauseSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            // Identifier package types; IdentifierOrValueExpression has its own serializer rather
            // than sharing the one for Identifier.
            case "IdentifierOrValueExpression":
                IdentifierOrValueExpressionSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            case "Identifier":
                IdentifierSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            // Function-call package types. Each function name has its own serializer class, so
            // supporting another function takes a serializer, a deserializer and a matching case
            // in both switches.
            case "AbsFunction":
                AbsFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "AvgFunction":
                AvgFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "CoalesceFunction":
                CoalesceFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "ConcatFunction":
                ConcatFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "CountFunction":
                CountFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "MaxFunction":
                MaxFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "MinFunction":
                MinFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "SumFunction":
                SumFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "IsNullFunction":
                IsNullFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "NewIDFunction":
                NewIDFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "RoundFunction":
                RoundFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "RowNumberFunction":
                RowNumberFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "SubStringFunction":
                SubStringFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "RightFunction":
                RightFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "LenFunction":
                LenFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            // CastCall comes from the same function-call package even though its name does not end
            // in Function; the node must report "CastCall" exactly.
            case "CastCall":
                CastCallSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "ToCharFunction":
                ToCharFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "DayFunction":
                DayFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "MonthFunction":
                MonthFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "YearFunction":
                YearFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "DateDiffFunction":
                DateDiffFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            // Over package type; it is dispatched independently of RowNumberFunction and of any
            // other node that may hold it.
            case "OverClause":
                OverClauseSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            // Create-table package types: the statement, the table definition, column definitions,
            // data type references and default constraints, five names in all.
            case "CreateTableStatement":
                CreateTableStatementSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            case "TableDefinition":
                TableDefinitionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "ColumnDefinition":
                ColumnDefinitionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "SqlDataTypeReference":
                SqlDataTypeReferenceSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            case "DefaultConstraintDefinition":
                DefaultConstraintDefinitionSerializer.getInstance().jsonSerialize(node, writer,
                        serializerProvider);
                break;
            // Delete, insert and update package types follow; the insert sources and row values
            // are separate names from the insert statement itself.
            case "DeleteStatement":
                DeleteStatementSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "InsertStatement":
                InsertStatementSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "SelectInsertSource":
                SelectInsertSourceSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "ValuesInsertSource":
                ValuesInsertSourceSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "RowValue":
                RowValueSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "UpdateStatement":
                UpdateStatementSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "AssignmentSetClause":
                AssignmentSetClauseSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            // Further function-call package types, listed after the statement types but dispatched
            // in exactly the same way as the earlier functions.
            case "FloorFunction":
                FloorFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "GetDateFunction":
                GetDateFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "ReplaceFunction":
                ReplaceFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            case "ToDateFunction":
                ToDateFunctionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            // Merge package: the merge statement has its own serializer, separate from the shared
            // one used for its action clauses below.
            case "MergeStatement":
                MergeStatementSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            // Query package type listed away from the other query cases; its position has no
            // effect.
            case "BinaryQueryExpression":
                BinaryQueryExpressionSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;
            // Seven names share one body. MergeActionClauseSerializer receives the node itself,
            // which still answers getNodeType(), so unlike the deserializer side no type name has
            // to be passed as an extra argument.
            case "MatchedClause":
            case "NomatchedClause":
            case "NomatchedByTargetClause":
            case "NomatchedBySourceClause":
            case "MergeintoUpdateClause":
            case "MergeintoInsertClause":
            case "MergeintoDeleteClause":
                MergeActionClauseSerializer.getInstance().jsonSerialize(node, writer, serializerProvider);
                break;

            // Any name not listed above ends here, including an empty string or a name that
            // differs only in letter case. The localizer bean is fetched only on this path, so a
            // successful dispatch never touches the application context.
            default:
                // Looks up IResourceLocalizer from the application context held by BqlBeanUtil;
                // any exception thrown by this lookup propagates in place of the unrecognized-type
                // error built below.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().
                        getBean(IResourceLocalizer.class);
                // The localized text is used as a String.format pattern, with the offending type
                // name as the only format argument, so the message can name the type that failed;
                // if the text has no format specifier, String.format ignores the extra argument
                // and the name is simply left out.
                String exceptionMessage = String.format(iResLocalizer.getString("Gsp_Qdp_Bql_UNRECOGNIZED_NODE_TYPE_5006",
                                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                        node.getNodeType());
                // Unchecked, so neither this method nor its callers have to declare it; this
                // method has written nothing to the generator when it is thrown.
                throw new RuntimeException(exceptionMessage);
        }
    }

    /**
     * Reads one JSON object and returns the node built from it. The steps run in a fixed order on
     * the one parser: readObjectStart, readNodeType, the type-specific deserializer, then
     * readObjectEnd. Each step starts where the previous one left the parser, so a deserializer
     * that reads too far or too little leaves readObjectEnd on the wrong token. The result is
     * typed Object, so callers cast it to the node class they expect.
     */
    public Object executeJsonDeserializer(JsonParser reader, DeserializationContext deserializationContext) {
        // Has to run before readNodeType, which works on what follows the start of the object.
        SerializerUtils.readObjectStart(reader);
        // The type name is read from the stream before any deserializer runs, so a serialized
        // object must carry its type ahead of its other content for dispatch to happen before the
        // body is read.
        String nodeType = SerializerUtils.readNodeType(reader);
        Object obj = new Object();
        // Uses the same exact, case-sensitive matching as the serializer switch; a null name from
        // readNodeType throws NullPointerException here. Example: the name "InPredicate" selects
        // InPredicateDeserializer, and its result becomes obj.
        switch (nodeType) {
            // Query package deserializers. Every name here must equal the name the matching node
            // reports when serialized; otherwise the round trip ends in the default branch of one
            // of the two switches.
            case "SelectStatement":
                obj = SelectStatementDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "QuerySpecification":
                obj = QuerySpecificationDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "QueryParenthesisExpression":
                obj = QueryParenthesisExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "SelectScalarExpression":
                obj = SelectScalarExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            // Each deserializer is reached through its own getInstance per call and is given the
            // same parser and context, so it continues reading right after the type name.
            case "TopRowFilter":
                obj = TopRowFilterDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            // Clause-level deserializers from the where, groupby and orderby packages, matching
            // the clause cases of the serializer switch.
            case "WhereClause":
                obj = WhereClauseDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "GroupByClause":
                obj = GroupByClauseDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "HavingClause":
                obj = HavingClauseDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "OrderByClause":
                obj = OrderByClauseDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            // From package deserializers, the same seven names as on the serialization side.
            case "FromClause":
                obj = FromClauseDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "QualifiedJoin":
                obj = QualifiedJoinDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "NamedTableReference":
                obj = NamedTableReferenceDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "QueryDerivedTable":
                obj = QueryDerivedTableDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "SchemaObjectName":
                obj = SchemaObjectNameDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "Rule":
                obj = RuleDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "TableHint":
                obj = TableHintDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "ExpressionGroupingSpecification":
                obj = ExpressionGroupingSpecificationDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "ExpressionWithSortOrder":
                obj = ExpressionWithSortOrderDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            // IdentifierExpression comes earlier here than in the serializer switch; case order
            // has no effect in a string switch.
            case "IdentifierExpression":
                obj = IdentifierExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            // Scalar-expression package deserializers; together with IdentifierExpression above
            // they cover the same seven names as the serializer side.
            case "ColumnReferenceExpression":
                obj = ColumnReferenceExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            // The name must be "UdtInfo" exactly, as written by the serializer side.
            case "UdtInfo":
                obj = UdtInfoDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "BinaryExpression":
                obj = BinaryExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "ParenthesisExpression":
                obj = ParenthesisExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "ScalarSubquery":
                obj = ScalarSubqueryDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "UnaryExpression":
                obj = UnaryExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            // Value-expression package deserializers for the three literal kinds and the variable
            // reference.
            case "StringLiteral":
                obj = StringLiteralDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "IntegerLiteral":
                obj = IntegerLiteralDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "NumericLiteral":
                obj = NumericLiteralDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "VariableReference":
                obj = VariableReferenceDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            // Boolean-expression package deserializers, the same nine names as in the serializer
            // switch.
            case "BooleanBinaryExpression":
                obj = BooleanBinaryExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "BooleanComparisonExpression":
                obj = BooleanComparisonExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "BooleanIsNullExpression":
                obj = BooleanIsNullExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "BooleanNotExpression":
                obj = BooleanNotExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "BooleanParenthesisExpression":
                obj = BooleanParenthesisExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "ExistsPredicate":
                obj = ExistsPredicateDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "InPredicate":
                obj = InPredicateDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "LikePredicate":
                obj = LikePredicateDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "BooleanTernaryExpression":
                obj = BooleanTernaryExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            // Case-when package deserializers; when clauses have their own names, so a when clause
            // stored as its own object is read by its own deserializer.
            case "SimpleCaseExpression":
                obj = SimpleCaseExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "SimpleWhenClause":
                obj = SimpleWhenClauseDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "SearchedCaseExpression":
                obj = SearchedCaseExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "SearchedWhenClause":
                obj = SearchedWhenClauseDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            // Identifier package deserializers; IdentifierOrValueExpression and Identifier remain
            // separate names here as well.
            case "IdentifierOrValueExpression":
                obj = IdentifierOrValueExpressionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "Identifier":
                obj = IdentifierDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            // Function-call package deserializers, one per function name, matching the serializer
            // cases one for one.
            case "AbsFunction":
                obj = AbsFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "AvgFunction":
                obj = AvgFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "CoalesceFunction":
                obj = CoalesceFunctionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "ConcatFunction":
                obj = ConcatFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "CountFunction":
                obj = CountFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "MaxFunction":
                obj = MaxFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "MinFunction":
                obj = MinFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "SumFunction":
                obj = SumFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "IsNullFunction":
                obj = IsNullFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "NewIDFunction":
                obj = NewIDFunctionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "RoundFunction":
                obj = RoundFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "RowNumberFunction":
                obj = RowNumberFunctionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "SubStringFunction":
                obj = SubStringFunctionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "RightFunction":
                obj = RightFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "LenFunction":
                obj = LenFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            // The name read must be "CastCall" exactly, even though it does not follow the
            // Function suffix pattern.
            case "CastCall":
                obj = CastCallDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "ToCharFunction":
                obj = ToCharFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "DayFunction":
                obj = DayFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "MonthFunction":
                obj = MonthFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "YearFunction":
                obj = YearFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "DateDiffFunction":
                obj = DateDiffFunctionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            // Over package deserializer, reached only when the object's own type name is
            // "OverClause".
            case "OverClause":
                obj = OverClauseDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            // Create-table package deserializers for the statement, table definition, column
            // definitions, data type references and default constraints.
            case "CreateTableStatement":
                obj = CreateTableStatementDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "TableDefinition":
                obj = TableDefinitionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "ColumnDefinition":
                obj = ColumnDefinitionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "SqlDataTypeReference":
                obj = SqlDataTypeReferenceDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "DefaultConstraintDefinition":
                obj = DefaultConstraintDefinitionDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            // Delete, insert and update package deserializers; the insert sources and row values
            // are read by their own deserializers, as on the serialization side.
            case "DeleteStatement":
                obj = DeleteStatementDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "InsertStatement":
                obj = InsertStatementDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "SelectInsertSource":
                obj = SelectInsertSourceDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "ValuesInsertSource":
                obj = ValuesInsertSourceDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            case "RowValue":
                obj = RowValueDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "UpdateStatement":
                obj = UpdateStatementDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "AssignmentSetClause":
                obj = AssignmentSetClauseDeserializer.getInstance().jsonDeserialize(reader,
                        deserializationContext);
                break;
            // Further function-call deserializers, listed after the statements here too.
            case "FloorFunction":
                obj = FloorFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "GetDateFunction":
                obj = GetDateFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "ReplaceFunction":
                obj = ReplaceFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            case "ToDateFunction":
                obj = ToDateFunctionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            // Merge statement deserializer, separate from the shared one used for the action
            // clauses below.
            case "MergeStatement":
                obj = MergeStatementDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            // Query package type listed apart from the other query cases, as in the serializer
            // switch.
            case "BinaryQueryExpression":
                obj = BinaryQueryExpressionDeserializer.getInstance().jsonDeserialize(reader, deserializationContext);
                break;
            // The seven merge action names share one deserializer, which gets nodeType as an extra
            // first argument. The parser has already moved past the name in readNodeType, so
            // passing it is how the shared deserializer learns which of the seven was read.
            // Example: for "MergeintoDeleteClause" the call is
            // jsonDeserialize("MergeintoDeleteClause", reader, deserializationContext).
            case "MatchedClause":
            case "NomatchedClause":
            case "NomatchedByTargetClause":
            case "NomatchedBySourceClause":
            case "MergeintoUpdateClause":
            case "MergeintoInsertClause":
            case "MergeintoDeleteClause":
                obj = MergeActionClauseDeserializer.getInstance().jsonDeserialize(nodeType, reader, deserializationContext);
                break;
            // Unknown names stop deserialization here, before readObjectEnd runs, so the parser is
            // left inside the unfinished object when the exception propagates.
            default:
                // The same localizer lookup as on the serialization side, likewise done only on
                // failure.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().
                        getBean(IResourceLocalizer.class);
                // Here the format argument is the name read from the stream, since no node exists
                // yet.
                String exceptionMessage = String.format(iResLocalizer.getString("Gsp_Qdp_Bql_UNRECOGNIZED_NODE_TYPE_5006",
                                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                        nodeType);
                throw new RuntimeException(exceptionMessage);
        }

        // Runs only when the chosen deserializer returned normally; if it throws, the object's end
        // is not read. It pairs with readObjectStart at the top of the method, so both ends of the
        // object are consumed here while the type-specific code handles only what lies between.
        SerializerUtils.readObjectEnd(reader);

        // Returns the chosen deserializer's result as it is; its runtime class depends on the case
        // taken, so for "SelectStatement" it is whatever SelectStatementDeserializer built.
        return obj;
    }

}
