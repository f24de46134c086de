/*
 * Builds BQL text fragments from filter, sort and group-by descriptions, and lists the @-prefixed
 * placeholders found in a statement. Filter lists go through one of two chains: the entity
 * overload fills an evaluator with parameters as @P_name and query variables as @V_name, writes
 * each condition as field, operator and value, and turns a condition whose placeholder names a
 * null parameter or variable into 1 = 1; the other overloads write the field beside the bracket
 * and keep placeholders as written. Fragments are appended in list order, so brackets and
 * relations must already balance across the list.
 */
package com.caldanor.edp.qdp.spi.util;

import com.caldanor.edp.cef.entity.condition.ExpressCompareType;
import com.caldanor.edp.cef.entity.condition.ExpressRelationType;
import com.caldanor.edp.cef.entity.condition.ExpressValueType;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.cef.entity.condition.SortType;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.qdp.api.exception.CommonRuntimeException;
import com.caldanor.edp.qdp.api.exception.CompareSymbolNotExistsException;
import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.queryentity.ObjectType;
import com.caldanor.edp.qdp.api.queryentity.QOParameter;
import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryentity.UdtType;
import com.caldanor.edp.qdp.api.util.ParamConvertUtil;
import com.caldanor.edp.svc.expression.api.IExpressionEvaluator;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BqlUtils {

    /**
     * 查询条件解析
     *
     * @param filterConditions
     * @return sql语句段
     */
    public static String getFilterStr(List<FilterCondition> filterConditions) {
        // Passes a null evaluator, so a condition of Expression value type makes
        // buildCompareAndValue throw CommonRuntimeException; an empty list yields an empty string.
        StringBuilder sb = new StringBuilder();
        for (FilterCondition filter : filterConditions) {
            sb.append(parseFilterCondition(filter, null));
        }
        return sb.toString();
    }
    public static String getFilterStr(List<FilterCondition> filterConditions, IQOEntity entity){
        IEntityData parameters=entity.getQueryContext().getParameters();
        HashMap<String, Object> variables=entity.getQueryContext().getVariables();
        IExpressionEvaluator evaluator = getEvaluator(entity);

        StringBuilder sb = new StringBuilder();
        for (FilterCondition filter : filterConditions) {
            sb.append(parseFilterCondition(filter, evaluator, parameters, variables));
        }

        return sb.toString();
    }

    /**
     * 从参数构造evaluator
     *
     * @param parameter
     * @return
     */
    private static IExpressionEvaluator getEvaluator(IEntityData parameter, HashMap<String, Object> variables) {
        // Registers every parameter under @P_ plus its property name and every variable under @V_
        // plus its key, with raw values; a parameter named Qty becomes @P_Qty.
        IExpressionEvaluator evaluator = SpringBeanUtils.getBean(IExpressionEvaluator.class);
        String trueKey;
        for (String key : parameter.getPropertyNames()) {
            trueKey = "@P_" + key;
            evaluator.addContextVariable(trueKey, parameter.getValue(key));
        }

        for (Map.Entry<String, Object> entry : variables.entrySet()) {
            trueKey = "@V_" + entry.getKey();
            evaluator.addContextVariable(trueKey, entry.getValue());
        }

        return evaluator;
    }

    private static IExpressionEvaluator getEvaluator(IQOEntity entity) {
        IExpressionEvaluator evaluator = SpringBeanUtils.getBean(IExpressionEvaluator.class);
        IEntityData params = entity.getQueryContext().getParameters();

        String trueKey;
        for (String key : params.getPropertyNames()) {
            // Parameters with metadata are read through ParamConvertUtil; those without fall to
            // the else branch and are registered with their raw value.
            QOParameter qoParameter=entity.getQOParameter(key);
            if(qoParameter!=null){
                // Complex UDT parameters are not registered at all, neither themselves nor any
                // part of them.
                if(qoParameter.getUdtType()== UdtType.Complex)
                    continue;
                // An association parameter is replaced by its child parameters, each registered
                // under @P_ plus the child's code; the parent key itself is never registered.
                if(qoParameter.getObjectType()== ObjectType.Association){
                    List<QOParameter> childQOParameters=entity.getChildQOParameters(key);
                    for (QOParameter child:childQOParameters){
                        trueKey="@P_"+child.getCode();
                        Object paramValue = ParamConvertUtil.getValue(params, child.getCode());
                        evaluator.addContextVariable(trueKey,paramValue);
                    }
                    continue;
                }
                trueKey = "@P_" + key;
                Object paramValue = ParamConvertUtil.getValue(params, key);
                evaluator.addContextVariable(trueKey, paramValue);
            }else {
                trueKey = "@P_" + key;
                evaluator.addContextVariable(trueKey, params.getValue(key));
            }
        }

        // The @V_ prefix keeps variables apart from parameters even when a variable and a
        // parameter share a name.
        for (Map.Entry<String, Object> entry : entity.getQueryContext().getVariables().entrySet()) {
            trueKey = "@V_" + entry.getKey();
            evaluator.addContextVariable(trueKey, entry.getValue());
        }

        return evaluator;
    }

    private static String parseFilterCondition(FilterCondition filter, IExpressionEvaluator evaluator, IEntityData parameters, HashMap<String, Object> variables) {
        // Each part is preceded by a space, so consecutive conditions stay separated: left bracket
        // (, condition Age > 3, right bracket ) and relation And give ( Age > 3 ) AND after a
        // leading space, and an Empty relation leaves a trailing space.
        return String.format(" %s %s %s %s"  // 括号，条件，括号，下一段
                , filter.getLbracket()
                , buildFiledAndCompareAndValue(filter, evaluator, parameters, variables)
                , filter.getRbracket()
                , trans2DbRelation(filter.getRelation())
        );
    }

    /**
     * 根据查询条件拼接查询语句.
     *
     * @param filter    查询条件
     * @param evaluator
     */
    private static String buildFiledAndCompareAndValue(FilterCondition filter, IExpressionEvaluator evaluator, IEntityData parameters, HashMap<String, Object> variables) {
        String field = filter.getFilterField();
        String result = "";
        String value = "";

        // A Value starting with @ is a placeholder: commas become underscores in the emitted text,
        // while the lookups below use the name with commas intact, so @P_a,b is written as @P_a_b
        // but checked as parameter a,b.
        if (filter.getExpresstype() == ExpressValueType.Value && filter.getValue() != null && filter.getValue().startsWith("@")) {
            String filterValue = filter.getValue();
            value = filterValue.replace(",", "_");
            // A placeholder with neither the @P_ nor the @V_ prefix passes both checks and is
            // emitted as is.
            if (filter.getValue().startsWith("@P_")) {
                String paramName = filterValue.substring(3);
                // A parameter whose converted value is null drops the condition by returning 1 =
                // 1, which is always true and still fits between the brackets and relation the
                // caller adds.
                Object paramValue = ParamConvertUtil.getValue(parameters, paramName);
                if (paramValue == null) {
                    result = "1 = 1";
                    return result;
                }
            }
            if (filter.getValue().startsWith("@V_")) {
                String variableName = filterValue.substring(3);
                // A variable name absent from the map is an error, while a name present with a
                // null value drops the condition to 1 = 1.
                if (!variables.containsKey(variableName)) {
                    throw new CommonRuntimeException(null, null);
                } else {
                    if (variables.get(variableName) == null) {
                        result = "1 = 1";
                        return result;
                    }
                }
            }
        } else if (filter.getExpresstype() == ExpressValueType.Expression) {
            //解析表达式值
            if (evaluator == null) {
                // Expression conditions cannot be resolved without an evaluator, so a null one is
                // rejected here.
                throw new CommonRuntimeException(null, null);
            }
            String filterStr = filter.getValue();
            // Objects.toString with a null default keeps a null result as null rather than the
            // text null; if the result itself names @P_ or @V_, the same null checks as for a
            // direct placeholder apply, but commas are not replaced on this path.
            value = Objects.toString(evaluator.evaluate(filterStr), null);
            if(value!=null){
                if (value.startsWith("@P_")) {
                    String paramName = value.substring(3);
                    Object paramValue = ParamConvertUtil.getValue(parameters, paramName);
                    if (paramValue == null) {
                        result = "1 = 1";
                        return result;
                    }
                }
                if (value.startsWith("@V_")) {
                    String variableName = value.substring(3);
                    if (!variables.containsKey(variableName)) {
                        throw new CommonRuntimeException(null, null);
                    } else {
                        if (variables.get(variableName) == null) {
                            result = "1 = 1";
                            return result;
                        }
                    }
                }
            }
        } else {
            // A literal value may only be missing when the comparison is Is or IsNot, which ignore
            // the value.
            if (filter.getValue() == null && filter.getCompare() != ExpressCompareType.Is && filter.getCompare() != ExpressCompareType.IsNot) {
                throw new CommonRuntimeException(null, null);
            }
            value = filter.getValue();
        }

        // With Greater, a field ending in @ is wrapped in parentheses, so field x@ and value 5
        // give (x@) > 5.
        if (filter.getCompare() == ExpressCompareType.Greater && field.endsWith("@") ){
            field=String.format("(%s)", field);
        }

        // With Less, a placeholder value is wrapped in parentheses, so Age with @P_max gives Age <
        // (@P_max); literal values stay bare.
        if(filter.getCompare() == ExpressCompareType.Less && value != null && value.startsWith("@")){
            value=String.format("(%s)",value);
        }

        // Each case joins field, operator and value with single spaces; In and NotIn insert the
        // value exactly as resolved, so any enclosing parentheses must already be part of it.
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
                value = buildLikeString(filter.getCompare(), value);
                result = String.format("%s Like %s", field, value);
                break;
            case NotLike:
            case NotLikeStartWith:
            case NotLikeEndWith:
                value = buildLikeString(filter.getCompare(), value);
                result = String.format("%s not Like %s", field, value);
                break;
            case Is:
                result = String.format("%s IS NULL", field);
                break;
            case IsNot:
                result = String.format("%s IS NOT NULL", field);
                break;
            case In: {
                result = String.format("%s IN %s", field, value);
                break;
            }
            case NotIn: {
                result = String.format("%s NOT IN %s", field, value);
                break;
            }
            default:
                // A comparison with no case here fails with CompareSymbolNotExistsException
                // carrying the comparison's name.
                String[] messageParams = {filter.getCompare().toString()};
                throw new CompareSymbolNotExistsException(messageParams, null);
        }
        return result;
    }

    /**
     * 根据Compare构建正确的like语句
     *
     * @param compareType Compare
     * @param valueStr    比较值：带单引号字符串
     * @return like比较值：可能不带单引号
     */
    private static String buildLikeString(ExpressCompareType compareType, String valueStr) {
        if (valueStr == null) {
            return "";
        }

        // One pair of enclosing quotes is removed only when the value is longer than one
        // character, so a lone ' is kept and then doubled; 'ab' becomes ab.
        if (valueStr.length() > 1 && valueStr.startsWith("'") && valueStr.endsWith("'")) {
            valueStr = valueStr.substring(1, valueStr.length() - 1);
        }
        // 值中的单引号成对转义，使其留在字符串常量内
        valueStr = valueStr.replace("'", "''");

        String result = "";
        // Only the six Like variants have cases, and they are the only values the sole caller
        // passes; any other comparison would return an empty string.
        switch (compareType) {
            case Like:
            case NotLike:
                // Placeholders are joined to the wildcards with concat so they stay expressions
                // rather than text inside quotes: Like with @P_n gives concat('%', @P_n, '%'),
                // while Like with 'ab' gives '%ab%'.
                if (valueStr.startsWith("@")) {
                    result = "concat('%', " + valueStr + ", '%')";
                }
                else{
                    result = "'%" + valueStr + "%'";
                }
                break;
            case LikeStartWith:
            case NotLikeStartWith:
                if (valueStr.startsWith("@")) {
                    result = "concat(" + valueStr + ", '%')";
                }
                else {
                    result = "'" + valueStr + "%'";
                }
                break;
            case LikeEndWith:
            case NotLikeEndWith:
                if (valueStr.startsWith("@")) {
                    result = "concat('%', " + valueStr + ")";
                }
                else {
                    result = "'%" + valueStr + "'";
                }
                break;
        }

        return result;
    }

    /**
     * 生成 BQL 查询条件
     * @param filterConditions 查询条件
     * @param parameter 替换数据
     * @return
     */
    public static String getFilterStr(List<FilterCondition> filterConditions, IEntityData parameter) {
        // The evaluator knows only parameters, registered as @P_ plus name with raw values; no @V_
        // names are in its context.
        IExpressionEvaluator evaluator = getEvaluator(parameter);

        StringBuilder sb = new StringBuilder();
        for (FilterCondition filter : filterConditions) {
            sb.append(parseFilterCondition(filter, evaluator));
        }

        return sb.toString();
    }

    /**
     * 从参数构造evaluator
     *
     * @param parameter
     * @return
     */
    private static IExpressionEvaluator getEvaluator(IEntityData parameter) {
        IExpressionEvaluator evaluator = SpringBeanUtils.getBean(IExpressionEvaluator.class);
        String trueKey;
        for (String key : parameter.getPropertyNames()) {
            trueKey = "@P_" + key;
            evaluator.addContextVariable(trueKey, parameter.getValue(key));
        }
        return evaluator;
    }

    /**
     * The field is written straight after the left bracket and the comparison text brings its own
     * leading space, so (, Age, > 3, ) and And give (Age > 3 ) AND after a leading space.
     */
    private static String parseFilterCondition(FilterCondition filter, IExpressionEvaluator evaluator) {
        return String.format(" %s%s%s %s %s", // 括号，条件，括号，下一段
                filter.getLbracket(),       // 左括号
                filter.getFilterField(),    //查询条件字段名 例：name,age
                buildCompareAndValue(filter, evaluator),
                filter.getRbracket(),                                   // 右括号
                trans2DbRelation(filter.getRelation())                  // 下一段
        );
    }

    /**
     * 根据查询条件拼接查询语句.
     *
     * @param filter    查询条件
     * @param evaluator
     */
    private static String buildCompareAndValue(FilterCondition filter, IExpressionEvaluator evaluator) {
        //oper Value之间加空格。例："=2","like'%中%'"
        String result = "";
        // No placeholder lookup happens on this path: values are emitted as written or as
        // evaluated, and a null parameter never turns the condition into 1 = 1.
        String value = "";

        // Commas in an @ placeholder become underscores, so @P_a,b is written as @P_a_b; any other
        // Value, including an empty one, falls to the else branch unchanged.
        if (filter.getExpresstype() == ExpressValueType.Value && filter.getValue() != null && filter.getValue().length() != 0 && filter.getValue().startsWith("@")) {
            value = filter.getValue().replace(",", "_");
        } else if (filter.getExpresstype() == ExpressValueType.Expression) {
            //解析表达式值
            if (evaluator == null) {
                throw new CommonRuntimeException(null, null);
            }
            String filterStr = filter.getValue();
            // A null evaluation result stays null, which String.format below writes as the text
            // null.
            value = Objects.toString(evaluator.evaluate(filterStr), null);
        } else {
            value = filter.getValue();
        }
        switch (filter.getCompare()) {
            case Equal:
                result = String.format(" = %s", value);
                break;
            case NotEqual:
                result = String.format(" <> %s", value);
                break;
            case Greater:
                result = String.format(" > %s", value);
                break;
            case GreaterOrEqual:
                result = String.format(" >= %s", value);
                break;
            case Less:
                result = String.format(" < %s", value);
                break;
            case LessOrEqual:
                result = String.format(" <= %s", value);
                break;
            case Like:
                // Like variants always quote the value after ConvertToPureString, so a placeholder
                // ends up as text: @P_n gives Like '%@P_n%'.
                value = ConvertToPureString(value);
                result = String.format(" Like '%s'", "%" + value + "%");
                break;
            case LikeStartWith:
                value = ConvertToPureString(value);
                result = String.format(" Like '%s'", value + "%");
                break;
            case LikeEndWith:
                value = ConvertToPureString(value);
                result = String.format(" Like '%s'", "%" + value);
                break;
            case NotLike:
                value = ConvertToPureString(value);
                result = String.format(" not Like '%s'", "%" + value + "%");
                break;
            case NotLikeStartWith:
                value = ConvertToPureString(value);
                result = String.format(" not Like '%s'", value + "%");
                break;
            case NotLikeEndWith:
                value = ConvertToPureString(value);
                result = String.format(" not Like '%s'", "%" + value);
                break;
            case Is:
                result = " IS NULL";
                break;
            case IsNot:
                result = " IS NOT NULL";
                break;
            case In: {
                result = String.format(" IN %s", value);
                break;
            }
            case NotIn: {
                result = String.format(" NOT IN %s", value);
                break;
            }
            default:
                String[] messageParams = {filter.getCompare().toString()};
                throw new CompareSymbolNotExistsException(messageParams, null);
        }
        return result;

    }

    /**
     * 去掉前后单引号，转化为纯字符串
     *
     * @param origin 可能带单引号字符串
     * @return 不带首尾单引号、其中单引号成对转义的字符串
     */
    private static String ConvertToPureString(String origin) {
        // Strips one pair of enclosing quotes only when both ends have one and the length exceeds
        // one, then doubles the remaining quotes; 'it's' becomes it''s, and it's without outer
        // quotes also becomes it''s.
        String result;
        if (origin == null) {
            result = "";
            return result;
        }

        if (origin.length() > 1 && origin.startsWith("'") && origin.endsWith("'")) {
            result = origin.substring(1, origin.length() - 1).replace("'", "''");
            return result;
        }

        return origin.replace("'", "''");
    }


    /**
     * And and Or give their keywords, while Empty and any other value give an empty string; a null
     * relation makes the switch throw NullPointerException.
     */
    private static String trans2DbRelation(ExpressRelationType relation) {
        String result;
        switch (relation) {
            case Empty:
                result = "";
                break;
            case And:
                result = "AND";
                break;
            case Or:
                result = "OR";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    /**
     * 解析BQL中参数
     *
     * @param src BQL语句
     * @return 参数数组
     */
    public static List<String> getParams(String src) {
        // Returns null, not an empty list, for a null or empty statement; any other input gives a
        // list, possibly empty.
        if (src == null || src.length() == 0) {
            return null;
        }

        List<String> res = new ArrayList<String>();
        int p = 0;
        while (p >= 0) {
            p = src.indexOf('@', p);
            if (p >= 0) {
                String para = "";
                int end = p + 1;
                // A placeholder runs from @ up to, but not including, the next space, comma or
                // closing parenthesis, or to the end; an @ followed at once by one of these yields
                // just @.
                while (end < src.length() && " ,)".indexOf(src.charAt(end)) < 0) {
                    end++;
                }
                // Searching resumes one character after this @, not after the placeholder, so an @
                // inside a token starts another one: @a@b gives both @a@b and @b.
                para = src.substring(p, end);
                // Duplicates are dropped and first-seen order kept: a = @P_x and b in (@V_y, @P_x)
                // gives @P_x, @V_y.
                if (!res.contains(para)) {
                    res.add(para);
                }
                // 从下一个字符继续查找
                p++;
            }
        }
        return res;
    }

    /**
     * 合并数组
     *
     * @param added 要添加的list
     */
    public static List<String> unionStrList(List<String> added) {
        // Returns a new list with the elements of added in order, duplicates kept; null gives an
        // empty list rather than null.
        List<String> target = new ArrayList<String>();
        if (added == null) {
            return target;
        } else {
            for (String s : added) {
                target.add(s);
            }
        }

        return target;
    }

    /**
     * 根据分组字段拼接分组语句
     * <p>
     * 例如:SELECT Name,GroupName From EmploymentInfo GROUP BY Name,GroupName
     *
     * @param groupFields
     * @return
     */
    public static String getGroupbyStr(List<String> groupFields) {
        // Joins with bare commas, so Name and GroupName give Name,GroupName; an empty list gives
        // an empty string.
        return String.join(",", groupFields);
    }

    /**
     * 根据分组字段拼接分组语句
     * <p>
     * 例如: select hze.* from EmployeeMemInfo hze inner join (SELECT Name,Max(entrydate) AS MaxDate From EmployeeMemInfo GROUP BY Name)hzmax ON hze.Name=hzmax.Name Where hze.entrydate=hzmax.MaxDate
     *
     * @param groupFields
     * @return
     */
    public static String getGroupbyStrWithAlias(List<String> groupFields, String tableAlias) {
        // A null or empty alias falls back to the plain form; otherwise alias hze turns Name,
        // GroupName into hze.Name,hze.GroupName.
        if (tableAlias == null || tableAlias.equals("")) {
            return getGroupbyStr(groupFields);
        }

        List<String> groupFieldsWithAlias = new ArrayList<>();
        for (String groupField : groupFields) {
            String fieldWithAlias = String.format("%s.%s", tableAlias, groupField);
            groupFieldsWithAlias.add(fieldWithAlias);
        }

        return String.join(",", groupFieldsWithAlias);
    }

    /**
     * 拼接排序语句
     *
     * @param sortConditions
     * @return
     */
    public static String getSortStr(List<SortCondition> sortConditions) {
        //如：order by Fnumber desc ;
        StringBuilder sb = new StringBuilder();
        // Each entry ends with a comma that is deleted from the last one afterwards; ascending
        // entries carry no keyword, so Fnumber desc then Name ascending give Fnumber desc ,Name
        // followed by two spaces.
        for (SortCondition sc : sortConditions) {
            sb.append(String.format("%s %s ,", sc.getSortField(), sc.getSortType() == SortType.Desc ? "desc" : ""));
        }
        // The guard keeps an empty list from calling delete with a negative start.
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }

        return sb.toString();
    }

    public static String getSortStr(List<SortCondition> sortConditions, Map<String, String> aggregationMapping, boolean haveGroup) {
        //如：order by Fnumber desc ;
        StringBuilder sb = new StringBuilder();
        for (SortCondition sc : sortConditions) {
            // A field is aggregated only when grouping is on and the mapping has it: SUM mapped to
            // Amount with Desc gives SUM(Amount) desc, with no space before its comma.
            if (haveGroup && aggregationMapping.size() > 0 && aggregationMapping.containsKey(sc.getSortField()))
                sb.append(String.format("%s(%s) %s,", aggregationMapping.get(sc.getSortField()), sc.getSortField(), sc.getSortType() == SortType.Desc ? "desc" : ""));
            else
                sb.append(String.format("%s %s ,", sc.getSortField(), sc.getSortType() == SortType.Desc ? "desc" : ""));
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }

        return sb.toString();
    }

    /**
     * 拼接排序语句
     *
     * @param sortConditions
     * @return
     */
    public static String getSortStrWithAlias(List<SortCondition> sortConditions, IQOEntity entity, boolean haveGroup, String tableAlias) {
        //如：order by Fnumber desc ;
        StringBuilder sb = new StringBuilder();
        for (SortCondition sc : sortConditions) {
            // With grouping and an entity, each sort field is looked up as a property and wrapped
            // in its aggregation function when one is set; otherwise the field is only prefixed
            // with the alias.
            if (haveGroup && entity != null) {
                QOProperty prop = entity.getProperty(sc.getSortField());
                if (prop.getAggregationFunction() == null || prop.getAggregationFunction().length() == 0) {
                    sb.append(String.format("%s.%s %s ,", tableAlias, sc.getSortField(), sc.getSortType() == SortType.Desc ? "desc" : ""));
                } else {
                    // For alias t, Amount with aggregation SUM and Desc gives SUM(t.Amount) desc,
                    // while an unaggregated field gives t.Amount desc with a space before its
                    // comma.
                    sb.append(String.format("%s(%s.%s) %s,", prop.getAggregationFunction(), tableAlias, sc.getSortField(), sc.getSortType() == SortType.Desc ? "desc" : ""));
                }
            }
            else{
                sb.append(String.format("%s.%s %s ,", tableAlias, sc.getSortField(), sc.getSortType() == SortType.Desc ? "desc" : ""));
            }
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }

        return sb.toString();
    }
}
