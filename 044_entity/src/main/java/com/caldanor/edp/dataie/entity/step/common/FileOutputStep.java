/*
 * Holds the settings of a step that writes a file: type, encoding, naming rule, what to do when
 * the target already exists, default export directory, and a list of per-sheet output rules. Like
 * the input step, it is filled either by Jackson binding on the annotated fields or by the
 * JsonNode constructor. Both paths use the same keys, so a field added to one must be added to the
 * other.
 */
package com.caldanor.edp.dataie.entity.step.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.common.FileExistStrategy;
import com.caldanor.edp.dataie.entity.common.FileType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.tablerule.common.ObjectOutputRule;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件输出步骤
 * <p>
 *      |
 * 输出文件类型（Excel/PDF）
 *      |
 * 编码格式
 *      |
 * 文件命名规则
 *      |
 * 文件已存在时，处理策略
 *      |
 * 默认导出目录
 *      |
 * Excel/PDF 输出规则
 *      |
 *  输出规则(ObjectOutputRule集合列表)
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FileOutputStep extends CommonStep {
    /**
     * 文件类型
     */
    @JsonProperty("Type")
    private FileType type;
    /**
     * 编码格式
     */
    @JsonProperty("Character")
    private String character;
    /**
     * 命名规则
     */
    @JsonProperty("NamedStrategy")
    private String namedStrategy;
    /**
     * 已存在处理策略
     */
    @JsonProperty("ExistStrategy")
    private FileExistStrategy existStrategy;
    /**
     * 默认导出目录
     */
    @JsonProperty("DefaultPath")
    private String defaultPath;
    /**
     * 输出规则
     */
    @JsonProperty("OutputSheetRules")
    private List<ObjectOutputRule> outputSheetRules;

    public FileOutputStep() {
    }

    /**
     * Shared CommonStep keys are read before this step's own. An absent Type or ExistStrategy
     * becomes 0 before it reaches the matching forValue.
     */
    public FileOutputStep(JsonNode jsonNode) {
        super(jsonNode);
        type = FileType.forValue(jsonNode.path("Type").asInt());
        character = jsonNode.path("Character").asText();
        namedStrategy = jsonNode.path("NamedStrategy").asText();
        existStrategy = FileExistStrategy.forValue(jsonNode.path("ExistStrategy").asInt());
        defaultPath = jsonNode.path("DefaultPath").asText();
        // This constructor always creates the list, so a missing OutputSheetRules key leaves it
        // empty rather than null. The no-argument constructor leaves it null until binding or a
        // setter fills it.
        outputSheetRules = new ArrayList<>();
        for (JsonNode rule : jsonNode.path("OutputSheetRules")) {
            // Each element becomes a plain ObjectOutputRule, whatever extra keys it carries, and
            // the array order is kept.
            outputSheetRules.add(new ObjectOutputRule(rule));
        }
    }
}
