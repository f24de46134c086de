/*
 * Carries six string identifiers that describe one data-permission grant through the
 * IBqlAuthorityInfo interface. The constructor fills all six, and plain getters and setters read
 * or replace each one without checks, so a null passed in is stored as is.
 */
package com.caldanor.edp.qdp.bql.execute;

import com.caldanor.edp.qdp.bql.api.IBqlAuthorityInfo;

@Deprecated
public class BqlAuthorityInfo implements IBqlAuthorityInfo {
    /// <param name="sourceObjectId">数据权限的授权的业务实体ID</param>
    /// <param name="entityObjectId">授权起始业务实体ID</param>
    /// <param name="entityElementLabelId">起始业务实体和需要取值的业务实体的导航元素ID</param>
    /// <param name="authObjectId">被取值的业务实体ID</param>
    /// <param name="authFieldId">被取值业务实体的字段ID</param>
    /// <param name="authOpId">权限定义的operationID</param>
    @Deprecated
    public BqlAuthorityInfo(String sourceObjectId, String entityObjectId, String entityElementLabelId, String authObjectId, String authFieldId, String authOpId) {
        // Arguments are stored in the order given, so swapping two same-typed ID arguments at a
        // call site still compiles but mixes up the grant.
        this.sourceObjectId = sourceObjectId;
        this.entityObjectId = entityObjectId;
        this.entityElementLabelId = entityElementLabelId;
        this.authObjectId = authObjectId;
        this.authFieldId = authFieldId;
        this.authOpId = authOpId;
    }


    /**
     * The only constructor assigns all six fields, so these null initializers are overwritten on
     * every instance. The fields are package-visible, so code in this package can also read or
     * change them without the accessors.
     */
    String sourceObjectId = null;
    String entityObjectId = null;
    String entityElementLabelId = null;
    String authObjectId = null;
    String authFieldId = null;
    String authOpId = null;

    public String getSourceObjectId() {
        return sourceObjectId;
    }

    public void setSourceObjectId(String sourceObjectId) {
        this.sourceObjectId = sourceObjectId;
    }

    public String getEntityObjectId() {
        return entityObjectId;
    }

    public void setEntityObjectId(String entityObjectId) {
        this.entityObjectId = entityObjectId;
    }

    public String getEntityElementLabelId() {
        return entityElementLabelId;
    }

    public void setEntityElementLabelId(String entityElementLabelId) {
        this.entityElementLabelId = entityElementLabelId;
    }

    public String getAuthObjectId() {
        return authObjectId;
    }

    public void setAuthObjectId(String authObjectId) {
        this.authObjectId = authObjectId;
    }

    public String getAuthFieldId() {
        return authFieldId;
    }

    public void setAuthFieldId(String authFieldId) {
        this.authFieldId = authFieldId;
    }

    public String getAuthOpId() {
        return authOpId;
    }

    public void setAuthOpId(String authOpId) {
        this.authOpId = authOpId;
    }
}
