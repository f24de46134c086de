/*
 * Provides static helpers that work on in-memory query results: sorting flat rows and tree nodes
 * by a field, grouping rows into subtotal rows, filtering with parsed expressions, building total
 * and page summary rows, converting between trees and flat lists, and rounding numeric values. The
 * sorters pick a comparator from the runtime type of the first element's value, reported by
 * isDataType, and the per-type compare helpers put null values first. The grouping methods build a
 * text key per row, keep the first row of each group as an accumulator, fold later rows in through
 * aggregation, and then rewrite avg and count from a per-group row count. The summary methods
 * compute values through getSummaryData into a ValueDimension, round them with setPrecision, and
 * write label text into a fresh row with the TxtReplace helpers. Added rows are marked through the
 * "qdp_data_flag" value, which getNormalData and getPureDataCount read later to tell plain rows
 * from added ones.
 */
package com.caldanor.edp.qdp.spi.util;

import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.cef.entity.condition.SortType;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.qdp.api.exception.QORuntimeException;
import com.caldanor.edp.qdp.api.exception.RuntimeExceptionCodes;
import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryentity.TreeInfo;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.api.queryresult.IQODataTreeNode;
import com.caldanor.edp.qdp.api.queryresult.QODataTreeNode;
import com.caldanor.edp.qdp.entity.entitydata.CommonQOData;
import com.caldanor.edp.qdp.entity.utils.StringUtils;
import com.caldanor.edp.qdp.spi.summaryentity.ValueDimension;
import com.caldanor.edp.svc.filtercondition.api.IFilterExpressParser;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class LinqExt {
    /**
     * Value keys that selectToList writes onto every flattened row: the depth of the node and
     * whether it has no children.
     */
    private static final String IS_DETAIL = "isDetail";
    private static final String Tree_Level = "treeLevel";

    // region DGroupBy

    /**
     * 动态分组对象
     *
     * @param <T> 分组对象泛型
     * @see #_key 分组条件
     * @see #innerlist 分组值
     */
    public static class DGroupBy<T> implements Iterable<T> {

        /**
         * Rows held by one group. In the grouping methods only index 0 is ever read or written; it
         * is the accumulator row that later rows are folded into.
         */
        private List<T> innerlist = new ArrayList<T>();

        /**
         * Stores the group's key values in _key; the grouping methods use the no-argument
         * constructor and key groups by a joined string instead.
         */
        public DGroupBy(Object[] key) {
            _key = key;
        }

        public DGroupBy() {
        }

        /**
         * Appends a row to the group; the grouping methods call this once per group, for the first
         * row only.
         */
        public void add(T value) {
            innerlist.add(value);
        }


        private Object[] _key;

        /**
         * Returns the live backing list, so callers that change it change the group itself.
         */
        public List<T> getInnerlist() {
            return innerlist;
        }

        /**
         * Number of source rows that mapped to this group, the first row included. After the fold
         * it becomes the divisor for avg and the stored value for count, so a group built from
         * three rows holds 3.
         */
        public int detailCount = 0;


        /**
         * Iterates directly over innerlist, so a for-each over the group visits the accumulator
         * row first.
         */
        @Override
        public Iterator<T> iterator() {
            return innerlist.iterator();
        }
    }
    // endregion

    /**
     * 判断基础数据类型
     *
     * @param param
     * @return
     */
    public static String isDataType(Object param) {
        // Starts from "string" so that null and any boxed type not tested below (a List, for
        // example) are sorted as text. An Integer 5 gives "int", a BigDecimal gives "decimal", and
        // null gives "string". The sorters call this on the first element only, so that element's
        // value type decides how the whole list is compared.
        String result = "string";
        if (param instanceof Integer) {
            result = "int";
        } else if (param instanceof String) {
            result = "string";
        } else if (param instanceof Double) {
            result = "double";
        } else if (param instanceof Float) {
            result = "float";
        } else if (param instanceof Long) {
            result = "long";
        } else if (param instanceof Boolean) {
            result = "boolean";
        } else if (param instanceof Date) {
            result = "date";
        } else if (param instanceof Short) {
            result = "short";
        } else if (param instanceof Byte) {
            result = "byte";
        } else if (param instanceof Character) {
            result = "char";
        } else if (param instanceof BigDecimal) {
            result = "decimal";
        }

        return result;
    }

    /**
     * Nulls rank below any value, and two nulls are equal. Each value is parsed from its toString,
     * so Integer, Short and Long mix freely: Short 3 against Long 10 parses 3 and 10 and returns
     * -1. Text that is not a whole number throws NumberFormatException.
     */
    public static int longCompare(IQOData o1, IQOData o2, String sortField) {
        if (o1.getValue(sortField) == null && o2.getValue(sortField) != null) {
            return -1;
        } else if (o1.getValue(sortField) != null && o2.getValue(sortField) == null) {
            return 1;
        } else if (o1.getValue(sortField) == null && o2.getValue(sortField) == null) {
            return 0;
        }
        return Long.compare(Long.parseLong(o1.getValue(sortField).toString()), Long.parseLong(o2.getValue(sortField).toString()));
    }

    /**
     * Same null ordering as longCompare. Values pass through toString into BigDecimal, so numbers
     * of any boxed type compare by numeric value, and compareTo ignores scale: 1.5 and 1.50 are
     * equal.
     */
    public static int bigDecimalCompare(IQOData o1, IQOData o2, String sortField) {
        if (o1.getValue(sortField) == null && o2.getValue(sortField) != null) {
            return -1;
        } else if (o1.getValue(sortField) != null && o2.getValue(sortField) == null) {
            return 1;
        } else if (o1.getValue(sortField) == null && o2.getValue(sortField) == null) {
            return 0;
        }
        BigDecimal b1 = new BigDecimal(o1.getValue(sortField).toString());
        BigDecimal b2 = new BigDecimal(o2.getValue(sortField).toString());
        return b1.compareTo(b2);
    }

    /**
     * Nulls first; otherwise both values are cast to String and compared by String.compareTo,
     * which is case-sensitive ("B" sorts before "a"). A non-String value throws
     * ClassCastException.
     */
    public static int stringCompare(IQOData o1, IQOData o2, String sortField) {
        if (o1.getValue(sortField) == null && o2.getValue(sortField) != null) {
            return -1;
        } else if (o1.getValue(sortField) != null && o2.getValue(sortField) == null) {
            return 1;
        } else if (o1.getValue(sortField) == null && o2.getValue(sortField) == null) {
            return 0;
        }
        return ((String) o1.getValue(sortField)).compareTo((String) o2.getValue(sortField));
    }

    /**
     * Nulls first; both values are cast to Double and compared with Double.compare, which places
     * -0.0 before 0.0 and NaN after every other number.
     */
    public static int doubleCompare(IQOData o1, IQOData o2, String sortField) {
        if (o1.getValue(sortField) == null && o2.getValue(sortField) != null) {
            return -1;
        } else if (o1.getValue(sortField) != null && o2.getValue(sortField) == null) {
            return 1;
        } else if (o1.getValue(sortField) == null && o2.getValue(sortField) == null) {
            return 0;
        }
        return Double.compare((Double) o1.getValue(sortField), (Double) o2.getValue(sortField));
    }

    /**
     * Nulls first; after that Boolean.compare orders false before true.
     */
    public static int booleanCompare(IQOData o1, IQOData o2, String sortField) {
        if (o1.getValue(sortField) == null && o2.getValue(sortField) != null) {
            return -1;
        } else if (o1.getValue(sortField) != null && o2.getValue(sortField) == null) {
            return 1;
        } else if (o1.getValue(sortField) == null && o2.getValue(sortField) == null) {
            return 0;
        }
        return Boolean.compare((Boolean) o1.getValue(sortField), (Boolean) o2.getValue(sortField));
    }

    /**
     * Nulls first; after that the values are cast to Date and ordered by their instant.
     */
    public static int dateCompare(IQOData o1, IQOData o2, String sortField) {
        if (o1.getValue(sortField) == null && o2.getValue(sortField) != null) {
            return -1;
        } else if (o1.getValue(sortField) != null && o2.getValue(sortField) == null) {
            return 1;
        } else if (o1.getValue(sortField) == null && o2.getValue(sortField) == null) {
            return 0;
        }
        return ((Date) o1.getValue(sortField)).compareTo((Date) o2.getValue(sortField));
    }

    /**
     * Nulls first; the values are cast to Byte and compared numerically, with -128 lowest.
     */
    public static int byteCompare(IQOData o1, IQOData o2, String sortField) {
        if (o1.getValue(sortField) == null && o2.getValue(sortField) != null) {
            return -1;
        } else if (o1.getValue(sortField) != null && o2.getValue(sortField) == null) {
            return 1;
        } else if (o1.getValue(sortField) == null && o2.getValue(sortField) == null) {
            return 0;
        }
        return Byte.compare((Byte) o1.getValue(sortField), (Byte) o2.getValue(sortField));
    }

    /**
     * Nulls first; the values are cast to Character and compared by their UTF-16 code unit.
     */
    public static int charCompare(IQOData o1, IQOData o2, String sortField) {
        if (o1.getValue(sortField) == null && o2.getValue(sortField) != null) {
            return -1;
        } else if (o1.getValue(sortField) != null && o2.getValue(sortField) == null) {
            return 1;
        } else if (o1.getValue(sortField) == null && o2.getValue(sortField) == null) {
            return 0;
        }
        return Character.compare((Character) o1.getValue(sortField), (Character) o2.getValue(sortField));
    }

    /**
     * The tree variants below match their flat counterparts one for one but read the value through
     * node.getData(). Only getSortTreeCondition, sortTree and sortTreeThenBy call them.
     */
    private static int longTreeCompare(IQODataTreeNode o1, IQODataTreeNode o2, String sortField) {
        if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) != null) {
            return -1;
        } else if (o1.getData().getValue(sortField) != null && o2.getData().getValue(sortField) == null) {
            return 1;
        } else if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) == null) {
            return 0;
        }
        return Long.compare(Long.parseLong(o1.getData().getValue(sortField).toString()), Long.parseLong(o2.getData().getValue(sortField).toString()));
    }

    private static int bigDecimalTreeCompare(IQODataTreeNode o1, IQODataTreeNode o2, String sortField) {
        if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) != null) {
            return -1;
        } else if (o1.getData().getValue(sortField) != null && o2.getData().getValue(sortField) == null) {
            return 1;
        } else if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) == null) {
            return 0;
        }
        BigDecimal b1 = new BigDecimal(o1.getData().getValue(sortField).toString());
        BigDecimal b2 = new BigDecimal(o2.getData().getValue(sortField).toString());
        return b1.compareTo(b2);
    }

    private static int stringTreeCompare(IQODataTreeNode o1, IQODataTreeNode o2, String sortField) {
        if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) != null) {
            return -1;
        } else if (o1.getData().getValue(sortField) != null && o2.getData().getValue(sortField) == null) {
            return 1;
        } else if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) == null) {
            return 0;
        }
        return ((String) o1.getData().getValue(sortField)).compareTo((String) o2.getData().getValue(sortField));
    }

    private static int doubleTreeCompare(IQODataTreeNode o1, IQODataTreeNode o2, String sortField) {
        if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) != null) {
            return -1;
        } else if (o1.getData().getValue(sortField) != null && o2.getData().getValue(sortField) == null) {
            return 1;
        } else if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) == null) {
            return 0;
        }
        return Double.compare((Double) o1.getData().getValue(sortField), (Double) o2.getData().getValue(sortField));
    }

    private static int booleanTreeCompare(IQODataTreeNode o1, IQODataTreeNode o2, String sortField) {
        if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) != null) {
            return -1;
        } else if (o1.getData().getValue(sortField) != null && o2.getData().getValue(sortField) == null) {
            return 1;
        } else if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) == null) {
            return 0;
        }
        return Boolean.compare((Boolean) o1.getData().getValue(sortField), (Boolean) o2.getData().getValue(sortField));
    }

    private static int dateTreeCompare(IQODataTreeNode o1, IQODataTreeNode o2, String sortField) {
        if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) != null) {
            return -1;
        } else if (o1.getData().getValue(sortField) != null && o2.getData().getValue(sortField) == null) {
            return 1;
        } else if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) == null) {
            return 0;
        }
        return ((Date) o1.getData().getValue(sortField)).compareTo((Date) o2.getData().getValue(sortField));
    }

    private static int byteTreeCompare(IQODataTreeNode o1, IQODataTreeNode o2, String sortField) {
        if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) != null) {
            return -1;
        } else if (o1.getData().getValue(sortField) != null && o2.getData().getValue(sortField) == null) {
            return 1;
        } else if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) == null) {
            return 0;
        }
        return Byte.compare((Byte) o1.getData().getValue(sortField), (Byte) o2.getData().getValue(sortField));
    }

    private static int charTreeCompare(IQODataTreeNode o1, IQODataTreeNode o2, String sortField) {
        if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) != null) {
            return -1;
        } else if (o1.getData().getValue(sortField) != null && o2.getData().getValue(sortField) == null) {
            return 1;
        } else if (o1.getData().getValue(sortField) == null && o2.getData().getValue(sortField) == null) {
            return 0;
        }
        return Character.compare((Character) o1.getData().getValue(sortField), (Character) o2.getData().getValue(sortField));
    }

    /**
     * Unlike the other comparators, a single null is treated as 0 here rather than as the lowest
     * value: null against -5 computes compare(0, -5) and returns 1, so null ranks above negative
     * numbers. Values are read through Double.valueOf(toString), so Integer and BigDecimal both
     * work. getSummaryData uses it for max and min on "int" and "decimal" properties.
     */
    private static int totalDoubleCompare(IQOData o1, IQOData o2, String field) {
        if (o1.getValue(field) == null && o2.getValue(field) != null) {
            return Double.compare(0, Double.valueOf(o2.getValue(field).toString()));
        } else if (o1.getValue(field) != null && o2.getValue(field) == null) {
            return Double.compare(Double.valueOf(o1.getValue(field).toString()), 0);
        } else if (o1.getValue(field) == null && o2.getValue(field) == null) {
            return 0;
        }

        return Double.compare(Double.valueOf(o1.getValue(field).toString()), Double.valueOf(o2.getValue(field).toString()));
    }

    /**
     * Used by getSummaryData for "date" max and min; a null date ranks below every real date.
     */
    private static int totalDateCompare(IQOData d1, IQOData d2, String field) {
        if (d1.getValue(field) == null && d2.getValue(field) == null) {
            return 0;
        } else if (d1.getValue(field) == null && d2.getValue(field) != null) {
            return -1;
        } else if (d1.getValue(field) != null && d2.getValue(field) == null) {
            return 1;
        }

        return ((Date) d1.getValue(field)).compareTo((Date) d2.getValue(field));
    }

    /**
     * Used by getSummaryData for "string" and "enum" max and min; null ranks lowest, and the rest
     * are compared with String.compareTo.
     */
    private static int totalStringCompare(IQOData d1, IQOData d2, String field) {
        if (d1.getValue(field) == null && d2.getValue(field) == null) {
            return 0;
        } else if (d1.getValue(field) == null && d2.getValue(field) != null) {
            return -1;
        } else if (d1.getValue(field) != null && d2.getValue(field) == null) {
            return 1;
        }

        return ((String) d1.getValue(field)).compareTo((String) d2.getValue(field));
    }

    /**
     * 动态排序
     */
    public static List<IQOData> sort(List<IQOData> list, String sortType, final String sortField) {
        // Returns the argument unchanged when it is null or empty. Otherwise it collects a new
        // list, and the caller's list keeps its order. The comparator comes from the first row's
        // value type only, so later rows whose value is of another type cause a ClassCastException
        // or NumberFormatException while sorting.
        if (list != null && list.size() > 0) {
            switch (isDataType(list.get(0).getValue(sortField))) {
                case "int":
                case "long":
                case "short":
                    // The direction is matched case-insensitively, and any text other than "asc"
                    // sorts descending. reversed() flips the null rule too, so nulls come last in
                    // descending order. Stream sorting is stable, so rows with equal keys keep
                    // their input order.
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return longCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return longCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
                case "decimal":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return bigDecimalCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return bigDecimalCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
                case "string":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return stringCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return stringCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
                case "double":
                case "float":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return doubleCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return doubleCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
                case "boolean":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return booleanCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return booleanCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
                case "date":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return dateCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return dateCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
                case "byte":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return byteCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return byteCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
                case "char":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return charCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return charCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
            }
        }
        return list;
    }

    /**
     * 动态排序条件
     */
    public static Comparator<IQOData> sortCondition(List<IQOData> list, final String sortField, final HashMap<String, QOProperty> props) {
        // Builds a comparator without applying a direction, for callers that chain or reverse it
        // themselves. Returns null for a null or empty list, so callers must check for that before
        // using it.
        Comparator<IQOData> comparator = null;//相当于l=>c1.name.CompareTo(c2.name)

        if (list != null && list.size() > 0) {
            // 获取每个字段的类型，如果字段的属性值为null，返回属性类型
            String type = "";
            // When the first row's value is null, its runtime type cannot be read, so the declared
            // type from props is used; props must then hold an entry for sortField, or getType is
            // called on null.
            if (list.get(0).getValue(sortField) == null) {
                type = props.get(sortField).getType();
            } else {
                type = isDataType(list.get(0).getValue(sortField));
            }
            switch (type) {
                case "int":
                case "long":
                case "short":
                    comparator = new Comparator<IQOData>() {
                        @Override
                        public int compare(IQOData o1, IQOData o2) {
                            return longCompare(o1, o2, sortField);
                        }
                    };
                    break;
                case "decimal":
                    comparator = new Comparator<IQOData>() {
                        @Override
                        public int compare(IQOData o1, IQOData o2) {
                            return bigDecimalCompare(o1, o2, sortField);
                        }
                    };
                    break;
                case "string":
                    comparator = new Comparator<IQOData>() {
                        @Override
                        public int compare(IQOData o1, IQOData o2) {
                            return stringCompare(o1, o2, sortField);
                        }
                    };
                    break;
                case "double":
                case "float":
                    comparator = new Comparator<IQOData>() {
                        @Override
                        public int compare(IQOData o1, IQOData o2) {
                            return doubleCompare(o1, o2, sortField);
                        }
                    };
                    break;
                case "boolean":
                    comparator = new Comparator<IQOData>() {
                        @Override
                        public int compare(IQOData o1, IQOData o2) {
                            return booleanCompare(o1, o2, sortField);
                        }
                    };
                    break;
                case "date":
                    comparator = new Comparator<IQOData>() {
                        @Override
                        public int compare(IQOData o1, IQOData o2) {
                            return dateCompare(o1, o2, sortField);
                        }
                    };
                    break;
                case "byte":
                    comparator = new Comparator<IQOData>() {
                        @Override
                        public int compare(IQOData o1, IQOData o2) {
                            return byteCompare(o1, o2, sortField);
                        }
                    };
                    break;
                case "char":
                    comparator = new Comparator<IQOData>() {
                        @Override
                        public int compare(IQOData o1, IQOData o2) {
                            return charCompare(o1, o2, sortField);
                        }
                    };
                    break;
                // A declared type outside the listed ones, such as "enum", falls back to text
                // comparison.
                default:
                    comparator = new Comparator<IQOData>() {
                        @Override
                        public int compare(IQOData o1, IQOData o2) {
                            return stringCompare(o1, o2, sortField);
                        }
                    };
                    break;
            }
        }
        return comparator;
    }

    /**
     * 动态筛选
     */
    public static void where(List<IQOData> list) {
        list.stream().filter(new Predicate<IQOData>() {
            @Override
            public boolean test(IQOData iqoData) {
                return false;
            }
        });

    }

    /**
     * 多重字段排序
     */
    public static Stream<IQOData> sortThenBy(List<IQOData> list, String sortType, final String sortField) {
        // Returns a Stream with a sorted step that has not run yet; sorting happens only when the
        // caller applies a terminal operation, so the list must not be changed before then.
        // Returns null for a null or empty list. The comparator choice and direction rules are the
        // same as in sort.
        Stream<IQOData> result = null;//相当于l=>c1.name.CompareTo(c2.name)
        if (list != null && list.size() > 0) {
            switch (isDataType(list.get(0).getValue(sortField))) {
                case "int":
                case "long":
                case "short":
                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return longCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return longCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
                case "decimal":
                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return bigDecimalCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return bigDecimalCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
                case "string":
                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return stringCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return stringCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
                case "double":
                case "float":
                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return doubleCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return doubleCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
                case "boolean":
                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return booleanCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return booleanCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
                case "date":
                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return dateCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return dateCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
                case "byte":
                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return byteCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return byteCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
                case "char":
                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return charCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return charCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
            }

        }
        return result;
    }

    /**
     * 动态分组查询(统计)
     * <p>
     * 1.查询所有数据
     * 2.动态分组
     *
     * @param list          查询的列表
     * @param groupbyFields 分组条件
     * @param props         需要查询的属性
     * @return 结果集
     */
    public static List<IQOData> dynamicGroupBySelect(List<IQOData> list, String[] groupbyFields, List<QOProperty> props) {
        // Only properties with a non-empty aggregation function are folded; the others keep
        // whatever the group's first row holds after subtotalTxtReplace.
        List<QOProperty> aggregationProps = props.stream().filter(d -> (d.getAggregationFunction() != null && d.getAggregationFunction().length() != 0)).collect(Collectors.toList());
        HashMap<String, DGroupBy<IQOData>> cacheList = new HashMap<>();
        //分组后返回的列表数据集
        List<IQOData> result = new ArrayList<>();
        for (IQOData d : list) {
            // The key joins the non-null group values with commas, and null values are left out
            // entirely. For fields [a, b], ("x", "y") gives "x,y", (null, "y") gives ",y", ("x",
            // null) gives "x", and two nulls give "".
            StringBuffer key = new StringBuffer();
            for (int i = 0; i < groupbyFields.length; i++) {
                if (d.getValue(groupbyFields[i]) != null) {
                    if (i == 0) {
                        key.append(d.getValue(groupbyFields[i]).toString());
                    } else {
                        key.append(",").append(d.getValue(groupbyFields[i]).toString());
                    }

                }
            }
            DGroupBy<IQOData> existing;
            // The first row of a key starts a group. The row returned by
            // DataUtils.copyToCommonData is cleared of every field that is neither grouped nor
            // aggregated and flagged "2" as a subtotal. It then serves as both the group's
            // accumulator and the output row, so the output lists groups in order of first
            // appearance.
            if (!cacheList.containsKey(key.toString())) {
                existing = new DGroupBy<IQOData>();
                //分组字段值与分组组内数据映射
                cacheList.put(key.toString(), existing);
                IQOData newData = DataUtils.copyToCommonData(d);
                //对包含分组字段的列以外的字段置空
                LinqExt.subtotalTxtReplace(newData, groupbyFields, props);
                //标记小计行
                newData.setValue("qdp_data_flag", "2");

                existing.add(newData);
                result.add(newData);
            } else {
                // For a later row of the same key, each aggregated field of the accumulator is
                // combined with this row's value. The accumulator starts from the first row's own
                // values, so that row is counted once and not twice.
                existing = cacheList.get(key.toString());
                for (QOProperty p : aggregationProps) {
                    existing.getInnerlist().get(0).setValue(p.getField(), aggregation(p.getAggregationFunction(),
                            existing.getInnerlist().get(0).getValue(p.getField()),
                            d.getValue(p.getField())));
                }
            }
            // Runs for every row, the first included, so a group built from rows r1, r2, r3 ends
            // with detailCount 3.
            existing.detailCount++;
        }
        // Runs after all rows are folded, because avg needs the finished sum and the final row
        // count. For avg, the summed value is divided by detailCount at scale 2 with HALF_UP, so
        // sums 10 + 20 + 25 = 55 over 3 rows give 18.33. For count, the value aggregation left
        // untouched is replaced by detailCount.
        for (QOProperty p : aggregationProps) {
            if (p.getAggregationFunction().toLowerCase().equals("avg")) {
                for (DGroupBy<IQOData> v : cacheList.values()) {
                    if (v.detailCount > 0) {
                        v.getInnerlist().get(0).setValue(p.getField(),
                                calculate(p.getType(), v.getInnerlist().get(0).getValue(p.getField()), v.detailCount, 2));
                    }
                }
            } else if (p.getAggregationFunction().toLowerCase().equals("count")) {
                for (DGroupBy<IQOData> v : cacheList.values()) {
                    v.getInnerlist().get(0).setValue(p.getField(), v.detailCount);
                }
            }
        }
        return result;
    }

    /**
     * 动态分组查询(统计)
     * <p>
     * 1.查询所有数据
     * 动态分组
     *
     * @param list          查询的列表
     * @param groupbyFields 分组条件
     * @param props         需要查询的属性
     * @return 结果集
     */
    public static List<IQOData> dynamicGroupBySelectByQryAllDataSrc(List<IQOData> list, String[] groupbyFields, List<QOProperty> props) {
        // Works like dynamicGroupBySelect, with two differences: the group row comes from the
        // source row's own copySelf, and no "qdp_data_flag" is set, so the output rows are not
        // marked as subtotal rows.
        List<QOProperty> aggregationProps = props.stream().filter(d -> (d.getAggregationFunction() != null && d.getAggregationFunction().length() != 0)).collect(Collectors.toList());
        HashMap<String, DGroupBy<IQOData>> cacheList = new HashMap<>();
        //分组后返回的列表数据集
        List<IQOData> result = new ArrayList<>();
        for (IQOData d : list) {
            StringBuffer key = new StringBuffer();
            for (int i = 0; i < groupbyFields.length; i++) {
                if (d.getValue(groupbyFields[i]) != null) {
                    if (i == 0) {
                        key.append(d.getValue(groupbyFields[i]).toString());
                    } else {
                        key.append(",").append(d.getValue(groupbyFields[i]).toString());
                    }

                }
            }
            DGroupBy<IQOData> existing;
            if (!cacheList.containsKey(key.toString())) {
                existing = new DGroupBy<IQOData>();
                //分组字段值与分组组内数据映射
                cacheList.put(key.toString(), existing);
                // copySelf returns an Object, so the cast requires each source row's copy to
                // implement IQOData.
                IQOData newData = (IQOData) d.copySelf();
                //对包含分组字段的列以外的字段置空
                LinqExt.subtotalTxtReplace(newData, groupbyFields, props);

                existing.add(newData);
                result.add(newData);
            } else {
                existing = cacheList.get(key.toString());
                for (QOProperty p : aggregationProps) {
                    existing.getInnerlist().get(0).setValue(p.getField(), aggregation(p.getAggregationFunction(),
                            existing.getInnerlist().get(0).getValue(p.getField()),
                            d.getValue(p.getField())));
                }
            }
            existing.detailCount++;
        }
        for (QOProperty p : aggregationProps) {
            if (p.getAggregationFunction().toLowerCase().equals("avg")) {
                for (DGroupBy<IQOData> v : cacheList.values()) {
                    if (v.detailCount > 0) {
                        v.getInnerlist().get(0).setValue(p.getField(),
                                calculate(p.getType(), v.getInnerlist().get(0).getValue(p.getField()),
                                        v.detailCount, 2));
                    }
                }
            } else if (p.getAggregationFunction().toLowerCase().equals("count")) {
                for (DGroupBy<IQOData> v : cacheList.values()) {
                    v.getInnerlist().get(0).setValue(p.getField(), v.detailCount);
                }
            }
        }
        return result;
    }

    /**
     * 根据group by key、aggregation select
     *
     * @param list       原始结果集
     * @param keys       分组字段
     * @param indicators 统计指标
     * @return
     */
    public static List<IQOData> groupBySelect(List<IQOData> list, String[] keys, HashMap<String, String> indicators, List<QOProperty> properties) {
        // Returns the input list as is when there are no properties, because avg needs property
        // types to divide.
        if (properties == null || properties.size() < 1) return list;
        HashMap<String, DGroupBy<CommonQOData>> cacheList = new HashMap<>();
        //分组后返回的列表数据集
        List<IQOData> result = new ArrayList<>();
        for (IQOData d : list) {
            // Each key value is cast to String, so a non-String group value throws
            // ClassCastException. A null value is appended as the text "null", which puts null and
            // the literal text "null" in the same group.
            StringBuffer key = new StringBuffer();
            for (int i = 0; i < keys.length; i++) {
                if (i == 0) key.append((String) d.getValue(keys[i]));
                else key.append("," + (String) d.getValue(keys[i]));
            }
            // A new DGroupBy is made for every row, but it is kept only when the key is new;
            // otherwise existing is replaced by the stored group below.
            DGroupBy<CommonQOData> existing = new DGroupBy<>();
            if (!cacheList.containsKey(key.toString())) {
                cacheList.put(key.toString(), existing);
                // Each output row is a new CommonQOData that holds only the group fields and the
                // indicator fields, seeded from the group's first row; every other column is
                // absent.
                CommonQOData newData = new CommonQOData();
                for (String field : keys) {
                    newData.setValue(field, d.getValue(field));
                }
                for (String k : indicators.keySet()) {
                    newData.setValue(k, d.getValue(k));
                }
                existing.add(newData);
                result.add(newData);
            } else {
                existing = cacheList.get(key.toString());
                IQOData qoData = existing.getInnerlist().get(0);
                for (String k : indicators.keySet()) {
                    // indicators maps a field name to its function name, for example {"amount":
                    // "sum"}. Each value is folded into the accumulator row.
                    qoData.setValue(k, aggregation(indicators.get(k), qoData.getValue(k), d.getValue(k)));
                }
            }
            existing.detailCount++;
        }
        for (String p : indicators.keySet()) {
            // getProperty matches on the camel-cased field, so indicator keys must be given in
            // camel case. A missing property is an error only for avg, which needs the type; count
            // and the other functions work without it.
            QOProperty property = getProperty(properties, p);
            if (indicators.get(p).toLowerCase().equals("avg")) {
                if (property == null) {
                    throw new CAFRuntimeException("pfcommon", RuntimeExceptionCodes.CommonRuntimeException,
                            String.format("%s is not exist in QOPropertys", p), null, ExceptionLevel.Error);
                }
                for (String k : cacheList.keySet()) {
                    if (cacheList.get(k).detailCount > 0) {
                        IQOData qoData = cacheList.get(k).getInnerlist().get(0);
                        // Divides the accumulated sum by the group's row count at scale 2, so a
                        // sum of 7 over 2 rows becomes 3.50.
                        qoData.setValue(p, calculate(property.getType(), qoData.getValue(p), cacheList.get(k).detailCount, 2));
                    }
                }
            } else if (indicators.get(p).toLowerCase().equals("count")) {
                for (String k : cacheList.keySet()) {
                    IQOData qoData = cacheList.get(k).getInnerlist().get(0);
                    qoData.setValue(p, cacheList.get(k).detailCount);
                }
            }
        }
        return result;
    }

    //region static functions

    /**
     * 统计函数, 统计两个object的值,将结果返回第一个Object
     *
     * @param aggFun 统计方式
     * @param data1  第一个Object
     * @param data2  第二个Object
     * @return
     */
    private static Object aggregation(String aggFun, Object data1, Object data2) {
        // Combines an accumulated value with the next row's value and returns the new accumulated
        // value. Count and unknown function names return data1 unchanged; the callers overwrite
        // count afterwards with a row count.
        Object obj = data1;
        String func = aggFun.toLowerCase();
        switch (func) {
            //count除了单独计算,与分组计数,在外部处理
            case "sum":
            case "avg":
                // A null on either side returns the other side, so null values do not interrupt a
                // running sum; two nulls stay null.
                if (data1 == null) {
                    return obj = data2;
                } else if (data2 == null) {
                    return obj = data1;
                }
                // The boxed type of data1 decides the arithmetic, and data2 is cast to that same
                // type. Long 5 and Long 7 give 12, and Integer addition wraps on overflow. For a
                // data1 type not listed here, such as String, the result stays data1.
                if (data1 instanceof Double || data1 instanceof Float)
                    obj = (Double) data1 + (Double) data2;
                else if (data1 instanceof Long) {
                    obj = (Long) data1 + (Long) data2;
                } else if (data1 instanceof BigDecimal) {
                    obj = (((BigDecimal) data1).add((BigDecimal) data2));
                } else if (data1 instanceof Integer) {
                    obj = (Integer) data1 + (Integer) data2;
                }
                break;

            case "max":
            case "min":
                //根据聚集函数类型获取不同的比较表达式
                if (data1 == null) {
                    return obj = data2;
                } else if (data2 == null) {
                    return obj = data1;
                }
                // Keeps the larger (max) or smaller (min) of the two values. For max(3, 7), 3 > 7
                // is false, so data2 = 7 is kept. On a tie the test is false, so max keeps data2
                // and min keeps data1; both are equal, so the value is the same.
                if (data1 instanceof Double || data1 instanceof Float) {
                    obj = ((Double) data1 > (Double) data2) ? (func.equals("max") ? data1 : data2) : (func.equals("max") ? data2 : data1);
                } else if (data1 instanceof Long) {
                    obj = ((Long) data1 > (Long) data2) ? (func.equals("max") ? data1 : data2) : (func.equals("max") ? data2 : data1);
                } else if (data1 instanceof Integer) {
                    obj = ((Integer) data1 > (Integer) data2) ? (func.equals("max") ? data1 : data2) : (func.equals("max") ? data2 : data1);
                } else if (data1 instanceof String) {
                    obj = (((String) data1).compareTo((String) data2) > 0) ? (func.equals("max") ? data1 : data2) : (func.equals("max") ? data2 : data1);
                } else if (data1 instanceof Date) {
                    obj = (((Date) data1).compareTo((Date) data2) > 0) ? (func.equals("max") ? data1 : data2) : (func.equals("max") ? data2 : data1);
                } else if (data1 instanceof BigDecimal) {
                    // BigDecimal.compareTo returns only -1, 0 or 1, so "== 1" is the same as
                    // greater-than here.
                    obj = (((BigDecimal) data1).compareTo((BigDecimal) data2) == 1) ? (func.equals("max") ? data1 : data2) : (func.equals("max") ? data2 : data1);
                }
                break;
            default:
                break;
        }
        return obj;
    }

    /**
     * 根据字段名获取实体属性
     *
     * @param properties
     * @param field      qo字段名
     * @return
     */
    public static QOProperty getProperty(List<QOProperty> properties, String field) {
        // Returns the first property whose camel-cased field equals the given name exactly
        // (case-sensitive), or null when none matches.
        for (QOProperty property : properties) {
            //由于存储数据用的是驼峰（e.g skUNSPSCCode）,这里转成驼峰方便比较
            if (StringUtils.toCamelCase(property.getField()).equals(field))
                return property;
        }
        return null;
    }


    /**
     * 排除表字段与说明字段以外的字段
     */
    private static void subtotalTxtReplace(IQOData row, String[] groupbyFields, List<QOProperty> props) {
        // Sets every property that is neither a group field nor aggregated to "", so a subtotal
        // row shows only its group values and its aggregates. The row is changed in place.
        for (QOProperty p : props) {
            //过滤分组字段和说明字段以外的字段
            if (!arrayContainElement(groupbyFields, p.getField())
                    && (p.getAggregationFunction() == null || p.getAggregationFunction().equals(""))
            )
                row.setValue(p.getField(), "");
        }
    }

    /**
     * 判断指定数组是否存在指定元素
     *
     * @param groupByFields
     * @param element
     * @return
     */
    private static boolean arrayContainElement(String[] groupByFields, String element) {
        // Linear search using String.equals, so matching is case-sensitive, and a null element
        // never matches.
        for (int i = 0; i < groupByFields.length; i++) {
            if (groupByFields[i].equals(element))
                return true;
        }
        return false;
    }

    /**
     * 针对树型结构的动态排序
     */
    public static List<IQODataTreeNode> sortTreeList(List<IQODataTreeNode> list, List<SortCondition> sortConditions) {
        // Returns the input as is when the list or the conditions are null, or when the list is
        // empty; this empty case also ends the recursion at leaf levels.
        if (list == null || sortConditions == null || list.size() == 0) {
            return list;
        }

        // The first condition gives the base comparator, reversed for Desc. Each later condition
        // is chained with thenComparing, so it only orders nodes that tie on all earlier fields.
        // Each field's comparator type is taken from the first node of the current level, so every
        // level decides again.
        int count = sortConditions.size();
        Stream<IQODataTreeNode> query = null;
        Comparator<IQODataTreeNode> comparator = null;
        for (int i = 0; i < count; i++) {
            SortCondition s = sortConditions.get(i);
            if (i == 0) {
                //第一次排序
                if (s.getSortType() == SortType.Desc) {
                    comparator = getSortTreeCondition(list, s.getSortField()).reversed();
                } else {
                    comparator = getSortTreeCondition(list, s.getSortField());
                }
            } else {//第二次及后序排序
                if (s.getSortType() == SortType.Desc)
                    comparator = comparator.thenComparing(getSortTreeCondition(list, s.getSortField()).reversed());
                else
                    comparator = comparator.thenComparing(getSortTreeCondition(list, s.getSortField()));
            }
        }
        // Builds a new sorted list; the caller's list keeps its order, and the sorted list is
        // returned.
        list = list.stream().sorted(comparator).collect(Collectors.toList());

        for (IQODataTreeNode item : list) {
            // Sorts each node's children with the same conditions and replaces the node's child
            // list with the sorted copy, so the whole subtree ends up ordered.
            item.setChildren(sortTreeList(item.getChildren(), sortConditions));
        }
        return list;
    }

    /**
     * Tree version of sortCondition with no declared-type fallback: a null value on the first node
     * reports "string", so the field is compared as text. Returns null for a null or empty list.
     */
    private static Comparator<IQODataTreeNode> getSortTreeCondition(List<IQODataTreeNode> list, final String sortField) {
        Comparator<IQODataTreeNode> comparator = null;//相当于l=>c1.name.CompareTo(c2.name)
        if (list != null && list.size() > 0) {
            switch (isDataType(list.get(0).getData().getValue(sortField))) {
                case "int":
                case "long":
                case "short":
                    comparator = new Comparator<IQODataTreeNode>() {
                        @Override
                        public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                            return longTreeCompare(o1, o2, sortField);
                        }
                    };
                    break;
                case "decimal":
                    comparator = new Comparator<IQODataTreeNode>() {
                        @Override
                        public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                            return bigDecimalTreeCompare(o1, o2, sortField);
                        }
                    };
                    break;
                case "string":
                    comparator = new Comparator<IQODataTreeNode>() {
                        @Override
                        public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                            return stringTreeCompare(o1, o2, sortField);
                        }
                    };
                    break;
                case "double":
                case "float":
                    comparator = new Comparator<IQODataTreeNode>() {
                        @Override
                        public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                            return doubleTreeCompare(o1, o2, sortField);
                        }
                    };
                    break;
                case "boolean":
                    comparator = new Comparator<IQODataTreeNode>() {
                        @Override
                        public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                            return booleanTreeCompare(o1, o2, sortField);
                        }
                    };
                    break;
                case "date":
                    comparator = new Comparator<IQODataTreeNode>() {
                        @Override
                        public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                            return dateTreeCompare(o1, o2, sortField);
                        }
                    };
                    break;
                case "byte":
                    comparator = new Comparator<IQODataTreeNode>() {
                        @Override
                        public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                            return byteTreeCompare(o1, o2, sortField);
                        }
                    };
                    break;
                case "char":
                    comparator = new Comparator<IQODataTreeNode>() {
                        @Override
                        public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                            return charTreeCompare(o1, o2, sortField);
                        }
                    };
                    break;
            }
        }
        return comparator;
    }

    /**
     * 动态排序
     */
    private static List<IQODataTreeNode> sortTree(List<IQODataTreeNode> list, String sortType, final String sortField) {
        // Sorts one level of tree nodes by a single field, following the same type, direction and
        // null rules as sort; the children are not touched, and a new list is returned.
        if (list != null && list.size() > 0) {
            switch (isDataType(list.get(0).getData().getValue(sortField))) {
                case "int":
                case "long":
                case "short":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return longTreeCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return longTreeCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
                case "decimal":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return bigDecimalTreeCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return bigDecimalTreeCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
                case "string":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return stringTreeCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return stringTreeCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
                case "double":
                case "float":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return doubleTreeCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return doubleTreeCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
                case "boolean":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return booleanTreeCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return booleanTreeCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
                case "date":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return dateTreeCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return dateTreeCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
                case "byte":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return byteTreeCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return byteTreeCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
                case "char":
                    if (sortType.toLowerCase().equals("asc")) {

                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return charTreeCompare(o1, o2, sortField);
                            }
                        }).collect(Collectors.toList());
                    } else {
                        list = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return charTreeCompare(o1, o2, sortField);
                            }
                        }.reversed()).collect(Collectors.toList());
                    }
                    break;
            }
        }
        return list;
    }

    /**
     * 多重字段排序
     */
    private static Stream<IQODataTreeNode> sortTreeThenBy(List<IQODataTreeNode> list, String sortType, final String sortField) {
        // Returns an unsorted-until-consumed Stream of tree nodes ordered by one field, with the
        // same direction rule as sortThenBy; it returns null for a null or empty list.
        Stream<IQODataTreeNode> result = null;//相当于l=>c1.name.CompareTo(c2.name)
        if (list != null && list.size() > 0) {
            switch (isDataType(list.get(0).getData().getValue(sortField))) {
                case "int":
                case "long":
                case "short":

                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return longTreeCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return longTreeCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
                case "double":
                case "float":
                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return doubleTreeCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return doubleTreeCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
                case "boolean":
                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return booleanTreeCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return booleanTreeCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
                case "date":

                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return dateTreeCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return dateTreeCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
                case "string":
                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return stringTreeCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return stringTreeCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
                case "byte":
                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return byteTreeCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return byteTreeCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
                case "char":
                    if (sortType.toLowerCase().equals("asc")) {
                        result = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return charTreeCompare(o1, o2, sortField);
                            }
                        });
                    } else {
                        result = list.stream().sorted(new Comparator<IQODataTreeNode>() {
                            @Override
                            public int compare(IQODataTreeNode o1, IQODataTreeNode o2) {
                                return charTreeCompare(o1, o2, sortField);
                            }
                        }.reversed());
                    }
                    break;
            }
        }
        return result;
    }

    /**
     * 动态筛选
     */
    public static <T extends IQOData> List<IQOData> where(List<T> dataList, String filterCondition, Class<T> clazz, IEntityData parameters) {
        // The parser is fetched from the Spring context on every call. Each parameter is
        // registered as an expression variable named "@P_" plus the property name, so a property
        // "orgId" is reached as @P_orgId in filterCondition.
        IFilterExpressParser filterExpressParser = SpringBeanUtils.getBean(IFilterExpressParser.class);
        //设置表达式变量的值.
        if (parameters != null) {
            for (String key : parameters.getPropertyNames()) {
                String trueKey = "@P_" + key;
                filterExpressParser.addExprContextVariable(trueKey, parameters.getValue(key));
            }
        }
        try {
            // Any failure while parsing or applying the predicate is wrapped in a
            // QORuntimeException with the front-filter code. The result is a new list, and the
            // input is left as it was.
            Predicate<T> predicate = filterExpressParser.parseExpr(filterCondition, clazz);
            return dataList.stream().filter(predicate).collect(Collectors.toList());
        } catch (Exception e) {
            throw new QORuntimeException(null, RuntimeExceptionCodes.FrontFilterCondition, e);
        }
    }

    /**
     * 动态筛选
     */
    public static <T extends IQOData> List<IQOData> where(List<T> dataList, String filterCondition, Class<T> clazz, IEntityData parameters, IFilterExpressParser filterExpressParser) {
        //设置表达式变量的值.
        if (parameters != null && filterExpressParser != null) {
            // Here the caller supplies the parser, and parse is called instead of parseExpr. If
            // the parser is null, the variables are skipped and the call inside the try fails;
            // that failure is wrapped in a QORuntimeException like any other.
            for (String key : parameters.getPropertyNames()) {
                String trueKey = "@P_" + key;
                filterExpressParser.addExprContextVariable(trueKey, parameters.getValue(key));
            }
        }
        try {
            Predicate<T> predicate = filterExpressParser.parse(filterCondition, clazz);
            return dataList.stream().filter(predicate).collect(Collectors.toList());
        } catch (Exception e) {
            throw new QORuntimeException(null, RuntimeExceptionCodes.FrontFilterCondition, e);
        }
    }

    //endregion
    //region Total Summary
    //数据汇总相关方法
    public static List<IQODataTreeNode> addSubtotal(List<IQODataTreeNode> list, final String[] keys, List<QOProperty> props) {
        // Splits the properties into aggregated and non-aggregated sets once, so the recursive
        // worker does not filter them again at every level.
        List<QOProperty> aggregationProps = props.stream().filter(d -> (d.getAggregationFunction() != null && d.getAggregationFunction().length() != 0)).collect(Collectors.toList());
        List<QOProperty> noaggreProps = props.stream().filter(d -> (d.getAggregationFunction() == null || d.getAggregationFunction().length() < 1)).collect(Collectors.toList());
        return addSubtotalPrivate(list, keys, aggregationProps, noaggreProps);
    }

    private static List<IQODataTreeNode> addSubtotalPrivate(List<IQODataTreeNode> list, final String[] keys, List<QOProperty> aggregationProps, List<QOProperty> noaggreProps) {
        // Groups one level of tree nodes by the joined key fields. The key values are cast to
        // String, and null becomes the text "null". Each new group gets a fresh node holding the
        // row returned by DataUtils.copyToCommonData, flagged "2"; the result holds only these
        // subtotal nodes.
        HashMap<String, QODataTreeNode> cacheList = new HashMap<>();
        //分组后返回的列表数据集
        List<IQODataTreeNode> result = new ArrayList<IQODataTreeNode>();
        for (IQODataTreeNode d : list) {
            StringBuffer key = new StringBuffer();
            for (int i = 0; i < keys.length; i++) {
                if (i == 0) key.append((String) d.getData().getValue(keys[i]));
                else key.append("," + (String) d.getData().getValue(keys[i]));
            }
            QODataTreeNode existing;
            if (!cacheList.containsKey(key.toString())) {
                //分组字段值与分组组内数据映射
                IQOData newData = DataUtils.copyToCommonData(d.getData());
                existing = new QODataTreeNode(newData);
                cacheList.put(key.toString(), existing);
                //标记小计行
                existing.getData().setValue("qdp_data_flag", "2");
                result.add(existing);
            } else {
                existing = cacheList.get(key.toString());
                IQOData qoData = existing.getData();
                // Folds each aggregated field of this node into the group's subtotal node, using
                // the same rules as the flat grouping methods.
                for (QOProperty p : aggregationProps) {
                    qoData.setValue(p.getField(), aggregation(p.getAggregationFunction(),
                            qoData.getValue(p.getField()),
                            d.getData().getValue(p.getField())));
                }
            }

        }
        //小计的子节点也应该汇总 -> 汇总树的叶子节点,不论当前节点是否有子节点,都按叶子节点计算
        //先递归汇总数据
        for (IQODataTreeNode item : list) {
            if (item.getChildren().size() > 0) {
                List<IQODataTreeNode> chilren = addSubtotalPrivate(item.getChildren(), keys, aggregationProps, noaggreProps);
                item.getChildren().clear();
                item.setChildren(chilren);
            }
        }
        // Leaf counts are computed only when a node has no cached count yet. A node whose subtree
        // has no leaves is skipped, so calculate is never asked to divide a group with nothing
        // under it.
        for (QOProperty p : aggregationProps) {
            if (p.getAggregationFunction().toLowerCase().equals("avg")) {
                for (IQODataTreeNode v : result) {
                    if (v.getLeafNodeCount() == 0)
                        v.setLeafNodeCount(getTreeLeafNodeCount(v.getChildren()));
                    if (v.getLeafNodeCount() > 0) {
                        v.getData().setValue(p.getField(),
                                calculate(p.getType(), v.getData().getValue(p.getField()),
                                        list.size(), 2));
                    }
                }
            } else if (p.getAggregationFunction().toLowerCase().equals("count")) {
                // For count, the stored value is the number of leaf nodes under the subtotal node
                // and not the number of direct children; it is written only when that number is
                // positive.
                for (IQODataTreeNode v : result) {
                    //计算当前的叶子节点数量,可能上一级的节点还未计算,所以计算下当前节点的叶子节点数量
                    if (v.getLeafNodeCount() == 0)
                        v.setLeafNodeCount(getTreeLeafNodeCount(v.getChildren()));
                    if (v.getLeafNodeCount() > 0) {
                        v.getData().setValue(p.getField(), v.getLeafNodeCount());
                    }
                }
            }
        }
        return result;
    }

    /**
     * Counts leaves and caches the counts on the way down: a node with a positive cached count
     * adds that count, a node with children is counted through them and gets the result cached,
     * and a node without children adds 1. A root whose children are a leaf A and a node B with two
     * leaf children gives 1 + 2 = 3, and B caches 2. Every node's getChildren must return a list.
     */
    private static int getTreeLeafNodeCount(List<IQODataTreeNode> nodes) {
        int leafCount = 0;
        for (IQODataTreeNode node : nodes) {
            if (node.getLeafNodeCount() > 0) {
                leafCount += node.getLeafNodeCount();
            } else if (node.getChildren().size() > 0) {
                int count = getTreeLeafNodeCount(node.getChildren());
                node.setLeafNodeCount(count);
                leafCount += count;
            } else {
                leafCount++;
            }
        }
        return leafCount;
    }

    /**
     * For properties with a total function, prefixes the label as "label:value" only when both the
     * label and the current value are non-empty; "Total" and 120 give "Total:120". Otherwise the
     * value is written back unchanged. Properties without a total function are set to "".
     */
    private static void totalSumTxtReplace(IQOData textData, List<QOProperty> props) {
        for (QOProperty p : props) {
            if (p.getTotalAggregationFunction() != null && p.getTotalAggregationFunction().length() >= 1) {
                if (p.getTotalAggreText() != null && p.getTotalAggreText().length() != 0 && textData.getValue(p.getField()) != null && !textData.getValue(p.getField()).equals("")) {
                    textData.setValue(p.getField(), String.format("%s%s", p.getTotalAggreText() + ":", textData.getValue(p.getField())));
                } else {
                    textData.setValue(p.getField(), textData.getValue(p.getField()));
                }
            } else {
                textData.setValue(p.getField(), "");
            }
        }

    }


    /**
     * Leaves the row untouched when there are no summary values. Otherwise it reads the field's
     * map of function name to value and looks up the property's total function by exact name. The
     * keys come from getSummaryData's lower-case cases, so any other spelling finds an empty map
     * and writes "". An entry that is present but null prints as "null".
     */
    private static void totalSumTxtReplace(IQOData textData, List<QOProperty> props, ValueDimension valueDimension) {
        if (valueDimension == null || valueDimension.getSummaryValue().size() == 0) {
            return;
        }
        for (QOProperty p : props) {
            if (p.getTotalAggregationFunction() != null && p.getTotalAggregationFunction().length() >= 1) {
                Map<String, Object> value = (Map<String, Object>) valueDimension.getSummaryValue().get(p.getField());
                if (value != null && value.size() > 0) {
                    Object aggValue = value.get(p.getTotalAggregationFunction());
                    String text = "";
                    if (p.getTotalAggreText() == null || "".equals(p.getTotalAggreText())) {
                        text = String.valueOf(aggValue);
                    } else {
                        text = String.format("%s:%s", p.getTotalAggreText(), String.valueOf(aggValue));
                    }
                    textData.setValue(p.getField(), text);
                } else textData.setValue(p.getField(), "");
            } else textData.setValue(p.getField(), "");

        }
    }

    /**
     * Page-total version of the labeling pass: page function and page label replace the total
     * ones, and the rules for empty values and blanking are the same.
     */
    private static void pageTotalsumTxtReplace(IQOData sumData, List<QOProperty> props) {
        for (QOProperty p : props) {
            if (p.getPageAggregationFunction() != null && p.getPageAggregationFunction().length() >= 1) {
                if (p.getPageAggreText() != null && p.getPageAggreText().length() != 0 && sumData.getValue(p.getField()) != null && !sumData.getValue(p.getField()).equals("")) {
                    sumData.setValue(p.getField(), p.getPageAggreText() + ":" + sumData.getValue(p.getField()));
                } else {
                    sumData.setValue(p.getField(), sumData.getValue(p.getField()));
                }
            } else {
                sumData.setValue(p.getField(), "");
            }
        }

    }

    /**
     * Page-total version of the ValueDimension labeling: the value is looked up by the page
     * function name, and "label:value" is written, or just the value when the label is empty.
     */
    private static void pageTotalsumTxtReplace(IQOData textData, List<QOProperty> props, ValueDimension valueDimension) {
        if (valueDimension == null || valueDimension.getSummaryValue().size() == 0) {
            return;
        }
        for (QOProperty p : props) {
            if (p.getPageAggregationFunction() != null && p.getPageAggregationFunction().length() >= 1) {
                Map<String, Object> value = (Map<String, Object>) valueDimension.getSummaryValue().get(p.getField());
                if (value != null && value.size() > 0) {
                    Object aggValue = value.get(p.getPageAggregationFunction());
                    String text = "";
                    if (p.getPageAggreText() == null || "".equals(p.getPageAggreText())) {
                        text = String.valueOf(aggValue);
                    } else {
                        text = String.format("%s:%s", p.getPageAggreText(), String.valueOf(aggValue));
                    }
                    textData.setValue(p.getField(), text);
                } else textData.setValue(p.getField(), "");
            } else textData.setValue(p.getField(), "");

        }
    }

    /**
     * 树形结构数据总计
     */

    public static IQODataTreeNode totalSummaryTree(List<IQODataTreeNode> list, List<QOProperty> props) {
        // Returns null for a null or empty list. The aggregated fields of the top-level nodes are
        // folded into a copy of the first node's data, and child nodes are not visited by the
        // fold. Count is worked out from the leaves of the whole tree.
        if (list == null || list.size() < 1) return null;
        List<QOProperty> aggregationProps = props.stream().filter(d -> (d.getTotalAggregationFunction() != null && d.getTotalAggregationFunction().length() != 0)).collect(Collectors.toList());
        List<QOProperty> noaggreProps = props.stream().filter(d -> (d.getTotalAggregationFunction() == null || d.getTotalAggregationFunction().length() < 1)).collect(Collectors.toList());

        Iterator<IQODataTreeNode> iter = list.iterator();//获得一个迭代子
        IQODataTreeNode item = null;
        if (iter.hasNext()) {
            item = iter.next();
        }
        IQOData newData = DataUtils.copyToCommonData(item.getData());
        QODataTreeNode result = new QODataTreeNode(newData);

        while (iter.hasNext()) {
            item = iter.next();
            for (QOProperty p : aggregationProps) {
                result.getData().setValue(p.getField(), aggregation(p.getTotalAggregationFunction(),
                        result.getData().getValue(p.getField()),
                        item.getData().getValue(p.getField())));
            }
        }
        // The leaf count is computed at most once and shared by every avg and count property. When
        // the tree has no leaves, avg is left as folded instead of dividing.
        int detailCount = 0;
        for (QOProperty p : aggregationProps) {
            if (p.getTotalAggregationFunction().toLowerCase().equals("avg")) {
                if (detailCount == 0) detailCount = getTreeLeafNodeCount(list);
                if (detailCount == 0) continue;
                result.getData().setValue(p.getField(),
                        calculate(p.getType(), result.getData().getValue(p.getField()), list.size(), 2));
            } else if (p.getTotalAggregationFunction().toLowerCase().equals("count")) {
                if (detailCount == 0) detailCount = getTreeLeafNodeCount(list);
                result.getData().setValue(p.getField(), detailCount);
            }
        }
        // Non-aggregated fields are blanked first and the aggregated ones labeled second, so every
        // property ends up either empty or labeled. The row is then flagged "1" as the total row.
        totalSumTxtReplace(result.getData(), noaggreProps);
        totalSumTxtReplace(result.getData(), aggregationProps);
        //标记总计行
        result.getData().setValue("qdp_data_flag", "1");
        return result;
    }

    //region TreeList To List & List To Tree
    public static List<IQOData> selectToList(List<IQODataTreeNode> list, TreeInfo treeInfo) {
        // Flattens the tree depth-first in preorder: each parent is followed by its descendants.
        // The data objects themselves are returned after treeLevel and isDetail are written on
        // them.
        List<IQOData> res = new ArrayList<IQOData>();
        selectToList(res, 0, list, treeInfo);
        return res;
    }

    private static void selectToList(List<IQOData> result, int layer, List<IQODataTreeNode> source, TreeInfo treeInfo) {
        for (IQODataTreeNode item : source) {
            // Top-level nodes get level 0 and their children 1. isDetail is 1 for a node with no
            // children and 0 for a node that has them.
            item.getData().setValue(Tree_Level, layer);
            int leaf = item.getChildren() != null && item.getChildren().size() >= 1 ? 0 : 1;
            item.getData().setValue(IS_DETAIL, leaf);
            result.add(item.getData());
            selectToList(result, layer + 1, item.getChildren(), treeInfo);
        }
    }

    /**
     * Returns null when no tree description is given. Otherwise it builds the hierarchy from path
     * codes or from id and parent-id fields, as the description says.
     */
    public static List<IQODataTreeNode> selectToTree(List<IQOData> source, TreeInfo treeInfo, boolean sorted) {
        if (treeInfo == null) return null;
        return treeInfo.getIsPath() ?
                treeByPath(source, treeInfo.getPathField(), treeInfo.getPathStepLen(), sorted) :
                treeByParent(source, treeInfo.getIdField(), treeInfo.getParentField(), sorted);
    }

    /**
     * Maps each row by the given field cast to String; a duplicate key keeps the later row's node.
     */
    private static HashMap<String, QODataTreeNode> createTreeList(List<IQOData> source, String field) {
        HashMap<String, QODataTreeNode> nodes = new HashMap<>();
        for (IQOData item : source) {
            nodes.put((String) item.getValue(field), new QODataTreeNode(item));
        }
        return nodes;
    }

    /**
     * A step length below 1 is rejected, because the parent path is found by cutting off one step
     * of characters.
     */
    private static List<IQODataTreeNode> treeByPath(List<IQOData> source, String pathField, int stepLength, boolean sorted) {
        List<IQODataTreeNode> result = new ArrayList<IQODataTreeNode>();
        String defaultPath = "";
        if (stepLength < 1) {
            String[] messageParams = {};
            throw new CAFRuntimeException("pfcommon",
                    "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties",
                    RuntimeExceptionCodes.StepLength, messageParams, null);
        }
        // Rows with a null or empty path are stored under a key of stepLength spaces, so all such
        // rows share one key, and only the last of them stays in the tree.
        for (int i = 0; i < stepLength; i++) defaultPath = defaultPath + " ";
        // Only the first row's path type is checked; it must be a String for the casts below.
        if (source.size() > 0 && !(source.get(0).getValue(pathField) instanceof String)) {
            String[] messageParams = {};
            throw new CAFRuntimeException("pfcommon",
                    "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties",
                    RuntimeExceptionCodes.PathFieldType, messageParams, null);
        }
        //如果排序了，则直接构造树，为控制性能建议开发者尽量排序
        if (!sorted) source = source.stream().sorted(new Comparator<IQOData>() {
            @Override
            public int compare(IQOData o1, IQOData o2) {
                if (o1.getValue(pathField) == null) return -1;
                if (o2.getValue(pathField) == null) return 1;
                return ((String) o1.getValue(pathField)).compareTo((String) o2.getValue(pathField));
            }
        }).collect(Collectors.toList());

        // Every node is inserted before any link is made, so a parent is found whether it comes
        // before or after its child. A repeated path replaces the earlier node.
        Map<String, QODataTreeNode> nodes = new LinkedHashMap<>();
        //构造节点
        String path = "";
        for (IQOData item : source) {
            path = (String) item.getValue(pathField);
            nodes.put((path == null || path.length() == 0) ? defaultPath : path, new QODataTreeNode(item));
        }

        //构造层级
        for (QODataTreeNode item : nodes.values()) {
            QODataTreeNode parent = null;
            String parentPath = (String) item.getData().getValue(pathField);
            // The parent path is the path minus its last step. With step length 4, "00010002" has
            // parent "0001", while "0001" is not longer than 4 and becomes a root. A node whose
            // parent path is absent from the map also becomes a root.
            if (parentPath != null && parentPath.length() > stepLength) {
                parentPath = parentPath.substring(0, parentPath.length() - stepLength);
                parent = nodes.get(parentPath);
            }
            if (parent == null) result.add(item);
            else parent.getChildren().add(item);
        }
        return result;
    }

    /**
     * Builds the hierarchy from id and parent-id fields. Unsorted input is ordered by id text with
     * nulls first, and that order carries through the LinkedHashMap into roots and child lists.
     */
    private static List<IQODataTreeNode> treeByParent(List<IQOData> source, String idField, String parentIdField, boolean sorted) {
        List<IQODataTreeNode> result = new ArrayList<IQODataTreeNode>();
        if (!sorted) source = source.stream().sorted(new Comparator<IQOData>() {
            @Override
            public int compare(IQOData o1, IQOData o2) {
                if (o1.getValue(idField) == null) return -1;
                if (o2.getValue(idField) == null) return 1;
                return ((String) o1.getValue(idField)).compareTo((String) o2.getValue(idField));
            }
        }).collect(Collectors.toList());

        Map<String, QODataTreeNode> nodes = new LinkedHashMap<>();
        //构造节点
        for (IQOData item : source) {
            // Ids are cast to String, and a repeated id replaces the earlier node.
            nodes.put((String) item.getValue(idField), new QODataTreeNode(item));
        }

        //构造层级
        for (IQODataTreeNode item : nodes.values()) {
            // The parent id is looked up as it is, so a null, a non-String value, or an id not in
            // the map leaves the node as a root.
            QODataTreeNode parent = nodes.get(item.getData().getValue(parentIdField));
            if (parent == null) result.add(item);
            else parent.getChildren().add(item);
        }
        return result;
    }

    //endregion
    private static Object calculate(String type, Object obj, int quantity, int precision) {
        // Averages a value: its text is parsed into BigDecimal, with null or blank taken as 0, and
        // divided by quantity at the given scale with HALF_UP. 10 over 4 at scale 2 gives 2.50,
        // and 55 over 3 gives 18.33. Non-numeric declared types are rejected first. A quantity of
        // 0 throws ArithmeticException, so the callers check for positive counts first.
        if (!isNumber(type)) {
            throw new CAFRuntimeException("pfcommon", RuntimeExceptionCodes.CommonRuntimeException,
                    String.format("%s is not a type of Number", type), null, ExceptionLevel.Error);
        }
        Object objValue;
        if (obj == null || obj.toString().trim().length() == 0) {
            objValue = new BigDecimal("0");

        } else {
            objValue = new BigDecimal(obj.toString());

        }
        BigDecimal decValue = new BigDecimal("0");
        if (objValue != null) {
            decValue = (BigDecimal) objValue;
        }
        return decValue.divide(new BigDecimal(String.valueOf(quantity)), precision, RoundingMode.HALF_UP);
    }

    /**
     * Only these six type names count as numeric; "byte", "date", "string" and any other name
     * return false, and calculate then throws.
     */
    private static boolean isNumber(String type) {
        boolean result = false;
        switch (type) {
            case "int":
            case "long":
            case "short":
            case "decimal":
            case "double":
            case "float":
                result = true;
                break;
        }
        return result;
    }

    /**
     * 获取总计结果
     *
     * @param dataList     结果集
     * @param props        聚合字段集合
     * @param condition
     * @param maxPrecision 最大精度
     * @return
     */
    public static IQOData pageSummary(List<IQOData> dataList, List<QOProperty> props, String condition,
                                      HashMap<String, Integer> maxPrecision) {
        // Returns null when there are no rows or no property has a page aggregation function, so
        // callers receive either null or a summary row.
        if (dataList == null || dataList.size() < 1) {
            return null;
        }
        List<QOProperty> aggregationProps = props.stream().filter(d -> (d.getPageAggregationFunction() != null && d.getPageAggregationFunction().length() != 0)).collect(Collectors.toList());
        List<QOProperty> noaggreProps = props.stream().filter(d -> (d.getPageAggregationFunction() == null || d.getPageAggregationFunction().length() < 1)).collect(Collectors.toList());
        if (aggregationProps.size() == 0) {
            return null;
        }
        // getSummaryData puts every row under the single key "1", so for a non-empty list the map
        // has exactly one entry, and this is it.
        Map<String, ValueDimension> valueDimensionMap = getSummaryData(dataList, aggregationProps, "pageAggre");
        ValueDimension valueDimension = valueDimensionMap.get("1");
        int precision = 0;
        // The precision comes from the digits after the last dot of the property's formatter
        // ("#,##0.00" gives 2), can be overridden per field by maxPrecision, and becomes 8 when it
        // is 0 or less. The variable lives across iterations, so a property whose formatter has no
        // decimal part starts from the previous property's precision.
        for (QOProperty property : aggregationProps) {
            if (getPrecisionData(property.getFormattor()) != -1) {
                precision = getPrecisionData(property.getFormattor());
                if (maxPrecision != null && maxPrecision.containsKey(property.getField())) {
                    precision = maxPrecision.get(property.getField());
                }
                if (precision <= 0) {
                    precision = 8;
                }
                setPrecision(valueDimension, property.getField(), precision, property.getPageAggregationFunction());
            } else {
                if (precision <= 0) {
                    precision = 8;
                }
                // Without formatter decimals, a value is rounded only when its text has more than
                // 8 fraction digits. An avg stored at scale 15, such as 3.333333333333333, gets
                // rounded, while 12.5 is left as it is.
                Object obj = valueDimension.getSummaryValue().get(property.getField()).get(property.getPageAggregationFunction());
                if (obj != null && (isInteger(obj.toString()) || isDouble(obj.toString()))
                        && obj.toString().indexOf(".") >= 0 && obj.toString().split("\\.")[1].length() > 8) {
                    setPrecision(valueDimension, property.getField(), precision, property.getPageAggregationFunction());
                }
            }
        }
        // The summary row is a new CommonQOData: non-aggregated fields are "", and aggregated
        // fields hold "label:value" text.
        IQOData textData = new CommonQOData();
        pageTotalsumTxtReplace(textData, noaggreProps);
        pageTotalsumTxtReplace(textData, aggregationProps, valueDimension);
        // isDataNull is true when at least one aggregated field has non-empty text; only then is
        // the row flagged "3". The row is returned either way.
        if (isDataNull(textData, aggregationProps)) {
            textData.setValue("qdp_data_flag", "3");
            return textData;
        } else
            return textData;
    }

    /**
     * Returns true as soon as any listed field holds a non-null value other than "", and false
     * when all are null or "".
     */
    private static boolean isDataNull(IQOData data, List<QOProperty> qoProperties) {
        for (QOProperty qoProperty : qoProperties) {
            if (data.getValue(qoProperty.getField()) != null && !data.getValue(qoProperty.getField()).equals("")) return true;
        }
        return false;
    }

    /**
     * 获取总计结果
     *
     * @param dataList
     * @param props
     * @param condition
     * @param maxPrecision 最大精度
     * @return
     */
    public static IQOData totalSummary(List<IQOData> dataList, List<QOProperty> props, String condition,
                                       HashMap<String, Integer> maxPrecision) {
        // Same steps as pageSummary but driven by the total aggregation function and total label;
        // it returns null when there are no rows or no property has a total function.
        if (dataList == null || dataList.size() < 1) return null;
        List<QOProperty> aggregationProps = props.stream().filter(d -> (d.getTotalAggregationFunction() != null && d.getTotalAggregationFunction().length() != 0)).collect(Collectors.toList());
        List<QOProperty> noaggreProps = props.stream().filter(d -> (d.getTotalAggregationFunction() == null || d.getTotalAggregationFunction().length() < 1)).collect(Collectors.toList());
        if (aggregationProps.size() == 0) return null;
        Map<String, ValueDimension> valueDimensionMap = getSummaryData(dataList, aggregationProps, "totalAggre");
        ValueDimension valueDimension = valueDimensionMap.get("1");
        int precision = 0;
        for (QOProperty property : aggregationProps) {
            if (getPrecisionData(property.getFormattor()) != -1) {
                precision = getPrecisionData(property.getFormattor());
                if (maxPrecision != null && maxPrecision.containsKey(property.getField())) {
                    precision = maxPrecision.get(property.getField());
                }
                if (precision <= 0) {
                    precision = 8;
                }
                setPrecision(valueDimension, property.getField(), precision, property.getTotalAggregationFunction());
            } else {
                if (precision <= 0) {
                    precision = 8;
                }
                Object obj = valueDimension.getSummaryValue().get(property.getField()).get(property.getTotalAggregationFunction());
                if (obj != null && (isInteger(obj.toString()) || isDouble(obj.toString()))
                        && obj.toString().indexOf(".") >= 0 && obj.toString().split("\\.")[1].length() > 8) {
                    setPrecision(valueDimension, property.getField(), precision, property.getTotalAggregationFunction());
                }
            }
        }
        IQOData textData = new CommonQOData();
        totalSumTxtReplace(textData, noaggreProps);
        totalSumTxtReplace(textData, aggregationProps, valueDimension);
        // The row is flagged "1" only when some aggregated field has non-empty text; otherwise it
        // is returned without a flag.
        if (isDataNull(textData, aggregationProps)) {
            //设置总计行
            textData.setValue("qdp_data_flag", "1");
            return textData;
        } else
            return textData;
    }

    /**
     * 获取所有聚合字段的总计值
     *
     * @param datas
     * @return
     */
    private static Map<String, ValueDimension> getSummaryData(List<IQOData> datas, List<QOProperty> properties, String type) {
        // Groups on a constant key, so all rows form one group and exactly one ValueDimension is
        // made. For each property with a function of the chosen kind ("totalAggre" or page), a map
        // from function name to result is stored under the property's field. A function name other
        // than the five cases below stores an empty map.
        return datas.stream()
                .collect(Collectors.groupingBy(r -> {
                            return getGroupByFields();
                        },
                        Collectors.collectingAndThen(Collectors.toList(), m -> {

                            ValueDimension valueDimension = new ValueDimension();
                            if (properties == null || properties.size() <= 0) return valueDimension;
                            String aggregation = "";
                            for (QOProperty property : properties) {
                                //需要聚合的字段
                                if (type.equals("totalAggre")) {
                                    aggregation = property.getTotalAggregationFunction() != null && !"".equals(property.getTotalAggregationFunction()) ? property.getTotalAggregationFunction() : "";
                                } else {
                                    aggregation = property.getPageAggregationFunction() != null && !"".equals(property.getPageAggregationFunction()) ? property.getPageAggregationFunction() : "";
                                }
                                if (aggregation.equals("")) continue;
                                HashMap<String, Object> map = new HashMap<>();
                                //聚合类型
                                switch (aggregation) {
                                    case "count":
                                        // count is the number of rows as a long, rows with null
                                        // values included.
                                        long count = m.size();
                                        map.put("count", count);
                                        break;
                                    case "sum":
                                        switch (property.getType()) {
                                            case "int":
                                                // An "int" sum parses each value's text with
                                                // Integer.valueOf, treats null as 0, and adds in int
                                                // arithmetic. A value such as "2.5" throws
                                                // NumberFormatException.
                                                Integer intSum = m.stream().mapToInt(ele -> ele.getValue(property.getField()) == null ? 0 : Integer.valueOf(ele.getValue(property.getField()).toString())).sum();
                                                map.put("sum", intSum);
                                                break;
                                            default:
                                                // Every other type is summed in BigDecimal from each
                                                // value's text, with null taken as "0"; 1.10 + 2
                                                // gives 3.10.
                                                BigDecimal decimalSum = m.stream().map(data -> {
                                                    String r = data.getValue(property.getField()) == null ? "0" : data.getValue(property.getField()).toString();
                                                    return new BigDecimal(r);
                                                }).reduce((a, b) -> a.add(b)).orElse(BigDecimal.valueOf(0.0));
                                                map.put("sum", decimalSum);
                                                break;
                                        }
                                        break;
                                    case "avg":
                                        // The average counts every row, null values included as 0,
                                        // and divides at scale 15 with HALF_UP. Values 10, null
                                        // and 20 give 30 / 3 = 10.000000000000000.
                                        BigDecimal count2 = new BigDecimal(m.size());
                                        BigDecimal decimalSum1 = m.stream().map(data -> {
                                            String r = data.getValue(property.getField()) == null ? "0" : data.getValue(property.getField()).toString();
                                            return new BigDecimal(r);
                                        }).reduce((a, b) -> a.add(b)).orElse(BigDecimal.valueOf(0.0));
                                        map.put("avg", decimalSum1.divide(count2, 15, BigDecimal.ROUND_HALF_UP));
                                        break;
                                    case "max":
                                        // The comparator depends on the declared type. For types
                                        // without a case, such as "long" or "double", every pair
                                        // compares equal, and max and min then return the first
                                        // row's value. The stream always has rows here, so get()
                                        // finds an element; a null result is stored as "".
                                        Object max = m.stream().max(new Comparator<IQOData>() {
                                            @Override
                                            public int compare(IQOData o1, IQOData o2) {
                                                switch (property.getType()) {
                                                    case "int":
                                                    case "decimal":
                                                        return totalDoubleCompare(o1, o2, property.getField());
                                                    case "string":
                                                    case "enum":
                                                        return totalStringCompare(o1, o2, property.getField());
                                                    case "date":
                                                        return totalDateCompare(o1, o2, property.getField());
                                                    default:
                                                        return 0;
                                                }
                                            }
                                        }).get().getValue(property.getField());
                                        map.put("max", max == null ? "" : max);
                                        break;
                                    case "min":
                                        Object min = m.stream().min(new Comparator<IQOData>() {
                                            @Override
                                            public int compare(IQOData o1, IQOData o2) {
                                                switch (property.getType()) {
                                                    case "int":
                                                    case "decimal":
                                                        return totalDoubleCompare(o1, o2, property.getField());
                                                    case "string":
                                                    case "enum":
                                                        return totalStringCompare(o1, o2, property.getField());
                                                    case "date":
                                                        return totalDateCompare(o1, o2, property.getField());
                                                    default:
                                                        return 0;
                                                }
                                            }
                                        }).get().getValue(property.getField());
                                        map.put("min", min == null ? "" : min);
                                        break;
                                    default:
                                        break;
                                }
                                valueDimension.getSummaryValue().put(property.getField(), map);
                            }
                            return valueDimension;
                        }))
                );
    }

    /**
     * Constant group key that makes getSummaryData put every row in one group; pageSummary and
     * totalSummary read that group back with the same "1".
     */
    private static String getGroupByFields() {
        return "1";
    }

    /**
     * 获取精度列表
     *
     * @param props
     * @return
     */
    private static Map<String, Integer> getPrecisionList(List<QOProperty> props) {
        // Keeps only fields whose formatter has a decimal part: "0.000" maps the field to 3, while
        // "0" leaves it out. getFormatType must not be null, which getFormatData's filter ensures.
        Map<String, Integer> precisionList = new HashMap();
        for (QOProperty property : props) {
            if (property.getFormatType().equals("number")) {
                int data = getPrecisionData(property.getFormattor());
                if (data > -1) {
                    precisionList.put(property.getField(), data);
                }
            }

        }
        return precisionList;
    }

    /**
     * 获取精度值
     *
     * @param data
     * @return
     */
    private static int getPrecisionData(String data) {
        // Returns the number of characters after the last dot: "#,##0.00" gives 2, and "0.00.0"
        // gives 1. Text without a dot, or with only a trailing dot such as "0.", gives -1, because
        // split drops trailing empty parts.
        String[] s = data.split("\\.");
        if (s.length > 1) {
            return s[s.length - 1].length();
        }
        return -1;
    }

    /**
     * 高精度聚合数值类型精度处理
     *
     * @param allData
     * @return
     */
    private static List<IQOData> getPrecisionData(List<IQOData> allData, Map<String, Integer> precisionList) {
        // Rounds only rows with no "qdp_data_flag" (plain data rows), so subtotal and total rows
        // keep their own formatting. Rows are changed in place, and the same list is returned.
        for (IQOData data : allData) {
            for (String bindField : precisionList.keySet()) {
                if (data.getValue("qdp_data_flag") == null && data.getValue(bindField) != null && data.getValue(bindField).toString() != "") {

                    setPrecision(data, bindField, precisionList.get(bindField));
                }
            }

        }
        return allData;
    }

    /**
     * 动态设置精度
     *
     * @param data
     * @param bindField
     * @param precision
     */
    private static void setPrecision(IQOData data, String bindField, int precision) {
        // Rounds only when the value's text passes isInteger or isDouble, so "1.0E10" and other
        // text stay as they are. The result is stored as a plain string: Double 2.345 becomes
        // "2.35" with HALF_UP, and the field's type becomes String.
        if (data.getValue(bindField) == null) {
            return;
        }
        if (isInteger(data.getValue(bindField).toString()) || isDouble(data.getValue(bindField).toString())) {
            BigDecimal decimal = new BigDecimal(data.getValue(bindField).toString());
            BigDecimal bigDecimal = decimal.setScale(precision, RoundingMode.HALF_UP);
            data.setValue(bindField, bigDecimal.toPlainString());
        }
    }

    /**
     * 动态设置精度
     *
     * @param valueDimension
     * @param bindField
     * @param precision
     */
    private static void setPrecision(ValueDimension valueDimension, String bindField, int precision, String aggreType) {
        // Only the entry for aggreType is checked for numeric text, but then every entry in the
        // field's function-to-value map is rescaled and replaced by its plain-string form, such as
        // 10.000000000000000 at precision 2 becoming "10.00".
        if (valueDimension.getSummaryValue().get(bindField) == null || valueDimension.getSummaryValue().get(bindField).size() == 0) {
            return;
        }
        if (isInteger(valueDimension.getSummaryValue().get(bindField).get(aggreType).toString()) ||
                isDouble(valueDimension.getSummaryValue().get(bindField).get(aggreType).toString())) {
            Map<String, Object> aggValues = (Map<String, Object>) valueDimension.getSummaryValue().get(bindField);
            for (Map.Entry<String, Object> entry : aggValues.entrySet()) {
                BigDecimal decimal = new BigDecimal(entry.getValue().toString());
                BigDecimal scaleValue = decimal.setScale(precision, RoundingMode.HALF_UP);
                entry.setValue(scaleValue.toPlainString());
            }
        }
    }

    /**
     * 后端或高精度聚合数值类型（float double decimal）进行精度处理
     *
     * @param datas
     * @param props
     * @param condition
     * @return
     */
    public static List<IQOData> getFormatData(List<IQOData> datas, List<QOProperty> props, String condition) {
        //数字列数据格式化
        List<QOProperty> numberFormatList = props.stream().filter(p -> p.getFormatType() != null &&
                p.getFormatType().equals("number")).collect(Collectors.toList());
        // With no number-formatted columns, the list is returned untouched. Otherwise the numeric
        // values of the plain rows are rounded in place to each column's formatter decimals.
        if (numberFormatList.size() == 0) {
            return datas;
        }
        Map<String, Integer> numberMap = getPrecisionList(numberFormatList);

        return getPrecisionData(datas, numberMap);
    }

    public static List<IQOData> getNormalData(List<IQOData> list) {
        // Keeps only plain data rows: those with no flag or flag "0". Rows flagged "1", "2" or "3"
        // are dropped, and a new list is returned.
        List<IQOData> datas = list.stream().filter(d -> d.getValue("qdp_data_flag") == null || d.getValue("qdp_data_flag").equals("0") ||
                d.getValue("qdp_data_flag").equals("0")).collect(Collectors.toList());
        return datas;
    }

    //endregion
    public static int getPureDataCount(List<IQOData> dataList) {
        // Counts rows with no flag, flag "0" or flag "2", so subtotal rows are counted together
        // with plain rows, while total and page rows are not.
        return (int) dataList.stream().filter(d -> d.getValue("qdp_data_flag") == null || d.getValue("qdp_data_flag").equals("2") || d.getValue("qdp_data_flag").equals("0")).count();

    }

    /**
     * 判断字符串是否为整数
     *
     * @param str
     * @return true 是整数   false 不是整数
     */
    public static boolean isInteger(String str) {
        if (null == str || "".equals(str)) {
            return false;
        }
        // An optional sign followed by any number of digits: "-12" and "+7" match, "1.5" does not,
        // and a lone sign also matches because the digit run may be empty.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 判断字符串是否为浮点数
     *
     * @param str
     * @return true 是浮点数  false 不是浮点数
     */
    public static boolean isDouble(String str) {
        if (null == str || "".equals(str)) {
            return false;
        }
        // An optional sign followed by any mix of digits and dots: "3.14" and "-0.5" match, while
        // "1e5" and "1,000" do not.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }

}
