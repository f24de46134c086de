/*
 * Writes entity data of one child node of a business entity to JSON, using one serializer per node
 * level. The single serializer item is built from the node. getChildConvertor resolves a child
 * property name against this node through checkNodeExists and returns a new serializer for that
 * child, so nested children are handled recursively.
 */
package com.caldanor.edp.bef.engine.entity.serializer;

import com.caldanor.edp.bef.engine.common.GspBizEntityUtil;
import com.caldanor.edp.bef.spi.entity.AbstractBizEntitySerializer;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

import java.util.ArrayList;
import java.util.Arrays;

public class EngineChildDataSerializer extends AbstractBizEntitySerializer {
    private final IGspCommonObject node;

    public EngineChildDataSerializer(IGspCommonObject node) {
        super(node.getCode(), false, node.getBelongModel().getGeneratedConfigID(), getTypes(node));
        this.node = node;
    }

    private static ArrayList<AbstractEntitySerializerItem> getTypes(IGspCommonObject node) {
        return new ArrayList<>(Arrays.asList(new EngineSerializerItem(node)));
    }

    @Override
    protected AbstractBizEntitySerializer getChildConvertor(String propertyName) {
        IGspCommonObject childNode = GspBizEntityUtil.checkNodeExists(node, propertyName, null);
        return new EngineChildDataSerializer(childNode);
    }
}
