/*
 * Holds nine tree settings as field names and flags, all of them null until set because no
 * constructor assigns them. Clone copies every field into a new instance through the setters.
 * Lombok's equals, hashCode and toString cover all nine fields, so a fresh clone compares equal to
 * its source until either object is changed.
 */
package com.caldanor.edp.web.help.metadata;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class TreeSettings {
    private String loadDataType;
    private String layerType;
    private String dataField;
    private String pathField;
    private String layerField;
    private String isDetailField;
    private Boolean onlySelectLeaf;
    private String parentField;
    private Boolean treeDataIsInit;

    /**
     * Builds a field-by-field copy; sharing the String and Boolean references is enough because
     * both types are immutable, so later setter calls on either object leave the other unchanged.
     * A field added to the class must also be copied here, or clones will hold null for it.
     */
    public TreeSettings Clone() {
        TreeSettings ts = new TreeSettings();
        ts.setLoadDataType(this.loadDataType);
        ts.setLayerType(this.layerType);
        ts.setLayerField(this.layerField);
        ts.setDataField(this.dataField);
        ts.setPathField(this.pathField);
        ts.setIsDetailField(this.isDetailField);
        ts.setOnlySelectLeaf(this.onlySelectLeaf);
        ts.setParentField(this.parentField);
        ts.setTreeDataIsInit(this.treeDataIsInit);
        return ts;
    }

    public String getLoadDataType() {
        return this.loadDataType;
    }

    public String getLayerType() {
        return this.layerType;
    }

    public String getDataField() {
        return this.dataField;
    }

    public String getPathField() {
        return this.pathField;
    }

    public String getLayerField() {
        return this.layerField;
    }

    public String getIsDetailField() {
        return this.isDetailField;
    }

    /**
     * Returns the wrapper, which is null when never set; a caller that unboxes it into a boolean
     * would get a NullPointerException in that case.
     */
    public Boolean getOnlySelectLeaf() {
        return this.onlySelectLeaf;
    }

    public String getParentField() {
        return this.parentField;
    }

    public Boolean getTreeDataIsInit() {
        return this.treeDataIsInit;
    }

    public void setLoadDataType(String loadDataType) {
        this.loadDataType = loadDataType;
    }

    public void setLayerType(String layerType) {
        this.layerType = layerType;
    }

    public void setDataField(String dataField) {
        this.dataField = dataField;
    }

    public void setPathField(String pathField) {
        this.pathField = pathField;
    }

    public void setLayerField(String layerField) {
        this.layerField = layerField;
    }

    public void setIsDetailField(String isDetailField) {
        this.isDetailField = isDetailField;
    }

    public void setOnlySelectLeaf(Boolean onlySelectLeaf) {
        this.onlySelectLeaf = onlySelectLeaf;
    }

    public void setParentField(String parentField) {
        this.parentField = parentField;
    }

    public void setTreeDataIsInit(Boolean treeDataIsInit) {
        this.treeDataIsInit = treeDataIsInit;
    }
}
