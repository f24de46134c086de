/*
 * Shared writing step for table references that carry an alias. A subclass opens its object,
 * writes its own fields, then calls writeProperties, which adds the alias through JsonDomFactory
 * before the subclass closes the object.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.dom.from.TableReferenceWithAlias;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public abstract class TableReferenceWithAliasSerializer<T> extends AbstractJsonSerializer<T> {
    protected void writeProperties(TableReferenceWithAlias tableRefWithAlias, JsonGenerator writer, SerializerProvider serializerProvider) {
        writeAlias(tableRefWithAlias.getAlias(), writer, serializerProvider);
    }

    private void writeAlias(Identifier alias, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Without an alias no Alias field is written. TableReferenceWithAliasDeserializer sets the
        // alias only when that field appears, so the output still reads back correctly.
        if (alias == null) {
            return;
        }

        SerializerUtils.writePropertyName(writer, "Alias");
        JsonDomFactory.getInstance().executeJsonSerializer(alias, writer, serializerProvider);
    }

}
