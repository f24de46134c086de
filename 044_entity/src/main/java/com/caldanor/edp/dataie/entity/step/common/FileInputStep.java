/*
 * Holds the settings of a step that reads a file: file type, encoding, naming rule and default
 * import directory. It can be filled in two ways, either by Jackson binding through the
 * no-argument constructor and the JsonProperty keys, or by the JsonNode constructor, which reads
 * the same keys by hand, so a new field needs both.
 */
package com.caldanor.edp.dataie.entity.step.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.common.FileType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文件输入步骤
 * <p>
 * 1.选择文件类型（Excel/PDF）
 * 2.编码格式
 * 3.文件命名规则
 * 4.默认导入目录
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FileInputStep extends CommonStep {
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
     * 导入目录
     */
    @JsonProperty("DefaultPath")
    private String defaultPath;

    public FileInputStep() {
    }

    /**
     * CommonStep reads the shared keys first. A missing key does not fail here: path returns a
     * missing node, so asText gives an empty string and asInt gives 0, and that 0 is what
     * FileType.forValue then receives.
     */
    public FileInputStep(JsonNode jsonNode) {
        super(jsonNode);
        type = FileType.forValue(jsonNode.path("Type").asInt());
        character = jsonNode.path("Character").asText();
        namedStrategy = jsonNode.path("NamedStrategy").asText();
        defaultPath = jsonNode.path("DefaultPath").asText();
    }
}
