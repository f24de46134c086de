/*
 * Evaluates expressions against query data through the platform expression evaluator, naming
 * parameters @P_, query variables @V_ and row fields @R_. One entry point builds an evaluator from
 * a query entity's parameters and variables. It then, for every row, registers the row's fields
 * and computes each field whose map info is an expression, writing the result back into the row.
 * The other entry point builds an evaluator from plain parameters and one row, and reduces each
 * visibility formula to a boolean.
 */
package com.caldanor.edp.qdp.spi.util;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.qdp.api.datasrc.FieldMapInfo;
import com.caldanor.edp.qdp.api.datasrc.MapType;
import com.caldanor.edp.qdp.api.exception.QORuntimeException;
import com.caldanor.edp.qdp.api.exception.RuntimeExceptionCodes;
import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.queryentity.ObjectType;
import com.caldanor.edp.qdp.api.queryentity.QOParameter;
import com.caldanor.edp.qdp.api.queryentity.UdtType;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.api.util.ParamConvertUtil;
import com.caldanor.edp.svc.expression.api.IExpressionEvaluator;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运行时计算器
 */
public class RuntimeExpressionEvaluator {
    /**
     * 运行表达式
     *
     * @param entity
     * @param datas
     * @param fieldMaps
     */
    public static void evaluateExpress(IQOEntity entity, List<IQOData> datas, HashMap<String, Object> fieldMaps) {
        // A null entity leaves the rows unchanged; otherwise a single evaluator serves every row.
        if (entity != null) {
            IExpressionEvaluator evaluator = buildEvaluator(entity);

            for (IQOData data : datas) {
                evaluateExpressByRow(evaluator, data, fieldMaps);
            }

        }
    }

    /**
     * 构建计算器
     *
     * @param entity
     * @return
     */
    private static IExpressionEvaluator buildEvaluator(IQOEntity entity) {
        IExpressionEvaluator evaluator = SpringBeanUtils.getBean(IExpressionEvaluator.class);
        IEntityData params = entity.getQueryContext().getParameters();

        for (String key : params.getPropertyNames()) {
            // Parameters that have query metadata are filtered: complex UDT ones are skipped,
            // association ones are replaced by their child parameters, and the rest are converted
            // through ParamConvertUtil; keys without metadata are registered with their raw value.
            QOParameter qoParameter = entity.getQOParameter(key);
            if (qoParameter != null) {
                //当前过滤字段是复杂类型，来源是UDT，这里不计算。
                if (qoParameter.getUdtType() == UdtType.Complex) {
                    continue;
                }
                if (qoParameter.getObjectType() == ObjectType.Association) {
                    //如果当前过滤字段是关联类型，取其子一层字段
                    List<QOParameter> childQOParameters = entity.getChildQOParameters(key);
                    for (QOParameter child : childQOParameters) {

                        // The association key itself is not registered, only @P_ plus each child's
                        // code.
                        String trueKey = "@P_" + child.getCode();
                        Object paramValue = ParamConvertUtil.getValue(params, child.getCode());
                        evaluator.addContextVariable(trueKey, paramValue);
                    }
                    continue;
                }
                String trueKey = "@P_" + key;
                Object paramValue = ParamConvertUtil.getValue(params, key);
                evaluator.addContextVariable(trueKey, paramValue);
                continue;

            }

            String trueKey = "@P_" + key;
            evaluator.addContextVariable(trueKey, params.getValue(key));
        }

        // Query variables get the @V_ prefix, which keeps them apart from @P_ parameters.
        for (Map.Entry<String, Object> entry : entity.getQueryContext().getVariables().entrySet()) {
            String trueKey = "@V_" + entry.getKey();
            evaluator.addContextVariable(trueKey, entry.getValue());
        }

        return evaluator;
    }

    /**
     * 构建计算器，处理本地系统配置属性包含EL表达式
     *
     * @param params
     * @param rowData
     * @return
     */
    private static IExpressionEvaluator buildEvaluator(IEntityData params, HashMap<String, Object> rowData) {
        IExpressionEvaluator evaluator = SpringBeanUtils.getBean(IExpressionEvaluator.class);

        //参数
        if (params != null) {
            // A null params or rowData simply contributes no variables.
            for (String key : params.getPropertyNames()) {
                String trueKey = "@P_" + key;
                evaluator.addContextVariable(trueKey, params.getValue(key));
            }
        }


        //把当前行字段集合加入计算器中
        if (rowData != null) {
            for (Map.Entry<String, Object> entry : rowData.entrySet()) {
                String trueKey = "@R_" + entry.getKey();
                evaluator.addContextVariable(trueKey, entry.getValue());
            }
        }

        return evaluator;
    }

    /**
     * 对每行数据进行计算
     *
     * @param evaluator
     * @param data      当前行数据
     * @param fieldMaps
     */
    private static void evaluateExpressByRow(IExpressionEvaluator evaluator, IQOData data, HashMap<String, Object> fieldMaps) {
        // All fields of the row are registered first, so an expression can read any field of the
        // row and not only those before it.
        for (String name : data.getPropertyNames()) {
            String trueKey = "@R_" + name;
            evaluator.addContextVariable(trueKey, data.getValue(name));
        }

        for (String name : data.getPropertyNames()) {
            if (fieldMaps.containsKey(name) && fieldMaps.get(name) != null) {
                FieldMapInfo info = (FieldMapInfo) fieldMaps.get(name);

                // Only fields mapped as Express with a non-empty expression are computed; the
                // fieldMaps values are cast to FieldMapInfo.
                if (info.getMapType() == MapType.Express
                        && info.getExpress() != null
                        && !"".equals(info.getExpress())
                ) {
                    Object value = "";
                    try {
                        value = evaluator.evaluate(info.getExpress());
                    } catch (Exception e) {
                        throw new QORuntimeException(null, RuntimeExceptionCodes.OrganizeDataFailed, e);
                    } finally {
                        // Runs even when evaluation fails, so the field is set to an empty string
                        // before the wrapped exception propagates; on success the new value is
                        // registered again so expressions evaluated later in the loop see it.
                        data.setValue(name, value);
                        //更新计算器中的当前行字段
                        String trueKey = "@R_" + name;
                        evaluator.addContextVariable(trueKey, data.getValue(name));
                    }
                }
            }
        }

    }

    /**
     * 本地系统配置中可能包含EL表达式,这里进行转换
     *
     * @param visibleFormulas
     * @param params
     * @param rowData
     * @return
     */
    public static HashMap<String, Boolean> evaluateExpress(HashMap<String, String> visibleFormulas, IEntityData params, HashMap<String, Object> rowData) {
        IExpressionEvaluator evaluator = buildEvaluator(params, rowData);
        HashMap<String, Boolean> results = new HashMap<String, Boolean>();

        // A null map yields an empty result.
        if (visibleFormulas != null) {
            for (Map.Entry<String, String> entry : visibleFormulas.entrySet()) {
                String formula = entry.getValue();
                if (formula != null && formula.length() > 0) {
                    // Errors from evaluate propagate unwrapped; only the conversion below is
                    // wrapped, so a null result fails on toString and becomes a
                    // QORuntimeException.
                    Object result = evaluator.evaluate(formula);
                    try {
                        // parseBoolean treats only a case-insensitive true as true; any other text
                        // gives false.
                        boolean value = Boolean.parseBoolean(result.toString());
                        results.put(entry.getKey(), value);
                    } catch (Exception e) {
                        throw new QORuntimeException(null, RuntimeExceptionCodes.OrganizeDataFailed, e);
                    }
                } else {
                    // A null or empty formula counts as visible.
                    results.put(entry.getKey(), true);
                }
            }
        }
        return results;
    }
}
