/*
 * Holds one import or export rule and builds it in one of two ways: Jackson binding through the
 * annotated fields, or the JsonNode constructor reading the same keys. The constructor reads each
 * key with path, so absent keys give empty text, a zero type, empty lists and null dates instead
 * of errors. Nested models, sort rules and service components are built by their own JsonNode
 * constructors, and steps by CommonStepUtil.
 */
package com.caldanor.edp.dataie.entity;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.common.CommonStepUtil;
import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dataie.entity.common.SortRule;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import lombok.Data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 数据导入导出规则：类型（0 导入，1 导出）、交换模型、步骤与前后构件。
 * Written by Jackson under the keys that the JsonNode constructor reads.
 */
@Data
public class DataImportExportRule implements IMetadataContent {
    /**
     * Both the JSON format of the two time fields and parseDate use this, so written text and
     * constructor-read text share the same layout.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @JsonProperty("ID")
    private String id;
    @JsonProperty("Code")
    private String code;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Type")
    private int type;
    @JsonProperty("Models")
    private List<DataExchangeModel> models = new ArrayList<>();
    @JsonProperty("Steps")
    private List<CommonStep> steps = new ArrayList<>();
    @JsonProperty("DoBefore")
    private List<ServiceComponent> doBefore = new ArrayList<>();
    @JsonProperty("DoAfter")
    private List<ServiceComponent> doAfter = new ArrayList<>();
    @JsonProperty("SortRules")
    private List<SortRule> sortRules = new ArrayList<>();
    @JsonProperty("Creator")
    private String creator;
    @JsonProperty("CreatedTime")
    @JsonFormat(pattern = DATE_PATTERN)
    private Date createdTime;
    @JsonProperty("LastModifier")
    private String lastModifier;
    @JsonProperty("LastModifiedTime")
    @JsonFormat(pattern = DATE_PATTERN)
    private Date lastModifiedTime;

    public DataImportExportRule() {
    }

    public DataImportExportRule(JsonNode jsonNode) throws ParseException {
        // For an absent key, path returns a missing node, whose asText is empty and whose asInt is
        // zero.
        id = jsonNode.path("ID").asText();
        code = jsonNode.path("Code").asText();
        name = jsonNode.path("Name").asText();
        type = jsonNode.path("Type").asInt();
        // A missing node yields no elements, so an absent key leaves the list empty as
        // initialised.
        for (JsonNode model : jsonNode.path("Models")) {
            models.add(new DataExchangeModel(model));
        }
        for (JsonNode step : jsonNode.path("Steps")) {
            steps.add(CommonStepUtil.getCommonStep(step));
        }
        for (JsonNode component : jsonNode.path("DoBefore")) {
            doBefore.add(new ServiceComponent(component));
        }
        for (JsonNode component : jsonNode.path("DoAfter")) {
            doAfter.add(new ServiceComponent(component));
        }
        for (JsonNode sortRule : jsonNode.path("SortRules")) {
            sortRules.add(new SortRule(sortRule));
        }
        creator = jsonNode.path("Creator").asText();
        createdTime = parseDate(jsonNode.path("CreatedTime"));
        lastModifier = jsonNode.path("LastModifier").asText();
        lastModifiedTime = parseDate(jsonNode.path("LastModifiedTime"));
    }

    private static Date parseDate(JsonNode node) throws ParseException {
        // A number is taken as milliseconds since the epoch; for example, 1000 gives one second
        // after it.
        if (node.isNumber()) {
            return new Date(node.asLong());
        }
        String text = node.asText();
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        // Text is read as UTC. Empty text, which comes from an absent key, and the text null,
        // which asText returns for a JSON null, both give null. Any other text that does not fit
        // the pattern throws ParseException.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return text.isEmpty() || "null".equals(text) ? null : format.parse(text);
    }
}
