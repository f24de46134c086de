/*
 * Marks a CSV input step; every field is read by the file input parent constructor.
 */
package com.caldanor.edp.dataie.entity.step;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.step.common.FileInputStep;

/**
 * @Description Csv 输入步骤
 */
public class CsvInputStep extends FileInputStep {

    public CsvInputStep(){}

    public CsvInputStep(JsonNode jsonNode) {
        super(jsonNode);
    }

}
