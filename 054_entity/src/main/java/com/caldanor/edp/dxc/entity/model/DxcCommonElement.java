/*
 * Lombok-built data holder describing one entity field: its column, type, key and required flags,
 * association, enum values and nested udt fields. getChildElements flattens the udt nesting,
 * isEnum reads the enum list, and clone makes a shallow copy.
 */
package com.caldanor.edp.dxc.entity.model;

import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class DxcCommonElement implements Cloneable {

    private String id;
    private String code;
    private String name;

    //多语编号
    private String labelId;
    private String colId;
    private DataType dataType;
    //是否主键
    private boolean isKey;
    //关联id
    private String objectId;
    private String modelId;
    private int length;
    private int precision;
    private boolean isRequire;
    //单值关联、枚举、动态属性
    private ElementObjectType objectType;
    private String defaultValue;
    private DxcAssociation dxcAssociation;
    private List<DxcEnumValue> containEnumValues;
    //是否为udt字段
    private boolean isUdt;
    //udt id
    private String udtId;
    private String udtName;
    //udt 的命名空间
    private String udtPkgName;
    //包含的udt字段
    private List<DxcCommonElement> udtElements;
    private String parentElementId;
    //是否为关联字段
    private boolean isAssociation;

    //是否多语字段
    private boolean isMultiLanguage;
    //是否多语言时无工作台模式
    private boolean enableI18nInput;

    //生成文件的内部栏位名名,包括属性关联或者udt的栏位
    private String fileElementName;

    /**
     * Lombok names the setter for a boolean field called isKey setKey, so this adds the setIsKey
     * form as well; the three setters below do the same for their fields.
     */
    public void setIsKey(boolean key) {
        this.isKey = key;
    }

    public void setIsRequire(boolean require) {
        this.isRequire = require;
    }

    public void setIsUdt(boolean udt) {
        this.isUdt = udt;
    }

    public void setIsAssociation(boolean association) {
        this.isAssociation = association;
    }

    public boolean isRequire() {
        return this.isRequire;
    }

    /**
     * Depth-first flattening of the udt tree that leaves out this element: if A has child B and B
     * holds C, A yields [B, C]; a null udtElements yields an empty list.
     */
    public List<DxcCommonElement> getChildElements() {
        List<DxcCommonElement> elements = new ArrayList<>();
        if (udtElements != null) {
            for (DxcCommonElement udtElement : udtElements) {
                elements.add(udtElement);
                elements.addAll(udtElement.getChildElements());
            }
        }
        return elements;
    }

    /**
     * True only for a non-null, non-empty containEnumValues list, whatever objectType says.
     */
    public boolean isEnum() {
        if (getContainEnumValues() != null && getContainEnumValues().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Shallow copy, so the lists and dxcAssociation are shared with the original; the catch cannot
     * fire because the class implements Cloneable.
     */
    @Override
    public DxcCommonElement clone() {
        DxcCommonElement dxcCommonElement = null;
        try {
            dxcCommonElement = (DxcCommonElement) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException("克隆DxcCommonElement异常", e);
        }
        return dxcCommonElement;
    }
}
