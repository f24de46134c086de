/*
 * Models one field of a data exchange entity and builds it in one of two ways: empty, through the
 * default constructor plus setters or Jackson binding, or from a parsed Jackson JsonNode whose
 * keys match the @JsonProperty names used here. The JSON constructor reads the scalar keys first.
 * It then turns six array keys into lists, recursing into this class for nested UDT fields and
 * using two private helpers for associations and enum values. Every field, the id included, feeds
 * equals, hashCode and toString. Two elements therefore match only when all their values agree,
 * and changing any field after storing an element in a hash-based collection changes its hash.
 */
package com.caldanor.edp.dataie.entity.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.common.CascadeHelpInfo;
import com.caldanor.edp.dataie.entity.common.DipAssociation;
import com.caldanor.edp.dataie.entity.common.DipElementDataType;
import com.caldanor.edp.dataie.entity.common.DipElementObjectType;
import com.caldanor.edp.dataie.entity.common.DipEnumValue;
import com.caldanor.edp.dataie.entity.common.HelpFilterCondition;
import com.caldanor.edp.dataie.entity.common.LanguageInfo;
import com.caldanor.edp.dataie.entity.common.RefElement;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 数据交换实体字段
 */
public class DataExchangeElement {
    /**
     * Keeps the field initializers: id is a fresh random UUID and code, name and labelId are empty
     * strings. Every other reference, the six lists included, stays null until a setter or Jackson
     * binding fills it.
     */
    public DataExchangeElement() {
    }

    /**
     * The argument must be a non-null node, because the first call dereferences it. Jackson's path
     * never returns null: an absent key gives a missing node, which reads as an empty string
     * through asText, 0 through asInt and false through asBoolean, so sparse input still sets
     * every field. The field initializer runs before this body, so the ID text replaces the random
     * UUID. With no ID key the id becomes an empty string. belongDeObject is the only field not
     * read here and stays null.
     */
    public DataExchangeElement(JsonNode jsonNode) {
        // A key present with a JSON null value reads as the text "null" rather than an empty
        // string, so a null Code stores the four-letter word "null".
        setId(jsonNode.path("ID").asText());
        setCode(jsonNode.path("Code").asText());
        setName(jsonNode.path("Name").asText());
        setLabelId(jsonNode.path("LabelID").asText());

        // Data type and object type arrive as integer codes. An absent key reads as 0, and a
        // numeric string such as "3" is parsed to 3 before the code is handed to forValue.
        setMDataType(DipElementDataType.forValue(jsonNode.path("MDataType").asInt()));
        setObjectType(DipElementObjectType.forValue(jsonNode.path("ObjectType").asInt()));
        // The Source subtree is passed on whole. When the key is absent, DemSource receives a
        // missing node, not null, so its own reads fall back to the same defaults.
        setSource(new DemSource(jsonNode.path("Source")));
        // Flags use asBoolean, so an absent key or a JSON null leaves the flag false. This matches
        // the state a default-constructed element starts in.
        setKey(jsonNode.path("IsKey").asBoolean());

        setFormat(jsonNode.path("Format").asText());
        setFileElementName(jsonNode.path("FileElementName").asText());
        setBelongDeObjectId(jsonNode.path("BelongDeObjectID").asText());
        setBelongDeModelId(jsonNode.path("BelongDeModelID").asText());
        setExpression(jsonNode.path("Expression").asText());
        setWriteProtect(jsonNode.path("WriteProtect").asBoolean());
        setSum(jsonNode.path("IsSum").asBoolean());
        setHide(jsonNode.path("IsHide").asBoolean());
        setMultiLanguage(jsonNode.path("IsMultiLanguage").asBoolean());
        setEnableI18nInput(jsonNode.path("EnableI18nInput").asBoolean());

        // Order, Length and Precision become 0 when absent, and these zeros are also the values
        // equals and hashCode then see. A text value such as "12" is parsed by asInt into 12.
        setOrder(jsonNode.path("Order").asInt());
        // Unlike the default constructor, which leaves defaultValue null, this path always stores
        // a string, so JSON-built and setter-built elements can differ on this field in equals.
        setDefaultValue(jsonNode.path("DefaultValue").asText());
        setLength(jsonNode.path("Length").asInt());
        setPrecision(jsonNode.path("Precision").asInt());
        setRequire(jsonNode.path("IsRequire").asBoolean());
        setEnableHelp(jsonNode.path("EnableHelp").asBoolean());
        setAssociation(jsonNode.path("IsAssociation").asBoolean());
        // assHelpId and parentElementId follow the same text rule: absent means "" and a JSON null
        // means "null".
        setAssHelpId(jsonNode.path("AssHelpId").asText());
        setParentElementId(jsonNode.path("ParentElementId").asText());


        // The UDT flag and the three UDT strings are read independently. Nothing here checks that
        // udtId or the nested elements are present when IsUdt is true.
        setUdt(jsonNode.path("IsUdt").asBoolean());
        setUdtId(jsonNode.path("UdtID").asText());
        setUdtName(jsonNode.path("UdtName").asText());
        setUdtPkgName(jsonNode.path("UdtPkgName").asText());


        //udtElements
        this.udtElements = new ArrayList<>();
        // Each array item becomes a nested element through a recursive call to this constructor,
        // in array order, so the element tree mirrors the JSON nesting depth. An absent key has
        // size 0 and leaves the list created just above empty rather than null.
        JsonNode udtEleJson = jsonNode.path("UdtElements");
        if (udtEleJson != null && !udtEleJson.toString().isEmpty() && udtEleJson.size() > 0) {
            for (int i = 0; i < udtEleJson.size(); i++) {
                udtElements.add(new DataExchangeElement(udtEleJson.get(i)));
            }
        }

        //helpFilterConditions
        this.helpFilterConditions = new ArrayList<>();
        // Each help filter item is built by the HelpFilterCondition JSON constructor. As with
        // every list here, the field is non-null after construction, even when the key is missing.
        JsonNode helpFilterJson = jsonNode.path("HelpFilterConditions");
        if (helpFilterJson != null && !helpFilterJson.toString().isEmpty() && helpFilterJson.size() > 0) {
            for (int i = 0; i < helpFilterJson.size(); i++) {
                helpFilterConditions.add(new HelpFilterCondition(helpFilterJson.get(i)));
            }
        }

        //cascadeHelpInfos
        this.cascadeHelpInfos = new ArrayList<>();
        // CascadeHelpInfos items are converted one by one through the CascadeHelpInfo JSON
        // constructor. An array of two items yields a two-entry list in the same order.
        JsonNode assRelationsJson = jsonNode.path("CascadeHelpInfos");
        if (assRelationsJson != null && !assRelationsJson.toString().isEmpty() && assRelationsJson.size() > 0) {
            for (int i = 0; i < assRelationsJson.size(); i++) {
                cascadeHelpInfos.add(new CascadeHelpInfo(assRelationsJson.get(i)));
            }
        }

        //languageInfos
        this.languageInfos = new ArrayList<>();
        // LanguageInfos is read the same way. An empty array gives size 0 and therefore an empty,
        // non-null list.
        JsonNode languageInfosJson = jsonNode.path("LanguageInfos");
        if (languageInfosJson != null && !languageInfosJson.toString().isEmpty() && languageInfosJson.size() > 0) {
            for (int i = 0; i < languageInfosJson.size(); i++) {
                languageInfos.add(new LanguageInfo(languageInfosJson.get(i)));
            }
        }

        //childAssociations
        this.childAssociations = new ArrayList<>();
        // Association items need more than one constructor call, so each goes through
        // jsonNodeToGSPAssociation, which also unpacks that item's own RefElementCollection.
        JsonNode childAssJson = jsonNode.path("ChildAssociations");
        if (childAssJson != null && !childAssJson.toString().isEmpty() && childAssJson.size() > 0) {
            for (int i = 0; i < childAssJson.size(); i++) {
                childAssociations.add(this.jsonNodeToGSPAssociation(childAssJson.get(i)));
            }
        }

        //ContainEnumValues
        this.containEnumValues = new ArrayList<>();
        // Enum items go through jsonToGSPEnumValue, which normalises StringIndex. Three array
        // items give three entries in array order.
        JsonNode enumJson = jsonNode.path("ContainEnumValues");
        if (enumJson != null && !enumJson.toString().isEmpty() && enumJson.size() > 0) {
            for (int i = 0; i < enumJson.size(); i++) {
                containEnumValues.add(this.jsonToGSPEnumValue(enumJson.get(i)));
            }
        }


    }

    /**
     * Copies the referenced model's id, code and name as text and converts RefElementCollection
     * item by item into RefElement objects. The list is created before the size check, so an
     * association whose collection is absent or empty still receives an empty list, never null.
     */
    private DipAssociation jsonNodeToGSPAssociation(JsonNode jsonNode) {
        DipAssociation dipAssociation = new DipAssociation();
        dipAssociation.setRefModelId(jsonNode.path("RefModelID").asText());
        dipAssociation.setRefModelCode(jsonNode.path("RefModelCode").asText());
        dipAssociation.setRefModelName(jsonNode.path("RefModelName").asText());
        JsonNode commonFieldJson = jsonNode.path("RefElementCollection");
        List<RefElement> refElements = new ArrayList<>();
        if (commonFieldJson != null && !commonFieldJson.toString().isEmpty() && commonFieldJson.size() > 0) {
            for (int i = 0; i < commonFieldJson.size(); i++) {
                refElements.add(new RefElement(commonFieldJson.get(i)));
            }
        }
        // The list is attached only after it is fully built, so the association never holds a
        // partly filled collection.
        dipAssociation.setRefElementCollection(refElements);
        return dipAssociation;
    }


    /**
     * Reads the default flag, the integer index, the value and the name with the usual asBoolean,
     * asInt and asText defaults, so an item with none of these keys yields false, 0, "" and "".
     */
    private DipEnumValue jsonToGSPEnumValue(JsonNode jsonNode) {
        DipEnumValue dipEnumValue = new DipEnumValue();
        dipEnumValue.setDefaultEnum(jsonNode.path("IsDefaultEnum").asBoolean());
        dipEnumValue.setIndex(jsonNode.path("Index").asInt());
        dipEnumValue.setValue(jsonNode.path("Value").asText());
        dipEnumValue.setName(jsonNode.path("Name").asText());
        // A JSON null under StringIndex reads as the text "null", which this check maps to an
        // empty string. An absent key already reads as "", so both cases store "". Any other text,
        // for example "A1", is kept unchanged, while a literal string "null" in the input is also
        // turned into "".
        if (jsonNode.path("StringIndex") != null) {
            if ("null".equals(jsonNode.path("StringIndex").asText())) {
                dipEnumValue.setStringIndex("");
            } else {
                dipEnumValue.setStringIndex(jsonNode.path("StringIndex").asText());
            }
        } else {
            dipEnumValue.setStringIndex("");
        }

        return dipEnumValue;
    }


    /**
     * 标识
     */
    @JsonProperty("ID")
    private String id = UUID.randomUUID().toString();

    /**
     * 编号
     */
    @JsonProperty("Code")
    private String code = "";

    /**
     * 名称
     */
    @JsonProperty("Name")
    private String name = "";

    /**
     * 多语言字段
     */
    @JsonProperty("LabelID")
    private String labelId = "";

    /**
     * 数据类型
     */
    @JsonProperty("MDataType")
    private DipElementDataType mDataType;

    /**
     * 默认值
     */
    @JsonProperty("DefaultValue")
    private String defaultValue;

    /**
     * 长度
     */
    @JsonProperty("Length")
    private int length;

    /**
     * 精度
     */
    @JsonProperty("Precision")
    private int precision;

    /**
     * 必填
     */
    @JsonProperty("IsRequire")
    private boolean require;

    /**
     * 是否隐藏
     */
    @JsonProperty("IsHide")
    private boolean hide;

    /**
     * 子级关联关系
     */
    @JsonProperty("ChildAssociations")
    private List<DipAssociation> childAssociations;

    /**
     * 包含枚举值
     */
    @JsonProperty("ContainEnumValues")
    private List<DipEnumValue> containEnumValues;

    /**
     * 上游字段类型
     */
    @JsonProperty("ObjectType")
    private DipElementObjectType objectType;

    /**
     * 是否UDT字段
     */
    @JsonProperty("IsUdt")
    private boolean udt;

    /**
     * UDT字段所属包名
     */
    @JsonProperty("UdtPkgName")
    private String udtPkgName;

    /**
     * UDT字段ID
     */
    @JsonProperty("UdtID")
    private String udtId;

    /**
     * UDT字段名
     */
    @JsonProperty("UdtName")
    private String udtName;

    /**
     * 数据来源
     */
    @JsonProperty("Source")
    private DemSource source;

    /**
     * 是否主键
     */
    @JsonProperty("IsKey")
    private boolean key;

    /**
     * 实体字段对应的文件型字段名称
     */
    @JsonProperty("FileElementName")
    private String fileElementName;


    /**
     * 排序ID
     */
    @JsonProperty("Order")
    private int order;

    /**
     * 格式
     */
    @JsonProperty("Format")
    private String format;


    /**
     * 写保护
     */
    @JsonProperty("WriteProtect")
    private boolean writeProtect;


    /**
     * 是否需要加总
     */
    @JsonProperty("IsSum")
    private boolean sum;

    /**
     * 公用计算公式，对应字段实体的配置
     */
    @JsonProperty("Expression")
    private String expression;


    /**
     * 所属实体ID
     */
    @JsonProperty("BelongDeObjectID")
    private String belongDeObjectId;


    /**
     * 所属实体
     */
    @JsonProperty("BelongDeObject")
    private DataExchangeObject belongDeObject;


    /**
     * 所属模型ID
     */
    @JsonProperty("BelongDeModelID")
    private String belongDeModelId;


    /**
     * 声明UDT字段id
     */
    @JsonProperty("ParentElementId")
    private String parentElementId;


    /**
     * UDT字段集合
     */
    @JsonProperty("UdtElements")
    private List<DataExchangeElement> udtElements;


    /**
     * 是否自关联字段
     */
    @JsonProperty("IsAssociation")
    private boolean association;

    /**
     * Serialized under AssHelpId. The JSON constructor always fills it with text, so absent input
     * gives an empty string, while the default constructor leaves it null.
     */
    @JsonProperty("AssHelpId")
    private String assHelpId;

    /**
     * 是否启用自定义帮助
     */
    @JsonProperty("EnableHelp")
    private boolean enableHelp;

    /**
     * 自定义联动规则集合
     */
    @JsonProperty("HelpFilterConditions")
    private List<HelpFilterCondition> helpFilterConditions;


    /**
     * 级联帮助集合
     */
    @JsonProperty("CascadeHelpInfos")
    private List<CascadeHelpInfo> cascadeHelpInfos;

    /**
     * 是否多语字段
     */
    @JsonProperty("IsMultiLanguage")
    private boolean multiLanguage;

    /**
     * 是否启用多语输入
     */
    @JsonProperty("EnableI18nInput")
    private boolean enableI18nInput;


    /**
     * 多语信息集合
     */
    @JsonProperty("LanguageInfos")
    private List<LanguageInfo> languageInfos;


    /**
     * Returns whatever object the JSON constructor built from the Source subtree or the last
     * setter value. Its equals decides part of this element's equality.
     */
    public DemSource getSource() {
        return source;
    }

    public boolean isKey() {
        return key;
    }

    public String getFileElementName() {
        return fileElementName;
    }

    /**
     * Order is a plain int with no range check, so negative or duplicate values across elements
     * are stored as given.
     */
    public int getOrder() {
        return order;
    }

    public String getFormat() {
        return format;
    }

    public boolean isWriteProtect() {
        return writeProtect;
    }

    public boolean isSum() {
        return sum;
    }

    public String getExpression() {
        return expression;
    }

    public String getBelongDeObjectId() {
        return belongDeObjectId;
    }

    /**
     * Stays null for elements built by the JSON constructor until setBelongDeObject is called. The
     * owning object also takes part in equals, hashCode and toString.
     */
    public DataExchangeObject getBelongDeObject() {
        return belongDeObject;
    }

    public String getBelongDeModelId() {
        return belongDeModelId;
    }

    public String getParentElementId() {
        return parentElementId;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing nested elements through it
     * changes this element's equals and hashCode results.
     */
    public List<DataExchangeElement> getUdtElements() {
        return udtElements;
    }

    public boolean isAssociation() {
        return association;
    }

    public String getAssHelpId() {
        return assHelpId;
    }

    public boolean isEnableHelp() {
        return enableHelp;
    }

    /**
     * Returns the live list, so callers that change it also change this element's hash value.
     */
    public List<HelpFilterCondition> getHelpFilterConditions() {
        return helpFilterConditions;
    }

    public List<CascadeHelpInfo> getCascadeHelpInfos() {
        return cascadeHelpInfos;
    }

    public boolean isMultiLanguage() {
        return multiLanguage;
    }

    public boolean isEnableI18nInput() {
        return enableI18nInput;
    }

    public List<LanguageInfo> getLanguageInfos() {
        return languageInfos;
    }

    /**
     * Holds a random UUID after the default constructor, the ID text after JSON construction, or
     * whatever setId last stored.
     */
    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLabelId() {
        return labelId;
    }

    public DipElementDataType getMDataType() {
        return mDataType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public int getLength() {
        return length;
    }

    public int getPrecision() {
        return precision;
    }

    public boolean isRequire() {
        return require;
    }

    public boolean isHide() {
        return hide;
    }

    /**
     * Returns the stored association list directly. Each association carries its own RefElement
     * list built by jsonNodeToGSPAssociation.
     */
    public List<DipAssociation> getChildAssociations() {
        return childAssociations;
    }

    /**
     * Returns the live enum list. After JSON construction each entry's StringIndex is a string,
     * never null.
     */
    public List<DipEnumValue> getContainEnumValues() {
        return containEnumValues;
    }

    public DipElementObjectType getObjectType() {
        return objectType;
    }

    public boolean isUdt() {
        return udt;
    }

    public String getUdtPkgName() {
        return udtPkgName;
    }

    public String getUdtId() {
        return udtId;
    }

    public String getUdtName() {
        return udtName;
    }

    @JsonProperty("Source")
    public void setSource(DemSource source) {
        this.source = source;
    }

    @JsonProperty("IsKey")
    public void setKey(boolean key) {
        this.key = key;
    }

    @JsonProperty("FileElementName")
    public void setFileElementName(String fileElementName) {
        this.fileElementName = fileElementName;
    }

    @JsonProperty("Order")
    public void setOrder(int order) {
        this.order = order;
    }

    @JsonProperty("Format")
    public void setFormat(String format) {
        this.format = format;
    }

    @JsonProperty("WriteProtect")
    public void setWriteProtect(boolean writeProtect) {
        this.writeProtect = writeProtect;
    }

    @JsonProperty("IsSum")
    public void setSum(boolean sum) {
        this.sum = sum;
    }

    @JsonProperty("Expression")
    public void setExpression(String expression) {
        this.expression = expression;
    }

    @JsonProperty("BelongDeObjectID")
    public void setBelongDeObjectId(String belongDeObjectId) {
        this.belongDeObjectId = belongDeObjectId;
    }

    /**
     * Stores the reference without copying. The JSON constructor never calls this, so only this
     * setter or Jackson binding under BelongDeObject sets the owning object.
     */
    @JsonProperty("BelongDeObject")
    public void setBelongDeObject(DataExchangeObject belongDeObject) {
        this.belongDeObject = belongDeObject;
    }

    @JsonProperty("BelongDeModelID")
    public void setBelongDeModelId(String belongDeModelId) {
        this.belongDeModelId = belongDeModelId;
    }

    @JsonProperty("ParentElementId")
    public void setParentElementId(String parentElementId) {
        this.parentElementId = parentElementId;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this element.
     * Null is accepted and treated by equals and hashCode as a distinct value.
     */
    @JsonProperty("UdtElements")
    public void setUdtElements(List<DataExchangeElement> udtElements) {
        this.udtElements = udtElements;
    }

    @JsonProperty("IsAssociation")
    public void setAssociation(boolean association) {
        this.association = association;
    }

    @JsonProperty("AssHelpId")
    public void setAssHelpId(String assHelpId) {
        this.assHelpId = assHelpId;
    }

    @JsonProperty("EnableHelp")
    public void setEnableHelp(boolean enableHelp) {
        this.enableHelp = enableHelp;
    }

    @JsonProperty("HelpFilterConditions")
    public void setHelpFilterConditions(List<HelpFilterCondition> helpFilterConditions) {
        this.helpFilterConditions = helpFilterConditions;
    }

    @JsonProperty("CascadeHelpInfos")
    public void setCascadeHelpInfos(List<CascadeHelpInfo> cascadeHelpInfos) {
        this.cascadeHelpInfos = cascadeHelpInfos;
    }

    @JsonProperty("IsMultiLanguage")
    public void setMultiLanguage(boolean multiLanguage) {
        this.multiLanguage = multiLanguage;
    }

    @JsonProperty("EnableI18nInput")
    public void setEnableI18nInput(boolean enableI18nInput) {
        this.enableI18nInput = enableI18nInput;
    }

    @JsonProperty("LanguageInfos")
    public void setLanguageInfos(List<LanguageInfo> languageInfos) {
        this.languageInfos = languageInfos;
    }

    /**
     * Replacing the id changes equals and hashCode. An element already stored in a hash-based set
     * or used as a map key must be removed before this call and added again afterwards.
     */
    @JsonProperty("ID")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("Code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("Name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("LabelID")
    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * Null is accepted. equals and hashCode then use their null branches for this field.
     */
    @JsonProperty("MDataType")
    public void setMDataType(DipElementDataType mDataType) {
        this.mDataType = mDataType;
    }

    @JsonProperty("DefaultValue")
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @JsonProperty("Length")
    public void setLength(int length) {
        this.length = length;
    }

    @JsonProperty("Precision")
    public void setPrecision(int precision) {
        this.precision = precision;
    }

    @JsonProperty("IsRequire")
    public void setRequire(boolean require) {
        this.require = require;
    }

    @JsonProperty("IsHide")
    public void setHide(boolean hide) {
        this.hide = hide;
    }

    /**
     * The association list is stored as given, with no copy and no null check.
     */
    @JsonProperty("ChildAssociations")
    public void setChildAssociations(List<DipAssociation> childAssociations) {
        this.childAssociations = childAssociations;
    }

    @JsonProperty("ContainEnumValues")
    public void setContainEnumValues(List<DipEnumValue> containEnumValues) {
        this.containEnumValues = containEnumValues;
    }

    @JsonProperty("ObjectType")
    public void setObjectType(DipElementObjectType objectType) {
        this.objectType = objectType;
    }

    @JsonProperty("IsUdt")
    public void setUdt(boolean udt) {
        this.udt = udt;
    }

    @JsonProperty("UdtPkgName")
    public void setUdtPkgName(String udtPkgName) {
        this.udtPkgName = udtPkgName;
    }

    @JsonProperty("UdtID")
    public void setUdtId(String udtId) {
        this.udtId = udtId;
    }

    @JsonProperty("UdtName")
    public void setUdtName(String udtName) {
        this.udtName = udtName;
    }

    /**
     * Compares every field in a fixed order and returns false at the first mismatch. Lists compare
     * entry by entry in order, so nested UDT elements and their own lists are compared
     * recursively.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DataExchangeElement)) {
            return false;
        }
        DataExchangeElement other = (DataExchangeElement) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain
        // DataExchangeElement. This keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            return false;
        }
        Object thisSource = getSource();
        Object otherSource = other.getSource();
        // When this side is null, the two match only if the other side is null too. Otherwise the
        // decision goes to this side's equals.
        if (thisSource == null ? otherSource != null : !thisSource.equals(otherSource)) {
            return false;
        }
        // Primitive flags and ints are compared with != directly, since they cannot be null.
        if (isKey() != other.isKey()) {
            return false;
        }
        Object thisFileElementName = getFileElementName();
        Object otherFileElementName = other.getFileElementName();
        if (thisFileElementName == null ? otherFileElementName != null
                : !thisFileElementName.equals(otherFileElementName)) {
            return false;
        }
        if (getOrder() != other.getOrder()) {
            return false;
        }
        Object thisFormat = getFormat();
        Object otherFormat = other.getFormat();
        if (thisFormat == null ? otherFormat != null : !thisFormat.equals(otherFormat)) {
            return false;
        }
        if (isWriteProtect() != other.isWriteProtect()) {
            return false;
        }
        if (isSum() != other.isSum()) {
            return false;
        }
        Object thisExpression = getExpression();
        Object otherExpression = other.getExpression();
        if (thisExpression == null ? otherExpression != null : !thisExpression.equals(otherExpression)) {
            return false;
        }
        Object thisBelongDeObjectId = getBelongDeObjectId();
        Object otherBelongDeObjectId = other.getBelongDeObjectId();
        if (thisBelongDeObjectId == null ? otherBelongDeObjectId != null
                : !thisBelongDeObjectId.equals(otherBelongDeObjectId)) {
            return false;
        }
        // The owning object is compared through its own equals, so the cost and outcome of this
        // check depend on that class.
        Object thisBelongDeObject = getBelongDeObject();
        Object otherBelongDeObject = other.getBelongDeObject();
        if (thisBelongDeObject == null ? otherBelongDeObject != null
                : !thisBelongDeObject.equals(otherBelongDeObject)) {
            return false;
        }
        Object thisBelongDeModelId = getBelongDeModelId();
        Object otherBelongDeModelId = other.getBelongDeModelId();
        if (thisBelongDeModelId == null ? otherBelongDeModelId != null
                : !thisBelongDeModelId.equals(otherBelongDeModelId)) {
            return false;
        }
        Object thisParentElementId = getParentElementId();
        Object otherParentElementId = other.getParentElementId();
        if (thisParentElementId == null ? otherParentElementId != null
                : !thisParentElementId.equals(otherParentElementId)) {
            return false;
        }
        Object thisUdtElements = getUdtElements();
        Object otherUdtElements = other.getUdtElements();
        // Two empty lists are equal, but an empty list and a null list are not. A
        // default-constructed element with null lists therefore differs from a JSON-built one with
        // empty lists.
        if (thisUdtElements == null ? otherUdtElements != null : !thisUdtElements.equals(otherUdtElements)) {
            return false;
        }
        if (isAssociation() != other.isAssociation()) {
            return false;
        }
        Object thisAssHelpId = getAssHelpId();
        Object otherAssHelpId = other.getAssHelpId();
        if (thisAssHelpId == null ? otherAssHelpId != null : !thisAssHelpId.equals(otherAssHelpId)) {
            return false;
        }
        if (isEnableHelp() != other.isEnableHelp()) {
            return false;
        }
        Object thisHelpFilterConditions = getHelpFilterConditions();
        Object otherHelpFilterConditions = other.getHelpFilterConditions();
        if (thisHelpFilterConditions == null ? otherHelpFilterConditions != null
                : !thisHelpFilterConditions.equals(otherHelpFilterConditions)) {
            return false;
        }
        Object thisCascadeHelpInfos = getCascadeHelpInfos();
        Object otherCascadeHelpInfos = other.getCascadeHelpInfos();
        if (thisCascadeHelpInfos == null ? otherCascadeHelpInfos != null
                : !thisCascadeHelpInfos.equals(otherCascadeHelpInfos)) {
            return false;
        }
        if (isMultiLanguage() != other.isMultiLanguage()) {
            return false;
        }
        if (isEnableI18nInput() != other.isEnableI18nInput()) {
            return false;
        }
        Object thisLanguageInfos = getLanguageInfos();
        Object otherLanguageInfos = other.getLanguageInfos();
        if (thisLanguageInfos == null ? otherLanguageInfos != null : !thisLanguageInfos.equals(otherLanguageInfos)) {
            return false;
        }
        // The id is compared like any other field. Two default-constructed elements with identical
        // settings still differ, because each received its own random UUID.
        Object thisId = getId();
        Object otherId = other.getId();
        if (thisId == null ? otherId != null : !thisId.equals(otherId)) {
            return false;
        }
        Object thisCode = getCode();
        Object otherCode = other.getCode();
        if (thisCode == null ? otherCode != null : !thisCode.equals(otherCode)) {
            return false;
        }
        Object thisName = getName();
        Object otherName = other.getName();
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            return false;
        }
        Object thisLabelId = getLabelId();
        Object otherLabelId = other.getLabelId();
        if (thisLabelId == null ? otherLabelId != null : !thisLabelId.equals(otherLabelId)) {
            return false;
        }
        Object thisMDataType = getMDataType();
        Object otherMDataType = other.getMDataType();
        if (thisMDataType == null ? otherMDataType != null : !thisMDataType.equals(otherMDataType)) {
            return false;
        }
        Object thisDefaultValue = getDefaultValue();
        Object otherDefaultValue = other.getDefaultValue();
        if (thisDefaultValue == null ? otherDefaultValue != null : !thisDefaultValue.equals(otherDefaultValue)) {
            return false;
        }
        if (getLength() != other.getLength()) {
            return false;
        }
        if (getPrecision() != other.getPrecision()) {
            return false;
        }
        if (isRequire() != other.isRequire()) {
            return false;
        }
        if (isHide() != other.isHide()) {
            return false;
        }
        Object thisChildAssociations = getChildAssociations();
        Object otherChildAssociations = other.getChildAssociations();
        if (thisChildAssociations == null ? otherChildAssociations != null
                : !thisChildAssociations.equals(otherChildAssociations)) {
            return false;
        }
        Object thisContainEnumValues = getContainEnumValues();
        Object otherContainEnumValues = other.getContainEnumValues();
        if (thisContainEnumValues == null ? otherContainEnumValues != null
                : !thisContainEnumValues.equals(otherContainEnumValues)) {
            return false;
        }
        Object thisObjectType = getObjectType();
        Object otherObjectType = other.getObjectType();
        if (thisObjectType == null ? otherObjectType != null : !thisObjectType.equals(otherObjectType)) {
            return false;
        }
        if (isUdt() != other.isUdt()) {
            return false;
        }
        Object thisUdtPkgName = getUdtPkgName();
        Object otherUdtPkgName = other.getUdtPkgName();
        if (thisUdtPkgName == null ? otherUdtPkgName != null : !thisUdtPkgName.equals(otherUdtPkgName)) {
            return false;
        }
        Object thisUdtId = getUdtId();
        Object otherUdtId = other.getUdtId();
        if (thisUdtId == null ? otherUdtId != null : !thisUdtId.equals(otherUdtId)) {
            return false;
        }
        Object thisUdtName = getUdtName();
        Object otherUdtName = other.getUdtName();
        if (thisUdtName == null ? otherUdtName != null : !thisUdtName.equals(otherUdtName)) {
            return false;
        }
        // Reached only when every field matched.
        return true;
    }

    /**
     * Subclasses that add state should override this so that equality stays symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DataExchangeElement;
    }

    /**
     * Folds the same fields as equals, in the same order, into one int. Each step multiplies the
     * running result by 59 and adds the field's part: 43 for null, 79 for true, 97 for false, the
     * int itself for numbers, or the field's own hashCode. Overflow wraps silently, and equal
     * elements still always get equal results.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object source = getSource();
        // Worked example: with source null, the result goes from 1 to 1*59+43 = 102. If key is
        // true, the next step gives 102*59+79 = 6097.
        result = result * PRIME + (source == null ? 43 : source.hashCode());
        result = result * PRIME + (isKey() ? 79 : 97);
        Object fileElementName = getFileElementName();
        result = result * PRIME + (fileElementName == null ? 43 : fileElementName.hashCode());
        // Ints are added directly, so order 0 and order 1 differ by one at this step before later
        // multiplications spread the difference.
        result = result * PRIME + getOrder();
        Object format = getFormat();
        result = result * PRIME + (format == null ? 43 : format.hashCode());
        result = result * PRIME + (isWriteProtect() ? 79 : 97);
        result = result * PRIME + (isSum() ? 79 : 97);
        Object expression = getExpression();
        result = result * PRIME + (expression == null ? 43 : expression.hashCode());
        Object belongDeObjectId = getBelongDeObjectId();
        result = result * PRIME + (belongDeObjectId == null ? 43 : belongDeObjectId.hashCode());
        Object belongDeObject = getBelongDeObject();
        result = result * PRIME + (belongDeObject == null ? 43 : belongDeObject.hashCode());
        Object belongDeModelId = getBelongDeModelId();
        result = result * PRIME + (belongDeModelId == null ? 43 : belongDeModelId.hashCode());
        Object parentElementId = getParentElementId();
        result = result * PRIME + (parentElementId == null ? 43 : parentElementId.hashCode());
        Object udtElements = getUdtElements();
        // The list hash combines each nested element's hashCode, so the cost grows with the size
        // and depth of the UDT tree.
        result = result * PRIME + (udtElements == null ? 43 : udtElements.hashCode());
        result = result * PRIME + (isAssociation() ? 79 : 97);
        Object assHelpId = getAssHelpId();
        result = result * PRIME + (assHelpId == null ? 43 : assHelpId.hashCode());
        result = result * PRIME + (isEnableHelp() ? 79 : 97);
        Object helpFilterConditions = getHelpFilterConditions();
        result = result * PRIME + (helpFilterConditions == null ? 43 : helpFilterConditions.hashCode());
        Object cascadeHelpInfos = getCascadeHelpInfos();
        result = result * PRIME + (cascadeHelpInfos == null ? 43 : cascadeHelpInfos.hashCode());
        result = result * PRIME + (isMultiLanguage() ? 79 : 97);
        result = result * PRIME + (isEnableI18nInput() ? 79 : 97);
        Object languageInfos = getLanguageInfos();
        result = result * PRIME + (languageInfos == null ? 43 : languageInfos.hashCode());
        Object id = getId();
        // Including the id means two otherwise identical default-constructed elements almost
        // surely hash differently.
        result = result * PRIME + (id == null ? 43 : id.hashCode());
        Object code = getCode();
        result = result * PRIME + (code == null ? 43 : code.hashCode());
        Object name = getName();
        result = result * PRIME + (name == null ? 43 : name.hashCode());
        Object labelId = getLabelId();
        result = result * PRIME + (labelId == null ? 43 : labelId.hashCode());
        Object mDataType = getMDataType();
        result = result * PRIME + (mDataType == null ? 43 : mDataType.hashCode());
        Object defaultValue = getDefaultValue();
        result = result * PRIME + (defaultValue == null ? 43 : defaultValue.hashCode());
        result = result * PRIME + getLength();
        result = result * PRIME + getPrecision();
        result = result * PRIME + (isRequire() ? 79 : 97);
        result = result * PRIME + (isHide() ? 79 : 97);
        Object childAssociations = getChildAssociations();
        result = result * PRIME + (childAssociations == null ? 43 : childAssociations.hashCode());
        Object containEnumValues = getContainEnumValues();
        result = result * PRIME + (containEnumValues == null ? 43 : containEnumValues.hashCode());
        Object objectType = getObjectType();
        result = result * PRIME + (objectType == null ? 43 : objectType.hashCode());
        // The UDT flag and its three strings come last, matching the last checks in equals.
        result = result * PRIME + (isUdt() ? 79 : 97);
        Object udtPkgName = getUdtPkgName();
        result = result * PRIME + (udtPkgName == null ? 43 : udtPkgName.hashCode());
        Object udtId = getUdtId();
        result = result * PRIME + (udtId == null ? 43 : udtId.hashCode());
        Object udtName = getUdtName();
        result = result * PRIME + (udtName == null ? 43 : udtName.hashCode());
        return result;
    }

    /**
     * Prints every field by name in the same order as equals. Nested lists and the owning object
     * print through their own toString, so the text grows with the depth of udtElements and with
     * whatever belongDeObject prints.
     */
    @Override
    public String toString() {
        return "DataExchangeElement(source=" + getSource() + ", key=" + isKey() + ", fileElementName="
                + getFileElementName() + ", order=" + getOrder() + ", format=" + getFormat() + ", writeProtect="
                + isWriteProtect() + ", sum=" + isSum() + ", expression=" + getExpression() + ", belongDeObjectId="
                + getBelongDeObjectId() + ", belongDeObject=" + getBelongDeObject() + ", belongDeModelId="
                + getBelongDeModelId() + ", parentElementId=" + getParentElementId() + ", udtElements="
                + getUdtElements() + ", association=" + isAssociation() + ", assHelpId=" + getAssHelpId()
                + ", enableHelp=" + isEnableHelp() + ", helpFilterConditions=" + getHelpFilterConditions()
                + ", cascadeHelpInfos=" + getCascadeHelpInfos() + ", multiLanguage=" + isMultiLanguage()
                + ", enableI18nInput=" + isEnableI18nInput() + ", languageInfos=" + getLanguageInfos() + ", id="
                + getId() + ", code=" + getCode() + ", name=" + getName() + ", labelId=" + getLabelId() + ", mDataType="
                + getMDataType() + ", defaultValue=" + getDefaultValue() + ", length=" + getLength() + ", precision="
                + getPrecision() + ", require=" + isRequire() + ", hide=" + isHide() + ", childAssociations="
                + getChildAssociations() + ", containEnumValues=" + getContainEnumValues() + ", objectType="
                + getObjectType() + ", udt=" + isUdt() + ", udtPkgName=" + getUdtPkgName() + ", udtId=" + getUdtId()
                + ", udtName=" + getUdtName() + ")";
    }
}
