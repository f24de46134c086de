/*
 * Rebuilds a UdtInfo from a JSON object of four identifiers: "UdtID", "RefModelID", "RefObjectID"
 * and "RefElementID", the keys UdtInfoSerializer writes. jsonDeserialize loops while the parser is
 * on a field name, and readProperty consumes one name and its value on each pass. An unrecognized
 * key stops the read with a localized error.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class UdtInfoDeserializer extends AbstractJsonDeserializer<UdtInfo> {
    private static UdtInfoDeserializer udtInfoDeserializer;

    private UdtInfoDeserializer() {
    }

    public static UdtInfoDeserializer getInstance() {
        if (udtInfoDeserializer == null) {
            udtInfoDeserializer = new UdtInfoDeserializer();
        }
        return udtInfoDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        UdtInfo udtInfo = new UdtInfo();
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, udtInfo);
        }
        return udtInfo;
    }

    private void readProperty(JsonParser reader, UdtInfo udtInfo) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // The value is read before the switch, so the parser has moved past it whichever branch
        // runs, including the one that throws.
        Object obj = SerializerUtils.readPropertyValue(reader);
        switch (propertyName) {
            case "UdtID":
                // A null value leaves the field unset; any other object is stored as its
                // toString() text, so whatever type readPropertyValue returns ends up as a string.
                if (obj != null)
                    udtInfo.setUdtID(obj.toString());
                break;
            case "RefModelID":
                if (obj != null)
                    udtInfo.setRefModelID(obj.toString());
                break;
            case "RefObjectID":
                if (obj != null)
                    udtInfo.setRefObjectID(obj.toString());
                break;
            case "RefElementID":
                if (obj != null)
                    udtInfo.setRefElementID(obj.toString());
                break;
            // Any key outside the four above, such as "UdtId" with a lower-case d, fails here; the
            // message is formatted with the node name and the offending key.
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                String exceptionMessage = iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "");
                throw new RuntimeException(String.format(exceptionMessage, "UdtInfo", propertyName));
        }
    }
}
