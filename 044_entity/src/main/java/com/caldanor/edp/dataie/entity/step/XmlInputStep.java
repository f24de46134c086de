/*
 * Defines an XML input step that adds no fields of its own; building it from JSON is left entirely
 * to FileInputStep.
 */
package com.caldanor.edp.dataie.entity.step;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.step.common.FileInputStep;

public class XmlInputStep extends FileInputStep {
    /**
     * 无参构造函数
     */
    public XmlInputStep() {
    }

    /**
     * 含参构造函数
     *
     * @param jsonNode
     */
    public XmlInputStep(JsonNode jsonNode) {
        super(jsonNode);
    }
}
