/*
 * JSON-annotated record tying a field to an authorization object: source and current object ids,
 * an element label id, auth object, auth field and auth operation ids, and a version string. The
 * three constructors differ only in how version is set.
 */
package com.caldanor.edp.qdp.api.queryentity;

import com.fasterxml.jackson.annotation.JsonProperty;

public class QOAuthInfo {
    /**
     * Leaves every field null, version included; this is the constructor Jackson can use when
     * reading JSON through the setters.
     */
    public QOAuthInfo() {
    }

    public QOAuthInfo(String sourceObjectId, String objectId, String elementLabelId, String authObjectId, String authFieldId, String authOpId) {
        this.sourceObjectId = sourceObjectId;
        this.objectId = objectId;
        this.elementLabelId = elementLabelId;
        this.authObjectId = authObjectId;
        this.authFieldId = authFieldId;
        this.authOpId = authOpId;
        // Without a version argument, the version is fixed to "1.0".
        this.version = "1.0";
    }

    public QOAuthInfo(String sourceObjectId, String objectId, String elementLabelId, String authObjectId, String authFieldId, String authOpId, String version) {
        this.sourceObjectId = sourceObjectId;
        this.objectId = objectId;
        this.elementLabelId = elementLabelId;
        this.authObjectId = authObjectId;
        this.authFieldId = authFieldId;
        this.authOpId = authOpId;
        // Null or empty falls back to "1.0": for example, "" gives "1.0" while "2.0" is kept, and
        // whitespace such as " " is kept as given.
        this.version = (version == null || "".equals(version)) ? "1.0" : version;
    }

    /**
     * 原始BeId
     */
    @JsonProperty("sourceObjectId")
    private String sourceObjectId;

    public String getSourceObjectId() {
        return this.sourceObjectId;
    }

    public void setSourceObjectId(String value) {
        this.sourceObjectId = value;
    }

    /**
     * BeId
     */
    @JsonProperty("objectId")
    private String objectId;

    public String getObjectId() {
        return this.objectId;
    }

    public void setObjectId(String value) {
        this.objectId = value;
    }

    /**
     * 字段Id
     */
    @JsonProperty("elementLabelId")
    private String elementLabelId;

    public String getElementLabelId() {
        return this.elementLabelId;
    }

    public void setElementLabelId(String value) {
        this.elementLabelId = value;
    }

    /**
     * 权限对象Id
     */
    @JsonProperty("authObjectId")
    private String authObjectId;

    public String getAuthObjectId() {
        return this.authObjectId;
    }

    public void setAuthObjectId(String value) {
        this.authObjectId = value;
    }

    /**
     * 权限字段Id
     */
    @JsonProperty("authFieldId")
    private String authFieldId;

    public String getAuthFieldId() {
        return this.authFieldId;
    }

    public void setAuthFieldId(String value) {
        this.authFieldId = value;
    }

    /**
     * 权限操作Id
     */
    @JsonProperty("authOpId")
    private String authOpId;

    public String getAuthOpId() {
        return this.authOpId;
    }

    public void setAuthOpId(String value) {
        this.authOpId = value;
    }

    /**
     * 版本
     */
    @JsonProperty("version")
    private String version;

    public String getVersion() {
        return version;
    }

    /**
     * Unlike the seven-argument constructor, this applies no fallback, so null or empty is stored
     * as is.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
