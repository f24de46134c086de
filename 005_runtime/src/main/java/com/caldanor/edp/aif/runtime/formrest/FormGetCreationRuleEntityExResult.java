/*
 * Result holding a list of slim creation rule entities, written as the "ruleEntityExes" attribute
 * and read back as SlimCreationRuleEntityEx instances.
 */
package com.caldanor.edp.aif.runtime.formrest;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.common.slimentity.ISlimCreationRuleEntityEx;
import com.caldanor.edp.aif.common.slimentity.impl.SlimCreationRuleEntityEx;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: FormGetCreationRuleEntityExResult
 * @Description: 精简的创建规则实体信息返回数据对象
 */
public class FormGetCreationRuleEntityExResult extends JsonConvertableImpl {


    //region Attributes

    private List<ISlimCreationRuleEntityEx> ruleEntityExes = new ArrayList<>();

    //endregion

    //region ConvertMethods

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // A new list replaces the old one, so a list taken earlier from getRuleEntityExes keeps
        // its entries.
        this.ruleEntityExes = new ArrayList<ISlimCreationRuleEntityEx>();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        // The interface-typed list goes in as is, while loading needs a concrete class, which is
        // why LoadFromJsonObject names SlimCreationRuleEntityEx.
        BpmnModelJsonHelper.SetAttributeValue(obj, "ruleEntityExes", this.ruleEntityExes);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // Elements are created as SlimCreationRuleEntityEx whatever concrete type was stored, so
        // other implementations of the interface come back as that class after a round trip.
        this.ruleEntityExes = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "ruleEntityExes", SlimCreationRuleEntityEx.class);

    }

    //endregion

    //region Properties

    public List<ISlimCreationRuleEntityEx> getRuleEntityExes() {
        return ruleEntityExes;
    }

    public void setRuleEntityExes(List<ISlimCreationRuleEntityEx> ruleEntityExes) {
        this.ruleEntityExes = ruleEntityExes;
    }

    //endregion

}
