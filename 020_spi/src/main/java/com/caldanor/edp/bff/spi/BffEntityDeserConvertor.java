/*
 * Entity-data deserializer for one node of a CefEntityResInfoImpl tree. It passes the base class a
 * single CefEntityDataSerializerItem over the node's resource info, and keeps the vo type and info
 * so that it can build child deserializers on demand.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bff.spi.utils.VoMapIgnoreKeysUtil;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefEntityResInfoImpl;
import com.caldanor.edp.cef.spi.jsonser.builtinimpls.CefEntityDataSerializerItem;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;

import java.util.ArrayList;

public class BffEntityDeserConvertor extends AbstractBffEntityDeserConvertor {
    private final String type;
    private final CefEntityResInfoImpl info;

    public BffEntityDeserConvertor(String objectCode, boolean isRoot, String voType, CefEntityResInfoImpl resourceInfo) {
        super(objectCode, isRoot, voType, getTypes(resourceInfo));
        this.type = voType;
        this.info = resourceInfo;
    }

    @Override
    protected AbstractBffEntityDeserConvertor getChildConvertor(String childCode) {
        // Matches childCode against the child resource infos through VoMapIgnoreKeysUtil. The
        // child is non-root, keeps this vo type and takes the key that getRelKey returns. No child
        // map or no match throws RuntimeException.
        if(this.info.getChildEntityResInfos() != null && VoMapIgnoreKeysUtil.containsIgnoreKey(this.info.getChildEntityResInfos().keySet(),childCode))
            return new BffEntityDeserConvertor(VoMapIgnoreKeysUtil.getRelKey(this.info.getChildEntityResInfos().keySet(),childCode), false, this.type,
                VoMapIgnoreKeysUtil.getValueByIgnoreKey(this.info.getChildEntityResInfos(),childCode));
        else
            throw new RuntimeException("无法找到"+childCode+"节点");
    }

    /**
     * Static, since the constructor calls it before the fields are set.
     */
    private static ArrayList<AbstractEntitySerializerItem> getTypes(CefEntityResInfoImpl resourceInfo) {
        ArrayList<AbstractEntitySerializerItem> list = new ArrayList<>();
        list.add(new CefEntityDataSerializerItem(resourceInfo));
        return list;
    }
}
