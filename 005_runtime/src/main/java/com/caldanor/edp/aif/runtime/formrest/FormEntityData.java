/*
 * A tree of form data: each node has a data ID and a map from child names to lists of child nodes.
 * The map is written to JSON as a "children" object keyed by the map keys and read back
 * recursively as FormEntityData.
 */
package com.caldanor.edp.aif.runtime.formrest;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormEntityData extends JsonConvertableImpl {

    private String dataId;

    private Map<String, List<FormEntityData>> children = new HashMap<>();

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.dataId = null;
        // The map is emptied in place, not replaced, so a map passed in through setChildren or
        // taken from getChildren is cleared too; a null map stays null.
        if (this.children != null)
            this.children.clear();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "dataId", this.dataId);
        // A null map leaves out the "children" attribute entirely.
        if (this.children != null) {
            JsonObject childrenObj = new JsonObject();
            for (String key : this.children.keySet()) {
                BpmnModelJsonHelper.SetAttributeValue(childrenObj, key, this.children.get(key));
            }
            BpmnModelJsonHelper.SetAttributeValue(obj, "children", childrenObj);
        }

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.dataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "dataId");
        JsonObject childrenObj = (JsonObject) BpmnModelJsonHelper.GetAttributeValue(obj, "children");
        if (childrenObj != null) {
            // A null map is replaced before loading; loaded keys are put into the existing map,
            // overwriting entries of the same name.
            if (this.children == null)
                this.children = new HashMap<>();
            for (String key : childrenObj.keySet()) {
                // Each list element is loaded as a FormEntityData, so nesting can go to any depth.
                List<FormEntityData> value = BpmnModelJsonHelper.GetAttributeValueAsList(childrenObj, key, FormEntityData.class);
                this.children.put(key, value);
            }
        }
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public Map<String, List<FormEntityData>> getChildren() {
        return children;
    }

    public void setChildren(Map<String, List<FormEntityData>> children) {
        this.children = children;
    }
}
