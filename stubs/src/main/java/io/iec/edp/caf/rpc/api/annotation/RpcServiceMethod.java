// Stand-in for the maker's framework annotation @RpcServiceMethod: an RPC service method, under its own service id
// where one is given (else "<interface name>.<method>").
package io.iec.edp.caf.rpc.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RpcServiceMethod {
    String serviceId() default "";
}
