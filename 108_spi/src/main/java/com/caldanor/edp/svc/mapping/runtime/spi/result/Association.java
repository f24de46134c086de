/*
 * A mutable holder of strings describing how one source record relates to one target record, as
 * returned in lists by EntityBuilder.getAssociations. Each side carries its root data id, root and
 * parent table names, table-name path, primary value, object, foreign key and id path, while the
 * relation name, mapping unit id and Generate/Update type apply to the pair as a whole. Values
 * move in and out only through paired getters and setters with no validation, so every field is
 * null until its setter is called.
 */
package com.caldanor.edp.svc.mapping.runtime.spi.result;

public class Association {
    /**
     * Most fields come in src/tar pairs that describe the same aspect on the source side and the
     * target side; mappingUnitId and relationName belong to both sides. The class never links,
     * copies or compares the two sides itself.
     */
    private String srcRootDataId;
    private String mappingUnitId;
    private String srcRootTableName;
    private String srcParentTableName;
    private String srcTableNamePath;
    private String tarRootDataId;
    private String tarRootTableName;
    private String tarParentTableName;
    private String tarTableNamePath;
    private String relationName;
    private String srcPrimaryValue;
    /**
     * Backing field for getTarPrimaryValue and setTarPrimaryValue.
     */
    private String tarPrimaryValue;

    private String srcObject;
    private String tarObject;

    private String srcForeignKey;
    private String tarForeignKey;
    private String srcIdPath;
    private String tarIdPath;
    /**
     * Stays null until setAssociationType is called, so besides Generate and Update callers may
     * meet a null type.
     */
    private AssociationType associationType;

    public AssociationType getAssociationType() {
        return associationType;
    }

    public void setAssociationType(AssociationType associationType) {
        this.associationType = associationType;
    }


    /**
     * This accessor and the other final ones through setTarIdPath cannot be overridden by a
     * subclass, unlike the type, mapping-unit, root-id and table-name accessors.
     */
    public final String getRelationName() {
        return relationName;
    }

    public final void setRelationName(String value) {
        relationName = value;
    }

    public String getMappingUnitId() {
        return mappingUnitId;
    }

    public void setMappingUnitId(String mappingUnitId) {
        this.mappingUnitId = mappingUnitId;
    }


    public final String getSrcPrimaryValue() {
        return srcPrimaryValue;
    }

    public final void setSrcPrimaryValue(String value) {
        srcPrimaryValue = value;
    }


    public final String getTarPrimaryValue() {
        return tarPrimaryValue;
    }

    public final void setTarPrimaryValue(String value) {
        tarPrimaryValue = value;
    }


    public final String getSrcObject() {
        return srcObject;
    }

    public final void setSrcObject(String value) {
        srcObject = value;
    }


    public final String getTarObject() {
        return tarObject;
    }

    public final void setTarObject(String value) {
        tarObject = value;
    }


    public final String getSrcForeignKey() {
        return srcForeignKey;
    }

    public final void setSrcForeignKey(String value) {
        srcForeignKey = value;
    }


    public final String getTarForeignKey() {
        return tarForeignKey;
    }

    public final void setTarForeignKey(String value) {
        tarForeignKey = value;
    }


    public final String getSrcIdPath() {
        return srcIdPath;
    }

    public final void setSrcIdPath(String value) {
        srcIdPath = value;
    }


    public final String getTarIdPath() {
        return tarIdPath;
    }

    public final void setTarIdPath(String value) {
        tarIdPath = value;
    }

    /**
     * Setters store the given value as is, including null or an empty string, and a later call
     * replaces an earlier one.
     */
    public String getSrcRootDataId() {
        return srcRootDataId;
    }

    public void setSrcRootDataId(String srcRootDataId) {
        this.srcRootDataId = srcRootDataId;
    }

    public String getSrcRootTableName() {
        return srcRootTableName;
    }

    public void setSrcRootTableName(String srcRootTableName) {
        this.srcRootTableName = srcRootTableName;
    }

    public String getSrcParentTableName() {
        return srcParentTableName;
    }

    public void setSrcParentTableName(String srcParentTableName) {
        this.srcParentTableName = srcParentTableName;
    }

    public String getSrcTableNamePath() {
        return srcTableNamePath;
    }

    public void setSrcTableNamePath(String srcTableNamePath) {
        this.srcTableNamePath = srcTableNamePath;
    }

    public String getTarRootDataId() {
        return tarRootDataId;
    }

    public void setTarRootDataId(String tarRootDataId) {
        this.tarRootDataId = tarRootDataId;
    }

    public String getTarRootTableName() {
        return tarRootTableName;
    }

    public void setTarRootTableName(String tarRootTableName) {
        this.tarRootTableName = tarRootTableName;
    }

    public String getTarParentTableName() {
        return tarParentTableName;
    }

    public void setTarParentTableName(String tarParentTableName) {
        this.tarParentTableName = tarParentTableName;
    }

    public String getTarTableNamePath() {
        return tarTableNamePath;
    }

    public void setTarTableNamePath(String tarTableNamePath) {
        this.tarTableNamePath = tarTableNamePath;
    }

}
