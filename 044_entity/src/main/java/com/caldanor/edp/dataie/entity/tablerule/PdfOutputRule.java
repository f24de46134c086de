/*
 * Adds nothing to ObjectOutputRule; the JsonNode constructor hands the node straight to the
 * superclass parser.
 */
package com.caldanor.edp.dataie.entity.tablerule;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.tablerule.common.ObjectOutputRule;

public class PdfOutputRule extends ObjectOutputRule {
    public PdfOutputRule() {
    }

    public PdfOutputRule(JsonNode jsonNode) {
        super(jsonNode);
    }
}
