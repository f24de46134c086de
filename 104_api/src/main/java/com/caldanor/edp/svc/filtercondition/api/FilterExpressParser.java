/*
 * Filter text becomes an ExpressionItem tree through toItem. That tree then becomes either an
 * in-memory java.util.function.Predicate (toPredicate and matches, which read row properties by
 * reflection) or a JPA criteria Predicate on an entity root (toJpa). Values of expression type go
 * through the injected evaluator once, when the predicate is built, so their variables must be
 * added through the addExpr methods before parsing. Comparison values stay text or lists until
 * compared: compare converts them in memory, and typed converts them for JPA.
 */
package com.caldanor.edp.svc.filtercondition.api;

import com.caldanor.edp.svc.expression.api.IExpressionEvaluator;
import com.caldanor.edp.svc.filtercondition.api.entity.ComparisonExpressionItem;
import com.caldanor.edp.svc.filtercondition.api.entity.CompoundExpressionItem;
import com.caldanor.edp.svc.filtercondition.api.entity.ExpressionItem;
import com.caldanor.edp.svc.filtercondition.api.enums.ComparisionOperator;
import com.caldanor.edp.svc.filtercondition.api.enums.ExpressionType;
import com.caldanor.edp.svc.filtercondition.api.enums.PropertyValueType;
import com.caldanor.edp.svc.filtercondition.api.enums.RelationOperator;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.EntityManagerFactory;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.lang.Nullable;
import org.springframework.stereotype.Component;

/**
 * Parses the front end's filter text, the JSON of the item tree: a compound item has
 * "relationOperator" (And/Or, or 0/1) and "expressItems"; a comparison item (an object, or a string
 * holding its JSON) has propertyName, propertyDataType, operator, expressType and value. Values of
 * expression type are evaluated with the variables added to the parser.
 */
@Component
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class FilterExpressParser implements IFilterExpressParser {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final IExpressionEvaluator evaluator;

    public FilterExpressParser(IExpressionEvaluator evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public <T> Predicate parse(String filterCondition, Class<T> clazz, @Nullable CriteriaQuery query) throws NoSuchFieldException {
        // The criteria builder comes from the EntityManagerFactory bean, so this form needs a
        // running Spring context with JPA.
        CriteriaBuilder builder = SpringBeanUtils.getBean(EntityManagerFactory.class).getCriteriaBuilder();
        CriteriaQuery<?> criteriaQuery = query != null ? query : builder.createQuery(clazz);
        // An existing root of clazz in the caller's query is reused. Otherwise a new root is added
        // to that query with from; when no query was passed, the root belongs to a query built
        // here that the caller never sees.
        Root<?> root = criteriaQuery.getRoots().stream().filter(r -> r.getJavaType() == clazz).findFirst()
                .orElseGet(() -> criteriaQuery.from(clazz));
        return toJpa(parseExpression(filterCondition), clazz, builder, root);
    }

    @Override
    public <T> java.util.function.Predicate<T> parse(String expressContent, Class<T> clazz) {
        return toPredicate(parseExpression(expressContent));
    }

    @Override
    public <T> java.util.function.Predicate<T> parseExpr(String expression, Class<T> entityType) {
        return parse(expression, entityType);
    }

    @Override
    public ExpressionItem parseExpression(String expressContent) {
        try {
            // Malformed JSON fails as IllegalArgumentException carrying the whole filter text.
            return toItem(MAPPER.readTree(expressContent));
        } catch (IOException e) {
            throw new IllegalArgumentException(expressContent, e);
        }
    }

    @Override
    public void addExprEntity(String paramName, Object param) {
        evaluator.addEntity(paramName, param);
    }

    @Override
    public void addExprContextVariable(String paramName, Object param) {
        evaluator.addContextVariable(paramName, param);
    }

    @Override
    public void addExprObject(String paramName, Object param) {
        evaluator.addObject(paramName, param);
    }

    @Override
    public void addExprJson(String paramName, String param) {
        evaluator.addJson(paramName, param);
    }

    private ExpressionItem toItem(JsonNode node) throws IOException {
        // A textual node holds JSON of its own and is parsed once more, so an item may arrive as
        // an object or as a string holding one.
        if (node.isTextual()) {
            node = MAPPER.readTree(node.asText());
        }
        // The presence of expressItems alone makes a compound; a missing relationOperator means
        // And.
        if (node.has("expressItems")) {
            CompoundExpressionItem compound = new CompoundExpressionItem();
            compound.setOperator(enumValue(node.get("relationOperator"), RelationOperator.class, RelationOperator.And));
            for (JsonNode child : node.get("expressItems")) {
                compound.getExpressItems().add(toItem(child));
            }
            return compound;
        }
        ComparisonExpressionItem item = new ComparisonExpressionItem();
        item.setPropertyName(node.path("propertyName").asText(null));
        item.setPropertyDataType(enumValue(node.get("propertyDataType"), PropertyValueType.class, PropertyValueType.String));
        item.setOperator(enumValue(node.get("operator"), ComparisionOperator.class, ComparisionOperator.Equal));
        item.setExpressType(enumValue(node.get("expressType"), ExpressionType.class, ExpressionType.Value));
        JsonNode value = node.get("value");
        // Scalars are kept as text, so 100 becomes "100". Arrays become a List, so [1,2] gives a
        // list of the integers 1 and 2. A missing or null value stays null.
        item.setValue(value == null || value.isNull() ? null : value.isValueNode() ? value.asText() : MAPPER.treeToValue(value, List.class));
        item.setParentItem(node.path("parentItem").asText(null));
        return item;
    }

    private static <E extends Enum<E>> E enumValue(JsonNode node, Class<E> type, E absent) {
        if (node == null || node.isNull()) {
            return absent;
        }
        // A number indexes the declaration order, so 1 picks the second constant and an index past
        // the end throws ArrayIndexOutOfBoundsException. Text must equal a constant's name
        // exactly, or Enum.valueOf throws IllegalArgumentException.
        return node.isNumber() ? type.getEnumConstants()[node.asInt()] : Enum.valueOf(type, node.asText());
    }

    private <T> java.util.function.Predicate<T> toPredicate(ExpressionItem item) {
        if (item instanceof CompoundExpressionItem) {
            CompoundExpressionItem compound = (CompoundExpressionItem) item;
            // Anything but Or combines with And; an empty compound matches every row under And and
            // none under Or.
            boolean and = compound.getOperator() != RelationOperator.Or;
            List<java.util.function.Predicate<T>> parts = compound.getExpressItems().stream()
                    .map(this::<T>toPredicate).collect(Collectors.toList());
            return row -> and ? parts.stream().allMatch(p -> p.test(row)) : parts.stream().anyMatch(p -> p.test(row));
        }
        ComparisonExpressionItem comparison = (ComparisonExpressionItem) item;
        // The expected value is computed once here, not once per row.
        Object expected = valueOf(comparison);
        return row -> matches(comparison.getOperator(), readProperty(row, comparison.getPropertyName()), expected);
    }

    private Object valueOf(ComparisonExpressionItem item) {
        if (item.getExpressType() == ExpressionType.Expression && item.getValue() != null) {
            // A list value reaches the evaluator as its toString form, such as [a, b].
            return evaluator.evaluate(item.getValue().toString());
        }
        return item.getValue();
    }

    private static boolean matches(ComparisionOperator operator, Object actual, Object expected) {
        String actualText = actual == null ? null : actual.toString();
        // A null expected value reads as empty text, so Contains, StartsWith and EndsWith then
        // match any non-null actual value.
        String expectedText = expected == null ? "" : expected.toString();
        switch (operator) {
            case IsNull:
                return actual == null;
            case IsNotNull:
                return actual != null;
            case Contains:
                return actualText != null && actualText.contains(expectedText);
            case NotContains:
                return actualText == null || !actualText.contains(expectedText);
            case StartsWith:
                return actualText != null && actualText.startsWith(expectedText);
            case NotStartsWith:
                return actualText == null || !actualText.startsWith(expectedText);
            case EndsWith:
                return actualText != null && actualText.endsWith(expectedText);
            case NotEndsWith:
                return actualText == null || !actualText.endsWith(expectedText);
            case In:
                // In and NotIn split text on commas without trimming, so expected "1, 2" gives "1"
                // and " 2". A numeric actual 2 still matches, because compare trims for numbers,
                // but a text actual "2" does not.
                return actual != null && values(expected).stream().anyMatch(v -> compare(actual, v) == 0);
            case NotIn:
                return actual == null || values(expected).stream().noneMatch(v -> compare(actual, v) == 0);
            default:
                break;
        }
        if (actual == null || expected == null) {
            // With either side null, only Equal and NotEqual can be true: Equal when both are
            // null, NotEqual when exactly one is.
            return operator == ComparisionOperator.Equal ? actual == expected : operator == ComparisionOperator.NotEqual && actual != expected;
        }
        int order = compare(actual, expected);
        switch (operator) {
            case Equal:
                return order == 0;
            case NotEqual:
                return order != 0;
            case GreaterThan:
                return order > 0;
            case GreaterThanOrEqual:
                return order >= 0;
            case LessThan:
                return order < 0;
            default:
                // LessThanOrEqual and any operator not listed above land here.
                return order <= 0;
        }
    }

    private static List<Object> values(Object expected) {
        if (expected instanceof Collection) {
            return new ArrayList<>((Collection<?>) expected);
        }
        // Any value that is not a collection is split as text, so a single value gives a
        // one-element list.
        return expected == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList((Object[]) expected.toString().split(",")));
    }

    /** Numbers compare by value, dates by time, booleans and text as text. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object actual, Object expected) {
        if (actual instanceof Number) {
            // Numbers compare by decimal value, so 5 equals "5.0"; expected text that is not a
            // number throws NumberFormatException.
            return new BigDecimal(actual.toString()).compareTo(new BigDecimal(expected.toString().trim()));
        }
        if (actual instanceof Date && !(expected instanceof Date)) {
            // Text compared with a date must be in JDBC timestamp form, with date and time, or
            // Timestamp.valueOf throws IllegalArgumentException.
            return ((Date) actual).compareTo(java.sql.Timestamp.valueOf(expected.toString().trim()));
        }
        if (actual instanceof Comparable && actual.getClass().isInstance(expected)) {
            return ((Comparable) actual).compareTo(expected);
        }
        // The text fallback is lexicographic, so "10" sorts before "9"; a Boolean true equals the
        // text "true".
        return actual.toString().compareTo(expected.toString());
    }

    /** A row's property: getValue(name) where the row has it, a map entry, or the bean property. */
    private static Object readProperty(Object row, String name) {
        if (row instanceof Map) {
            return ((Map<?, ?>) row).get(name);
        }
        try {
            // A public getValue(String), declared or inherited, takes precedence over fields.
            Method getValue = row.getClass().getMethod("getValue", String.class);
            return getValue.invoke(row, name);
        } catch (NoSuchMethodException e) {
            return readBeanProperty(row, name);
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure, including an exception thrown inside getValue, leaves
            // as IllegalArgumentException naming the property.
            throw new IllegalArgumentException(name, e);
        }
    }

    private static Object readBeanProperty(Object row, String name) {
        try {
            Field field = findField(row.getClass(), name);
            // setAccessible lets private fields be read.
            field.setAccessible(true);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Names match case-insensitively, and the class is searched before its
                // superclasses, so amount finds a field declared Amount.
                if (field.getName().equalsIgnoreCase(name)) {
                    return field;
                }
            }
        }
        throw new NoSuchFieldException(name);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Predicate toJpa(ExpressionItem item, Class<?> clazz, CriteriaBuilder builder, Root<?> root) throws NoSuchFieldException {
        if (item instanceof CompoundExpressionItem) {
            CompoundExpressionItem compound = (CompoundExpressionItem) item;
            List<Predicate> parts = new ArrayList<>();
            for (ExpressionItem child : compound.getExpressItems()) {
                parts.add(toJpa(child, clazz, builder, root));
            }
            Predicate[] array = parts.toArray(new Predicate[0]);
            // Only Or gives a disjunction; an empty compound yields builder.and or builder.or over
            // no predicates.
            return compound.getOperator() == RelationOperator.Or ? builder.or(array) : builder.and(array);
        }
        ComparisonExpressionItem comparison = (ComparisonExpressionItem) item;
        // The filter's name is resolved case-insensitively to the entity's real field name,
        // because root.get needs the exact attribute name; an unknown name throws
        // NoSuchFieldException out of parse.
        Path path = root.get(findField(clazz, comparison.getPropertyName()).getName());
        Object value = valueOf(comparison);
        Expression<String> text = path.as(String.class);
        // Text operators compare the property, cast to string, against a LIKE pattern built from
        // the value's text; a null value becomes empty, so Contains turns into %%.
        String like = value == null ? "" : value.toString();
        switch (comparison.getOperator()) {
            case IsNull:
                return builder.isNull(path);
            case IsNotNull:
                return builder.isNotNull(path);
            case Contains:
                return builder.like(text, "%" + like + "%");
            case NotContains:
                return builder.notLike(text, "%" + like + "%");
            case StartsWith:
                return builder.like(text, like + "%");
            case NotStartsWith:
                return builder.notLike(text, like + "%");
            case EndsWith:
                return builder.like(text, "%" + like);
            case NotEndsWith:
                return builder.notLike(text, "%" + like);
            case In:
                // Each list element is converted to the property's Java type before the IN list is
                // built.
                return path.in(typed(values(value), path.getJavaType()));
            case NotIn:
                return builder.not(path.in(typed(values(value), path.getJavaType())));
            case Equal:
                return builder.equal(path, typed(value, path.getJavaType()));
            case NotEqual:
                return builder.notEqual(path, typed(value, path.getJavaType()));
            case GreaterThan:
                // The cast throws ClassCastException if the converted value is not Comparable.
                return builder.greaterThan(path, (Comparable) typed(value, path.getJavaType()));
            case GreaterThanOrEqual:
                return builder.greaterThanOrEqualTo(path, (Comparable) typed(value, path.getJavaType()));
            case LessThan:
                return builder.lessThan(path, (Comparable) typed(value, path.getJavaType()));
            default:
                return builder.lessThanOrEqualTo(path, (Comparable) typed(value, path.getJavaType()));
        }
    }

    private static Object[] typed(List<Object> values, Class<?> type) {
        return values.stream().map(v -> typed(v, type)).toArray();
    }

    /** The filter's text value converted to the entity property's type. */
    private static Object typed(Object value, Class<?> type) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        // Conversion goes through Jackson from the trimmed text, so "42" becomes an Integer for an
        // Integer property and "true" becomes a Boolean; text Jackson cannot convert throws
        // IllegalArgumentException.
        return MAPPER.convertValue(value.toString().trim(), type);
    }
}
