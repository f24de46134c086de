/*
 * Shared property reader for constraint-definition deserializers. It handles only
 * ConstraintIdentifier, decoding it through the JsonDomFactory singleton, and treats every other
 * name as an error.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.createtable.ConstraintDefinition;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public abstract class ConstraintDefinitionDeserializer<T> extends AbstractJsonDeserializer<T> {
    /**
     * Any property a subclass adds has to be matched before this method is called. Otherwise the
     * default branch throws a RuntimeException whose localized message is filled with the runtime
     * class's simple name and the offending property name.
     */
    protected void readPropertyValue(JsonParser reader, String propertyName, ConstraintDefinition constraintDefinition, DeserializationContext deserializationContext) {
        switch (propertyName) {
            case "ConstraintIdentifier":
                constraintDefinition.setConstraintIdentifier((Identifier) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), constraintDefinition.getClass().getSimpleName(), propertyName));

        }
    }
}
