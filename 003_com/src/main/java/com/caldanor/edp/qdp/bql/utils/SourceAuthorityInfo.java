/*
 * Holds source authority data for a value-object field: the codes of its owning BE and object, a
 * dotted label ID split into segments, and the authorization object, field and operation IDs that
 * the IBqlAuthorityInfo getters return. Codes, label and auth IDs are fixed by the constructor;
 * only the BE ID, the object ID and the column expression can be set afterwards. The entity-level
 * accessors, getSourceObjectId and the auth ID setters throw UnsupportedOperationException. clone
 * copies the label list and the column expression, so the copy can change without affecting the
 * original.
 */
package com.caldanor.edp.qdp.bql.utils;

import com.caldanor.edp.qdp.bql.api.IBqlAuthorityInfo;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 值对象来源权限信息实现类
 */
public class SourceAuthorityInfo implements IBqlAuthorityInfo, Cloneable {

    /**
     * 值对象类型所属BE ID
     */
    private String sourceBeID;

    /**
     * 值对象类型所属BE Code
     */
    private String sourceBeCode;

    /**
     * 值对象类型ID
     */
    private String sourceObjectID;

    /**
     * 值对象类型Code
     */
    private String sourceObjectCode;

    /**
     * 来源LabelID，示例：00000000-0000-0000-0000-000000000001.00000000-0000-0000-0000-000000000000.00000000-0000-0000-0000-000002
     */
    private String sourceLabelID;

    /**
     * 来源LabelID拆分后的信息
     */
    private List<String> labelIDs;

    /**
     * 来源权限授权限对象ID
     */
    private String authObjectId;
    /**
     * 权限字段ID
     */
    private String authFieldId;
    /**
     * 权限操作ID
     */
    private String authOpId;

    /**
     * 来源权限对应的列表达式
     */
    private ColumnReferenceExpression columnRefExp;


    public SourceAuthorityInfo(String sourceBeCode, String sourceObjectCode, String sourceLabelID,
                               String authObjectId, String authFieldId, String authOpId) {
        this.sourceBeCode = sourceBeCode;
        this.sourceObjectCode = sourceObjectCode;
        this.sourceLabelID = sourceLabelID;
        this.authObjectId = authObjectId;
        this.authFieldId = authFieldId;
        this.authOpId = authOpId;

        // The regex escapes the dot, so the split is on literal dots: "a.b.c" gives [a, b, c]. A
        // null label throws NullPointerException. Arrays.asList returns a fixed-size list, so
        // segments cannot be added or removed.
        labelIDs = Arrays.asList(sourceLabelID.split("\\."));
    }

    /**
     * 值对象所属BE ID
     *
     * @return
     */
    public String getSourceBeID() {
        return sourceBeID;
    }

    public void setSourceBeID(String sourceBeID) {
        this.sourceBeID = sourceBeID;
    }

    /**
     * 值对象所属BE Code
     *
     * @return
     */
    public String getSourceBeCode() {
        return sourceBeCode;
    }

    /**
     * 来源值对象ID
     *
     * @return
     */
    public String getSourceObjectID() {
        return sourceObjectID;
    }

    public void setSourceObjectID(String sourceObjectID) {
        this.sourceObjectID = sourceObjectID;
    }

    /**
     * 值对象code
     *
     * @return
     */
    public String getSourceObjectCode() {
        return sourceObjectCode;
    }

    /**
     * 来源LabelID，示例：00000000-0000-0000-0000-000000000001.00000000-0000-0000-0000-000000000000.00000000-0000-0000-0000-000002
     *
     * @return
     */
    public String getSourceLabelID() {
        return sourceLabelID;
    }

    /**
     * 来源层级Id，字段所在的上层值对象类型
     *
     * @return
     */
    @Override
    public String getEntityObjectId() {
        throw new UnsupportedOperationException();
    }

    public void setEntityObjectId(String entityObjectId) {
        throw new UnsupportedOperationException();
    }

    /**
     * 来源字映射ID
     *
     * @return
     */
    @Override
    public String getEntityElementLabelId() {
        throw new UnsupportedOperationException();
    }

    public void setEntityElementLabelId(String entityElementLabelId) {
        throw new UnsupportedOperationException();
    }

    public List<String> getLabelIDs() {
        return labelIDs;
    }

    public ColumnReferenceExpression getColumnRefExp() {
        return columnRefExp;
    }

    public void setColumnRefExp(ColumnReferenceExpression columnRefExp) {
        this.columnRefExp = columnRefExp;
    }


    /**
     * This interface method (lowercase d) differs from getSourceObjectID; it throws, while the
     * stored object ID is read through the other getter.
     */
    @Override
    public String getSourceObjectId() {
        throw new UnsupportedOperationException();
    }

    public void setSourceObjectId(String sourceObjectId) {

        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthObjectId() {
        return authObjectId;
    }

    /**
     * The auth IDs can only be set through the constructor; this setter and the two below throw.
     */
    public void setAuthObjectId(String authObjectId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthFieldId() {
        return authFieldId;
    }

    public void setAuthFieldId(String authFieldId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthOpId() {
        return authOpId;
    }

    public void setAuthOpId(String authOpId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SourceAuthorityInfo clone() throws CloneNotSupportedException {
        SourceAuthorityInfo info = (SourceAuthorityInfo) super.clone();
        // A fresh ArrayList gives the clone its own list, which can also grow, unlike the
        // fixed-size original.
        List<String> labelIDsClone = new ArrayList<>();
        for (String labelID : this.labelIDs) {
            labelIDsClone.add(labelID);
        }
        info.labelIDs = labelIDsClone;

        // The expression is cloned rather than shared; if setColumnRefExp was never called, this
        // throws NullPointerException, so it must be set before cloning.
        info.columnRefExp = this.columnRefExp.clone();

        return info;
    }

}
