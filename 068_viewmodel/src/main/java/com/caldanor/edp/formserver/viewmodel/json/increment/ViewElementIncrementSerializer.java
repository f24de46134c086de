package com.caldanor.edp.formserver.viewmodel.json.increment;

import com.caldanor.edp.das.commonmodel.json.element.CmElementSerializer;
import com.caldanor.edp.das.commonmodel.json.increment.CommonElementIncrementSerializer;
import com.caldanor.edp.formserver.viewmodel.json.element.ViewElementSerializer;

/**
 * Increment serializer for view-model elements. It reuses the common element increment logic and
 * only supplies ViewElementSerializer as the element serializer.
 */
public class ViewElementIncrementSerializer extends CommonElementIncrementSerializer {
    @Override
    protected CmElementSerializer getCmElementSerializer() {
        return new ViewElementSerializer();
    }
}
