/*
 * Reads a TableHint from JSON by looping over field names. The only accepted field is HintKind,
 * which is parsed into a TableHintKind through SerializerUtils.readEnum. Any other field name
 * raises a localized error naming TableHint. getInstance lazily creates one instance and reuses
 * it.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.from.TableHint;
import com.caldanor.edp.qdp.bql.dom.from.TableHintKind;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class TableHintDeserializer extends AbstractJsonDeserializer<TableHint> {
    private TableHintDeserializer() {
    }

    private static TableHintDeserializer tableHintDeserializer;

    public static TableHintDeserializer getInstance(){
        if(tableHintDeserializer == null){
            tableHintDeserializer = new TableHintDeserializer();
        }

        return tableHintDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        TableHint hint = new TableHint();

        // The loop stops at the first token that is not a field name. An empty object yields a
        // TableHint whose kind this code never sets.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, hint);
        }

        return hint;
    }

    private void readProperty(JsonParser reader, TableHint hint) {
        String propertyName = SerializerUtils.readPropertyName(reader);

        switch (propertyName) {
            case "HintKind":
                // readEnum receives the enum class, its full values() array and TableHintKind.None
                // as its default argument. The text it matches is the string that
                // TableHintSerializer wrote through toString.
                hint.setHintKind(SerializerUtils.readEnum(reader, TableHintKind.class, TableHintKind.values(), TableHintKind.None));
                break;
            default:
                IResourceLocalizer  iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"TableHint",propertyName));
        }
    }

}
