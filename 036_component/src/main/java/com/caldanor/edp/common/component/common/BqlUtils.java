/*
 * Turns a list of FilterCondition objects into a filter-string fragment. Each condition becomes "
 * lbracket expression rbracket relation", and the pieces are concatenated in list order. The
 * right-hand side is always the parameter placeholder "@" plus the field name, never a literal
 * value. Only the Value expression type is handled. Any other type throws
 * UnsupportedOperationException, and an unmapped comparison throws
 * CompareSymbolNotExistsException.
 */
package com.caldanor.edp.common.component.common;

import com.caldanor.edp.cef.entity.condition.ExpressCompareType;
import com.caldanor.edp.cef.entity.condition.ExpressRelationType;
import com.caldanor.edp.cef.entity.condition.ExpressValueType;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.qdp.api.exception.CompareSymbolNotExistsException;

import java.util.List;

/**
 * An empty list returns "". Each piece starts with a space, so no other separator is added.
 */
public class BqlUtils {  public static String getFilterStr(List<FilterCondition> filterConditions) {
    StringBuilder sb = new StringBuilder();
    for (FilterCondition filter : filterConditions) {
      sb.append(parseFilterCondition(filter));
    }
    return sb.toString();
  }

  private static String parseFilterCondition(FilterCondition filter) {
    // For example, brackets "(" and ")" with field Code, Equal and relation And give " ( Code =
    // @Code ) AND".
    return String.format(" %s %s %s %s", filter.getLbracket(),
        buildFiledAndCompareAndValue(filter),
        filter.getRbracket(), trans2DbRelation(filter.getRelation()));
  }

  private static String buildFiledAndCompareAndValue(FilterCondition filter) {
    String field = filter.getFilterField();
    String result = "";
    String value = "";
    if (filter.getExpresstype() == ExpressValueType.Value) {
      value = String.format("@%s", field);
      // Wraps the field in parentheses only for Greater comparisons on a field name ending in "@".
      if (filter.getCompare() == ExpressCompareType.Greater && field.endsWith("@")) {
        field = String.format("(%s)", field);
      }
      // value was just built as "@field", so this holds for every Value filter. Less therefore
      // always renders as "field < (@field)".
      if (filter.getCompare() == ExpressCompareType.Less && value.startsWith("@")) {
        value = String.format("(%s)", value);
      }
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
          // The placeholder starts with "@", so the concat form is chosen. For example, Like on
          // Code gives "Code Like concat('%',@Code,'%')".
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
          // Is and IsNot ignore the value and test only for null.
          result = String.format("%s IS NULL", field);
          break;
        case IsNot:
          result = String.format("%s IS NOT NULL", field);
          break;
        case In:
          // In and NotIn render the single placeholder after the keyword with no parentheses
          // added.
          result = String.format("%s IN %s", field, value);
          break;
        case NotIn:
          result = String.format("%s NOT IN %s", field, value);
          break;
        default: {
          // The unmapped comparison's name is passed as the message parameter.
          String[] messageParams = {filter.getCompare().toString()};
          //缺少比较字符：operationSymbol。
          throw new CompareSymbolNotExistsException(messageParams, null);
        }
      }
    } else {
      //其他表达式类型暂不支持
      throw new UnsupportedOperationException();
    }
    return result;
  }

  private static String buildLikeString(ExpressCompareType compareType, String value) {
    if (value == null) {
      return "";
    }
    // Surrounding single quotes are removed so the wildcard quotes added below are not doubled.
    if (value.startsWith("'") && value.endsWith("'")) {
      value = value.substring(1, value.length() - 1);
    }
    String result = "";
    switch (compareType) {
      case Like:
      case NotLike:
        // Placeholders need concat to join with the wildcards. Literal text is wrapped in quotes
        // directly, for example 'ab%' for a starts-with match.
        if (value.startsWith("@")) {
          result = "concat('%'," + value + ",'%')";
        } else {
          result = "'%" + value + "%'";
        }
        break;
      case LikeStartWith:
      case NotLikeStartWith:
        if (value.startsWith("@")) {
          result = "concat(" + value + ",'%')";
        } else {
          result = "'" + value + "%'";
        }
        break;
      case LikeEndWith:
      case NotLikeEndWith:
        if (value.startsWith("@")) {
          result = "concat('%'," + value + ")";
        } else {
          result = "'%" + value + "'";
        }
        break;
    }
    return result;
  }

  //将cef关系转换为数据库关系
  private static String trans2DbRelation(ExpressRelationType relation) {
    String result;
    switch (relation) {
      // Empty and any unmapped relation give "", so the fragment for the last condition normally
      // ends with a trailing space.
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
    }
    return result;
  }
}
