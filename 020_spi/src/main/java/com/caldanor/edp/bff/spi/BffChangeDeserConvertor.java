/*
 * Builds change-set deserializers for an entity tree described by CefEntityResInfoImpl. The
 * constructor gives the base class one CefEntityDataSerializerItem over the resource info. It also
 * keeps the code, root flag, vo type and info, so that child-node convertors and the entity-data
 * deserializer can be built from the same tree. Each child convertor is non-root, shares the vo
 * type and takes the child's own resource info.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bff.spi.changeset.AbstractBffChangeJsonDeserializer;
import com.caldanor.edp.bff.spi.utils.VoMapIgnoreKeysUtil;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefEntityResInfoImpl;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefDataDeSerializer;
import com.caldanor.edp.cef.spi.jsonser.builtinimpls.CefEntityDataSerializerItem;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;

import java.util.ArrayList;

public class BffChangeDeserConvertor extends AbstractBffChangeJsonDeserializer {
    private final String code;
    private final boolean isRoot;
    private final String type;
    private final CefEntityResInfoImpl info;

    public BffChangeDeserConvertor(String objectCode, boolean isRoot, String voType, CefEntityResInfoImpl resourceInfo) {
        super(objectCode, isRoot, voType,getTypes(resourceInfo));
        this.code = objectCode;
        this.isRoot = isRoot;
        this.type = voType;
        this.info = resourceInfo;
    }

    /**
     * Static because it runs inside the super call, before any field is assigned; the list always
     * holds exactly one item.
     */
    private static ArrayList<AbstractEntitySerializerItem> getTypes(CefEntityResInfoImpl resourceInfo) {
        ArrayList<AbstractEntitySerializerItem> list = new ArrayList<>();
        list.add(new CefEntityDataSerializerItem(resourceInfo));
        return list;
    }



    @Override
  protected AbstractBffChangeJsonDeserializer getChildEntityConvertor(String nodeCode) {
        // Looks nodeCode up among the child resource infos through VoMapIgnoreKeysUtil and builds
        // the child with the key that getRelKey returns. A missing child map or an unknown node
        // throws RuntimeException.
        if(this.info.getChildEntityResInfos() != null && VoMapIgnoreKeysUtil.containsIgnoreKey(this.info.getChildEntityResInfos().keySet(),nodeCode))
            return new BffChangeDeserConvertor(VoMapIgnoreKeysUtil.getRelKey(this.info.getChildEntityResInfos().keySet(),nodeCode), false, this.type,
                VoMapIgnoreKeysUtil.getValueByIgnoreKey(this.info.getChildEntityResInfos(),nodeCode));
        else
            throw new RuntimeException("无法找到"+nodeCode+"节点");


  }

    /**
     * Drops one trailing s or S before the child lookup, so Items is checked as Item; an empty
     * name throws StringIndexOutOfBoundsException.
     */
    protected boolean isChildObjectCode(String propertyName) {
        String name = propertyName;
        if("s".equalsIgnoreCase(propertyName.substring(propertyName.length()-1))){
            name = propertyName.substring(0,propertyName.length()-1);
        }
        return this.info.getChildEntityResInfos() != null &&  VoMapIgnoreKeysUtil.containsIgnoreKey(this.info.getChildEntityResInfos().keySet(),name);
    }

    @Override
    protected AbstractCefDataDeSerializer getCefDataDeSerializer() {
        return new BffEntityDeserConvertor(this.code, this.isRoot, this.type, this.info);
    }
}
