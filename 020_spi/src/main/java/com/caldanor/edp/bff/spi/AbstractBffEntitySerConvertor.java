/*
 * Serializes entity data for a BFF node, passing code, root flag and serializer items to the base
 * serializer and keeping the config id in a private field.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.caldanor.edp.commonmodel.spi.AbstractEntityDataSerializer;

import java.util.List;

public abstract class AbstractBffEntitySerConvertor extends AbstractEntityDataSerializer {
    private String configId;

    protected AbstractBffEntitySerConvertor(String objectCode, boolean isRoot, String configId, List<AbstractEntitySerializerItem> serializers) {
        super(objectCode, isRoot, serializers);
        this.configId = configId;
    }
}
