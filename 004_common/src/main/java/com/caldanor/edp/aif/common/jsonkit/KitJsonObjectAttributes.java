/*
 * Keeps members in a HashMap by key for lookup and an ArrayList for order. Add, Remove and Clear
 * each update both, so the two stay in step.
 */
package com.caldanor.edp.aif.common.jsonkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KitJsonObjectAttributes {
    /**
     * 属性字典
     */
    private Map<String,KitJsonObjectAttribute> map=new HashMap<>();

    /**
     * 属性表
     */
    private List<KitJsonObjectAttribute> list=new ArrayList<>();

    /**
     * 增加属性
     * @param attribute
     */
    public void Add(KitJsonObjectAttribute attribute){
        KitJsonObjectAttribute old=map.put(attribute.getKey(),attribute);
        if (old!=null) {
            // A repeated key overwrites the old entry's list slot, so the member keeps its
            // original position.
            list.set(list.indexOf(old),attribute);
        } else {
            list.add(attribute);
        }
    }

    /**
     * 删除属性
     * @param key
     * @return
     */
    public boolean Remove(String key) {
        // For an unknown key, map.remove yields null, list.remove(null) finds nothing, and false
        // is returned.
        return list.remove(map.remove(key));
    }

    /**
     * 获取属性的map
     * @return
     */
    public Map<String, KitJsonObjectAttribute> GetMap(){
        return Collections.unmodifiableMap(map);
    }

    /**
     * 获取属性的list
     * @return
     */
    public List<KitJsonObjectAttribute> GetList(){
        return Collections.unmodifiableList(list);
    }

    /**
     * 清空属性
     */
    public void Clear(){
        map.clear();
        list.clear();
    }
}
