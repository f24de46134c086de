/*
 * Describes how query rows form a tree, using one of two layouts. A path tree is given by a path
 * field and a step length; a column tree is given by an ID field and a parent-ID field. Both
 * layouts share the leaf-flag field and the layer field. The constructor called chooses the layout
 * through isPath, and setValues can afterwards overwrite any field by name.
 */
package com.caldanor.edp.qdp.api.queryentity;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 树形属性
 */
public class TreeInfo {
    //region Public Fields

    @JsonProperty("isPath")
    private boolean isPath = false;

    //region Path Tree

    /**
     * 路径字段
     */
    @JsonProperty("pathField")
    private String pathField;

    /**
     * 步长
     */
    @JsonProperty("pathStepLen")
    private int pathStepLen;

    /**
     * 叶子判断字段
     */
    @JsonProperty("isdetailField")
    private String isdetailField;

    /**
     * 层次字段
     */
    @JsonProperty("layerField")
    private String layerField;
    //endregion

    //region Col Tree

    /**
     * ID字段
     */
    @JsonProperty("idField")
    private String idField;

    /**
     * 父ID字段
     */
    @JsonProperty("parentField")
    private String parentField;

    //endregion

    //endregion

    //region Constructors

    /**
     * 以Path树形初始化
     */
    public TreeInfo(String pathField, int pathStepLen,
                    String isdetailField, String layerField) {
        // Only this constructor sets isPath to true. The ID and parent fields stay null here.
        this.isPath = true;

        this.pathField = pathField;
        this.pathStepLen = pathStepLen;
        this.isdetailField = isdetailField;
        this.layerField = layerField;
    }

    /**
     * Column-tree layout: isPath keeps its false default, pathField stays null and pathStepLen
     * stays 0.
     */
    public TreeInfo(String idField, String parentField,
                    String isdetailField, String layerField) {
        this.idField = idField;
        this.parentField = parentField;
        this.isdetailField = isdetailField;
        this.layerField = layerField;
    }

    //endregion

    //region Property

    /**
     * 是否路径树形
     */
    public boolean getIsPath() {
        return this.isPath;
    }

    /**
     * 路径字段
     */
    public String getPathField() {
        return this.pathField;
    }

    /**
     * 路径步长
     */
    public int getPathStepLen() {
        return this.pathStepLen;
    }

    /**
     * 叶子节点标识字段
     */
    public String getIsdetailField() {
        return this.isdetailField;
    }

    /**
     * 层级字段
     */
    public String getLayerField() {
        return this.layerField;
    }

    /**
     * ID字段
     */
    public String getIdField() {
        return this.idField;
    }

    /**
     * 父级ID字段
     */
    public String getParentField() {
        return this.parentField;
    }
    //endregion
    public void setValues(String propName, Object value) {
        // Overwrites one field by its JSON name. Casting from Object unboxes, so isPath needs a
        // Boolean and pathStepLen an Integer. A Long or another number type throws
        // ClassCastException, and null throws NullPointerException. Setting isPath here does not
        // clear the fields of the other layout.
        switch (propName) {
            case "isPath":
                this.isPath = (boolean) value;
                break;
            case "pathField":
                this.pathField = (String) value;
                break;
            case "pathStepLen":
                this.pathStepLen = (int) value;
                break;
            case "isdetailField":
                this.isdetailField = (String) value;
                break;
            case "layerField":
                this.layerField = (String) value;
                break;
            case "idField":
                this.idField = (String) value;
                break;
            case "parentField":
                this.parentField = (String) value;
                break;
            default:
                // Unknown names fail with a RuntimeException whose message includes the name.
                throw new RuntimeException(String.format("未识别的属性名字：%s",propName));
        }
    }
}
