/*
 * Lazily loads the metadata-type list from the MetadataType section of the same JSON file that
 * holds MetadataConfiguration, and keeps it in a static list that all instances share. The
 * constructor triggers the load. The static setter can supply or replace the list, and later loads
 * don't read the file while that list is non-empty.
 */
package com.caldanor.edp.lcm.metadata.common;

import com.caldanor.edp.lcm.metadata.config.MetadataServiceHelper;
import com.caldanor.edp.lcm.metadata.entity.MetadataType;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

/**
 * Metadata type configuration class
 */
public class MetadataTypeConfigLoader implements Serializable {
    /**
     * configuration file path
     */
    private static String fileName = "jstack/config/platform/common/lcm_metadataextend.json";
    /**
     * configuration section name
     */
    private static String sectionName = "MetadataType";
    /**
     * metadata type list
     */
    public static List<MetadataType> metadataType;

    public MetadataTypeConfigLoader() {
        loadMetadataConfigurations();
    }

    /**
     * Follows the same load-once rule as the other loaders: an empty list is read again next time,
     * and an IOException prints its trace and returns null.
     */
    protected List<MetadataType> loadMetadataConfigurations() {
        MetadataServiceHelper metadataServiceHelper = new MetadataServiceHelper();
        try {
            if (metadataType == null || metadataType.size() <= 0) {
                metadataType = metadataServiceHelper.getMetadataTypeList(fileName, sectionName);
                return metadataType;
            } else {
                return metadataType;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setMetadataType(List<MetadataType> metadataType) {
        MetadataTypeConfigLoader.metadataType = metadataType;
    }

    public static List<MetadataType> getMetadataType() {
        return metadataType;
    }
}
