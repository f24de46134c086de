/*
 * Holds a mapping rule as metadata content (its data exchange models, root mapping units, before
 * and after service components, external info and audit fields) and converts it to and from a
 * Jackson JSON tree. The JsonNode constructor reads keys and builds each nested object through
 * that object's own JsonNode constructor. objectNode writes the same keys back, so clone,
 * Serialize and DeSerialize all go through this pair. getDeo finds a data exchange object inside
 * the models held in modelList.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.caldanor.edp.lcm.metadata.api.AbstractMetadataContent;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.lcm.metadata.spi.MetadataContentSerializer;
import com.caldanor.edp.mapping.common.MappingRuntimeException;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Lombok builds equals and hashCode from these fields, lists and dates included, without calling
 * the superclass.
 */
@EqualsAndHashCode
@ToString
public class MappingRule extends AbstractMetadataContent
        implements
        MetadataContentSerializer, Serializable {
    //region 属性
    @Getter
    @Setter
    private String iD;
    @Getter
    @Setter
    private String labelId = "";
    @Getter
    @Setter
    private String code;
    @Getter
    @Setter
    private String name;
    @Getter
    @Setter
    private String description;
    /**
     * Stays true unless a ModelEdit key is present, which matches the JSON constructor's fallback.
     */
    @Getter
    @Setter
    private boolean modelEdit = true;
    @Getter
    @Setter
    private List<DataExchangeModel> modelList;
    @Getter
    @Setter
    private List<MappingUnit> rootMappingUnitList;
    @Getter
    @Setter
    private List<ServiceComponent> doBefore;
    @Getter
    @Setter
    private List<ServiceComponent> doAfter;
    @Getter
    @Setter
    private ExternalInfo externalInfo;
    @Getter
    @Setter
    private String creator;
    /**
     * objectNode writes this with millisecond precision and does not check it for null, so it must
     * be set before serializing.
     */
    @Getter
    @Setter
    private Date createdTime;
    @Getter
    @Setter
    private String lastModifier;
    @Getter
    @Setter
    private Date lastModifiedTime;
    //endregion

    public MappingRule() {

    }

    /**
     * Keys are read with path, so an absent scalar key does not throw. The four list keys must be
     * JSON arrays, because path returns a MissingNode for an absent key and the ArrayNode cast
     * then throws ClassCastException.
     */
    public MappingRule(JsonNode obj) {
        this.iD = obj.path("ID").asText();
        this.code = obj.path("Code").asText();
        if (obj.path("labelId") != null) {
            this.labelId = obj.path("labelId").asText();
        } else {
            this.labelId = "";
        }
        this.name = obj.path("Name").asText();
        this.description = obj.path("Description").asText();
        // ModelEdit is read only when present, so rules stored without it keep edit mode on.
        if (!obj.path("ModelEdit").isMissingNode()) {
            this.modelEdit = obj.path("ModelEdit").asBoolean();
        } else {
            this.modelEdit = true;
        }
        this.modelList = new ArrayList();
        ArrayNode modelListArray = (ArrayNode) obj.path("ModelList");
        for (JsonNode item : modelListArray) {
            this.modelList.add(new DataExchangeModel(item));
        }
        this.rootMappingUnitList = new ArrayList();
        ArrayNode rootMappingUnitListArray = (ArrayNode) obj.path("RootMappingUnitList");
        for (JsonNode item : rootMappingUnitListArray) {
            this.rootMappingUnitList.add(new MappingUnit(item));
        }
        this.doBefore = new ArrayList();
        ArrayNode beforeArray = (ArrayNode) obj.path("DoBefore");
        for (JsonNode item : beforeArray) {
            this.doBefore.add(new ServiceComponent(item));
        }
        this.doAfter = new ArrayList();
        ArrayNode afterArray = (ArrayNode) obj.path("DoAfter");
        for (JsonNode item : afterArray) {
            this.doAfter.add(new ServiceComponent(item));
        }
        // Both branches assign a new ExternalInfo, so the field is never null after this
        // constructor.
        if (obj.path("externalInfo") != null && !(obj.path("externalInfo") instanceof MissingNode)) {
            this.externalInfo = new ExternalInfo(obj.path("externalInfo"));
        } else {
            this.externalInfo = new ExternalInfo();
        }
        // Any failure while parsing either timestamp ends the constructor with a RuntimeException
        // wrapping the cause, which DeSerialize then turns into its own error.
        try {
            this.creator = obj.path("Creator").asText();
            // SimpleDateFormat keeps mutable state, so a fresh one is made per call and shared
            // only between the two timestamps.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            this.createdTime = parseTime(format, obj.path("CreatedTime").asText());
            this.lastModifier = obj.path("LastModifier").asText();
            this.lastModifiedTime = parseTime(format, obj.path("LastModifiedTime").asText());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Tries the millisecond pattern first and, on ParseException, retries without milliseconds. A
     * timestamp ending in seconds with no fractional part fails the first parse and succeeds on
     * the second. Text matching neither pattern throws the second ParseException.
     */
    private static Date parseTime(SimpleDateFormat format, String text) throws ParseException {
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
        }
    }

    /**
     * Null lists become empty arrays and a null externalInfo becomes an empty object, so the
     * output always has the array keys that the JSON constructor casts. The dates are formatted
     * without a null check.
     */
    public ObjectNode objectNode() {
        ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
        jsonNode.put("ID", this.iD);
        jsonNode.put("Code", this.code);
        jsonNode.put("labelId", this.labelId);
        jsonNode.put("Name", this.name);
        jsonNode.put("Description", this.description);
        jsonNode.put("ModelEdit", this.modelEdit);
        ArrayNode modelListNode = new ArrayNode(JsonNodeFactory.instance);
        if (this.modelList != null) {
            for (DataExchangeModel item : this.modelList)
                modelListNode.add(item.objectNode());
        }
        jsonNode.set("ModelList", modelListNode);
        ArrayNode rootMuNode = new ArrayNode(JsonNodeFactory.instance);
        if (this.rootMappingUnitList != null) {
            for (MappingUnit item : this.rootMappingUnitList)
                rootMuNode.add(item.objectNode());
        }
        jsonNode.set("RootMappingUnitList", rootMuNode);
        ArrayNode beforeNode = new ArrayNode(JsonNodeFactory.instance);
        if (this.doBefore != null) {
            for (ServiceComponent item : this.doBefore)
                beforeNode.add(item.objectNode());
        }
        jsonNode.set("DoBefore", beforeNode);
        ArrayNode afterNode = new ArrayNode(JsonNodeFactory.instance);
        if (this.doAfter != null) {
            for (ServiceComponent item : this.doAfter)
                afterNode.add(item.objectNode());
        }
        jsonNode.set("DoAfter", afterNode);
        if (this.externalInfo != null) {
            jsonNode.set("externalInfo", this.externalInfo.objectNode());
        } else {
            jsonNode.set("externalInfo", new ObjectNode(JsonNodeFactory.instance));
        }
        // Uses the millisecond pattern that parseTime tries first, so a written rule reads back
        // with its milliseconds intact.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        jsonNode.put("Creator", this.creator);
        jsonNode.put("CreatedTime", sdf.format(this.createdTime));
        jsonNode.put("LastModifier", this.lastModifier);
        jsonNode.put("LastModifiedTime", sdf.format(this.lastModifiedTime));
        return jsonNode;
    }

    /**
     * Both ids must be non-null and non-empty, or code 0007 is thrown. The first model in
     * modelList whose ID equals demId is used. If none matches, or that model has no object with
     * deoId, the same code 0006 is thrown, so callers cannot tell the two cases apart. The method
     * never returns null.
     */
    public DataExchangeObject getDeo(String deoId, String demId) {
        if (deoId == null || demId == null || deoId.isEmpty() || demId.isEmpty()) {
            throw new MappingRuntimeException("GSP_DIP_MappingRule_0007");
        }
        DataExchangeModel dem = null;
        for (DataExchangeModel dataExchangeModel : this.modelList) {
            if (demId.equals(dataExchangeModel.getID())) {
                dem = dataExchangeModel;
                break;
            }
        }
        if (dem == null) {
            throw new MappingRuntimeException("GSP_DIP_MappingRule_0006");
        }
        DataExchangeObject deo = dem.getDeoById(deoId);
        if (deo == null) {
            throw new MappingRuntimeException("GSP_DIP_MappingRule_0006");
        }
        return deo;
    }

    /**
     * A deep copy, made through the rule's stored JSON form.
     */
    @Override
    public Object clone() {
        // The round trip throws if either date is null, since objectNode formats both.
        return new MappingRule(this.objectNode());
    }

    /**
     * Converts the argument, not this instance. A null argument gives null, and an argument of any
     * type other than MappingRule throws ClassCastException.
     */
    @Override
    public JsonNode Serialize(IMetadataContent iMetadataContent) {
        if (Objects.isNull(iMetadataContent)) {
            return null;
        }
        MappingRule metadata = (MappingRule) iMetadataContent;
        return metadata.objectNode();
    }

    /**
     * A null node gives null. Any exception from the constructor, including a failed array cast or
     * an unparseable date, is printed and rethrown as a MappingRuntimeException with code 0004 and
     * the original cause.
     */
    @Override
    public IMetadataContent DeSerialize(JsonNode jsonNode) {
        MappingRule rule = null;
        if (Objects.isNull(jsonNode)) {
            return null;
        }
        try {
            rule = new MappingRule(jsonNode);
        } catch (Exception e) {
            e.printStackTrace();
            throw new MappingRuntimeException("GSP_DIP_MappingRule_0004", e);
        }
        return rule;
    }

}
