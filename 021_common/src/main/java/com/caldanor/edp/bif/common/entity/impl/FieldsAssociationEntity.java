/*
 * Holds one field-to-field association between an upstream and a downstream document, with a code
 * and field pair for each side at three levels: main, item and detail. It also holds a code, a
 * name, a sysInit flag, a relation id and an AssociationFieldsType. javax.persistence maps the
 * class to the table "edpbifassociationfields". JSON round-trips go through ConvertToJsonObject
 * and LoadFromJsonObject, which use keys spelled exactly like the fields. ResetBeforeLoadFrom puts
 * every field back to its declared default. Each override calls the base Entity version first, so
 * base attributes are handled before this class's own.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.entity.IAssociationFieldsEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Entity;
import javax.persistence.Table;

//字段关联实体类
//上下游单据信息与字段信息不同引用层次
@Entity
@Table(name = "edpbifassociationfields")
public class FieldsAssociationEntity extends com.caldanor.edp.aif.common.entity.impl.Entity
        implements IAssociationFieldsEntity {
    //字段关联编号
    private String code;
    //字段关联名称
    private String name;
    //是否系统增加(是否系统内置字段关联)
    private boolean sysInit = false;
    //关联单据关系id
    private String docuRelationId;
    //字段关联类型(从上游到下游单据或从下游到上游单据)
    private AssociationFieldsType associationFieldsType = AssociationFieldsType.DEFAULT;
    //上游单据主表标识
    private String upDocuMainCode;
    //上游单据主表字段标识
    private String upDocuMainField;
    //下游单据主表标识
    private String downDocuMainCode;
    //下游单据主表字段标识
    private String downDocuMainField;
    //上游单据明细信息标识（上游单据明细信息是可选的，下游单据明细信息是必填的，明细信息可选的要求是保证单表与多表情况下可以都能兼容）
    private String upDocuItemCode;
    //上游单据明细字段信息字段标识
    private String upDocuItemField;
    //下游单据明细信息标识（关联字段的迁移是对明细数据的迁移)
    private String downDocuItemCode;
    //下游单据明细字段信息字段标识
    private String downDocuItemField;
    //上游单据页签信息标识（上游单据页签信息是可选的，下游单据页签信息是必填的）
    private String upDocuDetailCode;
    //上游单据页签字段信息字段标识
    private String upDocuDetailField;
    //下游单据页签信息标识（关联字段的迁移是对页签数据的迁移)
    private String downDocuDetailCode;
    //下游单据页签字段信息字段标识
    private String downDocuDetailField;

    /**
     * Gives every field the same value its declaration gives: strings become null, sysInit becomes
     * false and the type becomes DEFAULT. A reset instance therefore matches a newly constructed
     * one. The super call clears base state first. A new field needs a line here and in both JSON
     * methods, so the three lists stay in step.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        code = null;
        name = null;
        sysInit = false;
        docuRelationId = null;
        // DEFAULT rather than null means ConvertToJsonObject can still call name() after a reset
        // without a NullPointerException.
        associationFieldsType = AssociationFieldsType.DEFAULT;
        upDocuMainCode = null;
        upDocuMainField = null;
        downDocuMainCode = null;
        downDocuMainField = null;
        upDocuItemCode = null;
        upDocuItemField = null;
        downDocuItemCode = null;
        downDocuItemField = null;
        upDocuDetailCode = null;
        upDocuDetailField = null;
        downDocuDetailCode = null;
        downDocuDetailField = null;
    }


    /**
     * Starts from the object the base class builds, then adds one attribute per field. Each key is
     * the field's own name, and LoadFromJsonObject reads those same keys back. Renaming a key in
     * only one of the two methods breaks the round trip for that field.
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "code", code);
        BpmnModelJsonHelper.SetAttributeValue(obj, "name", name);
        // The boolean is written as a boolean, not as text, and LoadFromJsonObject reads it back
        // with GetAttributeValueAsBoolean.
        BpmnModelJsonHelper.SetAttributeValue(obj, "sysInit", sysInit);
        BpmnModelJsonHelper.SetAttributeValue(obj, "docuRelationId", docuRelationId);
        // The enum is stored by its constant name, so DEFAULT becomes the string "DEFAULT". If
        // setAssociationFieldsType was given null, name() throws NullPointerException here.
        BpmnModelJsonHelper.SetAttributeValue(obj, "associationFieldsType", associationFieldsType.name());
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuMainCode", upDocuMainCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuMainField", upDocuMainField);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuMainCode", downDocuMainCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuMainField", downDocuMainField);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuItemCode", upDocuItemCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuItemField", upDocuItemField);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuItemCode", downDocuItemCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuItemField", downDocuItemField);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuDetailCode", upDocuDetailCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuDetailField", upDocuDetailField);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuDetailCode", downDocuDetailCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuDetailField", downDocuDetailField);
        return obj;
    }

    /**
     * Base attributes load first, then every field is assigned from its key. Each value already
     * held is replaced by what the helper returns for that key, even when the incoming object
     * carries no such attribute.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        code = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "code");
        name = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "name");
        sysInit = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "sysInit");
        docuRelationId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "docuRelationId");
        // Enum.valueOf needs the text to match a constant name exactly, case included: "DEFAULT"
        // maps back to DEFAULT. Any other text throws IllegalArgumentException, and a null string
        // throws NullPointerException.
        associationFieldsType = AssociationFieldsType.valueOf(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "associationFieldsType"));
        upDocuMainCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuMainCode");
        upDocuMainField = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuMainField");
        downDocuMainCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuMainCode");
        downDocuMainField = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuMainField");
        upDocuItemCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuItemCode");
        upDocuItemField = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuItemField");
        downDocuItemCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuItemCode");
        downDocuItemField = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuItemField");
        upDocuDetailCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuDetailCode");
        upDocuDetailField = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuDetailField");
        downDocuDetailCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuDetailCode");
        downDocuDetailField = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuDetailField");
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isSysInit() {
        return sysInit;
    }

    @Override
    public void setSysInit(boolean sysInit) {
        this.sysInit = sysInit;
    }

    @Override
    public String getDocuRelationId() {
        return docuRelationId;
    }

    @Override
    public void setDocuRelationId(String docuRelationId) {
        this.docuRelationId = docuRelationId;
    }

    @Override
    public AssociationFieldsType getAssociationFieldsType() {
        return associationFieldsType;
    }

    /**
     * Stores the argument with no null check. A null here only fails later, when
     * ConvertToJsonObject calls name().
     */
    @Override
    public void setAssociationFieldsType(AssociationFieldsType upToDownAssociationFieldsType) {
        this.associationFieldsType = upToDownAssociationFieldsType;
    }

    @Override
    public String getUpDocuMainCode() {
        return upDocuMainCode;
    }

    @Override
    public void setUpDocuMainCode(String upDocuMainCode) {
        this.upDocuMainCode = upDocuMainCode;
    }

    @Override
    public String getUpDocuMainField() {
        return upDocuMainField;
    }

    @Override
    public void setUpDocuMainField(String upDocuMainField) {
        this.upDocuMainField = upDocuMainField;
    }

    @Override
    public String getDownDocuMainCode() {
        return downDocuMainCode;
    }

    @Override
    public void setDownDocuMainCode(String downDocuMainCode) {
        this.downDocuMainCode = downDocuMainCode;
    }

    @Override
    public String getDownDocuMainField() {
        return downDocuMainField;
    }

    @Override
    public void setDownDocuMainField(String downDocuMainField) {
        this.downDocuMainField = downDocuMainField;
    }

    @Override
    public String getUpDocuItemCode() {
        return upDocuItemCode;
    }

    @Override
    public void setUpDocuItemCode(String upDocuItemCode) {
        this.upDocuItemCode = upDocuItemCode;
    }

    @Override
    public String getUpDocuItemField() {
        return upDocuItemField;
    }

    @Override
    public void setUpDocuItemField(String upDocuItemField) {
        this.upDocuItemField = upDocuItemField;
    }

    /**
     * None of these accessors checks its argument. The field comments say downstream item and
     * detail identifiers are required while upstream ones are optional, but this class does not
     * enforce that, so callers must supply the required values themselves.
     */
    @Override
    public String getDownDocuItemCode() {
        return downDocuItemCode;
    }

    @Override
    public void setDownDocuItemCode(String downDocuItemCode) {
        this.downDocuItemCode = downDocuItemCode;
    }

    @Override
    public String getDownDocuItemField() {
        return downDocuItemField;
    }

    @Override
    public void setDownDocuItemField(String downDocuItemField) {
        this.downDocuItemField = downDocuItemField;
    }

    @Override
    public String getUpDocuDetailCode() {
        return upDocuDetailCode;
    }

    @Override
    public void setUpDocuDetailCode(String upDocuDetailCode) {
        this.upDocuDetailCode = upDocuDetailCode;
    }

    @Override
    public String getUpDocuDetailField() {
        return upDocuDetailField;
    }

    @Override
    public void setUpDocuDetailField(String upDocuDetailField) {
        this.upDocuDetailField = upDocuDetailField;
    }

    @Override
    public String getDownDocuDetailCode() {
        return downDocuDetailCode;
    }

    @Override
    public void setDownDocuDetailCode(String downDocuDetailCode) {
        this.downDocuDetailCode = downDocuDetailCode;
    }

    @Override
    public String getDownDocuDetailField() {
        return downDocuDetailField;
    }

    @Override
    public void setDownDocuDetailField(String downDocuDetailField) {
        this.downDocuDetailField = downDocuDetailField;
    }

}
