/*
 * Reads JSON into the main object data of a business entity and is the entry point for nested
 * deserialization. The main object supplies the code and the only serializer item, and the entity
 * supplies the config ID. Child properties are resolved against the main object and handed to
 * child deserializers, which continue down the tree.
 */
package com.caldanor.edp.bef.engine.entity.serializer;

import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.engine.common.GspBizEntityUtil;
import com.caldanor.edp.bef.spi.entity.AbstractBizEntityDeSerializer;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

import java.util.ArrayList;
import java.util.Arrays;

public class EngineRootDataDeserializer extends AbstractBizEntityDeSerializer {
    private final GspBusinessEntity be;

    public EngineRootDataDeserializer(GspBusinessEntity be) {
        super(be.getMainObject().getCode(), true, be.getGeneratedConfigID(), getTypes(be));
        this.be = be;
    }

    private static ArrayList<AbstractEntitySerializerItem> getTypes(GspBusinessEntity be) {
        return new ArrayList<>(Arrays.asList(new EngineSerializerItem(be.getMainObject())));
    }

    @Override
    protected AbstractBizEntityDeSerializer getChildConvertor(String propertyName) {
        IGspCommonObject childNode = GspBizEntityUtil.checkNodeExists(be.getMainObject(), propertyName, null);
        return new EngineChildDataDeserializer(childNode);
    }

    protected String getRealChildCode(String objectName) {
        // Same trimming as in the child deserializer: "Items" becomes "Item" before it is looked
        // up under the main object.
        objectName = objectName.substring(0, objectName.length() - 1);
        IGspCommonObject childNode = GspBizEntityUtil.checkNodeExists(be.getMainObject(), objectName, null);
        return childNode.getCode();
    }

}
