// Stand-in for the maker's framework annotation @RpcParam: the name an RPC argument is passed under.
package io.iec.edp.caf.rpc.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface RpcParam {
    String paramName();
}
