// Stand-in for the maker's framework RPC client: calls the service in-process. A service id is
// "<interface or class name, full or simple>.<method>" or the serviceId of an @RpcServiceMethod; the bean implementing it
// is called with the arguments bound by parameter name (@RpcParam or the compiled name), run in the target service unit,
// and arguments and answer pass through JSON as on the wire.
package io.iec.edp.caf.rpc.api.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.core.context.CAFContextService;
import io.iec.edp.caf.core.context.ICAFContextService;
import io.iec.edp.caf.rpc.api.annotation.RpcParam;
import io.iec.edp.caf.rpc.api.annotation.RpcServiceMethod;
import io.iec.edp.caf.rpc.api.support.Type;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@Component
public class RpcClient {
    private final ApplicationContext context;
    private final ObjectMapper mapper = JSONSerializer.getObjectMapper();
    private final Map<String, ServiceMethods> services = new ConcurrentHashMap<>();

    public RpcClient(ApplicationContext context) {
        this.context = context;
    }

    public <T> T invoke(Class<T> returnType, String serviceId, String serviceUnit, LinkedHashMap<String, Object> params,
                        HashMap<String, String> eventContext) {
        Object result = call(serviceId, serviceUnit, params);
        return returnType == void.class || returnType == Void.class ? null : convert(result, mapper.constructType(returnType));
    }

    public <T> T invoke(Type<T> returnType, String serviceId, String serviceUnit, LinkedHashMap<String, Object> params,
                         HashMap<String, String> eventContext) {
        return convert(call(serviceId, serviceUnit, params), returnType.toJavaType(mapper.getTypeFactory()));
    }

    /** The answer as its raw text: a String answer as is, any other as JSON. */
    public String invoke(String serviceId, String serviceUnit, LinkedHashMap<String, Object> params, HashMap<String, String> eventContext) {
        Object result = call(serviceId, serviceUnit, params);
        return result == null || result instanceof String ? (String) result : JSONSerializer.serialize(result);
    }

    private Object call(String serviceId, String serviceUnit, Map<String, Object> params) {
        ServiceMethods service = services.computeIfAbsent(serviceId, this::find);
        Map<String, Object> args = params == null ? new HashMap<>() : params;
        Method method = service.methods.stream().filter(m -> parameterNames(m).containsAll(args.keySet()))
                .findFirst().orElse(service.methods.get(0));
        List<String> names = parameterNames(method);
        Object[] values = new Object[names.size()];
        for (int i = 0; i < values.length; i++) {
            Object value = args.get(names.get(i));
            values[i] = value == null ? null : convert(value, mapper.constructType(method.getGenericParameterTypes()[i]));
        }
        ICAFContextService contextService = context.getBean(ICAFContextService.class);
        String callerUnit = CAFContextService.getThreadServiceUnit();
        contextService.setCurrentSU(serviceUnit);
        try {
            return method.invoke(context.getBean(service.beanName), values);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new IllegalStateException("RPC service " + serviceId + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            contextService.setCurrentSU(callerUnit);
        }
    }

    private <T> T convert(Object value, JavaType type) {
        try {
            return value == null ? null : mapper.readValue(mapper.writeValueAsString(value), type);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("Cannot convert RPC value to " + type, e);
        }
    }

    /** The names a method's arguments are passed under: @RpcParam's, else the compiled parameter name. */
    public static List<String> parameterNames(Method method) {
        List<String> names = new ArrayList<>();
        for (Parameter parameter : method.getParameters()) {
            RpcParam rpcParam = parameter.getAnnotation(RpcParam.class);
            names.add(rpcParam != null ? rpcParam.paramName() : parameter.getName());
        }
        return names;
    }

    /** The first bean whose class or interfaces hold the service id's methods. */
    private ServiceMethods find(String serviceId) {
        int dot = serviceId.lastIndexOf('.');
        String typeName = serviceId.substring(0, dot);
        String methodName = serviceId.substring(dot + 1);
        for (String beanName : context.getBeanNamesForType(Object.class, true, false)) {
            Class<?> beanType = context.getType(beanName, false);
            if (beanType == null) {
                continue;
            }
            Set<Class<?>> types = new LinkedHashSet<>(ClassUtils.getAllInterfacesForClassAsSet(beanType));
            for (Class<?> c = ClassUtils.getUserClass(beanType); c != null && c != Object.class; c = c.getSuperclass()) {
                types.add(c);
            }
            List<Method> methods = new ArrayList<>();
            for (Class<?> type : types) {
                boolean named = type.getName().equals(typeName) || type.getSimpleName().equals(typeName);
                for (Method method : type.getMethods()) {
                    RpcServiceMethod annotation = method.getAnnotation(RpcServiceMethod.class);
                    if ((named && method.getName().equals(methodName))
                            || (annotation != null && annotation.serviceId().equals(serviceId))) {
                        methods.add(method);
                    }
                }
            }
            if (!methods.isEmpty()) {
                return new ServiceMethods(beanName, methods);
            }
        }
        throw new IllegalStateException("No service implements " + serviceId);
    }

    private static final class ServiceMethods {
        private final String beanName;
        private final List<Method> methods;

        private ServiceMethods(String beanName, List<Method> methods) {
            this.beanName = beanName;
            this.methods = methods;
        }
    }
}
