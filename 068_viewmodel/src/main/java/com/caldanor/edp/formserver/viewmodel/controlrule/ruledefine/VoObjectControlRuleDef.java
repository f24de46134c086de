/*
 * Defines which structural changes are permitted on a view-model object and nests the field rules
 * under it. The constructor links the parent definition, tags the object type from
 * VoObjectRuleDefNames, then fills five items. Renaming, adding child objects and adding fields
 * default to Allow, while modifying child objects or existing fields default to Forbiddon. It
 * finally builds a field definition whose parent is this object and stores it in the child rule
 * map.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefItem;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefinition;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleValue;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.cm.CommonDataTypeRuleNames;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmEntityControlRuleDef;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmEntityRuleNames;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmRuleNames;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.parser.VoObjectControlRuleDefParser;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.serializer.VoObjectControlRuleDefSerializer;

@JsonSerialize(using = VoObjectControlRuleDefSerializer.class)
@JsonDeserialize(using = VoObjectControlRuleDefParser.class)
public class VoObjectControlRuleDef extends CmEntityControlRuleDef {
    public VoObjectControlRuleDef(ControlRuleDefinition parentRuleDefinition) {
        super(parentRuleDefinition);
        super.setRuleObjectType(VoObjectRuleDefNames.VoObjectRuleObjectType);
        init();
    }

    private void init() {
        // Items are built as anonymous subclasses configured in instance initializers, one per
        // rule, and each is handed to its setter before the variable is reused.
        ControlRuleDefItem item = new ControlRuleDefItem() {
            {
                setRuleName(CmRuleNames.Name);
                setRuleDisplayName("名称");
                setDescription("节点名称");
                setDefaultRuleValue(ControlRuleValue.Allow);
            }
        };
        this.setNameControlRule(item);//名称

        item = new ControlRuleDefItem() {
            {
                setRuleName(CmEntityRuleNames.AddChildEntity);
                setRuleDisplayName("添加子节点");
                setDescription("添加子节点");
                setDefaultRuleValue(ControlRuleValue.Allow);
            }
        };
        this.setAddChildEntityControlRule(item);//添加子实体

        item = new ControlRuleDefItem() {
            {
                setRuleName(CmEntityRuleNames.ModifyChildEntities);
                setRuleDisplayName("修改子节点信息");
                setDescription("修改子节点信息");
                setDefaultRuleValue(ControlRuleValue.Forbiddon);
            }
        };
        this.setModifyChildEntitiesControlRule(item);//修改子实体信息

        item = new ControlRuleDefItem() {
            {
                setRuleName(CommonDataTypeRuleNames.AddField);
                setRuleDisplayName("添加字段");
                setDescription("添加字段");
                setDefaultRuleValue(ControlRuleValue.Allow);
            }
        };
        this.setAddFieldControlRule(item);//添加字段

        item = new ControlRuleDefItem() {
            {
                setRuleName(CommonDataTypeRuleNames.ModifyFields);
                setRuleDisplayName("修改字段信息");
                setDescription("修改字段信息");
                setDefaultRuleValue(ControlRuleValue.Forbiddon);
            }
        };
        this.setModifyFieldsControlRule(item);//修改字段信息

        // Passing this makes the object definition the field definition's parent. The field
        // constructor runs its own init immediately, so its seven items exist before it is stored
        // under "Element", the same name VoObjectControlRuleParser uses for field children.
        VoFieldControlRuleDef fieldRuleDef = new VoFieldControlRuleDef(this);

        //字段的权限
        getChildControlRules().put("Element", fieldRuleDef);
    }
}
