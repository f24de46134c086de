/*
 * Describes one bill detail: a detail code and a list of detail data ids. The ids are not written
 * as a nested list, unlike the other list fields in these classes. ConvertToJsonObject encodes
 * them with StringListToJson, and LoadFromJsonObject reads the attribute back as a string and
 * decodes it with StringListFromJson.
 */
package com.caldanor.edp.bif.runtime.tracking;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 单据明细信息
 */
public class BillDetailInfo extends JsonConvertableImpl {
    /**
     * 明细编号
     */
    private String detailCode;

    /**
     * 明细数据标识列表
     */
    private List<String> detailIds = new ArrayList<String>();

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();

        detailCode = null;

        // Replaces the held id list rather than clearing it in place. Loading afterwards assigns a
        // new list.
        detailIds = new ArrayList<String>();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "detailCode", detailCode);

        // This encoding and the decoding in LoadFromJsonObject form a pair. Changing one without
        // the other breaks the round trip of detailIds.
        BpmnModelJsonHelper.SetAttributeValue(obj, "detailIds", BpmnModelJsonHelper.StringListToJson(detailIds));

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        detailCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "detailCode");

        // Decoding starts from the string form of the attribute, which StringListFromJson then
        // turns back into the id list.
        detailIds = BpmnModelJsonHelper.StringListFromJson(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "detailIds"));
    }

    /**
     * 明细编号
     */
    public String getDetailCode() {
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    /**
     * 明细数据标识列表
     */
    public List<String> getDetailIds() {
        return detailIds;
    }

    public void setDetailIds(List<String> detailIds) {
        this.detailIds = detailIds;
    }
}
