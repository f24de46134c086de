/*
 * Describes one object in a data exchange: its identity, data source, file name, order, filter
 * flag, repeat-handling rules, field elements and nested child objects, forming a tree through
 * ChildrenDeo. The JsonNode constructor fills it by reading keys by hand and recursing into
 * children, while the annotated fields and setters let Jackson bind the same keys. getIdColumn
 * derives the key column when none is set. equals, hashCode and toString call it, so they use the
 * derived value rather than the raw field. createDefaultElement builds a string-typed element tied
 * to this object's id.
 */
package com.caldanor.edp.dataie.entity.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.common.DipElementDataType;
import com.caldanor.edp.dataie.entity.common.DipElementObjectType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DataExchangeObject {
    /// <summary>
    /// 影像实体ID
    /// </summary>
    @JsonProperty("ID")
    private String iD;
    /// <summary>
    /// 编号
    /// </summary>
    @JsonProperty("Code")
    private String code;
    /// <summary>
    /// 名称
    /// </summary>
    @JsonProperty("Name")
    private String name;
    /// <summary>
    /// 引用BO名称
    /// </summary>
    @JsonProperty("RefObjectName")
    private String refObjectName;
    /// <summary>
    /// 数据来源
    /// </summary>
    @JsonProperty("Source")
    private DemSource source;
    /// <summary>
    /// 存储数据文件名
    /// </summary>
    @JsonProperty("FileObjectName")
    private String fileObjectName;
    /// <summary>
    /// 父对象ID
    /// </summary>
    @JsonProperty("ParentObjectId")
    private String parentObjectId;
    /// <summary>
    /// 父对象实体
    /// </summary>
    @JsonProperty("ParentObject")
    private DataExchangeObject parentObject;
    /// <summary>
    /// 排序号
    /// </summary>
    @JsonProperty("Order")
    private int order;
    /// <summary>
    /// 主键列名
    /// </summary>
    @JsonProperty("IdColumn")
    private String idColumn;
    /// <summary>
    /// 数据过滤是否启用
    /// </summary>
    @JsonProperty("EnableFilter")
    private boolean enableFilter;
    /// <summary>
    /// 重复性处理
    /// </summary>
    @JsonProperty("RepeatBases")
    private List<RepeatBasis> repeatBases;
    /// <summary>
    /// 字段配置信息（不包括子对象）
    /// </summary>
    @JsonProperty("Elements")
    private List<DataExchangeElement> elements;
    /// <summary>
    /// 子对象集合
    /// </summary>
    @JsonProperty("ChildrenDeo")
    private List<DataExchangeObject> childrenDeo;

    /**
     * No-argument constructor for binding; the lists and source stay null until set.
     */
    public DataExchangeObject() {

    }

    /**
     * Uses the setters for scalar fields; path never yields null, so absent text becomes empty
     * text, Order 0 and EnableFilter false. IdColumn and ParentObject are not read here, so
     * idColumn stays null and getIdColumn falls back to the key element.
     */
    public DataExchangeObject(JsonNode jsonNode) {
        this.setID(jsonNode.path("ID").asText());
        this.setCode(jsonNode.path("Code").asText());
        this.setName(jsonNode.path("Name").asText());
        // A DemSource is constructed from whatever node path returns, including a missing one.
        this.setSource(new DemSource(jsonNode.path("Source")));
        this.setParentObjectId(jsonNode.path("ParentObjectId").asText());
        this.setFileObjectName(jsonNode.path("FileObjectName").asText());
        this.setOrder(jsonNode.path("Order").asInt());
        this.setEnableFilter(jsonNode.path("EnableFilter").asBoolean());
        this.setRefObjectName(jsonNode.path("RefObjectName").asText());
        // Each list is created before its loop, so after this constructor elements, childrenDeo
        // and repeatBases are empty rather than null when their keys are absent.
        this.elements = new ArrayList<>();
        JsonNode eleJson = jsonNode.path("Elements");
        // Size 0 for a missing or empty node skips the loop; otherwise entries are converted one
        // per index, keeping array order.
        if (eleJson != null && eleJson.toString().isEmpty() == false && eleJson.size() > 0) {
            for (int i = 0; i < eleJson.size(); i++) {
                this.elements.add(new DataExchangeElement(eleJson.get(i)));
            }
        }
        this.childrenDeo = new ArrayList<>();
        JsonNode childrenDeoJson = jsonNode.path("ChildrenDeo");
        if (childrenDeoJson != null && childrenDeoJson.toString().isEmpty() == false && childrenDeoJson.size() > 0) {
            for (int i = 0; i < childrenDeoJson.size(); i++) {
                // Children are built by this same constructor, so the tree is as deep as the JSON
                // nesting; the children's parentObject fields are not set here, and only the
                // ParentObjectId read from each child's own JSON refers back.
                this.childrenDeo.add(new DataExchangeObject(childrenDeoJson.get(i)));
            }
        }
        this.repeatBases = new ArrayList<>();
        JsonNode repeatBaseJson = jsonNode.path("RepeatBases");
        if (repeatBaseJson != null && repeatBaseJson.toString().isEmpty() == false && repeatBaseJson.size() > 0) {
            for (int i = 0; i < repeatBaseJson.size(); i++) {
                this.repeatBases.add(new RepeatBasis(repeatBaseJson.get(i)));
            }
        }

    }

    /**
     * Returns the explicit id column when it is non-empty, otherwise the id of a key element, else
     * empty text, so the result is never null. Example: with idColumn null and elements A (not
     * key) and B (key, id b1) the result is b1; with idColumn set to col1, col1 is returned
     * whatever the elements say.
     */
    public String getIdColumn() {
        if (this.idColumn != null && this.idColumn.length() > 0) {
            return this.idColumn;
        } else {
            // 未设置主键列时，取标记为主键的字段
            if (this.elements != null && this.elements.size() > 0) {
                // findAny makes no promise about which match comes back when several elements are
                // keys; the value returned is the element id, not its code.
                DataExchangeElement element = this.elements.stream().filter(p -> p.isKey()).findAny().orElse(null);
                if (element != null) {
                    return element.getId();
                }
            }
        }
        return "";
    }

    /**
     * Builds a new string-typed element for a field code, with a random UUID id and the code
     * reused as name, label and file element name. It belongs to this object through the current
     * iD, so set the ID before calling. The element is not added to elements, so the caller must
     * add it if it should be kept.
     */
    public DataExchangeElement createDefaultElement(String fieldCode) {
        DataExchangeElement element = new DataExchangeElement();
        element.setId(UUID.randomUUID().toString());
        element.setCode(fieldCode);
        element.setName(fieldCode);
        element.setLabelId(fieldCode);
        element.setFileElementName(fieldCode);
        element.setMDataType(DipElementDataType.String);
        element.setKey(false);
        element.setBelongDeObjectId(this.iD);
        element.setBelongDeModelId("");
        // Length 36 with precision 0 and no key, requirement, help, association, UDT or language
        // features; the list-typed settings are set to null, not to empty lists.
        element.setLength(36);
        element.setPrecision(0);
        element.setRequire(false);
        element.setHide(false);
        element.setObjectType(DipElementObjectType.None);
        element.setDefaultValue("");
        element.setChildAssociations(null);
        element.setContainEnumValues(null);
        element.setUdt(false);
        element.setUdtId("");
        element.setUdtName("");
        element.setUdtPkgName("");
        element.setUdtElements(null);
        element.setParentElementId("");
        element.setAssociation(false);
        element.setEnableHelp(false);
        element.setAssHelpId("");
        element.setHelpFilterConditions(null);
        element.setCascadeHelpInfos(null);
        element.setWriteProtect(false);
        element.setSum(false);
        element.setMultiLanguage(false);
        element.setEnableI18nInput(false);
        element.setLanguageInfos(null);
        return element;
    }

    public String getID() {
        return iD;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getRefObjectName() {
        return refObjectName;
    }

    public DemSource getSource() {
        return source;
    }

    public String getFileObjectName() {
        return fileObjectName;
    }

    public String getParentObjectId() {
        return parentObjectId;
    }

    public DataExchangeObject getParentObject() {
        return parentObject;
    }

    public int getOrder() {
        return order;
    }

    public boolean isEnableFilter() {
        return enableFilter;
    }
    /**
     * List getters return the stored lists themselves, so changes made through them affect
     * equality and hashing.
     */
    public List<RepeatBasis> getRepeatBases(){
        return repeatBases;
    }
    public List<DataExchangeElement> getElements() {
        return elements;
    }

    public List<DataExchangeObject> getChildrenDeo() {
        return childrenDeo;
    }
    
    /**
     * Setter annotations use the same JSON keys as the fields and as the JsonNode constructor, so
     * bound and hand-parsed documents share one key set.
     */
    @JsonProperty("ID")
    public void setID(String iD) {
        this.iD = iD;
    }

    @JsonProperty("Code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("Name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("RefObjectName")
    public void setRefObjectName(String refObjectName) {
        this.refObjectName = refObjectName;
    }

    @JsonProperty("Source")
    public void setSource(DemSource source) {
        this.source = source;
    }

    @JsonProperty("FileObjectName")
    public void setFileObjectName(String fileObjectName) {
        this.fileObjectName = fileObjectName;
    }

    @JsonProperty("ParentObjectId")
    public void setParentObjectId(String parentObjectId) {
        this.parentObjectId = parentObjectId;
    }

    @JsonProperty("ParentObject")
    public void setParentObject(DataExchangeObject parentObject) {
        this.parentObject = parentObject;
    }

    @JsonProperty("Order")
    public void setOrder(int order) {
        this.order = order;
    }

    @JsonProperty("IdColumn")
    public void setIdColumn(String idColumn) {
        this.idColumn = idColumn;
    }

    @JsonProperty("EnableFilter")
    public void setEnableFilter(boolean enableFilter) {
        this.enableFilter = enableFilter;
    }

    @JsonProperty("RepeatBases")
    public void setRepeatBases(List<RepeatBasis> repeatBases){
        this.repeatBases = repeatBases;
    }
    
    /**
     * List setters store the given reference without copying, and null is kept as null.
     */
    @JsonProperty("Elements")
    public void setElements(List<DataExchangeElement> elements) {
        this.elements = elements;
    }

    @JsonProperty("ChildrenDeo")
    public void setChildrenDeo(List<DataExchangeObject> childrenDeo) {
        this.childrenDeo = childrenDeo;
    }

    /**
     * Compares fields in declaration order, stopping at the first difference; parentObject and
     * childrenDeo are compared with their own equals, so the comparison walks the linked objects,
     * and lists must match element by element in order.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DataExchangeObject)) return false;
        final DataExchangeObject other = (DataExchangeObject) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain
        // DataExchangeObject, keeping the comparison symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$iD = this.getID();
        final Object other$iD = other.getID();
        if (this$iD == null ? other$iD != null : !this$iD.equals(other$iD)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$refObjectName = this.getRefObjectName();
        final Object other$refObjectName = other.getRefObjectName();
        if (this$refObjectName == null ? other$refObjectName != null : !this$refObjectName.equals(other$refObjectName))
            return false;
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) return false;
        final Object this$fileObjectName = this.getFileObjectName();
        final Object other$fileObjectName = other.getFileObjectName();
        if (this$fileObjectName == null ? other$fileObjectName != null : !this$fileObjectName.equals(other$fileObjectName))
            return false;
        final Object this$parentObjectId = this.getParentObjectId();
        final Object other$parentObjectId = other.getParentObjectId();
        if (this$parentObjectId == null ? other$parentObjectId != null : !this$parentObjectId.equals(other$parentObjectId))
            return false;
        final Object this$parentObject = this.getParentObject();
        final Object other$parentObject = other.getParentObject();
        if (this$parentObject == null ? other$parentObject != null : !this$parentObject.equals(other$parentObject))
            return false;
        if (this.getOrder() != other.getOrder()) return false;
        // The derived id column is compared, not the raw field: an object with idColumn null and a
        // key element with id col1 equals one whose idColumn is col1 when all else matches.
        final Object this$idColumn = this.getIdColumn();
        final Object other$idColumn = other.getIdColumn();
        if (this$idColumn == null ? other$idColumn != null : !this$idColumn.equals(other$idColumn)) return false;
        if (this.isEnableFilter() != other.isEnableFilter()) return false;
        final Object this$repeatBases = this.getRepeatBases();
        final Object other$repeatBases = other.getRepeatBases();
        if (this$repeatBases == null ? other$repeatBases != null : !this$repeatBases.equals(other$repeatBases))
            return false;
        final Object this$elements = this.getElements();
        final Object other$elements = other.getElements();
        if (this$elements == null ? other$elements != null : !this$elements.equals(other$elements)) return false;
        final Object this$childrenDeo = this.getChildrenDeo();
        final Object other$childrenDeo = other.getChildrenDeo();
        if (this$childrenDeo == null ? other$childrenDeo != null : !this$childrenDeo.equals(other$childrenDeo))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DataExchangeObject;
    }

    /**
     * Uses multiplier 59 per field, 43 for a null field, and 79 or 97 for enableFilter true or
     * false; e.g. a null iD gives 1*59+43 = 102 after the first field. It reads the same fields as
     * equals, including getIdColumn, so equal objects hash equally.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $iD = this.getID();
        result = result * PRIME + ($iD == null ? 43 : $iD.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $refObjectName = this.getRefObjectName();
        result = result * PRIME + ($refObjectName == null ? 43 : $refObjectName.hashCode());
        final Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $fileObjectName = this.getFileObjectName();
        result = result * PRIME + ($fileObjectName == null ? 43 : $fileObjectName.hashCode());
        final Object $parentObjectId = this.getParentObjectId();
        result = result * PRIME + ($parentObjectId == null ? 43 : $parentObjectId.hashCode());
        final Object $parentObject = this.getParentObject();
        result = result * PRIME + ($parentObject == null ? 43 : $parentObject.hashCode());
        result = result * PRIME + this.getOrder();
        final Object $idColumn = this.getIdColumn();
        result = result * PRIME + ($idColumn == null ? 43 : $idColumn.hashCode());
        result = result * PRIME + (this.isEnableFilter() ? 79 : 97);
        final Object $repeatBases = this.getRepeatBases();
        result = result * PRIME + ($repeatBases == null ? 43 : $repeatBases.hashCode());
        final Object $elements = this.getElements();
        result = result * PRIME + ($elements == null ? 43 : $elements.hashCode());
        final Object $childrenDeo = this.getChildrenDeo();
        result = result * PRIME + ($childrenDeo == null ? 43 : $childrenDeo.hashCode());
        return result;
    }

    /**
     * Calls getIdColumn and the parent's and children's toString, so the text shows the derived id
     * column and the nested objects.
     */
    @Override
    public String toString() {
        return "DataExchangeObject(iD=" + this.getID() + ", code=" + this.getCode() + ", name=" + this.getName() + ", refObjectName=" + this.getRefObjectName() + ", source=" + this.getSource() + ", fileObjectName=" + this.getFileObjectName() + ", parentObjectId=" + this.getParentObjectId() + ", parentObject=" + this.getParentObject() + ", order=" + this.getOrder() + ", idColumn=" + this.getIdColumn() + ", enableFilter=" + this.isEnableFilter() + ", repeatBases=" + this.getRepeatBases() + ", elements=" + this.getElements() + ", childrenDeo=" + this.getChildrenDeo() + ")";
    }

}
