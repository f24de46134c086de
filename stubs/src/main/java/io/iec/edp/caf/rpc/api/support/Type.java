// Stand-in for the maker's framework class Type: a generic result type of an RPC call (raw class and type arguments).
package io.iec.edp.caf.rpc.api.support;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Arrays;

public class Type<T> {
    private final Class<T> rawType;
    private final java.lang.reflect.Type[] typeArguments;

    public Type(Class<T> rawType, java.lang.reflect.Type[] typeArguments) {
        this.rawType = rawType;
        this.typeArguments = typeArguments;
    }

    /** The Jackson type the JSON answer is read as. */
    public JavaType toJavaType(TypeFactory factory) {
        return factory.constructParametricType(rawType,
                Arrays.stream(typeArguments).map(factory::constructType).toArray(JavaType[]::new));
    }
}
