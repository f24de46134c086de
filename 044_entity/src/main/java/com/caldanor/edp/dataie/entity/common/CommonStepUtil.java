/*
 * Turns a step's JSON node into the matching step object by reading StepType and, for file steps,
 * Type. It then assigns a sort order: 1 for database or file extraction, 2 for data checks and 4
 * for file updates. A plain CommonStep built from the same node is the fallback for codes without
 * a branch.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.step.CsvInputStep;
import com.caldanor.edp.dataie.entity.step.CsvOutputStep;
import com.caldanor.edp.dataie.entity.step.DataValidateStep;
import com.caldanor.edp.dataie.entity.step.DatabaseInputStep;
import com.caldanor.edp.dataie.entity.step.DatabaseOutputStep;
import com.caldanor.edp.dataie.entity.step.ExcelInputStep;
import com.caldanor.edp.dataie.entity.step.ExcelOutPutStep;
import com.caldanor.edp.dataie.entity.step.PdfInputStep;
import com.caldanor.edp.dataie.entity.step.PdfOutPutStep;
import com.caldanor.edp.dataie.entity.step.XmlInputStep;
import com.caldanor.edp.dataie.entity.step.XmlOutPutStep;

public class CommonStepUtil {
    private CommonStepUtil() {

    }

    public static CommonStep getCommonStep(JsonNode jsonNode) {
        // This step is built first so that Default, other unmatched step types and unmatched file
        // types still return a step. For example, a node without StepType reads as 0, maps to
        // Default and returns this object unchanged.
        CommonStep step = new CommonStep(jsonNode);
        // An integer with no IEStepType constant makes forValue return null, and the switch below
        // then throws NullPointerException.
        IEStepType stepType = IEStepType.forValue(jsonNode.path("StepType").asInt());

        switch (stepType) {
            case DataBaseExtract:
                step = new DatabaseOutputStep(jsonNode);
                step.setStortOrder(1);
                step.setStepType(IEStepType.DataBaseExtract);
                break;
            // File extraction picks a reader step by file type, and Excel and WPS share the Excel
            // step. Txt falls to the default and keeps the plain CommonStep, which still gets sort
            // order 1; this branch sets no step type.
            case FileExtract:
                FileType fileExtractType = FileType.forValue(jsonNode.path("Type").asInt());

                switch (fileExtractType) {
                    case Excel:
                    case WPS:
                        step = new ExcelInputStep(jsonNode);
                        break;
                    case Pdf:
                        step = new PdfInputStep(jsonNode);
                        break;
                    case XML:
                        step = new XmlInputStep(jsonNode);
                        break;
                    case CSV:
                        step = new CsvInputStep(jsonNode);
                        break;
                    default:
                        break;
                }
                step.setStortOrder(1);
                break;
            case DataCheck:
                step = new DataValidateStep(jsonNode);
                step.setStortOrder(2);
                step.setStepType(IEStepType.DataCheck);
                break;
            case FileUpdate:
                // This uses the same file-type dispatch as extraction, but with writer steps. A
                // Type code with no FileType constant also yields null and a NullPointerException
                // from the switch.
                FileType fileUpdateType = FileType.forValue(jsonNode.path("Type").asInt());

                switch (fileUpdateType) {
                    case Excel:
                    case WPS:
                        step = new ExcelOutPutStep(jsonNode);
                        break;
                    case Pdf:
                        step = new PdfOutPutStep(jsonNode);
                        break;
                    case XML:
                        step = new XmlOutPutStep(jsonNode);
                        break;
                    case CSV:
                        step = new CsvOutputStep(jsonNode);
                        break;
                    default:
                        break;
                }
                step.setStortOrder(4);
                break;
            // Database update sets neither a sort order nor a step type here.
            case DataBaseUpdate:
                step = new DatabaseInputStep(jsonNode);
                break;
            default:
                break;
        }
        return step;
    }
}
