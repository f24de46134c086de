/*
 * Increment deserializer for view-model elements. It reuses the common element increment logic and
 * only supplies ViewElementDeserializer as the element deserializer.
 */
package com.caldanor.edp.formserver.viewmodel.json.increment;

import com.caldanor.edp.das.commonmodel.json.element.CmElementDeserializer;
import com.caldanor.edp.das.commonmodel.json.increment.CommonElementIncrementDeserializer;
import com.caldanor.edp.formserver.viewmodel.json.element.ViewElementDeserializer;

public class ViewElementIncrementDeserializer extends CommonElementIncrementDeserializer {

    @Override
    protected CmElementDeserializer getCmElementDeserializer() {
        return new ViewElementDeserializer();
    }
}
