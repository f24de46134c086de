/*
 * Entity-data serializer for one node of a CefEntityResInfoImpl tree, built like
 * BffEntityDeserConvertor. The base class gets one CefEntityDataSerializerItem over the node's
 * info, and the vo type and info are kept for creating child serializers.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bff.spi.utils.VoMapIgnoreKeysUtil;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefEntityResInfoImpl;
import com.caldanor.edp.cef.spi.jsonser.builtinimpls.CefEntityDataSerializerItem;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.caldanor.edp.commonmodel.spi.AbstractEntityDataSerializer;

import java.util.ArrayList;

public class BffEntitySerConvertor extends AbstractBffEntitySerConvertor {

    private final String type;
    private final CefEntityResInfoImpl info;

    public BffEntitySerConvertor(String objectCode, boolean isRoot, String voType, CefEntityResInfoImpl resourceInfo) {
        super(objectCode, isRoot, voType, getTypes(resourceInfo));
        this.type = voType;
        this.info = resourceInfo;
    }

    private static ArrayList<AbstractEntitySerializerItem> getTypes(CefEntityResInfoImpl resourceInfo) {
        ArrayList<AbstractEntitySerializerItem> list = new ArrayList<>();
        list.add(new CefEntityDataSerializerItem(resourceInfo));
        return list;
    }

    /**
     * For a matched child, returns a non-root BffEntitySerConvertor keyed by getRelKey that shares
     * the vo type. With no child map or no match it returns null rather than throwing as the
     * deserializer does.
     */
    protected AbstractEntityDataSerializer getChildConvertor(String childCode) {
        if(this.info.getChildEntityResInfos() != null && VoMapIgnoreKeysUtil.containsIgnoreKey(this.info.getChildEntityResInfos().keySet(),childCode))
            return new BffEntitySerConvertor(VoMapIgnoreKeysUtil.getRelKey(this.info.getChildEntityResInfos().keySet(), childCode), false, this.type,
                VoMapIgnoreKeysUtil.getValueByIgnoreKey(this.info.getChildEntityResInfos(), childCode));
        else
            return null;
    }

}
