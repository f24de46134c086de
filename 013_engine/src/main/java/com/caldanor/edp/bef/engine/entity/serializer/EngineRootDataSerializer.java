/*
 * Writes the main object data of a business entity to JSON and starts nested serialization. The
 * constructor takes the code from the main object and the config ID from the entity itself, with
 * one serializer item for the main object. getChildConvertor looks up child nodes under the main
 * object and returns child serializers, which recurse further.
 */
package com.caldanor.edp.bef.engine.entity.serializer;

import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.engine.common.GspBizEntityUtil;
import com.caldanor.edp.bef.spi.entity.AbstractBizEntitySerializer;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

import java.util.ArrayList;
import java.util.Arrays;

public class EngineRootDataSerializer extends AbstractBizEntitySerializer {
    private final GspBusinessEntity be;

    public EngineRootDataSerializer(GspBusinessEntity be) {
        super(be.getMainObject().getCode(), true, be.getGeneratedConfigID(), getTypes(be));
        this.be = be;
    }

    private static ArrayList<AbstractEntitySerializerItem> getTypes(GspBusinessEntity be) {
        return new ArrayList<>(Arrays.asList(new EngineSerializerItem(be.getMainObject())));
    }

    @Override
    protected AbstractBizEntitySerializer getChildConvertor(String propertyName) {
        IGspCommonObject childNode = GspBizEntityUtil.checkNodeExists(be.getMainObject(), propertyName, null);
        return new EngineChildDataSerializer(childNode);
    }
}
