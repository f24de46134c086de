/*
 * Declares a parser that turns a filter string into a JPA criteria Predicate, an in-memory
 * java.util.function.Predicate over a class, or an ExpressionItem tree, and accepts values
 * registered under a name.
 */
package com.caldanor.edp.svc.filtercondition.api;

import com.caldanor.edp.svc.filtercondition.api.entity.ExpressionItem;

import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;

import org.springframework.lang.Nullable;

public interface IFilterExpressParser {

    <T> Predicate parse(String filterCondition, Class<T> clazz, @Nullable CriteriaQuery query) throws NoSuchFieldException;

    <T> java.util.function.Predicate<T> parse(String expressContent, Class<T> clazz);

    <T> java.util.function.Predicate<T> parseExpr(String expression, Class<T> entityType);

    ExpressionItem parseExpression(String expressContent);

    void addExprEntity(String paramName, Object param);

    void addExprContextVariable(String paramName, Object param);

    void addExprObject(String paramName, Object param);

    void addExprJson(String paramName, String param);
}
