/*
 * Serializes view-object increments with the common object increment serializer. It supplies
 * view-specific serializers for objects, element increments and nested object increments, so the
 * whole tree is written in view-model form.
 */
package com.caldanor.edp.formserver.viewmodel.json.increment;

import com.caldanor.edp.das.commonmodel.json.increment.CommonElementIncrementSerializer;
import com.caldanor.edp.das.commonmodel.json.increment.CommonObjectIncrementSerializer;
import com.caldanor.edp.das.commonmodel.json.object.CmObjectSerializer;
import com.caldanor.edp.formserver.viewmodel.json.object.ViewObjectSerializer;

public class ViewObjectIncrementSerializer extends CommonObjectIncrementSerializer {
    @Override
    protected CmObjectSerializer getCommonObjectSerializer() {
        return new ViewObjectSerializer();
    }

    @Override
    protected CommonElementIncrementSerializer getCmElementIncrementSerizlizer() {
        return new ViewElementIncrementSerializer();
    }

    /**
     * Nested objects get a fresh serializer of this same class, which carries view handling down
     * the tree.
     */
    @Override
    protected CommonObjectIncrementSerializer getCmObjectIncrementSerializer() {
        return new ViewObjectIncrementSerializer();
    }
}
