/*
 * Wraps a string-keyed map of defaults; the getter returns the live map for filling.
 */
package com.caldanor.edp.bff.entity.defaultvalue;

import java.util.HashMap;

/*
* 对VO字段值的默认处理
* */
public class VoDefaultValue {
    private  HashMap<String, Object> defaultValue = new HashMap<>();
    public final HashMap<String, Object> getDefaultValue() {return defaultValue;}
}
