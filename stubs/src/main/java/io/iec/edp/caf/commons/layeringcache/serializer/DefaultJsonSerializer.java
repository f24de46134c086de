// Stand-in for the maker's framework class DefaultJsonSerializer: turns cached values into JSON
// and back through the shared Jackson mapper of JSONSerializer, as a shared cache would store them.
package io.iec.edp.caf.commons.layeringcache.serializer;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.iec.edp.caf.common.JSONSerializer;

import java.io.IOException;

public class DefaultJsonSerializer {
    private static final ObjectMapper MAPPER = JSONSerializer.getObjectMapper();

    public byte[] serialize(Object value) throws IOException {
        return MAPPER.writeValueAsBytes(value);
    }

    public <T> T deserialize(byte[] bytes, Class<T> type) throws IOException {
        return MAPPER.readValue(bytes, type);
    }
}
