/*
 * Reads JSON into entity data for one child node of a business entity, using one deserializer per
 * nesting level. Each instance keeps its node, and getChildConvertor resolves a child property to
 * a child node and returns a new deserializer for it, so recursion follows the node tree.
 */
package com.caldanor.edp.bef.engine.entity.serializer;

import com.caldanor.edp.bef.engine.common.GspBizEntityUtil;
import com.caldanor.edp.bef.spi.entity.AbstractBizEntityDeSerializer;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

import java.util.ArrayList;
import java.util.Arrays;

public class EngineChildDataDeserializer extends AbstractBizEntityDeSerializer {
    @Override
    protected AbstractBizEntityDeSerializer getChildConvertor(String propertyName) {
        IGspCommonObject childNode = GspBizEntityUtil.checkNodeExists(node, propertyName, null);
        return new EngineChildDataDeserializer(childNode);
    }


    private final IGspCommonObject node;

    public EngineChildDataDeserializer(IGspCommonObject node) {
        super(node.getCode(), false, node.getBelongModel().getGeneratedConfigID(), getTypes(node));
        this.node = node;
    }

    private static ArrayList<AbstractEntitySerializerItem> getTypes(IGspCommonObject node) {
        return new ArrayList<>(Arrays.asList(new EngineSerializerItem(node)));
    }

    protected String getRealChildCode(String objectName) {
        // Drops the last character of the name before the lookup, so "Items" becomes "Item"; an
        // empty name makes substring throw.
        objectName = objectName.substring(0, objectName.length() - 1);
        IGspCommonObject childNode = GspBizEntityUtil.checkNodeExists(node, objectName, null);
        return childNode.getCode();
    }
}
