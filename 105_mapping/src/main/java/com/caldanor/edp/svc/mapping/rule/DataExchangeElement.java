/*
 * Holds one mapped field and converts it to and from a Jackson JSON tree. The JSON constructor
 * reads each property by key, and the UdtElements and ContainEnumValues arrays are parsed
 * recursively into child fields and enum values. objectNode writes the same keys back, so its
 * output can be passed to the JSON constructor again. equals, hashCode and toString cover every
 * field, nested UDT fields included. An instance made with the no-argument constructor needs its
 * data type and object type set before objectNode is called.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 映射中的字段
 */
public class DataExchangeElement {

    //字段id
    private String iD;
    //字段编号
    private String code;
    //字段名称
    private String name;
    //字段标签id
    private String labelID;
    //字段精度
    private int precision;

    /**
     * Although deprecated, this flag is still read from JSON, written by objectNode and compared
     * in equals and hashCode, so removing it changes the JSON and equality.
     */
    @Deprecated
    //是否关联字段
    private boolean isAssociation;
    //是否多语字段
    private Boolean isMultiLanguage;
    //所属父层元素id
    private String parentElementId;
    //是否UDT字段
    private boolean isUdt;

    //UDT字段id
    private String udtID;
    //UDT字段名称
    private String udtName;
    //UDT字段包名
    private String udtPkgName;
    //UDT字段
    private List<DataExchangeElement> udtElements;
    //字段类型
    private ElementDataType mDataType;
    //字段标识
    private boolean isKey;
    //字段类型
    private ElementObjectType objectType;

    /**
     * Stays null when the JSON has no ContainEnumValues key, unlike udtElements, which the JSON
     * constructor always makes non-null.
     */
    private List<MappingEnumValue> containEnumValues;

    /**
     * Leaves every field at its Java default, including a null mDataType and objectType, which
     * objectNode dereferences; set both before serializing.
     */
    public DataExchangeElement() {

    }

    /**
     * 映射字段构造函数，根据json获取字段所有属性
     */
    public DataExchangeElement(JsonNode obj) {
        // path never throws on an absent key: it returns a MissingNode, so absent text keys read
        // as blank text, numbers as 0 and flags as false.
        this.iD = obj.path("ID").asText();
        this.code = obj.path("Code").asText();
        this.name = obj.path("Name").asText();
        this.labelID = obj.path("LabelID").asText();

        //精度
        if (obj.path("Precision") != null) {
            // A missing Precision reads as 0 through asInt.
            this.precision = obj.path("Precision").asInt();
        }

        //是否关联字段
        if (obj.path("IsAssociation") != null) {
            this.isAssociation = obj.path("IsAssociation").asBoolean();
        } else {
            this.isAssociation = false;
        }

        //是否是多语
        if (obj.path("IsMultiLanguage") != null) {
            // The MissingNode check turns an absent key into false rather than null, so after this
            // constructor isMultiLanguage is never null, though the no-argument constructor leaves
            // it null.
            if (!(obj.path("IsMultiLanguage") instanceof MissingNode)) {
                this.isMultiLanguage = obj.path("IsMultiLanguage").asBoolean();
            } else {
                this.isMultiLanguage = false;
            }
        }

        //父层元素
        if (obj.path("ParentElementId") != null) {
            // An absent key gives blank text, not null, so later null checks on parentElementId do
            // not see it as missing.
            this.parentElementId = obj.path("ParentElementId").asText();
        }

        //是否udt字段
        if (obj.path("IsUdt") != null) {
            this.isUdt = obj.path("IsUdt").asBoolean();
        } else {
            this.isUdt = false;
        }

        //udt字段id
        if (obj.path("UdtID") != null) {
            this.udtID = obj.path("UdtID").asText();
        } else {
            this.udtID = "";
        }

        //udt字段 名称
        if (obj.path("UdtName") != null) {
            this.udtName = obj.path("UdtName").asText();
        } else {
            this.udtName = "";
        }

        //udt字段 包名
        if (obj.path("UdtPkgName") != null) {
            this.udtPkgName = obj.path("UdtPkgName").asText();

        } else {
            this.udtPkgName = "";
        }

        //udt字段的子字段
        if (obj.path("UdtElements") == null || obj.path("UdtElements") instanceof MissingNode) {
            // An absent key gives an empty list, so code reading udtElements after this
            // constructor does not need a null check.
            this.udtElements = new ArrayList<>();
        } else {
            udtElements = new ArrayList();

            // The value must be a JSON array; a present non-array value, including JSON null,
            // fails this cast with a ClassCastException.
            ArrayNode array = (ArrayNode) obj.path("UdtElements");
            for (JsonNode item : array) {
                // Each nested UDT field is parsed by this same constructor, so nesting of any
                // depth is read, limited only by the call stack.
                udtElements.add(new DataExchangeElement(item));
            }
        }

        //字段类型
        this.mDataType = ElementDataType.forValue(obj.path("MDataType").asInt());
        //是否是主键
        this.isKey = obj.path("IsKey").asBoolean();
        // Both type codes go through forValue; an absent MDataType or ObjectType reads as 0
        // through asInt before the lookup.
        if (obj.path("ObjectType") != null) {
            //字段类型
            this.objectType = ElementObjectType.forValue(obj.path("ObjectType").asInt());
        }

        // An absent key leaves containEnumValues null; a present value must be an array, as with
        // UdtElements.
        if (obj.path("ContainEnumValues") == null || obj.path("ContainEnumValues") instanceof MissingNode) {
            //无枚举值时保持为空
        } else {
            containEnumValues = new ArrayList<MappingEnumValue>();
            ArrayNode containEnumValuesArray = (ArrayNode) obj.path("ContainEnumValues");
            for (JsonNode item : containEnumValuesArray) {
                containEnumValues.add(new MappingEnumValue(item));
            }
        }


    }

    /**
     * 获取字段结构
     */
    public ObjectNode objectNode() {
        // Writes one key for each field, using the same names the JSON constructor reads, and
        // recurses into UDT fields and enum values.
        ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
        jsonNode.put("ID", iD);
        jsonNode.put("Code", code);
        jsonNode.put("Name", name);
        jsonNode.put("LabelID", labelID);
        jsonNode.put("Precision", precision);
        jsonNode.put("IsAssociation", isAssociation);
        // isMultiLanguage is a Boolean, so it may be null here when the instance came from the
        // no-argument constructor.
        jsonNode.put("IsMultiLanguage", isMultiLanguage);
        // Only these four strings are replaced by blank text when null; ID, Code, Name and LabelID
        // are written as they are.
        jsonNode.put("ParentElementId", (parentElementId == null ? "" : parentElementId));
        jsonNode.put("IsUdt", isUdt);
        jsonNode.put("UdtID", (udtID == null ? "" : udtID));
        jsonNode.put("UdtName", (udtName == null ? "" : udtName));
        jsonNode.put("UdtPkgName", (udtPkgName == null ? "" : udtPkgName));
        // A null udtElements list is written as an empty array; each child is serialized by
        // calling its own objectNode.
        ArrayNode udtEleNode = new ArrayNode(JsonNodeFactory.instance);
        if (udtElements != null) {
            for (DataExchangeElement item : udtElements) {
                udtEleNode.add(item.objectNode());
            }
        }


        jsonNode.set("UdtElements", udtEleNode);
        // Calls getValue on mDataType and objectType without a null check, so both must be set, or
        // a NullPointerException is thrown.
        jsonNode.put("MDataType", mDataType.getValue());
        jsonNode.put("IsKey", isKey);
        jsonNode.put("ObjectType", objectType.getValue());

        // A null enum list is also written as an empty array, so parsing this output again gives
        // an empty list where the source object held null.
        ArrayNode enumValuesNode = new ArrayNode(JsonNodeFactory.instance);
        if (containEnumValues != null) {
            for (MappingEnumValue item : containEnumValues) {
                enumValuesNode.add(item.objectNode());
            }
        }
        jsonNode.set("ContainEnumValues", enumValuesNode);
        return jsonNode;
    }

    public boolean getIsAssociation() {
        return isAssociation;
    }

    public void setIsAssociation(boolean isAssociation) {
        this.isAssociation = isAssociation;
    }

    public boolean getIsUdt() {
        return this.isUdt;
    }

    public void setIsUdt(boolean isUdt) {
        this.isUdt = isUdt;
    }

    public boolean getIsKey() {
        return this.isKey;
    }

    public void setIsKey(boolean isKey) {
        this.isKey = isKey;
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

    public String getLabelID() {
        return labelID;
    }

    public int getPrecision() {
        return precision;
    }

    public Boolean getIsMultiLanguage() {
        return isMultiLanguage;
    }

    public String getParentElementId() {
        return parentElementId;
    }

    public String getUdtID() {
        return udtID;
    }

    public String getUdtName() {
        return udtName;
    }

    public String getUdtPkgName() {
        return udtPkgName;
    }

    public List<DataExchangeElement> getUdtElements() {
        return udtElements;
    }

    public ElementDataType getMDataType() {
        return mDataType;
    }

    public ElementObjectType getObjectType() {
        return objectType;
    }

    public List<MappingEnumValue> getContainEnumValues() {
        return containEnumValues;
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


    public void setLabelID(String labelID) {
        this.labelID = labelID;
    }


    public void setPrecision(int precision) {
        this.precision = precision;
    }


    public void setIsMultiLanguage(Boolean isMultiLanguage) {
        this.isMultiLanguage = isMultiLanguage;
    }


    public void setParentElementId(String parentElementId) {
        this.parentElementId = parentElementId;
    }


    public void setUdtID(String udtID) {
        this.udtID = udtID;
    }


    public void setUdtName(String udtName) {
        this.udtName = udtName;
    }


    public void setUdtPkgName(String udtPkgName) {
        this.udtPkgName = udtPkgName;
    }


    public void setUdtElements(List<DataExchangeElement> udtElements) {
        this.udtElements = udtElements;
    }


    public void setMDataType(ElementDataType mDataType) {
        this.mDataType = mDataType;
    }


    public void setObjectType(ElementObjectType objectType) {
        this.objectType = objectType;
    }


    public void setContainEnumValues(List<MappingEnumValue> containEnumValues) {
        this.containEnumValues = containEnumValues;
    }


    /**
     * Compares all seventeen fields; the UDT and enum lists are compared with List.equals, which
     * calls equals on each element in order and so recurses into nested fields.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DataExchangeElement)) return false;
        final DataExchangeElement other = (DataExchangeElement) o;
        // The reverse canEqual check keeps equality symmetric if a subclass overrides canEqual to
        // refuse plain instances.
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
        final Object this$labelID = this.getLabelID();
        final Object other$labelID = other.getLabelID();
        if (this$labelID == null ? other$labelID != null : !this$labelID.equals(other$labelID)) return false;
        if (this.getPrecision() != other.getPrecision()) return false;
        if (this.getIsAssociation() != other.getIsAssociation()) return false;
        final Object this$isMultiLanguage = this.getIsMultiLanguage();
        final Object other$isMultiLanguage = other.getIsMultiLanguage();
        if (this$isMultiLanguage == null ? other$isMultiLanguage != null : !this$isMultiLanguage.equals(other$isMultiLanguage)) return false;
        final Object this$parentElementId = this.getParentElementId();
        final Object other$parentElementId = other.getParentElementId();
        if (this$parentElementId == null ? other$parentElementId != null : !this$parentElementId.equals(other$parentElementId))
            return false;
        if (this.getIsUdt() != other.getIsUdt()) return false;
        final Object this$udtID = this.getUdtID();
        final Object other$udtID = other.getUdtID();
        if (this$udtID == null ? other$udtID != null : !this$udtID.equals(other$udtID)) return false;
        final Object this$udtName = this.getUdtName();
        final Object other$udtName = other.getUdtName();
        if (this$udtName == null ? other$udtName != null : !this$udtName.equals(other$udtName)) return false;
        final Object this$udtPkgName = this.getUdtPkgName();
        final Object other$udtPkgName = other.getUdtPkgName();
        if (this$udtPkgName == null ? other$udtPkgName != null : !this$udtPkgName.equals(other$udtPkgName))
            return false;
        final Object this$udtElements = this.getUdtElements();
        final Object other$udtElements = other.getUdtElements();
        if (this$udtElements == null ? other$udtElements != null : !this$udtElements.equals(other$udtElements))
            return false;
        final Object this$mDataType = this.getMDataType();
        final Object other$mDataType = other.getMDataType();
        if (this$mDataType == null ? other$mDataType != null : !this$mDataType.equals(other$mDataType)) return false;
        if (this.getIsKey() != other.getIsKey()) return false;
        final Object this$objectType = this.getObjectType();
        final Object other$objectType = other.getObjectType();
        if (this$objectType == null ? other$objectType != null : !this$objectType.equals(other$objectType))
            return false;
        final Object this$containEnumValues = this.getContainEnumValues();
        final Object other$containEnumValues = other.getContainEnumValues();
        if (this$containEnumValues == null ? other$containEnumValues != null : !this$containEnumValues.equals(other$containEnumValues))
            return false;
        return true;
    }

    /**
     * Subclasses that add state override this to accept only their own type, so a parent and a
     * child instance never compare equal.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DataExchangeElement;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal objects hash alike. A null field adds
        // 43, a true flag 79 and a false flag 97; for example, a null iD makes the first step 1 ×
        // 59 + 43 = 102. Every field is mutable, so changing one while the object is a hash key
        // loses it.
        final int PRIME = 59;
        int result = 1;
        final Object $iD = this.getID();
        result = result * PRIME + ($iD == null ? 43 : $iD.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $labelID = this.getLabelID();
        result = result * PRIME + ($labelID == null ? 43 : $labelID.hashCode());
        result = result * PRIME + this.getPrecision();
        result = result * PRIME + (this.getIsAssociation() ? 79 : 97);
        final Object $isMultiLanguage = this.getIsMultiLanguage();
        result = result * PRIME + ($isMultiLanguage == null ? 43 : $isMultiLanguage.hashCode());
        final Object $parentElementId = this.getParentElementId();
        result = result * PRIME + ($parentElementId == null ? 43 : $parentElementId.hashCode());
        result = result * PRIME + (this.getIsUdt() ? 79 : 97);
        final Object $udtID = this.getUdtID();
        result = result * PRIME + ($udtID == null ? 43 : $udtID.hashCode());
        final Object $udtName = this.getUdtName();
        result = result * PRIME + ($udtName == null ? 43 : $udtName.hashCode());
        final Object $udtPkgName = this.getUdtPkgName();
        result = result * PRIME + ($udtPkgName == null ? 43 : $udtPkgName.hashCode());
        final Object $udtElements = this.getUdtElements();
        result = result * PRIME + ($udtElements == null ? 43 : $udtElements.hashCode());
        final Object $mDataType = this.getMDataType();
        result = result * PRIME + ($mDataType == null ? 43 : $mDataType.hashCode());
        result = result * PRIME + (this.getIsKey() ? 79 : 97);
        final Object $objectType = this.getObjectType();
        result = result * PRIME + ($objectType == null ? 43 : $objectType.hashCode());
        final Object $containEnumValues = this.getContainEnumValues();
        result = result * PRIME + ($containEnumValues == null ? 43 : $containEnumValues.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists every field, and the UDT list prints each nested element through its own toString,
        // so deep trees give long output.
        return "DataExchangeElement(iD=" + this.getID() + ", code=" + this.getCode() + ", name=" + this.getName() + ", labelID=" + this.getLabelID() + ", precision=" + this.getPrecision() + ", isAssociation=" + this.getIsAssociation() + ", isMultiLanguage=" + this.getIsMultiLanguage() + ", parentElementId=" + this.getParentElementId() + ", isUdt=" + this.getIsUdt() + ", udtID=" + this.getUdtID() + ", udtName=" + this.getUdtName() + ", udtPkgName=" + this.getUdtPkgName() + ", udtElements=" + this.getUdtElements() + ", mDataType=" + this.getMDataType() + ", isKey=" + this.getIsKey() + ", objectType=" + this.getObjectType() + ", containEnumValues=" + this.getContainEnumValues() + ")";
    }
}
