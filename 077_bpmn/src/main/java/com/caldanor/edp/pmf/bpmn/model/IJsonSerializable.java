package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;

/**
 * 表示可以序列化或逆序列化为 JsonObject 的类型。
 */
public abstract interface IJsonSerializable {
    /**
     * 将当前对象转换为 JsonObject。
     *
     * @return JsonObject。
     */
    JsonObject ConvertToJsonObject();

    /**
     * 从 JsonObject 加载当前对象。
     *
     * @param obj 要加载的 JsonObject 对象。
     */
    void LoadFromJsonObject(JsonObject obj);
}
