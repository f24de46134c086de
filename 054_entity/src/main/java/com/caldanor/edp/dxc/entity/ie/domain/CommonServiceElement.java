/*
 * A column element that adds association help, filter conditions, cascade links, language data and
 * protect, sum and hide flags to the base element. Its edit type is derived from the base
 * element's data.
 */
package com.caldanor.edp.dxc.entity.ie.domain;

import com.caldanor.edp.dxc.entity.ie.common.ColumnEditType;
import com.caldanor.edp.dxc.entity.ie.common.DxcCascadeHelpInfo;
import com.caldanor.edp.dxc.entity.ie.common.DxcLanguageInfo;
import com.caldanor.edp.dxc.entity.ie.common.HelpFilterCondition;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

//子列对象
@Data
@EqualsAndHashCode(callSuper = true)
public class CommonServiceElement extends DxcCommonElement implements Cloneable {
    //是否可关联录入
    private boolean enableAssHelp;

    //列编辑类型
    private ColumnEditType columnEditType;

    //关联列显示字段id
    private String assDisplayFieldId;

    //关联过滤条件
    private List<HelpFilterCondition> helpFilterConditions;

    //预关联列(多个)
    private List<DxcCascadeHelpInfo> dxcCascadeHelpInfos;
    private List<DxcLanguageInfo> languageInfos;

    //当前语种
    private String currentLanCode;

    //是否保护
    private boolean protect;

    //是否求和列
    private boolean sumCol;

    //是否隐藏
    private boolean isHide;

    /**
     * Recomputes and overwrites the field on every call, so any value set through the setter is
     * lost. The order is: an association with UDT children gives Association, then non-empty enum
     * values give Enum, then a UDT gives Udt, otherwise Default. Input is never produced here.
     */
    public ColumnEditType getColumnEditType() {
        if (super.isAssociation() && super.getUdtElements() != null && super.getUdtElements().size() > 0) {
            columnEditType = ColumnEditType.Association;
        } else if (super.getContainEnumValues() != null && super.getContainEnumValues().size() > 0) {
            columnEditType = ColumnEditType.Enum;
        } else if (super.isUdt()) {
            columnEditType = ColumnEditType.Udt;
        } else {
            columnEditType = ColumnEditType.Default;
        }
        return this.columnEditType;
    }

    /**
     * 返回显示类型的列信息
     */
    public DxcCommonElement getAssDisplayEle() {
        // Searches the UDT children only when the column is an association, help is enabled and
        // children exist. Returns the first child whose id equals assDisplayFieldId, or null if
        // none matches. A null assDisplayFieldId throws NullPointerException here.
        if (super.isAssociation() && enableAssHelp && super.getUdtElements() != null && super.getUdtElements().size() > 0) {
            for (DxcCommonElement element : super.getUdtElements()) {
                if (getAssDisplayFieldId().equals(element.getId())) {
                    return element;
                }
            }
        }

        return null;
    }

    @Override
    public CommonServiceElement clone() {
        // The cast relies on the base class clone returning an object of this runtime class.
        return (CommonServiceElement) super.clone();
    }
}
