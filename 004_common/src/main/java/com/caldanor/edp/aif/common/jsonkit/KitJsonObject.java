/*
 * In-memory JSON object node that holds named members and writes them out as JSON text. Members
 * live in a KitJsonObjectAttributes, which pairs a name map for lookups with a list that fixes
 * output order. ToJson creates one KitJsonBuilder, lets BuildJson append into it and returns its
 * text. BuildJson calls each member value's BuildJson on that same builder, so nested objects and
 * arrays land in one output.
 */
package com.caldanor.edp.aif.common.jsonkit;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class KitJsonObject extends KitJsonValue {
    /**
     * 属性
     */
    private KitJsonObjectAttributes attributes = new KitJsonObjectAttributes();

    /**
     * 转换为json字符串
     * @return
     */
    @Override
    public String ToJson() {
        KitJsonBuilder sb = new KitJsonBuilder();
        BuildJson(sb);
        return sb.ToJson();
    }

    /**
     * 建立Json
     * @param builder
     */
    @Override
    protected void BuildJson(KitJsonBuilder builder){
        builder.Append('{');

        // Walks the list rather than the map, so members come out in the order their keys were
        // first added.
        Iterator<KitJsonObjectAttribute> iterator=attributes.GetList().iterator();
        for (;iterator.hasNext();){
            KitJsonObjectAttribute attr=iterator.next();
            // The key is written as a KitJsonString, so quotes and backslashes in it are escaped.
            new KitJsonString(attr.getKey()).BuildJson(builder);
            builder.Append(':');
            attr.getValue().BuildJson(builder);
            // Commas go only between members, so there is no trailing comma and an empty object
            // yields {}.
            if (iterator.hasNext()) {
                builder.Append(',');
            }
        }
        builder.Append('}');
    }

    /**
     * 增加属性
     * @param attribute
     */
    public void AddAttribute(KitJsonObjectAttribute attribute){
        attributes.Add(attribute);
    }

    /**
     * 获取属性
     * @param attributeName
     * @return
     */
    public KitJsonObjectAttribute GetAttribute(String attributeName){
        // Null when no member has that name.
        return GetAttributeMap().get(attributeName);
    }

    /**
     * 是否包含属性
     * @param attributeName
     * @return
     */
    public boolean HasAttribute(String attributeName){
        return GetAttributeMap().containsKey(attributeName);
    }

    /**
     * 删除属性
     * @param attributeName
     */
    public void RemoveAttribute(String attributeName){
        attributes.Remove(attributeName);
    }

    /**
     * 清空属性
     */
    public void ClearAttributes(){
        attributes.Clear();
    }

    /**
     * 获取属性Map
     * @return
     */
    public Map<String, KitJsonObjectAttribute> GetAttributeMap(){
        return attributes.GetMap();
    }

    /**
     * 获取属性list
     * @return
     */
    public List<KitJsonObjectAttribute> GetAttributeList(){
        return attributes.GetList();
    }

}
