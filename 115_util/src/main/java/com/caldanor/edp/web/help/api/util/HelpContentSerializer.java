/*
 * Rebuilds a help metadata object from JSON text that arrives escaped, unescaping it before
 * mapping.
 */
package com.caldanor.edp.web.help.api.util;

import com.caldanor.edp.cdp.common.utils.json.JsonUtil;
import com.caldanor.edp.web.help.metadata.HelpMetadataContent;

import org.apache.commons.lang3.StringEscapeUtils;

public class HelpContentSerializer {
    public static HelpMetadataContent deSerialize(String contentString) {
        // Escaped quotes would otherwise break parsing.
        String json = StringEscapeUtils.unescapeJson(contentString);
        return JsonUtil.toObject(json,HelpMetadataContent.class);
    }
}
