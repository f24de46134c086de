/*
 * Reads a SelectInsertSource node back from JSON. jsonDeserialize starts with the parser on a
 * field name and keeps calling readProperty while the current token is a field name. readProperty
 * reads both the name and its value, so each call must leave the parser on the next field name or
 * on the end of the object. The only property it accepts is Select, whose value is built by
 * JsonDomFactory and cast to QueryExpression.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.insert;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.insert.SelectInsertSource;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class SelectInsertSourceDeserializer extends AbstractJsonDeserializer<SelectInsertSource> {
    private static SelectInsertSourceDeserializer selectInsertSourceDeserializer = null;

    private SelectInsertSourceDeserializer()
    {
    }

    public static SelectInsertSourceDeserializer getInstance() {
        if (selectInsertSourceDeserializer == null) {
            selectInsertSourceDeserializer = new SelectInsertSourceDeserializer();
        }
        return selectInsertSourceDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        SelectInsertSource selectInsertSource = new SelectInsertSource();

        // If the object has no fields, the loop never runs and the method returns an empty
        // SelectInsertSource with no query set.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            this.readProperty(reader, selectInsertSource, deserializationContext);
        }

        return selectInsertSource;
    }

    private void readProperty(JsonParser reader, SelectInsertSource selectInsertSource, DeserializationContext deserializationContext) {
        String property = SerializerUtils.readPropertyName(reader);
        switch (property) {
            case "Select":
                // If the factory returns a node that is not a QueryExpression, this cast throws
                // ClassCastException.
                selectInsertSource.setSelect((QueryExpression)JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // Any name other than Select stops deserialization with a localized error that
                // names both the node and the unknown property.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "SelectInsertSource", property));
        }
    }
}
