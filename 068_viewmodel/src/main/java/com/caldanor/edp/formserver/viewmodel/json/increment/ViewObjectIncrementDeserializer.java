/*
 * Increment deserializer for view objects. The common object increment logic gets view-specific
 * deserializers for objects, element increments and nested object increments. Because nested
 * increments get a new ViewObjectIncrementDeserializer, child objects stay on the view path too.
 */
package com.caldanor.edp.formserver.viewmodel.json.increment;

import com.caldanor.edp.das.commonmodel.json.increment.CommonElementIncrementDeserializer;
import com.caldanor.edp.das.commonmodel.json.increment.CommonObjectIncrementDeserializer;
import com.caldanor.edp.das.commonmodel.json.object.CmObjectDeserializer;
import com.caldanor.edp.formserver.viewmodel.json.object.ViewObjectDeserializer;

public class ViewObjectIncrementDeserializer extends CommonObjectIncrementDeserializer {
    @Override
    protected CmObjectDeserializer getCommonObjectDeserializer() {
        return new ViewObjectDeserializer();
    }

    /**
     * A new instance is returned on each call; none is cached.
     */
    @Override
    protected CommonElementIncrementDeserializer getCmElementIncrementDeserizlizer() {
        return new ViewElementIncrementDeserializer();
    }

    @Override
    protected CommonObjectIncrementDeserializer getCmObjectIncrementDeserializer() {
        return new ViewObjectIncrementDeserializer();
    }
}
