/*
 * Shared reading step for table references that carry an alias. Subclasses pass in property names
 * they do not handle themselves, and only Alias is accepted; it is parsed by JsonDomFactory and
 * cast to Identifier.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.from.TableReferenceWithAlias;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public abstract class TableReferenceWithAliasDeserializer<T> extends AbstractJsonDeserializer<T> {
    protected void readPropertyValue(JsonParser reader, String propertyName, TableReferenceWithAlias tableRefWithAlias, DeserializationContext deserializationContext){
        switch (propertyName) {
            case "Alias":
                // A result from the factory that is not an Identifier fails the cast.
                tableRefWithAlias.setAlias((Identifier) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // The node name in the message comes from the runtime class. For example, an
                // unknown field Foo on a QueryDerivedTable is reported with QueryDerivedTable and
                // Foo.
                IResourceLocalizer  iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),tableRefWithAlias.getClass().getSimpleName(),propertyName));
        }
    }

}
