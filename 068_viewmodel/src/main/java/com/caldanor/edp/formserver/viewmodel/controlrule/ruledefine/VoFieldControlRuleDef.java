/*
 * Defines which changes are permitted on a view-model field and what each rule defaults to.
 * Constructing it links it to a parent definition, tags it with the field rule object type, and
 * then fills seven rule items. Only the name rule defaults to Allow; length, precision, default
 * value, multi-language, read-only and required all default to Forbiddon. Jackson writes and reads
 * it through the paired definition serializer and parser named in the annotations.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefItem;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefinition;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleValue;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.cm.CommonFieldRuleNames;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmFieldControlRuleDef;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmRuleNames;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.parser.VoFieldControlRuleDefParser;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.serializer.VoFieldControlRuleDefSerializer;

@JsonSerialize(using = VoFieldControlRuleDefSerializer.class)
@JsonDeserialize(using = VoFieldControlRuleDefParser.class)
public class VoFieldControlRuleDef extends CmFieldControlRuleDef {
    public VoFieldControlRuleDef(ControlRuleDefinition parentRuleDefinition){
        super(parentRuleDefinition);
        // The type string "GspViewElement" is read from VoFieldControlRuleNames each time an
        // instance is built, before any rule item is attached.
        super.setRuleObjectType(VoFieldControlRuleNames.VoFieldRuleObjectType);
        init();
    }

    private void init(){
        // Each item is an anonymous subclass whose instance initializer sets the rule name,
        // display label, description and default value. The label and description strings are
        // user-facing Chinese text. One local variable is reused for every rule, which is fine
        // because each setter receives its item before the variable is reassigned.
        ControlRuleDefItem item = new ControlRuleDefItem() {
            {
                setRuleName(CmRuleNames.Name);
                setRuleDisplayName("名称");
                setDescription("字段名称");
                // The name is the only field rule left open by default; every item after it
                // defaults to Forbiddon.
                setDefaultRuleValue(ControlRuleValue.Allow);
            }
        };
        this.setNameControlRule(item);//名称

        item = new ControlRuleDefItem() {
            {
                setRuleName(CommonFieldRuleNames.Length);
                setRuleDisplayName("长度");
                setDescription("字段长度");
                setDefaultRuleValue(ControlRuleValue.Forbiddon);
            }
        };
        this.setLengthControlRule(item);//字段长度

        item = new ControlRuleDefItem() {
            {
                setRuleName(CommonFieldRuleNames.Precision);
                setRuleDisplayName("精度");
                setDescription("字段精度");
                setDefaultRuleValue(ControlRuleValue.Forbiddon);
            }
        };
        this.setPrecisionControlRule(item);//字段精度

        item = new ControlRuleDefItem() {
            {
                setRuleName(CommonFieldRuleNames.DefaultValue);
                setRuleDisplayName("默认值");
                setDescription("字段默认值");
                setDefaultRuleValue(ControlRuleValue.Forbiddon);
            }
        };
        this.setDefaultValueControlRule(item);//字段默认值

        item = new ControlRuleDefItem() {
            {
                setRuleName(CommonFieldRuleNames.MultiLanField);
                setRuleDisplayName("是否多语");
                setDescription("字段多语设置");
                setDefaultRuleValue(ControlRuleValue.Forbiddon);
            }
        };
        this.setMultiLanFieldControlRule(item);//是否使用多语字段

        item = new ControlRuleDefItem() {
            {
                setRuleName(CommonFieldRuleNames.Readonly);
                setRuleDisplayName("是否只读");
                setDescription("字段只读设置");
                setDefaultRuleValue(ControlRuleValue.Forbiddon);
            }
        };
        this.setReadonlyControlRule(item);//是否只读

        item = new ControlRuleDefItem() {
            {
                setRuleName(CommonFieldRuleNames.Required);
                setRuleDisplayName("是否必填");
                setDescription("字段必填设置");
                setDefaultRuleValue(ControlRuleValue.Forbiddon);
            }
        };
        // Required is the last of the seven items. Adding a rule means writing another item block
        // and calling the matching setter inherited from the common base.
        this.setRequiredControlRule(item);//是否必填
    }
}
