/*
 * Defines an XML output step that adds no fields of its own; building it from JSON is left
 * entirely to FileOutputStep.
 */
package com.caldanor.edp.dataie.entity.step;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.step.common.FileOutputStep;

public class XmlOutPutStep extends FileOutputStep {
    /**
     * 无参构造函数
     */
    public XmlOutPutStep() {
    }

    /**
     * 含参构造函数
     *
     * @param jsonNode
     */
    public XmlOutPutStep(JsonNode jsonNode) {
        super(jsonNode);
    }
}
