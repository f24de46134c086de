/*
 * Copies the "extension" JSON property into a BaseExtension's map when reading and writes the map
 * back under that name when writing. An absent property leaves the map unchanged, and a null map
 * is not written.
 */
package com.caldanor.edp.caf.cef.schema.base.extension;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;

import java.util.Map;

public class BaseExtensionSerializer {
    public static void deSerialize(BaseExtension extension,JsonNode jobj){
        if(JsonUtil.isExistsProp(jobj,"extension")){
            extension.setDict(JsonUtil.getPropValue(jobj, "extension", Map.class));
        }
    }

    public static void serializer( BaseExtension extension,JsonNode jobj){
        if(extension.getDict()!=null) {
            JsonUtil.setPropValue(jobj, "extension", extension.getDict());
        }
    }
}
