/*
 * Holds the JSON property names written for node fields, grouped by node kind under the line
 * comments, plus the "NodeType" key used by the writeNodeType helpers. Many keys are shared across
 * groups: "Expression" alone is the value of twelve constants, and "SearchCondition",
 * "FirstExpression" and "Target" recur, so a key names a field only within one node's object.
 * Every key begins with a capital letter except the four merge keys, which are camelCase, and JSON
 * keys are case-sensitive, so "target" and "Target" are different keys.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.base;

public class SerializeConstant {
	/**
	 * The key that both abstract bases' writeNodeType helpers write, with node.getNodeType() as
	 * its value.
	 */
	public static final String NODE_TYPE = "NodeType";

	/// #region Select

	//SelectClause
	public static final String SELECT_ELEMENTS = "SelectElements";
	//SelectScalarExpression
	public static final String SELECT_SCALAR_EXPRESSION_EXPRESSION = "Expression";
	/**
	 * Distinct from ResultColumnName below; the two constant names differ only in SCALAR versus
	 * RESULT.
	 */
	public static final String SELECT_SCALAR_EXPRESSION_COLUMN_NAME = "ColumnName";
	public static final String SELECT_RESULT_EXPRESSION_COLUMN_NAME = "ResultColumnName";

	//TopRowFilter
	public static final String TOP_ROW_FILTER = "TopRowFilter";
	/**
	 * Percent sits beside the filter's expression, which uses the generic "Expression" key.
	 */
	public static final String TOP_ROW_FILTER_PERCENT = "Percent";
	public static final String TOP_ROW_FILTER_EXPRESSION = "Expression";

	//UniqueRowFilter
	public static final String UNIQUE_ROW_FILTER = "UniqueRowFilter";


	//From
	public static final String FROM_CLAUSE = "FromClause";
	/**
	 * FROM_CLAUSE is the clause key; this plural key is the one for its table references.
	 */
	public static final String TABLE_REFERENCES = "TableReferences";

	//QualifiedJoin
	public static final String FIRST_TABLE_REFERENCE = "FirstTableReference";
	/**
	 * Join keys; the join condition uses "SearchCondition", the same text as the where and having
	 * condition keys.
	 */
	public static final String SECOND_TABLE_REFERENCE = "SecondTableReference";
	public static final String JOIN_HINT = "JoinHint";
	public static final String QUALIFIED_JOIN_TYPE = "QualifiedJoinType";
	public static final String QUALIFIED_JOIN_SEARCH_CONDITION = "SearchCondition";

	//NamedTableReference
	public static final String SCHEMA_OBJECT = "SchemaObject";
	public static final String TABLE_HINTS = "TableHints";
	public static final String ALIAS = "Alias";
	/**
	 * Same text as SchemaObjectNameBEID further down, so either constant produces the key "BEID".
	 */
	public static final String BE_ID = "BEID";
	public static final String ENTITY_SOURCE_ID = "EntitySourceID";
	public static final String TABLE_RULE = "TableRule";

	//Rule
	public static final String RULE_TYPE = "RuleType";
	public static final String RULE_NAME = "RuleName";

	//QueryDerivedTable
	public static final String QUERY_EXPRESSION = "QueryExpression";

	//Where
	public static final String FILTER_CONDITION = "FilterCondition";
	/**
	 * Second constant with the value "SearchCondition"; the having clause adds a third, and all of
	 * them produce one key.
	 */
	public static final String WHERE_CLAUSE_SEARCH_CONDITION = "SearchCondition";

	//GroupBy
	public static final String GROUP_BY_CONDITION = "GroupByCondition";
	public static final String GROUP_BY_OPTION = "GroupByOption";
	public static final String GROUPING_SPECIFICATIONS = "GroupingSpecifications";
	//ExpressionGroupingSpecification
	public static final String EXPRESSION_GROUPING_SPECIFICATION_EXPRESSION = "Expression";

	//Having
	public static final String HAVING_CLAUSE = "HavingClause";
	public static final String HAVING_CLAUSE_SEARCH_CONDITION = "SearchCondition";

	//OrderBy
	public static final String ORDER_BY_CONDITION = "OrderByCondition";
	public static final String ORDER_BY_ELEMENTS = "OrderByElements";
	//ExpressionWithSortOrder
	public static final String EXPRESSION_WITH_SORT_ORDER_SORT_ORDER = "SortOrder";
	public static final String EXPRESSION_WITH_SORT_ORDER_EXPRESSION = "Expression";

	//IdentifierOrValueExpression
	public static final String IDENTIFIER_OR_VALUE_EXPRESSION_IDENTIFIER = "Identifier";
	/**
	 * Identifier and ValueExpression reappear as the generic Identifier and ValueExpression
	 * constants at the end of the class.
	 */
	public static final String IDENTIFIER_OR_VALUE_EXPRESSION_VALUE_EXPRESSION = "ValueExpression";

	//Identifier
	public static final String IDENTIFIER_VALUE = "Value";
	/// #endregion

	//ColumnReferenceExpression
	public static final String PROPERTY_SOURCE_ID = "PropertySourceID";
	/**
	 * Column reference keys, including the UdtInfo keys grouped with them under this comment.
	 */
	public static final String TABLE_PREFIX = "TablePrefix";
	public static final String UDT_INFOS = "UdtInfos";
	public static final String UDT_INFO_UDT_ID = "UdtID";
	public static final String IS_COLUMN_VALUE_REF = "IsColumnValueRef";
	public static final String UDT_INFO_REF_MODEL_ID = "RefModelID";
	public static final String UDT_INFO_REF_OBJECT_ID = "RefObjectID";
	public static final String UDT_INFO_REF_ELEMENT_ID = "RefElementID";
	public static final String PROPERTY_NAME = "PropertyName";


	//BinaryExpression
	public static final String BINARY_EXPRESSION_TYPE = "BinaryExpressionType";
	/**
	 * BinaryExpression and BooleanBinaryExpression use identical key texts, so the keys alone
	 * don't tell the two kinds apart.
	 */
	public static final String BINARY_EXPRESSION_FIRST_EXPRESSION = "FirstExpression";
	public static final String BINARY_EXPRESSION_SECOND_EXPRESSION = "SecondExpression";

	//ParenthesisExpression
	public static final String PARENTHESIS_EXPRESSION_EXPRESSION = "Expression";

	//ScalarSubquery
	public static final String SCALAR_SUBQUERY_QUERY_EXPRESSION = "QueryExpression";

	//UnaryExpression
	public static final String UNARY_EXPRESSION_TYPE = "UnaryExpressionType";
	public static final String UNARY_EXPRESSION_EXPRESSION = "Expression";

	//Literal
	public static final String LITERAL_VALUE = "Value";
	/**
	 * Literals use "Value", the same key as Identifier's value.
	 */
	public static final String LITERAL_TYPE = "LiteralType";

	//VariableReference
	public static final String VARIABLE_REFERENCE_NAME = "Name";

	//Boolean
	public static final String BOOLEAN_BINARY_EXPRESSION_TYPE = "BinaryExpressionType";
	public static final String BOOLEAN_BINARY_EXPRESSION_FIRST_EXPRESSION = "FirstExpression";
	public static final String BOOLEAN_BINARY_EXPRESSION_SECOND_EXPRESSION = "SecondExpression";

	//TernaryExpression
	public static final String TERNARY_EXPRESSION_TYPE = "TernaryExpressionType";
	/**
	 * The three operand keys extend the binary pattern with ThirdExpression, while the type key is
	 * "TernaryExpressionType".
	 */
	public static final String BOOLEAN_TERNARY_EXPRESSION_FIRST_EXPRESSION = "FirstExpression";
	public static final String BOOLEAN_TERNARY_EXPRESSION_SECOND_EXPRESSION = "SecondExpression";
	public static final String BOOLEAN_TERNARY_EXPRESSION_THIRD_EXPRESSION = "ThirdExpression";

	//BooleanComparisonExpression
	public static final String BOOLEAN_COMPARISON_TYPE = "ComparisonType";
	/**
	 * Comparison keys reuse FirstExpression and SecondExpression; the type key "ComparisonType"
	 * equals BooleanComparisonExpressionType further down.
	 */
	public static final String BOOLEAN_COMPARISON_EXPRESSION_FIRST_EXPRESSION = "FirstExpression";
	public static final String BOOLEAN_COMPARISON_EXPRESSION_SECOND_EXPRESSION = "SecondExpression";

	//BooleanIsNullExpression
	public static final String BOOLEAN_IS_NULL_EXPRESSION_IS_NOT = "IsNot";
	public static final String BOOLEAN_IS_NULL_EXPRESSION_EXPRESSION = "Expression";

	//BooleanNotExpression
	public static final String BOOLEAN_NOT_EXPRESSION_EXPRESSION = "Expression";

	//BooleanParenthesisExpression
	public static final String BOOLEAN_PARENTHESIS_EXPRESSION_EXPRESSION = "Expression";

	//ExistsPredicate
	public static final String EXISTS_PREDICATE_SUBQUERY = "Subquery";

	//InPredicate
	public static final String IN_PREDICATE_EXPRESSION = "Expression";
	/**
	 * Subquery and Values are separate keys, and NotDefined shares its text with the like
	 * predicate's key.
	 */
	public static final String IN_PREDICATE_SUBQUERY = "Subquery";
	public static final String IN_PREDICATE_NOT_DEFINED = "NotDefined";
	public static final String IN_PREDICATE_VALUES = "Values";

	//LikePredicate
	public static final String LIKE_PREDICATE_FIRST_EXPRESSION = "FirstExpression";
	public static final String LIKE_PREDICATE_SECOND_EXPRESSION = "SecondExpression";
	public static final String LIKE_PREDICATE_NOT_DEFINED = "NotDefined";


	//SimpleCaseExpression
	public static final String SIMPLE_CASE_EXPRESSION_INPUT_EXPRESSION = "InputExpression";
	/**
	 * Simple and searched case expressions both use "WhenClauses";
	 * SEARCHED_CASE_EXPRESSOIN_WHEN_CLAUSES must be written as spelled.
	 */
	public static final String SIMPLE_CASE_EXPRESSION_WHEN_CLAUSES = "WhenClauses";
	public static final String SEARCHED_CASE_EXPRESSOIN_WHEN_CLAUSES = "WhenClauses";
	public static final String ELSE_EXPRESSION = "ElseExpression";
	public static final String THEN_EXPRESSION = "ThenExpression";
	public static final String WHEN_EXPRESSION = "WhenExpression";

	//FunctionCall
	public static final String FUNCTION_NAME = "FunctionName";
	/**
	 * Function arguments go under the plural "Parameters", the same text as the parameterized data
	 * type key, while CastCall uses the singular "Parameter".
	 */
	public static final String FUNCTION_CALL_PARAMETERS = "Parameters";
	public static final String FUNCTION_TYPE = "FunctionType";
	public static final String FUNCTION_RETURN_TYPE = "ReturnType";


	//CastCall
	public static final String CAST_CALL_DATA_TYPE = "DataType";
	public static final String CAST_CALL_PARAMETER = "Parameter";

	/**
	 * OverClause and OrderByClause match node type names in NodeTypeConstant, but here they serve
	 * as property keys.
	 */
	public static final String OVER_CLAUSE = "OverClause";
	public static final String PARTITIONS = "Partitions";
	public static final String ORDER_BY_CLAUSE = "OrderByClause";



	//CreateStatement
	public static final String CREATE_STATEMENT_TARGET = "Target";

	public static final String SCHEMA_OBJECT_NAME = "SchemaObjectName";

	//CreateTableStatement
	public static final String CREATE_TABLE_STATEMENT_DEFINITION = "Definition";

	//TableDefinition
	public static final String COLUMN_DEFINITIONS = "ColumnDefinitions";

	//ColumnDefinition
	public static final String COLUMN_IDENTIFIER = "ColumnIdentifier";
	/**
	 * "DataType" equals the text of CAST_CALL_DATA_TYPE.
	 */
	public static final String DATA_TYPE = "DataType";

	//DataTypeReference
	public static final String DATA_TYPE_REFERENCE_NAME = "Name";

	//ParameterizedDataTypeReference
	public static final String PARAMETERIZED_DATA_TYPE_REFERENCE_PARAMETERS = "Parameters";

	//SqlDataTypeReference
	public static final String SQL_DATA_TYPE_OPTION = "SqlDataTypeOption";

	//ColumnDefinition
	public static final String DEFAULT_CONSTRAINT = "DefaultConstraint";

	//ConstraintDefinition
	public static final String CONSTRAINT_IDENTIFIER = "ConstraintIdentifier";

	//DefaultConstraintDefinition
	public static final String DEFAULT_CONSTRAINT_DEFINITION_COLUMN = "Column";
	/**
	 * Column and Expression are shared texts: the assignment set clause also uses "Column".
	 */
	public static final String DEFAULT_CONSTRAINT_DEFINITION_EXPRESSION = "Expression";
	public static final String DEFAULT_CONSTRAINT_DEFINITION_WITH_VALUES = "WithValues";

	//DeleteStatement
	public static final String DELETE_STATEMENT_TARGET = "Target";
	/**
	 * Delete keys share "Target", "FromClause" and "WhereClause" with the update keys, and
	 * "FromClause" also with FROM_CLAUSE.
	 */
	public static final String DELETE_STATEMENT_FROM_CLAUSE = "FromClause";
	public static final String DELETE_STATEMENT_WHERE_CLAUSE = "WhereClause";

	//InsertStatemment
	public static final String INSERT_STATEMENT_TARGET = "Target";
	public static final String INSERT_OPTION = "InsertOption";
	public static final String INSERT_STATEMENT_COLUMNS = "Columns";
	/**
	 * Insert keys; the source is written under InsertSource, and the select form then uses the
	 * "Select" key.
	 */
	public static final String INSERT_STATEMENT_INSERT_SOURCE = "InsertSource";

	//SelectInsertSource
	public static final String SELECT_INSERT_SOURCE = "Select";

	//ValuesInsertSource
	public static final String VALUES_INSERT_SOURCE_IS_DEFAULT_VALUES = "IsDefaultValues";
	public static final String VALUES_INSERT_SOURCE_ROW_VALUES = "RowValues";

	//RowValue
	public static final String ROW_VALUE_COLUMN_VALUES = "ColumnValues";

	//UpdateStatemment
	public static final String UPDATE_STATEMENT_TARGET = "Target";
	/**
	 * Update keys match the delete keys apart from SetClauses.
	 */
	public static final String UPDATE_STATEMENT_SET_CLAUSES = "SetClauses";
	public static final String UPDATE_STATEMENT_FROM_CLAUSE = "FromClause";
	public static final String UPDATE_STATEMENT_WHERE_CLAUSE = "WhereClause";

	//AssignmentSetClause
	public static final String ASSIGNMENT_SET_CLAUSE_COLUMN = "Column";
	/**
	 * AssignmentSetClause keys; NewValue and Variable sit beside the AssignmentKind key.
	 */
	public static final String ASSIGNMENT_SET_CLAUSE_NEW_VALUE = "NewValue";
	public static final String ASSIGNMENT_SET_CLAUSE_ASSIGNMENT_KIND = "AssignmentKind";
	public static final String ASSIGNMENT_SET_CLAUSE_VARIABLE = "Variable";


	/**
	 * The merge keys are camelCase, so "target" here and "Target" elsewhere are separate JSON
	 * keys.
	 */
	public static final String MERGE_STATEMENT_TARGET = "target";
	public static final String MERGE_STATEMENT_SOURCE = "source";
	public static final String MERGE_STATEMENT_SEARCHCONDITION = "searchCondition";
	public static final String MERGE_ACTION_CLAUSE = "mergeActionClauses";

	/**
	 * 比较运算符类型
	 (在BooleanComparisonExpression类中的ComparisonType属性)
	 */
	public static final String BooleanComparisonExpressionType = "ComparisonType";

	/***
	 * 表达式
	 */
	public static final String Expression = "Expression";

	/**
	 * 值表达式
	 */
	public static final String ValueExpression = "ValueExpression";

	/**
	 * 表达式标识
	 */
	public static final String Identifier = "Identifier";

	/**
	 * SchemaObjectName BEID
	 */
	public static final String SchemaObjectNameBEID = "BEID";

	/**
	 * SchemaObjectName BEName
	 */
	public static final String SchemaObjectNameBEName = "BEName";

	/**
	 * SchemaObjectName NodeCode
	 */
	public static final String SchemaObjectNameNodeCode = "NodeCode";

	/**
	 * SchemaObjectName BEPKGName
	 */
	public static final String SchemaObjectNameBEPkgName = "BEPkgName";

	/**
	 * The key "HintKind" differs from both TABLE_HINTS ("TableHints") and the node type name
	 * "TableHint".
	 */
	public static final String TableHintKind = "HintKind";
}
