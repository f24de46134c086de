/*
 * Reuses the common object reading of CmObjectDeserializer and overrides only its two factory
 * methods. Objects it creates are GspBizEntityObject and elements are GspBizEntityElement, which
 * BizEntityDeserializer's cast on the main object depends on.
 */
package com.caldanor.edp.bef.bizentity.json;

import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.das.commonmodel.entity.GspCommonElement;
import com.caldanor.edp.das.commonmodel.entity.GspCommonObject;
import com.caldanor.edp.das.commonmodel.json.element.CmElementDeserializer;
import com.caldanor.edp.das.commonmodel.json.object.CmObjectDeserializer;

/**
 * Reads business entity nodes and elements from the common object form.
 */
public class BizObjectDeserializer extends CmObjectDeserializer {
    @Override
    protected GspCommonObject createObject() {
        // The instance for each node read; must remain a GspBizEntityObject for that cast to hold.
        return new GspBizEntityObject();
    }

    @Override
    protected CmElementDeserializer getElementDeserializer() {
        // A new anonymous element deserializer on every call, whose only change is the element
        // type it creates.
        return new CmElementDeserializer() {
            @Override
            protected GspCommonElement createElement() {
                return new GspBizEntityElement();
            }
        };
    }
}
