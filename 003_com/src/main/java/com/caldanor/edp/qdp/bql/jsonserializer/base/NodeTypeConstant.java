/*
 * Holds the text names of node kinds, grouped as query clauses, table sources, scalar and boolean
 * expressions, literals, functions, and create, delete, insert and update statements. The values
 * are plain PascalCase text with no prefix. Several of them, such as "FromClause", "TopRowFilter"
 * and "OverClause", also appear in SerializeConstant as property keys. The two classes hold
 * separate copies, so changing one leaves the other as it was.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.base;

public class NodeTypeConstant {
    /**
     * Names for select statements, query specifications and the clauses grouped with them.
     */
    public static final String SELECT_STATEMENT = "SelectStatement";
    public static final String QUERY_SPECIFICATION = "QuerySpecification";
    public static final String QUERY_PARENTHESIS_EXPRESSION = "QueryParenthesisExpression";
    public static final String SELECT_SCALAR_EXPRESSION = "SelectScalarExpression";
    public static final String TOP_ROW_FILTER = "TopRowFilter";
    public static final String WHERE_CLAUSE = "WhereClause";
    public static final String GROUP_BY_CLAUSE = "GroupByClause";
    public static final String HAVING_CLAUSE = "HavingClause";
    public static final String ORDER_BY_CLAUSE = "OrderByClause";
    public static final String FROM_CLAUSE = "FromClause";

    /**
     * Table sources and the names used with them, such as SchemaObjectName, Rule and TableHint.
     */
    public static final String QUALIFIED_JOIN = "QualifiedJoin";
    public static final String NAMED_TABLE_REFERENCE = "NamedTableReference";
    public static final String QUERY_DERIVED_TABLE = "QueryDerivedTable";
    public static final String SCHEMA_OBJECT_NAME = "SchemaObjectName";
    public static final String RULE = "Rule";
    public static final String TABLE_HINT = "TableHint";

    /**
     * Scalar expression kinds; the boolean kinds that follow are a separate group, so
     * BinaryExpression and BooleanBinaryExpression are distinct names.
     */
    public static final String EXPRESSION_GROUPING_SPECIFICATION = "ExpressionGroupingSpecification";
    public static final String EXPRESSION_WITH_SORT_ORDER = "ExpressionWithSortOrder";
    public static final String COLUMN_REFERENCE_EXPRESSION = "ColumnReferenceExpression";
    public static final String UDT_INFO = "UdtInfo";
    public static final String BINARY_EXPRESSION = "BinaryExpression";
    public static final String PARENTHESIS_EXPRESSION = "ParenthesisExpression";
    public static final String SCALAR_SUBQUERY = "ScalarSubquery";
    public static final String UNARY_EXPRESSION = "UnaryExpression";
    public static final String IDENTIFIER_EXPRESSION = "IdentifierExpression";

    /**
     * Boolean expression and predicate kinds, including the case expressions and their when
     * clauses.
     */
    public static final String BOOLEAN_BINARY_EXPRESSION = "BooleanBinaryExpression";
    public static final String BOOLEAN_COMPARISON_EXPRESSION = "BooleanComparisonExpression";
    public static final String BOOLEAN_IS_NULL_EXPRESSION = "BooleanIsNullExpression";
    public static final String BOOLEAN_NOT_EXPRESSION = "BooleanNotExpression";
    public static final String BOOLEAN_PARENTHESIS_EXPRESSION = "BooleanParenthesisExpression";
    public static final String EXISTS_PREDICATE = "ExistsPredicate";
    public static final String IN_PREDICATE = "InPredicate";
    public static final String LIKE_PREDICATE = "LikePredicate";
    public static final String BOOLEAN_TERNARY_EXPRESSION = "BooleanTernaryExpression";
    public static final String SIMPLE_CASE_EXPRESSION = "SimpleCaseExpression";
    public static final String SEARCHED_CASE_EXPRESSION = "SearchedCaseExpression";
    public static final String SIMPLE_WHEN_CLAUSE = "SimpleWhenClause";
    public static final String SEARCHED_WHEN_CLAUSE = "SearchedWhenClause";
    public static final String IDENTIFIER_OR_VALUE_EXPRESSION = "IdentifierOrValueExpression";
    public static final String IDENTIFIER = "Identifier";
    public static final String INTEGER_LITERAL = "IntegerLiteral";
    public static final String NUMERIC_LITERAL = "NumericLiteral";
    /**
     * The constant name mixes case but its value is "StringLiteral"; code must refer to the name
     * exactly as written.
     */
    public static final String String_LITERAL = "StringLiteral";

    public static final String VARIABLE_REFERENCE = "VariableReference";

    /**
     * Function node names in this run all end in "Function"; CastCall is the one call kind that
     * does not.
     */
    public static final String ABS_FUNCTION = "AbsFunction";
    public static final String AVG_FUNCTION = "AvgFunction";
    public static final String COALESCE_FUNCTION = "CoalesceFunction";
    public static final String CONCAT_FUNCTION = "ConcatFunction";
    public static final String COUNT_FUNCTION = "CountFunction";
    public static final String MAX_FUNCTION = "MaxFunction";
    public static final String MIN_FUNCTION = "MinFunction";
    public static final String SUM_FUNCTION = "SumFunction";
    public static final String IS_NULL_FUNCTION = "IsNullFunction";
    /**
     * The value keeps "ID" in capitals: "NewIDFunction".
     */
    public static final String NEW_ID_FUNCTION = "NewIDFunction";
    public static final String ROUND_FUNCTION = "RoundFunction";
    public static final String ROW_NUMBER_FUNCTION = "RowNumberFunction";
    /**
     * The value spells "SubString" with a capital S in the middle, and the constant name must be
     * written as spelled.
     */
    public static final String SUB_String_FUNCTION = "SubStringFunction";
    public static final String RIGHT_FUNCTION = "RightFunction";
    public static final String LEN_FUNCTION = "LenFunction";
    public static final String CAST_CALL = "CastCall";
    public static final String TO_CHAR_FUNCTION = "ToCharFunction";
    public static final String DAY_FUNCTION = "DayFunction";
    public static final String MONTH_FUNCTION = "MonthFunction";
    public static final String YEAR_FUNCTION = "YearFunction";
    /**
     * The value is "DateDiffFunction", two capitalised words, while the constant name writes
     * DATEDIFF as one.
     */
    public static final String DATEDIFF_FUNCTION = "DateDiffFunction";


    /**
     * Same text as SerializeConstant.OVER_CLAUSE, where it is used as a property key.
     */
    public static final String OVER_CLAUSE = "OverClause";

    /**
     * Create table kinds, from the statement down to columns, data types and default constraints.
     */
    public static final String CREATE_TABLE_STATEMENT = "CreateTableStatement";
    public static final String TABLE_DEFINITION = "TableDefinition";
    public static final String COLUMN_DEFINITION = "ColumnDefinition";

    public static final String SQL_DATA_TYPE_REFERENCE = "SqlDataTypeReference";
    public static final String DEFAULT_CONSTRAINT_DEFINITION = "DefaultConstraintDefinition";

    public static final String DELETE_STATEMENT = "DeleteStatement";


    /**
     * Insert sources come in two kinds here, SelectInsertSource and ValuesInsertSource, with
     * RowValue listed after them.
     */
    public static final String INSERT_STATEMENT = "InsertStatement";


    public static final String SELECT_INSERT_SOURCE = "SelectInsertSource";

    public static final String VALUES_INSERT_SOURCE = "ValuesInsertSource";

    public static final String ROW_VALUE = "RowValue";

    /**
     * Update statement kinds; the assignment clause is the only part with its own name.
     */
    public static final String UPDATE_STATEMENT = "UpdateStatement";
    public static final String ASSIGNMENT_SET_CLAUSE = "AssignmentSetClause";
}
