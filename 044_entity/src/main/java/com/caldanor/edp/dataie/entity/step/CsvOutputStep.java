/*
 * Marks a CSV output step; every field is read by the file output parent constructor.
 */
package com.caldanor.edp.dataie.entity.step;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.step.common.FileOutputStep;

/**
 * @Description Csv 输出步骤
 */
public class CsvOutputStep extends FileOutputStep {

    public CsvOutputStep(){}

    public CsvOutputStep(JsonNode jsonNode) {
        super(jsonNode);
    }

}
