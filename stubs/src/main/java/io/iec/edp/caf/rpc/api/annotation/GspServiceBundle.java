// Stand-in for the maker's framework annotation @GspServiceBundle: names the application and service unit of an RPC
// service interface (RpcClassHolder calls it in that service unit).
package io.iec.edp.caf.rpc.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface GspServiceBundle {
    String applicationName() default "";

    String serviceUnitName() default "";

    String serviceName() default "";
}
