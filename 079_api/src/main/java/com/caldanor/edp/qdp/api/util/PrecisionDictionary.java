/*
 * Builds a map from field name to the largest integer found in a precision field across result
 * rows. Each constructor finds the row with the largest value by calling stream max with
 * totalIntegerCompare. It then stores that row's value parsed as an Integer. Any failure, such as
 * a value that is not an integer string, is rethrown wrapped in a RuntimeException.
 */
package com.caldanor.edp.qdp.api.util;

import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.Column;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.FormatType;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class PrecisionDictionary {
    /**
     * 精度字典
     */
    private HashMap<String, Integer> maxPrecision = new HashMap<String, Integer>();

    /**
     * Returns the live map, so a caller that changes it changes this dictionary.
     */
    public HashMap<String, Integer> getMaxPrecision() {

        return maxPrecision;
    }

    public PrecisionDictionary() {
    }

    /**
     * Example: values 2, null and 4 in fieldName store 4 under fieldName. If every row's value is
     * null, nothing is stored.
     */
    public PrecisionDictionary(String fieldName, List<IQOData> datas) {
        try {

            if (datas != null && datas.size() > 0) {
                IQOData maxData = datas.stream().max(new Comparator<IQOData>() {
                    @Override
                    public int compare(IQOData o1, IQOData o2) {
                        return totalIntegerCompare(o1, o2, fieldName);
                    }
                }).get();
                Object obj = maxData.getValue(fieldName);
                if (obj != null) {
                    maxPrecision.put(fieldName, Integer.valueOf(obj.toString()));
                }
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    /**
     * 对格式类型为字段的列，取其格式字段在各数据行中的最大精度，按绑定字段存入字典
     *
     * @see Column "format"属性（type，field）
     */
    public PrecisionDictionary(List<Column> columns, List<IQOData> datas) {
        try {
            if (columns != null && columns.size() > 0 && datas != null && datas.size() > 0) {
                for (Column col : columns) {
                    // Only number-formatted columns with a non-empty format field count. The
                    // result is keyed by the bind field, not by the format field.
                    if (col.getFormatType().getValue() == FormatType.Number.getValue() && col.getFormatField() != null && col.getFormatField().length() != 0) {
                        IQOData maxData = datas.stream().max(new Comparator<IQOData>() {
                            @Override
                            public int compare(IQOData o1, IQOData o2) {
                                return totalIntegerCompare(o1, o2, col.getFormatField());
                            }
                        }).get();
                        Object obj = maxData.getValue(col.getFormatField());
                        if (obj != null) {
                            maxPrecision.put(col.getBindField(), Integer.valueOf(obj.toString()));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * 比较两个元素大小
     */
    private int totalIntegerCompare(IQOData o1, IQOData o2, String field) {

        if (o1.getPropertyNames().contains("qdp_data_flag")) {
            return -1;
        }
        if (o2.getPropertyNames().contains("qdp_data_flag")) {
            return 1;
        }

        if (o1.getValue(field) == null && o2.getValue(field) != null) {
            return Integer.compare(0, Integer.valueOf(o2.getValue(field).toString()));
        } else if (o1.getValue(field) != null && o2.getValue(field) == null) {
            return Integer.compare(Integer.valueOf(o1.getValue(field).toString()), 0);
        } else if (o1.getValue(field) == null && o2.getValue(field) == null) {
            return 0;
        } else {
            return Integer.compare(Integer.valueOf(o1.getValue(field).toString()), Integer.valueOf(o2.getValue(field).toString()));
        }
    }

}
