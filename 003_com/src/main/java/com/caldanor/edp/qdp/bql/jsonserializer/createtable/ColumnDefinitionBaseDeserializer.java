/*
 * Shared property reader for column-definition deserializers. A subclass that has already read a
 * property name passes it here. The two common properties, ColumnIdentifier and DataType, are
 * decoded through the JsonDomFactory singleton and stored on the given definition.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.createtable.ColumnDefinitionBase;
import com.caldanor.edp.qdp.bql.dom.createtable.DataTypeReference;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public abstract class ColumnDefinitionBaseDeserializer<T> extends AbstractJsonDeserializer<T> {
    /**
     * Any name other than the two handled here is an error. The message is looked up through the
     * IResourceLocalizer bean and filled with the definition's simple class name and the property
     * name, so a subclass must match its own extra properties before falling back to this method.
     */
    protected void readPropertyValue(JsonParser reader, String propertyName, ColumnDefinitionBase definition, DeserializationContext deserializationContext) {
        switch (propertyName) {
            case "ColumnIdentifier":
                // The cast assumes the factory returns an Identifier for this value; any other
                // node type fails with a ClassCastException.
                definition.setColumnIdentifier((Identifier) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "DataType":
                definition.setDataType((DataTypeReference) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), definition.getClass().getSimpleName(), propertyName));
        }
    }
}
