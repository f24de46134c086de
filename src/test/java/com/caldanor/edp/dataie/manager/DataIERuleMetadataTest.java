/*
 * Checks the content serializer registered under DataImportExportRule and the rule i18n service.
 * The rule JSON is deserialized, serialized and deserialized again, and the second copy must keep
 * element file names, step types and order, output sheet rules and creation time. The same rule is
 * then wrapped in metadata with only a namespace set. The i18n service must extract its strings
 * under keys built from namespace and codes and merge changed values back into the rule object.
 */
package com.caldanor.edp.dataie.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.caldanor.edp.cdp.common.utils.json.JsonUtil;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.step.CsvInputStep;
import com.caldanor.edp.dataie.entity.step.common.FileOutputStep;
import com.caldanor.edp.dataie.manager.i18n.DataIEEntityI18nService;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResource;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataHeader;
import com.caldanor.edp.lcm.metadata.common.MetadataSerializerHelper;
import com.caldanor.edp.lcm.metadata.spi.MetadataContentSerializer;
import java.util.List;
import org.junit.jupiter.api.Test;

class DataIERuleMetadataTest {
    /**
     * Its two steps must come back as a CsvInputStep (StepType 21, Type 5) and a FileOutputStep
     * (StepType 12).
     */
    static final String RULE_JSON = "{\"ID\":\"rule-1\",\"Code\":\"OrderImport\",\"Name\":\"Order import\",\"Type\":0,"
            + "\"Models\":[{\"ID\":\"m1\",\"Code\":\"Order\",\"Name\":\"Order\",\"Source\":{\"SourceType\":0,\"SourceMetadataID\":\"be-order\"},"
            + "\"MainObject\":{\"ID\":\"o1\",\"Code\":\"Order\",\"Name\":\"Order\",\"FileObjectName\":\"Orders\","
            + "\"Elements\":[{\"ID\":\"e1\",\"Code\":\"Code\",\"Name\":\"Code\",\"FileElementName\":\"Order code\",\"Length\":20}]}}],"
            + "\"Steps\":[{\"StepID\":\"s1\",\"StepType\":21,\"Type\":5,\"StepName\":\"read\"},"
            + "{\"StepID\":\"s2\",\"StepType\":12,\"Type\":5,\"OutputSheetRules\":[{\"TableObjCode\":\"Order\"}]}],"
            + "\"CreatedTime\":\"2026-01-02 03:04:05\"}";

    @Test
    void registeredSerializerReadsAndWritesARule() throws Exception {
        MetadataContentSerializer serializer = MetadataSerializerHelper.getInstance().getManager("DataImportExportRule");
        DataImportExportRule rule = (DataImportExportRule) serializer.DeSerialize(JsonUtil.getMapper().readTree(RULE_JSON));
        // The serializer's output is fed straight back in, so the assertions test a full round
        // trip.
        DataImportExportRule again = (DataImportExportRule) serializer.DeSerialize(serializer.Serialize(rule));
        assertEquals("Order code", again.getModels().get(0).getMainObject().getElements().get(0).getFileElementName());
        assertInstanceOf(CsvInputStep.class, again.getSteps().get(0));
        assertEquals(IEStepType.FileExtract, again.getSteps().get(0).getStepType());
        // The JSON sets no sort order; the first step is expected to have 1.
        assertEquals(1, again.getSteps().get(0).getStortOrder());
        assertEquals("Order", ((FileOutputStep) again.getSteps().get(1)).getOutputSheetRules().get(0).getTableObjCode());
        assertEquals(rule.getCreatedTime(), again.getCreatedTime());

        GspMetadata metadata = new GspMetadata();
        // Only the namespace is set because the resource keys start with it.
        MetadataHeader header = new MetadataHeader();
        header.setNameSpace("Test.DataIE");
        metadata.setHeader(header);
        metadata.setContent(rule);
        DataIEEntityI18nService i18nService = new DataIEEntityI18nService();
        I18nResource resource = i18nService.getResourceItem(metadata);
        // The key runs namespace, rule code, Models, model code, object code, Elements, element
        // code, property.
        assertEquals("Order code", resource.getStringResources()
                .getResourceItemByKey("Test.DataIE.OrderImport.Models.Order.Order.Elements.Code.FileElementName").getValue());
        // Appending " (en)" to every item makes merged values visible, e.g. Orders becomes Orders
        // (en).
        resource.getStringResources().forEach(item -> item.setValue(item.getValue() + " (en)"));
        i18nService.merge(metadata, List.of(resource));
        // merge writes into the rule object itself, so the original reference shows the translated
        // values.
        assertEquals("Orders (en)", rule.getModels().get(0).getMainObject().getFileObjectName());
        assertEquals("Order import (en)", rule.getName());
    }
}
