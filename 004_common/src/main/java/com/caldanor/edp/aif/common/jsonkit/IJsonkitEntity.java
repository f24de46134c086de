/*
 * Contract for objects that convert to and from JSON text and KitJsonObject trees.
 */
package com.caldanor.edp.aif.common.jsonkit;

public interface IJsonkitEntity {

    String ToJson();
    void FromJson(String json);

    KitJsonObject ToJsonObject();
    void FromJsonObject(KitJsonObject obj);
}
