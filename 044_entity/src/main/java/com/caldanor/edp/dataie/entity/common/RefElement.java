/*
 * Describes a referenced element by id, code, name, label id, the Udt id, name and package name,
 * plus two flags. Instances come either from Jackson, which uses the PascalCase names in the
 * @JsonProperty annotations on fields and setters, or from the JsonNode constructor, which reads
 * the same keys by hand. Both routes end in the same setters.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import lombok.Data;
import lombok.Getter;

@Data
public class RefElement {
    public RefElement() {

    }

    /**
     * Every value goes through a setter; for an absent key, path() returns a missing node, so
     * strings become "" and the IsRef and IsUdt flags become false, never null.
     */
    public RefElement(JsonNode jsonNode) {
        setId(jsonNode.path("ID").asText());
        setCode(jsonNode.path("Code").asText());
        setName(jsonNode.path("Name").asText());
        setLabelId(jsonNode.path("LabelID").asText());
        setUdtId(jsonNode.path("UdtID").asText());
        setUdtName(jsonNode.path("UdtName").asText());
        setUdtPkgName(jsonNode.path("UdtPkgName").asText());
        setRef(jsonNode.path("IsRef").asBoolean());
        setUdt(jsonNode.path("IsUdt").asBoolean());
    }

    @Getter
    @JsonProperty("ID")
    private String id;
    @Getter
    @JsonProperty("Code")
    private String code;
    @Getter
    @JsonProperty("Name")
    private String name;
    @Getter
    @JsonProperty("LabelID")
    private String labelId;
    @Getter
    @JsonProperty("UdtID")
    private String udtId;
    @Getter
    @JsonProperty("UdtName")
    private String udtName;
    @Getter
    @JsonProperty("UdtPkgName")
    private String udtPkgName;
    /**
     * Because the boolean field already starts with "is", Lombok names its getter isRef() rather
     * than isIsRef(); the same holds for isUdt.
     */
    @Getter
    @JsonProperty("IsRef")
    private boolean isRef;
    @Getter
    @JsonProperty("IsUdt")
    private boolean isUdt;

    @JsonProperty("ID")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("Code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("Name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("LabelID")
    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    @JsonProperty("UdtID")
    public void setUdtId(String udtId) {
        this.udtId = udtId;
    }

    @JsonProperty("UdtName")
    public void setUdtName(String udtName) {
        this.udtName = udtName;
    }

    @JsonProperty("UdtPkgName")
    public void setUdtPkgName(String udtPkgName) {
        this.udtPkgName = udtPkgName;
    }

    @JsonProperty("IsRef")
    public void setRef(boolean aRef) {
        this.isRef = aRef;
    }

    @JsonProperty("IsUdt")
    public void setUdt(boolean udt) {
        this.isUdt = udt;
    }
}
