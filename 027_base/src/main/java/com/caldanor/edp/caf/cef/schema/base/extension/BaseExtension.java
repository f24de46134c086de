/*
 * Holds extension entries as a string-to-string map and reads them back by key. While the map is
 * null, the key list and every value lookup return null rather than an empty result.
 */
package com.caldanor.edp.caf.cef.schema.base.extension;

import com.caldanor.edp.caf.cef.schema.Extension;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseExtension implements Extension {
    private Map<String, String> dict;

    public Map<String, String> getDict() {
        return dict;
    }
    public void setDict(Map<String, String> dict) {
        this.dict = dict;
    }

    public List<String> getExtensionKeys() {
        if(this.dict==null){
            return null;
        }
        String[]result= new String[this.dict.keySet().size()];
        // Builds a new list, so changing it leaves the map untouched; its order follows the map's
        // key set.
        return new ArrayList<>(this.dict.keySet());
    }

    public String getExtensionValue(String key) {
        if(this.dict==null){
            return null;
        }
        if(!this.dict.containsKey(key)){
            return null;
        }
        return this.dict.get(key);
    }

    /**
     * The value converted to the given type; null as for getExtensionValue(String).
     */
    public <T> T getExtensionValue(String key, Class<T> type) {
        String value = getExtensionValue(key);
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        // Targets other than String go through Jackson conversion, for example a numeric string
        // read as Integer.class.
        return new ObjectMapper().convertValue(value, type);
    }
}
