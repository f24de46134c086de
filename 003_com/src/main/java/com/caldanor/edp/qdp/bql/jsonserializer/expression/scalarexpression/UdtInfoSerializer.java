/*
 * Writes a UdtInfo as a flat JSON object: the node type from the superclass followed by its four
 * identifiers, each under the key UdtInfoDeserializer expects. Nothing nests here, so unlike the
 * expression serializers it never calls JsonDomFactory.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class UdtInfoSerializer extends AbstractJsonSerializer<UdtInfo> {
    /**
     * The single shared instance, built on the first getInstance call.
     */
    private static UdtInfoSerializer udtInfoSerializer;

    private UdtInfoSerializer() {
    }

    public static UdtInfoSerializer getInstance() {
        if (udtInfoSerializer == null) {
            udtInfoSerializer = new UdtInfoSerializer();
        }
        return udtInfoSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A node that isn't a UdtInfo is refused with a localized message before the object is
        // opened.
        if (!(node instanceof UdtInfo)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            String exceptionMessage = iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "");
            throw new RuntimeException(String.format(exceptionMessage, "UdtInfo"));
        }

        UdtInfo udtInfo = (UdtInfo) node;

        try {
            writer.writeStartObject();
            //写入节点类型
            super.writeNodeType(udtInfo, writer);
            //写入各ID
            SerializerUtils.writePropertyValue(writer, "UdtID", udtInfo.getUdtID());
            SerializerUtils.writePropertyValue(writer, "RefModelID", udtInfo.getRefModelID());
            SerializerUtils.writePropertyValue(writer, "RefObjectID", udtInfo.getRefObjectID());
            SerializerUtils.writePropertyValue(writer, "RefElementID", udtInfo.getRefElementID());
            writer.writeEndObject();
        } catch (IOException e) {
            // A generator failure is rethrown unchecked without being printed first.
            throw new RuntimeException(e);
        }
    }
}
