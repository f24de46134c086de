/*
 * Lazily reads the extract-configuration list from one JSON file section into a static list that
 * every instance shares, then looks entries up by type code. loadExtractConfigration fills the
 * static field through MetadataServiceHelper only while the field is null or empty.
 * getExtractConfigurationData calls it first and then scans the field directly, so the static
 * setter can preload or replace the list without reading the file.
 */
package com.caldanor.edp.lcm.metadata.common;

import com.caldanor.edp.lcm.metadata.api.entity.ExtractConfigration;
import com.caldanor.edp.lcm.metadata.config.MetadataServiceHelper;

import java.io.IOException;
import java.util.List;

public class ExtractConfigLoader {

    private static String fileName = "jstack/config/platform/common/lcm_gspprojectextend.json";
    private static String sectionName = "ExtractConfigration";
    public static List<ExtractConfigration> extractConfigrations;

    /**
     * An empty result is read again on the next call. On IOException the trace is printed, null is
     * returned and the field keeps its old value, so a later call tries again.
     */
    protected List<ExtractConfigration> loadExtractConfigration() {
        MetadataServiceHelper metadataServiceHelper = new MetadataServiceHelper();
        try {
            if (extractConfigrations == null || extractConfigrations.size() <= 0) {
                extractConfigrations = metadataServiceHelper.getExtractConfigrationList(fileName, sectionName);
                return extractConfigrations;
            } else {
                return extractConfigrations;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected ExtractConfigration getExtractConfigurationData(String typeName) {
        loadExtractConfigration();
        if (extractConfigrations == null || extractConfigrations.size() <= 0) {
            return null;
        }
        for (ExtractConfigration data : extractConfigrations) {
            // The match ignores case, so "Form" matches "form", and the first match wins; typeName
            // and each entry's typeCode must be non-null.
            if (data.typeCode.toLowerCase().equals(typeName.toLowerCase())) {
                return data;
            }
        }
        return null;
    }

    public static void setExtractConfigrations(List<ExtractConfigration> extractConfigrations) {
        ExtractConfigLoader.extractConfigrations = extractConfigrations;
    }

    public static List<ExtractConfigration> getExtractConfigrations() {
        return extractConfigrations;
    }
}
