// Stand-in for the maker's framework class RpcClassHolder: a proxy of an RPC service interface whose methods call the
// service through RpcClient (service id from @RpcServiceMethod or "<interface>.<method>", service unit from @GspServiceBundle).
package io.iec.edp.caf.rpc.client;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcServiceMethod;
import io.iec.edp.caf.rpc.api.service.RpcClient;
import io.iec.edp.caf.rpc.api.support.Type;
import org.springframework.stereotype.Component;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.List;

@Component
public class RpcClassHolder {
    private final RpcClient rpcClient;

    public RpcClassHolder(RpcClient rpcClient) {
        this.rpcClient = rpcClient;
    }

    @SuppressWarnings("unchecked")
    public <T> T getRpcClass(Class<T> serviceInterface) {
        GspServiceBundle bundle = serviceInterface.getAnnotation(GspServiceBundle.class);
        String serviceUnit = bundle == null ? null : bundle.serviceUnitName();
        return (T) Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class<?>[]{serviceInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    return call(serviceInterface, method, args, serviceUnit);
                });
    }

    private Object call(Class<?> serviceInterface, Method method, Object[] args, String serviceUnit) {
        RpcServiceMethod rpcMethod = method.getAnnotation(RpcServiceMethod.class);
        String serviceId = rpcMethod != null && !rpcMethod.serviceId().isEmpty() ? rpcMethod.serviceId()
                : serviceInterface.getName() + "." + method.getName();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        List<String> names = RpcClient.parameterNames(method);
        for (int i = 0; i < names.size(); i++) {
            params.put(names.get(i), args[i]);
        }
        java.lang.reflect.Type returnType = method.getGenericReturnType();
        if (returnType instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) returnType;
            return rpcClient.invoke(new Type<>((Class<Object>) parameterized.getRawType(), parameterized.getActualTypeArguments()),
                    serviceId, serviceUnit, params, null);
        }
        return rpcClient.invoke(method.getReturnType(), serviceId, serviceUnit, params, null);
    }
}
