/*
 * Serializer counterpart of BffChangeDeserConvertor for a CefEntityResInfoImpl tree. It creates a
 * non-root child convertor for each known child node and a BffEntitySerConvertor for the node's
 * own entity data, carrying the vo type along.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bff.spi.changeset.AbstractBffChangeJsonSerializer;
import com.caldanor.edp.bff.spi.utils.VoMapIgnoreKeysUtil;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefEntityResInfoImpl;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefDataSerializer;
import com.caldanor.edp.cef.spi.jsonser.builtinimpls.CefEntityDataSerializerItem;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;

import java.util.ArrayList;

public class BffChangeSerConvertor extends AbstractBffChangeJsonSerializer {

    private final String code;
    private final boolean isRoot;
    private final String type;
    private final CefEntityResInfoImpl info;

    public BffChangeSerConvertor(String objectCode, boolean isRoot, String voType, CefEntityResInfoImpl resourceInfo) {
        super(objectCode, isRoot, voType,getTypes(resourceInfo));
        this.code = objectCode;
        this.isRoot = isRoot;
        this.type = voType;
        this.info = resourceInfo;
    }

    /**
     * Static so that it can run in the super call before the fields exist; it yields a one-item
     * list.
     */
    private static ArrayList<AbstractEntitySerializerItem> getTypes(CefEntityResInfoImpl resourceInfo) {
        ArrayList<AbstractEntitySerializerItem> list = new ArrayList<>();
        list.add(new CefEntityDataSerializerItem(resourceInfo));
        return list;
    }
    @Override
    protected AbstractBffChangeJsonSerializer getChildEntityConvertor(String nodeCode) {
        // Unlike the deserializer, an unknown node or an absent child map returns null here
        // instead of throwing.
        if(this.info.getChildEntityResInfos() != null && VoMapIgnoreKeysUtil.containsIgnoreKey(this.info.getChildEntityResInfos().keySet(),nodeCode))
            return new BffChangeSerConvertor(VoMapIgnoreKeysUtil.getRelKey(this.info.getChildEntityResInfos().keySet(),nodeCode), false, this.type,
                VoMapIgnoreKeysUtil.getValueByIgnoreKey(this.info.getChildEntityResInfos(),nodeCode));
        else
            return null;
    }

    /**
     * Built with this convertor's own code, root flag and info, so the entity serializer works on
     * the same node.
     */
    protected AbstractCefDataSerializer getCefDataConvertor() {
        return new BffEntitySerConvertor(this.code, this.isRoot, this.type, this.info);
    }
}
