/*
 * Turns an AbstractNode tree into a JSON string and back with one shared Jackson JsonFactory,
 * leaving the walk over nodes to JsonDomFactory.getInstance(). Serializing writes through a
 * generator into a StringWriter, and deserializing opens a parser on the string and hands it over
 * already positioned on the first token.
 */
package com.caldanor.edp.qdp.bql.jsonserializer;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.AbstractNode;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

public class DomSerializer {
    /**
     * Shared by both methods; each call makes its own generator or parser, so no per-call state is
     * kept here.
     */
    static JsonFactory jsonFactory = new JsonFactory();

    public static String serialize(AbstractNode node, SerializerProvider serializerProvider) throws IOException {
        if (node == null)
            throw new RuntimeException("AbstractNode is null");
        StringWriter strWriter = new StringWriter();
        JsonGenerator writer = jsonFactory.createGenerator(strWriter);
        JsonDomFactory.getInstance().executeJsonSerializer(node, writer, serializerProvider);
        // The generator buffers output, so without this flush the StringWriter could hold only
        // part of the JSON.
        writer.flush();
        return strWriter.getBuffer().toString();
    }


    public static AbstractNode deserialize(String jsonString, DeserializationContext deserializationContext) throws IOException {
        if (jsonString == null || jsonString.equals(""))
            throw new RuntimeException("当前反序列化输入字符串为空。");
        JsonParser reader = jsonFactory.createParser(new StringReader(jsonString));
        // Moving to the first token is what the delegate expects; input of only whitespace, such
        // as "  ", passes the empty check above, reaches end of input here, Jackson closes the
        // parser and null is returned.
        reader.nextToken();
        if (!reader.isClosed()) {
            return (AbstractNode) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
        }
        return null;
    }
}
