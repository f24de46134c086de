/*
 * Carries, as a plain mutable bean, the values that describe one relation link between a
 * source-side record and a target-side record: how the link is maintained, the relation and
 * mapping unit it belongs to, and for each side its key value, object, foreign key, id path, root
 * data id and table names. No method here validates or derives anything; each getter returns the
 * field as last set, and every field stays null until its setter runs. The src and tar fields come
 * in matching pairs, so a field added or changed on one side usually needs the same change on the
 * other.
 */
package com.caldanor.edp.svc.mapping.runtime.api.Result;

public class Association {
    /**
     * Holds null until set; the enum offers only Generate and Update, so callers reading this
     * field face a third, null state as well.
     */
    private AssociationType associationType;
    /// <summary>
    /// 关系名称
    /// </summary>
    private String relationName;

    public AssociationType getAssociationType() {
        return this.associationType;
    }

    public void setAssociationType(AssociationType value) {
        this.associationType = value;
    }

    /**
     * Declared final, like the primary-value, object, foreign-key and id-path accessors, so
     * subclasses cannot override them, while the association type, mapping unit and
     * root/parent/path table accessors are not final and stay overridable.
     */
    public final String getRelationName() {
        return relationName;
    }

    public final void setRelationName(String value) {
        relationName = value;
    }

    /**
     * 映射构件Id
     */
    private String mappingUnitId;

    public String getMappingUnitId() {
        return this.mappingUnitId;
    }

    public void setMappingUnitId(String value) {
        this.mappingUnitId = value;
    }

    /// <summary>
    /// 关系两端源主键ID值
    /// </summary>
    private String srcPrimaryValue;

    public final String getSrcPrimaryValue() {
        return srcPrimaryValue;
    }

    public final void setSrcPrimaryValue(String value) {
        srcPrimaryValue = value;
    }

    /// <summary>
    /// 关系两端目标主键ID值
    /// </summary>
    private String tarPrimaryValue;

    public final String getTarPrimaryValue() {
        return tarPrimaryValue;
    }

    public final void setTarPrimaryValue(String value) {
        tarPrimaryValue = value;
    }

    /// <summary>
    /// 关系两端的从对象
    /// </summary>
    private String srcObject;

    public final String getSrcObject() {
        return srcObject;
    }

    public final void setSrcObject(String value) {
        srcObject = value;
    }

    /**
     * Target-side partner of srcObject; the same src/tar pairing holds for the foreign-key and
     * id-path fields below.
     */
    private String tarObject;

    public final String getTarObject() {
        return tarObject;
    }

    public final void setTarObject(String value) {
        tarObject = value;
    }

    /// <summary>
    /// 关系两端的外键属性
    /// </summary>
    private String srcForeignKey;

    public final String getSrcForeignKey() {
        return srcForeignKey;
    }

    public final void setSrcForeignKey(String value) {
        srcForeignKey = value;
    }

    private String tarForeignKey;

    public final String getTarForeignKey() {
        return tarForeignKey;
    }

    public final void setTarForeignKey(String value) {
        tarForeignKey = value;
    }

    /**
     * Id paths are kept as single strings; nothing in this class splits them or checks their
     * format.
     */
    private String srcIdPath;

    public final String getSrcIdPath() {
        return srcIdPath;
    }

    public final void setSrcIdPath(String value) {
        srcIdPath = value;
    }

    private String tarIdPath;

    public final String getTarIdPath() {
        return tarIdPath;
    }

    public final void setTarIdPath(String value) {
        tarIdPath = value;
    }

    /**
     * From here the source side gets four more fields (root data id, root table name, parent table
     * name, table-name path), and the target side repeats the same four starting at tarRootDataId.
     */
    private String srcRootDataId;

    public String getSrcRootDataId() {
        return srcRootDataId;
    }

    public void setSrcRootDataId(String srcRootDataId) {
        this.srcRootDataId = srcRootDataId;
    }

    private String srcRootTableName;

    public String getSrcRootTableName() {
        return srcRootTableName;
    }

    public void setSrcRootTableName(String srcRootTableName) {
        this.srcRootTableName = srcRootTableName;
    }

    private String srcParentTableName;

    public String getSrcParentTableName() {
        return srcParentTableName;
    }

    public void setSrcParentTableName(String srcParentTableName) {
        this.srcParentTableName = srcParentTableName;
    }

    private String srcTableNamePath;

    public String getSrcTableNamePath() {
        return srcTableNamePath;
    }

    public void setSrcTableNamePath(String srcTableNamePath) {
        this.srcTableNamePath = srcTableNamePath;
    }

    private String tarRootDataId;

    public String getTarRootDataId() {
        return tarRootDataId;
    }

    public void setTarRootDataId(String tarRootDataId) {
        this.tarRootDataId = tarRootDataId;
    }

    private String tarRootTableName;

    public String getTarRootTableName() {
        return tarRootTableName;
    }

    public void setTarRootTableName(String tarRootTableName) {
        this.tarRootTableName = tarRootTableName;
    }

    private String tarParentTableName;

    public String getTarParentTableName() {
        return tarParentTableName;
    }

    public void setTarParentTableName(String tarParentTableName) {
        this.tarParentTableName = tarParentTableName;
    }

    private String tarTableNamePath;

    public String getTarTableNamePath() {
        return tarTableNamePath;
    }

    public void setTarTableNamePath(String tarTableNamePath) {
        this.tarTableNamePath = tarTableNamePath;
    }
}
