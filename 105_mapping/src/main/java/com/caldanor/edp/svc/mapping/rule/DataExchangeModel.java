/*
 * Holds a mapping model read from JSON: its identity, a main DataExchangeObject that roots a tree
 * of child objects, and an optional source. objectNode writes the model back to JSON. getAllDeo
 * flattens the object tree depth-first, and getDeoById searches that flat list, throwing a
 * MappingRuntimeException with an error code when the id is blank or not found.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.caldanor.edp.mapping.common.MappingRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class DataExchangeModel {
    private String iD;
    private String code;
    private String name;
    private boolean isVirtual;
    /**
     * Root of the object tree; its children and their descendants are reached through
     * getChildrenDeo.
     */
    private DataExchangeObject mainObject;
    /**
     * Null unless the JSON had a Source key at the top level.
     */
    private MappingModelSource source;
    private String extendType;

    public DataExchangeModel() {
    }

    public DataExchangeModel(JsonNode obj) {
        this.iD = obj.path("ID").asText();
        this.code = obj.path("Code").asText();
        this.name = obj.path("Name").asText();
        this.isVirtual = obj.path("IsVirtual").asBoolean();
        this.extendType = obj.path("ExtendType").asText();
        // Always built, even when MainObject is absent, in which case path passes a MissingNode to
        // the DataExchangeObject constructor.
        this.mainObject = new DataExchangeObject(obj.path("MainObject"));
        // Only a Source key at this level is read; Source keys nested in descendants such as
        // MainObject are not matched.
        if (obj.get("Source") != null) {
            this.source = new MappingModelSource(obj.get("Source"));
        }
    }

    /**
     * 获取元数据结构
     */
    public ObjectNode objectNode() {
        // MainObject and Source are written only when set, so a model without a source gives JSON
        // with no Source key, which the JSON constructor again reads as null.
        ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
        jsonNode.put("ID", iD);
        jsonNode.put("Code", code);
        jsonNode.put("Name", name);
        jsonNode.put("IsVirtual", isVirtual);
        jsonNode.put("ExtendType", extendType);
        if (mainObject != null) {
            jsonNode.set("MainObject", mainObject.objectNode());
        }

        if (this.getSource() != null) {
            jsonNode.set("Source", source.objectNode());
        }
        return jsonNode;
    }

    /**
     * 根据deo的id获取映射下对应的deo
     */
    public DataExchangeObject getDeoById(String deoId) {
        // A null or empty id is rejected before the tree is walked, using error code 0005.
        if (deoId == null || deoId.isEmpty()) {
            throw new MappingRuntimeException("GSP_DIP_MappingRule_0005");
        }
        List<DataExchangeObject> list = this.getAllDeo();
        DataExchangeObject deo = null;
        // Linear search in depth-first order; if two objects share an id, the one nearer the root
        // in that order is returned.
        for (DataExchangeObject dataExchangeObject : list) {
            if (deoId.equals(dataExchangeObject.getID())) {
                deo = dataExchangeObject;
                break;
            }
        }
        if (deo == null) {
            // Error code 0006 carries the missing id as its message argument.
            throw new MappingRuntimeException("GSP_DIP_MappingRule_0006", new String[]{deoId});
        }
        return deo;
    }

    /**
     * 获取该映射下所有的deo
     */
    public List<DataExchangeObject> getAllDeo() {
        // Builds a new list on each call, depth-first: for a main object M with children A, which
        // has child A1, and B, the result is [M, A, A1, B].
        List<DataExchangeObject> list = new ArrayList();
        // mainObject is added before the null check, so the list holds a null entry when no main
        // object is set.
        list.add(this.mainObject);
        if (this.mainObject != null && this.mainObject.getChildrenDeo() != null && this.mainObject.getChildrenDeo().size() > 0) {
            this.getChildrenDeo(list, this.mainObject.getChildrenDeo());
        }
        return list;
    }

    /**
     * Appends each child and then, recursively, its descendants before moving to the next sibling,
     * which gives the order getAllDeo returns.
     */
    private void getChildrenDeo(List<DataExchangeObject> list, List<DataExchangeObject> childrenDeo) {
        for (DataExchangeObject deo : childrenDeo) {
            list.add(deo);
            if (deo.getChildrenDeo() != null && deo.getChildrenDeo().size() > 0) {
                this.getChildrenDeo(list, deo.getChildrenDeo());
            }
        }
    }

    public String getID() {
        return this.iD;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public boolean isVirtual() {
        return this.isVirtual;
    }

    public DataExchangeObject getMainObject() {
        return this.mainObject;
    }

    public MappingModelSource getSource() {
        return this.source;
    }

    public String getExtendType() {
        return this.extendType;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public void setMainObject(DataExchangeObject mainObject) {
        this.mainObject = mainObject;
    }

    public void setSource(MappingModelSource source) {
        this.source = source;
    }

    public void setExtendType(String extendType) {
        this.extendType = extendType;
    }

    /**
     * Compares the seven fields, and delegates mainObject and source comparison to their own
     * equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DataExchangeModel)) return false;
        final DataExchangeModel other = (DataExchangeModel) o;
        if (!other.canEqual(this)) return false;
        final Object this$iD = this.getID();
        final Object other$iD = other.getID();
        if (this$iD == null ? other$iD != null : !this$iD.equals(other$iD)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        if (this.isVirtual() != other.isVirtual()) return false;
        final Object this$mainObject = this.getMainObject();
        final Object other$mainObject = other.getMainObject();
        if (this$mainObject == null ? other$mainObject != null : !this$mainObject.equals(other$mainObject))
            return false;
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) return false;
        final Object this$extendType = this.getExtendType();
        final Object other$extendType = other.getExtendType();
        if (this$extendType == null ? other$extendType != null : !this$extendType.equals(other$extendType))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DataExchangeModel;
    }

    @Override
    public int hashCode() {
        // Hashes the fields equals uses, with 43 for null and 79 or 97 for the isVirtual flag, so
        // equal models hash alike.
        final int PRIME = 59;
        int result = 1;
        final Object $iD = this.getID();
        result = result * PRIME + ($iD == null ? 43 : $iD.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        result = result * PRIME + (this.isVirtual() ? 79 : 97);
        final Object $mainObject = this.getMainObject();
        result = result * PRIME + ($mainObject == null ? 43 : $mainObject.hashCode());
        final Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $extendType = this.getExtendType();
        result = result * PRIME + ($extendType == null ? 43 : $extendType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Includes mainObject and source through their own toString.
        return "DataExchangeModel(iD=" + this.getID() + ", code=" + this.getCode() + ", name=" + this.getName() + ", isVirtual=" + this.isVirtual() + ", mainObject=" + this.getMainObject() + ", source=" + this.getSource() + ", extendType=" + this.getExtendType() + ")";
    }
}
