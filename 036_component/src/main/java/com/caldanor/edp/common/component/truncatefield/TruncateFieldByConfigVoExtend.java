/*
 * After a query, copies a short excerpt of one text field into another for every result row. The
 * JSON config is read from the VO variable FieldTruncateConfig, and execute stops quietly when the
 * variable is null or empty or its match value is empty; otherwise it checks that field items
 * exist. For each item and each row, truncateEntityData finds the first occurrence of the match
 * value and scans backwards to pick a window start. setTruncatedValue then writes the slice to the
 * target field.
 */
package com.caldanor.edp.common.component.truncatefield;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.bff.api.manager.context.QueryContext;
import com.caldanor.edp.bff.spi.action.query.AfterQueryAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;
import java.util.List;

/// <summary>
/// 字段截取并赋值到目标字段上
/// </summary>
public final class TruncateFieldByConfigVoExtend extends AfterQueryAction {
    /**
     * Name of the VO variable that must exist; its string value holds the config JSON.
     */
    private static String truncateFieldConfigVarName = "FieldTruncateConfig";
    /**
     * Characters at which the backward scan stops: full-width and ASCII commas, periods,
     * semicolons, colons, exclamation and question marks, plus the enumeration comma.
     */
    private static List<Character> punctuations = new ArrayList<Character> ();

    static {
        for (char punctuation : "，。；：！？、,.;:!?".toCharArray()) {
            punctuations.add(punctuation);
        }
    }

    public TruncateFieldByConfigVoExtend(QueryContext context) {
        super(context);
    }

    @Override
    protected void execute() {
        TruncateFieldConfig config = getConfigByVariable();
        if (config == null) {
            return;
        }
        // 匹配值为空时不做截取
        if (config.getTruncateValue() == null || "".contains(config.getTruncateValue())) {
            // The empty string contains only the empty string, so this returns for an empty match
            // value as well as a null one.
            return;
        }
        // 检查配置
        this.checkConfig(config);
        // checkConfig runs only after the match value passed, so a config with an empty match
        // value and no fields returns without error.
        for (TruncateFieldItem item : config.getTruncateFields()) {
            this.truncateFieldByConfigItem(item, config.getTruncateValue());
        }
    }

    private void truncateFieldByConfigItem(TruncateFieldItem item, String truncateValue) {
        String truncateFiled = item.getTruncateField();
        String targetField = item.getTargetField();
        // A null or empty target writes the excerpt back into the source field.
        if (targetField == null || targetField.equals("")) {
            targetField = truncateFiled;
        }

        for (IEntityData data : getQueryContext().getQueryResult()) {
            this.truncateEntityData(data, truncateFiled, targetField, item.getTruncateLength(), truncateValue);
        }
    }

    private void truncateEntityData(IEntityData data, String truncateFiled, String targetField
            , int truncateLength, String truncateValue) {
        // Field names pass through the filter convertor before each read and write; a non-string
        // value fails the cast in getTruncateFieldValue.
        String truncateFieldValue = getTruncateFieldValue(data, getContext().getFilterConvertor().transFilterField(truncateFiled));
        if (truncateFieldValue == null || "".equals(truncateFieldValue) || truncateFieldValue.length() < truncateLength) {
            return;
        }

        // 匹配值起始位置索引
        int valueIndex = truncateFieldValue.indexOf(truncateValue);
        if (valueIndex < 0) {
            return;
        }
        int lastIndex = 0;
        int firstIndex = 0;
        // 源值长度不超过截取长度
        if (truncateFieldValue.length() <= truncateLength) {
            firstIndex = valueIndex;
            lastIndex = truncateFieldValue.length() + valueIndex - 1;
        }
        // Scans backwards from the match start. Example: "Hello, world KEY here" with match KEY
        // and length 10 gives valueIndex 13; the comma at 5 is met within 10 characters, so the
        // slice runs from 5 to 15, ", world KE".
        for (int index = valueIndex; index >= 0; index--) {
            // 非标点字符，继续向前查找
            if (!punctuations.contains(truncateFieldValue.charAt(index))) {
                // 向前取值大于截取长度时，按截取长度重新计算起止索引
                if ((valueIndex - index) > truncateLength) {
                    // 向前（后）多取的值 = （截取长度-匹配值长度） / 2
                    firstIndex = valueIndex - (int) (Math.ceil(truncateLength - truncateValue.length()) / 2.0);
                    // The start sits half the spare length before the match, rounded down: length
                    // 10 and a 3-character match give 7 / 2.0 = 3.5, cut to 3, and the end is
                    // capped at the value length.
                    lastIndex = Math.min(firstIndex + truncateLength, truncateFieldValue.length());
                    break;
                }
                // 索引为0时无法再向前取值，开始索引为0，结束索引 = 开始索引 + 截取长度
                if (index == 0) {
                    // Reaching index 0 without punctuation takes the first truncateLength
                    // characters, which exist because shorter values were skipped.
                    firstIndex = 0;
                    lastIndex = truncateLength;
                }
            } else {
                // 向后取值超出原字段长度时，取值至最后一个字符
                if ((truncateLength + index) > truncateFieldValue.length()) {
                    lastIndex = truncateFieldValue.length();
                } else {
                    lastIndex = truncateLength + index;
                }
                // The punctuation character itself opens the slice.
                firstIndex = index;
                break;
            }
        }
        this.setTruncatedValue(data, targetField, truncateFieldValue, firstIndex, lastIndex);
    }

    private void setTruncatedValue(IEntityData data, String targetField, String truncateFieldValue, int firstIndex, int lastIndex) {
        // 没有结束索引时取至最后一个字符
        if (lastIndex > 0) {
            data.setValue(getContext().getFilterConvertor().transFilterField(targetField), truncateFieldValue.substring(firstIndex, lastIndex));
        } else {
            // Reached when lastIndex is 0, as when truncateLength is 0 and the scan reaches index
            // 0; the rest of the value is taken.
            data.setValue(getContext().getFilterConvertor().transFilterField(targetField), truncateFieldValue.substring(firstIndex));
        }
    }

    private String getTruncateFieldValue(IEntityData data, String truncateFiled) {
        return (String) data.getValue(truncateFiled);
    }

    private void checkConfig(TruncateFieldConfig config) {
        if (config.getTruncateFields() == null || config.getTruncateFields().length == 0) {
            // An empty field array is treated like a missing one.
            throw new RuntimeException("没有找到TruncateFields");
        }
    }

    private TruncateFieldConfig getConfigByVariable() {
        // 检查VO上是否定义了配置变量
        var containsFieldTruncateConfig = super.getContext().getVariableData().getPropertyNames().contains(truncateFieldConfigVarName);
        if (!containsFieldTruncateConfig) {
            // A missing variable is an error, unlike a present variable with a null or empty
            // value, which disables the action.
            throw new RuntimeException("此扩展动作，需要在VO上添加一个变量：FieldTruncateConfig，数据类型：字符串，长度大于200");
        }

        var value = super.getContext().getVariableData().getValue(truncateFieldConfigVarName);
        if (value == null) {
            return null;
        }
        var truncateConfigValue = (String) value;
        if ("".equals(truncateConfigValue)) {
            return null;
        }

        ObjectMapper objectMapper = new ObjectMapper();
        try {
            // Jackson maps the JSON onto TruncateFieldConfig through its setters; a parse failure
            // is rethrown with the raw variable value in the message.
            return objectMapper.readValue(truncateConfigValue, TruncateFieldConfig.class);
        } catch (JsonProcessingException e) {
            throw new RuntimeException("将变量FieldTruncateConfig的值反序列化成TruncateFieldConfig类型时出错，错误信息："
                    + e.getMessage() + "。变量的值为：" + truncateConfigValue + "。", e);
        }
    }

}
