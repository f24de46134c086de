/*
 * Lazily loads the metadata-configuration list from the MetadataConfiguration section of one JSON
 * file into a static list that all instances share, and finds an entry by type code. Constructing
 * an instance triggers the load, and getMetadataConfigurationData retries it before each lookup.
 * The static setter can replace the list, so later lookups skip the file while the list is
 * non-empty.
 */
package com.caldanor.edp.lcm.metadata.common;

import com.caldanor.edp.lcm.metadata.config.MetadataServiceHelper;
import com.caldanor.edp.lcm.metadata.entity.MetadataConfiguration;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class MetadataConfigurationLoader implements Serializable {
    private static String fileName = "jstack/config/platform/common/lcm_metadataextend.json";
    private static String sectionName = "MetadataConfiguration";
    public static List<MetadataConfiguration> metadataConfigurations;

    public MetadataConfigurationLoader() {
        loadMetadataConfigurations();
    }

    /**
     * Reads the file only while the field is null or empty. An IOException prints its trace and
     * returns null, leaving the field unchanged so the next call tries again.
     */
    protected List<MetadataConfiguration> loadMetadataConfigurations() {
        MetadataServiceHelper metadataServiceHelper = new MetadataServiceHelper();
        try {
            if (metadataConfigurations == null || metadataConfigurations.size() <= 0) {
                metadataConfigurations = metadataServiceHelper.getMetadataConfigurationList(fileName, sectionName);
                return metadataConfigurations;
            } else {
                return metadataConfigurations;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected MetadataConfiguration getMetadataConfigurationData(String typeName) {
        loadMetadataConfigurations();
        if (metadataConfigurations == null || metadataConfigurations.size() <= 0) {
            return null;
        }
        for (MetadataConfiguration data : metadataConfigurations) {
            // Compares common.typeCode without regard to case and returns the first hit; typeName,
            // each entry's common and its typeCode must be non-null.
            if (data.common.typeCode.toLowerCase().equals(typeName.toLowerCase())) {
                return data;
            }
        }
        return null;
    }

    public static void setMetadataConfigurations(List<MetadataConfiguration> metadataConfigurations) {
        MetadataConfigurationLoader.metadataConfigurations = metadataConfigurations;
    }

    public static List<MetadataConfiguration> getMetadataConfigurations() {
        return metadataConfigurations;
    }


}
