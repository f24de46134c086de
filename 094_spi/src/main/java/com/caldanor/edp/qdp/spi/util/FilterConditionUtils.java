/*
 * Turns a filter expression string into a where-clause with positional ? parameters.
 * converCondition parses the string, and Init resets the shared static state and registers the
 * caller's parameters as @P_ variables. Traverse then walks the parsed tree depth-first into a
 * flat list of FilterCondition rows, each carrying bracket counts and its relation to the next
 * row. getFilterStr renders every row through buildFiledAndCompareAndValue, which appends bound
 * values to sqlParameters in the same order as their placeholders. All of this state is static, so
 * the entry point is synchronized and each call starts by resetting it.
 */
package com.caldanor.edp.qdp.spi.util;

import com.caldanor.edp.cef.entity.condition.ExpressCompareType;
import com.caldanor.edp.cef.entity.condition.ExpressRelationType;
import com.caldanor.edp.cef.entity.condition.ExpressValueType;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.qdp.api.exception.CommonRuntimeException;
import com.caldanor.edp.qdp.api.exception.CompareSymbolNotExistsException;
import com.caldanor.edp.qdp.api.util.ParamConvertUtil;
import com.caldanor.edp.svc.expression.api.IExpressionEvaluator;
import com.caldanor.edp.svc.filtercondition.api.IFilterExpressParser;
import com.caldanor.edp.svc.filtercondition.api.entity.ComparisonExpressionItem;
import com.caldanor.edp.svc.filtercondition.api.entity.CompoundExpressionItem;
import com.caldanor.edp.svc.filtercondition.api.entity.ExpressionItem;
import com.caldanor.edp.svc.filtercondition.api.enums.ComparisionOperator;
import com.caldanor.edp.svc.filtercondition.api.enums.ExpressionType;
import com.caldanor.edp.svc.filtercondition.api.enums.RelationOperator;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 将过滤条件转化为平台可识别的bql语句
 */
public class FilterConditionUtils {

    private static IExpressionEvaluator evaluator;
    private static IEntityData parameters;
    /**
     * Flat condition rows built by Traverse, in the order they are rendered.
     */
    private static List<FilterCondition> filterConditions = null;
    private static Map<String, Object> qps = null;
    /**
     * Bound values in placeholder order; the list itself is handed to the returned result, so Init
     * creates a new one for every call.
     */
    private static List<Object> sqlParameters = null;



    //递归方法的属性值类
    static class Inner {
        /**
         * Opening brackets still waiting to be placed; each compound item adds one, and the first
         * leaf inside it takes them all.
         */
        static int lbracket = 0;
        /**
         * Closing brackets still owed; each compound item adds one, and the leaves that end groups
         * pay them off.
         */
        static int rbracket = 0;
        /**
         * Leaves emitted so far, compared with the total from CountTraverse to detect the very
         * last leaf.
         */
        static int count = 0;

        /**
         * Called from Init so counters from a previous conversion do not carry into the next.
         */
        static void init() {
            lbracket = 0;
            rbracket = 0;
            count = 0;
        }
    }

    /**
     * 初始化参数
     * @param param
     */
    private static void Init(IEntityData param) {
        // 初始化
        evaluator = SpringBeanUtils.getBean(IExpressionEvaluator.class);
        //将Param中的参数以@P_key的格式存入evaluator中
        if (param != null) {
            // Each key is stored as @P_ plus the property name, the same prefix that the value
            // checks in buildFiledAndCompareAndValue look for.
            for (String key : param.getPropertyNames()) {
                String trueKey = "@P_" + key;
                evaluator.addContextVariable(trueKey, ParamConvertUtil.getValue(param, key));
            }
        }
        filterConditions = new ArrayList<>();
        parameters = param;
        qps = new LinkedHashMap<>();
        sqlParameters = new ArrayList<>();

        Inner.init();

    }



    /**
     * 转化操作的入口，使用参数化
     * @param param
     * @param filterStr
     * @return
     */
    public static synchronized FrontFilterConditionsResult converCondition(IEntityData param, String filterStr) {

        IFilterExpressParser filterExpressParser=SpringBeanUtils.getBean(IFilterExpressParser.class);
        CompoundExpressionItem expressionItem = (CompoundExpressionItem)filterExpressParser.parseExpression(filterStr);

        // Must run before Traverse, which appends to filterConditions and relies on the Inner
        // counters this resets.
        Init(param); //给执行前预置参数

        // A null parse result adds no rows, so the method then returns null.
        if (expressionItem != null) {
            String relationType = null;

            //判断第一个Relation（用于记录那些不能用的Relation标识，为下面统一格式时，做个保存）
            relationType = ConvertRelationTypeToString(expressionItem.getOperator());

            //加入递归计数，核算逻辑。在最后一个过滤项时，将rbracket和relationType初始化
            int totalCount = CountTraverse(expressionItem, 0);

            //记录空Relation的最后一个小括号的，右括号lastCount
            int lastCount = 0;

            //每个条件类，后面会加入默认的leftBraket和rightBraket
            Traverse(expressionItem, totalCount, lastCount, relationType, relationType);

        }

        return ConvertFilterConditionsToWhereBql();

    }

    /**
     * 通过此方法将关系运算符转化为字符串
     * @param relation
     * @return
     */
    private static String ConvertRelationTypeToString(RelationOperator relation) {
        // Operators other than And and Or give an empty string.
        String str = "";
        if (relation.equals(RelationOperator.And)) {
            str = "And";
        } else if (relation.equals(RelationOperator.Or)) {
            str = "Or";
        }
        return str;
    }

    /**
     * 记录可计算项的数量（用于确定最后一条RelationType的标识）
     * @param expression
     * @param count
     * @return
     */
    private static int CountTraverse(CompoundExpressionItem expression, int count) {
        // Counts leaves: compound items are recursed into and every other item adds one, so A and
        // (B or C) gives 3.
        for (ExpressionItem item : expression.getExpressItems()) {
            //如果是CompoundExpressionItem对象，则进行递归
            if (item.getClass().isAssignableFrom(CompoundExpressionItem.class)) {
                count =CountTraverse((CompoundExpressionItem)item, count);
            } else {
                count ++;
            }
        }
        return count;
    }

    /**
     * 递归转化（注：RelationType是指的后面的关系，LeftBraket和RightBraket是指前面和后面的括号数量）
     * @param expression
     * @param totalCount
     * @param lastCount - 记录外层括号，因为外层的Relation都是不能用的，用这个来确定最外层括号数字
     * @param relationType
     */
    private static void Traverse(CompoundExpressionItem expression, int totalCount, int lastCount, String relationType, String fatherRelationType) {
        // Each comparison leaf becomes one row; for A and (B or C) the rows are A (left 0, right
        // 0, And), B (left 1 taken from Inner.lbracket, right 0, Or) and C (the last leaf, so
        // relation Empty and right 1, which is all of the remaining Inner.rbracket).
        for(int i=0;i<expression.getExpressItems().size();i++){
            ExpressionItem item = expression.getExpressItems().get(i);
            //ComparisonExpressionItem类型的就返回：fieldname、operator、value和relationType
            if (item.getClass().isAssignableFrom(ComparisonExpressionItem.class)) {

                ComparisonExpressionItem itemConvert = (ComparisonExpressionItem)item;

                String fieldName = itemConvert.getPropertyName();
                String compareType = ConvertCompareTypeToString(itemConvert.getOperator());
                String value = itemConvert.getValue() == null ? null : itemConvert.getValue().toString();
                String expressType = ConvertExpressTypeToString(itemConvert.getExpressType());

                //原始项连接时的计数器
                Inner.count++ ;
                //LeftBracket初始化为0。主要是RightBracket的计算比较复杂，需要另行确定
                int usedLBracket = 0;
                //RightBracket默认设为0。
                int usedRBracket = 0;

                //用于临时使用Relation（在这里使用另外一个变量接收数据进行计算）
                String usedRelationType = relationType;

                //对处理第一个条件LeftBracket进行相关修改
                if(i == 0){
                    // The first leaf of a group takes every opening bracket queued by the
                    // compounds that lead to it, so groups opened together, as in ((A, all land on
                    // A.
                    usedLBracket = Inner.lbracket;
                    Inner.lbracket = 0;
                }

                //判断是否为最后一个条件，如果是，对RightBracket和usedRelationType进行赋值
                if(i == expression.getExpressItems().size()-1){
                    //恢复usedRelationType为上一层的Relation
                    usedRelationType = fatherRelationType;

                    //直接考虑尾括号用尽的情况
                    usedRBracket = lastCount + 1;
                    // A group's last leaf closes its own bracket plus one for each enclosing group
                    // that also ends here (lastCount), but never more than are still owed; in (A
                    // or B) and C, B gets right 1 and relation And.
                    usedRBracket = (usedRBracket > Inner.rbracket)? Inner.rbracket:usedRBracket;

                    //如果为最后一个，那么对usedRelationType进行修改，将RightBracket初始化
                    if (Inner.count == totalCount) {
                        // Only the final leaf overall ends with no relation, and it closes every
                        // bracket still open.
                        usedRelationType = "Empty";
                        usedRBracket = Inner.rbracket;
                    }
                }

                // The compare, relation and value-type strings must be constant names of the
                // Express enums, because valueOf looks them up.
                filterConditions.add(new FilterCondition(usedLBracket,fieldName, ExpressCompareType.valueOf(compareType), value, usedRBracket, ExpressRelationType.valueOf(usedRelationType), ExpressValueType.valueOf(expressType)));

                // Brackets already paid off are removed so that enclosing groups do not close them
                // again.
                Inner.rbracket = Inner.rbracket - usedRBracket;
            } else if (item.getClass().isAssignableFrom(CompoundExpressionItem.class)) {
                //如果是复合条件，那么传递内容：(，relationType

                CompoundExpressionItem itemConvert = (CompoundExpressionItem)item;

                // Entering a compound queues one opening bracket for its first leaf and owes one
                // closing bracket.
                Inner.lbracket++;
                Inner.rbracket++;

                //如果是处在一层数据的末尾，深度增加
                if(i == expression.getExpressItems().size()-1){
                    // lastCount counts how many nested groups end at the same point: it grows when
                    // a compound is the last item of its parent and restarts at 0 otherwise.
                    lastCount++ ;
                }else{
                    //否则，将运行到此处的深度设为0
                    lastCount = 0;
                }


                // Children are linked with this compound's own operator, while its last leaf falls
                // back to the relation of the group containing the compound.
                String newFatherReType = relationType;
                String childRelationType = ConvertRelationTypeToString(itemConvert.getOperator());
                Traverse((CompoundExpressionItem)item, totalCount, lastCount, childRelationType, newFatherReType);
            }
        }

    }

    /**
     * 通过此方法将输入的值类型转化为字符串
     * @param expressType
     * @return
     */
    private static String ConvertExpressTypeToString(ExpressionType expressType) {
        String str;
        switch (expressType) {
            case Value:
                str = "Value";
                break;
            case Expression:
                str = "Expression";
                break;
            default:
                throw new RuntimeException("ExpressType枚举中没有此类型，请检查。");
        }
        return str;
    }

    /**
     * 通过此方法将输入的对比类型转化成bql内容
     * @param compareType
     * @return
     */
    private static String ConvertCompareTypeToString(ComparisionOperator compareType) {
        String str;
        // Maps each operator to an ExpressCompareType name, for example Contains to Like and
        // LessThan to Less; any other operator throws.
        switch (compareType) {
            case Equal:
                str = "Equal";
                break;
            case NotEqual:
                str = "NotEqual";
                break;
            case LessThan:
                str = "Less";
                break;
            case LessThanOrEqual:
                str = "LessOrEqual";
                break;
            case GreaterThan:
                str = "Greater";
                break;
            case GreaterThanOrEqual:
                str = "GreaterOrEqual";
                break;
            case Contains:
                str = "Like";
                break;
            case NotContains:
                str = "NotLike";
                break;
            case StartsWith:
                str = "LikeStartWith";
                break;
            case NotStartsWith:
                str = "NotLikeStartWith";
                break;
            case EndsWith:
                str = "LikeEndWith";
                break;
            case NotEndsWith:
                str = "NotLikeEndWith";
                break;
            case IsNull:
                str = "Is";
                break;
            case IsNotNull:
                str = "IsNot";
                break;
            case In:
                str = "In";
                break;
            case NotIn:
                str = "NotIn";
                break;
            default:
                throw new RuntimeException("CompareType枚举中没有此类型，请检查");
        }
        return str;
    }

    /**
     * 通过此方法将已经赋值好的过滤项，通过bql方式，传递给后台。
     *
     * @return
     */
    private static FrontFilterConditionsResult ConvertFilterConditionsToWhereBql() {
        // With no rows the result is null rather than an empty clause.
        if (filterConditions != null && filterConditions.size() != 0) {
            String whereBql = getFilterStr();
            return new FrontFilterConditionsResult(whereBql, sqlParameters);
        }
        return null;
    }


    /**
     * 返回拼装好的过滤字符串
     * @return
     */
    private static String getFilterStr() {

        StringBuilder sb = new StringBuilder();
        for (FilterCondition filter : filterConditions) {
            sb.append(parseFilterCondition(filter));
        }
        return sb.toString();
    }

    private static String parseFilterCondition(FilterCondition filter) {
        // Each row renders as its left bracket value, the comparison, its right bracket value and
        // the SQL relation, each preceded by a space, so that the rows concatenate into one
        // clause.
        return String.format(" %s %s %s %s", filter.getLbracket(), buildFiledAndCompareAndValue(filter), filter.getRbracket(), trans2DbRelation(filter.getRelation()));
    }

    /**
     * 构建字段、比较符和值
     *
     * @param filter
     * @return
     */
    private static String buildFiledAndCompareAndValue(FilterCondition filter) {
        // The field is written into the clause as text and is not bound, so it is limited to
        // letters, digits, underscores and dots.
        String field = filter.getFilterField();
        //字段名只能是标识符（可带前缀），不能带其他SQL文本
        if (field == null || !field.matches("[\\p{L}\\p{N}_.]+")) {
            throw new CommonRuntimeException(null, null);
        }
        String result = "";
        String value = "";
        //本条件绑定参数前的参数个数
        int paramCount = sqlParameters.size();
        //通过值类型，判断字符串是否是参数
        if (filter.getExpresstype() == ExpressValueType.Value && filter.getValue() != null && filter.getValue().startsWith("@")) {
            // A value starting with @ names a context value and has its commas turned into
            // underscores; only the @P_ form is resolved here, and any other prefix stays in the
            // clause as text.
            String filterValue = filter.getValue();
            value = filterValue.replace(",","_");
            if(filter.getValue().startsWith("@P_")) {
                String paramName = filterValue.substring(3);
                Object paramValue = ParamConvertUtil.getValue(parameters, paramName);
                // A missing parameter turns the condition into 1 = 1, which always holds and binds
                // nothing.
                if (paramValue == null) {
                    result = "1 = 1";
                    return result;
                }
                sqlParameters.add(paramValue);
                value = "?";
            }
        } else if (filter.getExpresstype() == ExpressValueType.Expression) {
            // Expression values need the evaluator that Init sets.
            if(evaluator==null){
                throw new CommonRuntimeException(null,null);
            }
            String filterStr = filter.getValue();
            // The evaluated result may itself name a parameter with @P_, and that parameter is
            // handled the same way as a Value.
            value = Objects.toString(evaluator.evaluate(filterStr), null);
            if (value != null && value.startsWith("@P_")) {
                String paramName = value.substring(3);
                Object paramValue = ParamConvertUtil.getValue(parameters, paramName);
                if (paramValue == null) {
                    result = "1 = 1";
                    return result;
                }
                sqlParameters.add(paramValue);
                value = "?";
            }
        } else {
            // A plain literal may be null only for Is and IsNot, which render no value.
            if(filter.getValue()==null && filter.getCompare() != ExpressCompareType.Is && filter.getCompare() != ExpressCompareType.IsNot){
                throw new CommonRuntimeException(null,null);
            }
            value = filter.getValue();
        }
        //字面值也作为绑定参数（IN列表和空值判断除外）：带首尾单引号的和Like的值按字符串绑定，其余数字和true/false按其类型绑定
        if (value != null && sqlParameters.size() == paramCount && !value.startsWith("@")
                && !EnumSet.of(ExpressCompareType.In, ExpressCompareType.NotIn, ExpressCompareType.Is, ExpressCompareType.IsNot).contains(filter.getCompare())) {
            // Binding is skipped if this call already bound a value, if the value starts with @,
            // and for In, NotIn, Is and IsNot. For example, 'O''Brien' is quoted, so the string
            // O'Brien is bound; 12.5 with Equal is bound as BigDecimal 12.5 and TRUE as Boolean
            // true; 12 with Like stays the string 12.
            boolean quoted = value.length() > 1 && value.startsWith("'") && value.endsWith("'");
            String text = quoted ? value.substring(1, value.length() - 1).replace("''", "'") : value;
            boolean typed = !quoted && !filter.getCompare().name().contains("Like");
            sqlParameters.add(typed && text.matches("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][-+]?\\d+)?") ? new BigDecimal(text)
                    : typed && text.matches("(?i)true|false") ? (Object) Boolean.valueOf(text) : text);
            value = "?";
        }
        //通过比较符判断
        switch (filter.getCompare()) {
            case Equal:
                result = String.format("%s = %s", field, value);
                break;
            case NotEqual:
                result = String.format("%s <> %s", field, value);
                break;
            case Greater:
                result = String.format("%s > %s", field, value);
                break;
            case GreaterOrEqual:
                result = String.format("%s >= %s", field, value);
                break;
            case Less:
                result = String.format("%s < %s", field, value);
                break;
            case LessOrEqual:
                result = String.format("%s <= %s", field, value);
                break;
            case Like:
            case LikeStartWith:
            case LikeEndWith:
                // Whether this condition bound a parameter decides if the % wildcards are added in
                // SQL around the placeholder; for example, Like with 'abc' binds abc and yields
                // field Like concat('%', ?, '%').
                value = buildLikeString(filter.getCompare(), value, sqlParameters.size() > paramCount);
                result = String.format("%s Like %s", field, value);
                break;
            case NotLike:
            case NotLikeStartWith:
            case NotLikeEndWith:
                value = buildLikeString(filter.getCompare(), value, sqlParameters.size() > paramCount);
                result = String.format("%s not Like %s", field, value);
                break;
            case Is:
                result = String.format("%s IS NULL", field);
                break;
            case IsNot:
                result = String.format("%s IS NOT NULL", field);
                break;
            case In:
                // In lists are inserted as written and never bound.
                result = String.format("%s IN %s", field, value);
                break;
            case NotIn:
                result = String.format("%s NOT IN %s", field, value);
                break;
            default:
                String[] messageParams = {filter.getCompare().toString()};
                throw new CompareSymbolNotExistsException(messageParams,null);
        }
        return result;
    }

    /**
     * Like系列首尾%号代入处理
     * @param compareType
     * @param value
     * @param isSqlParameter 值是否为绑定参数（?）
     * @return
     */
    private static String buildLikeString(ExpressCompareType compareType, String value, boolean isSqlParameter) {
        // A null value gives an empty pattern.
        if(value==null){
            return "";
        }
        // Surrounding single quotes are dropped before the wildcards are added.
        if (value.startsWith("'") && value.endsWith("'")) {
            value = value.substring(1, value.length() - 1);
        }
        String result="";
        switch (compareType) {
            case Like:
            case NotLike:
                // Values starting with @ are joined to the wildcards with +, so @V_x becomes
                // '%'+@V_x+'%'.
                if (value.startsWith("@")) {
                    result = "'%'+" + value + "+'%'";
                    break;
                }
                // A bound value keeps the placeholder and lets concat add the wildcards, so the
                // bound text itself holds no %.
                result = isSqlParameter ? "concat('%', ?, '%')" : "'%" + value + "%'";
                break;
            case LikeStartWith:
            case NotLikeStartWith:
                if (value.startsWith("@")) {
                    result = value + "+'%'";
                    break;
                }
                result = isSqlParameter ? "concat(?, '%')" : "'" + value + "%'";
                break;
            case LikeEndWith:
            case NotLikeEndWith:
                if (value.startsWith("@")) {
                    result = "'%'+" + value;
                    break;
                }
                result = isSqlParameter ? "concat('%', ?)" : "'%" + value + "'";
                break;
        }
        return result;
    }


    /**
     * 通过此方法将输入过滤关系类，转化成数据库中可以识别的形式。
     *
     * @param relation
     * @return
     */
    private static String trans2DbRelation(ExpressRelationType relation) {
        String result;
        // Empty, the relation of the final row, renders as nothing.
        switch (relation) {
            case And:
                result = "AND";
                break;
            case Or:
                result = "OR";
                break;
            default:
                result = "";
        }
        return result;
    }
}
