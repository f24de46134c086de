/*
 * Describes one authority condition as six String identifiers, each read and written through a
 * getter and setter pair. IBqlExecuter.makeSourceAuthorityInfo takes the same six in the same
 * order, and lists of these objects go into the authInfos parameters.
 */
package com.caldanor.edp.qdp.bql.api;

/**
 * BQL权限条件
 */
public interface IBqlAuthorityInfo {

    //业务对象ID
    String sourceObjectId = null;
    //实体ID
    String entityObjectId = null;
    //“属性”想定列的列标签ID
    String entityElementLabelId = null;
    //权限业务对象ID
    String authObjectId = null;
    //权限点字段ID
    String authFieldId = null;
    //权限维度ID
    String authOpId = null;
    /**
     * Interface fields are implicitly static final, so each instance's values live behind these
     * accessors, not in the constants above.
     */
    String getSourceObjectId();

    void setSourceObjectId(String sourceObjectId);

    String getEntityObjectId();

    void setEntityObjectId(String entityObjectId);

    String getEntityElementLabelId();

    void setEntityElementLabelId(String entityElementLabelId);

    String getAuthObjectId();

    void setAuthObjectId(String authObjectId);

    String getAuthFieldId();

    void setAuthFieldId(String authFieldId);

    String getAuthOpId();

    void setAuthOpId(String authOpId);
}
