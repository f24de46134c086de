/*
 * Calls a method, named as a string, on a class or an object through reflection, and reports
 * failures as one checked exception. The three constructors record the target as a class name, a
 * Class or an instance. Each call to invoke() first runs prepare(), which builds a fresh nested
 * invoker, points it at that target and resolves the method from its name and arguments. For a
 * non-static method with no given instance, prepare() creates one through the no-argument
 * constructor. invoke() then calls the method and maps reflective exceptions to
 * MethodInvocationException messages that name the class and method.
 */
package com.caldanor.edp.cdp.common.utils.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.lang.NonNull;
import org.springframework.lang.Nullable;
import org.springframework.util.Assert;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

public class MethodInvokeHandler {
    private final static Logger log = LoggerFactory.getLogger(MethodInvokeHandler.class);
    public static class MethodInvocationException extends Exception{

        private static final long serialVersionUID = 4435657790294257126L;


        public MethodInvocationException(String message) {
            super(message);
        }

        public MethodInvocationException(String message, Throwable cause) {
            super(message, cause);
        }

        public MethodInvocationException(Throwable cause) {
            super(cause);
        }

        protected MethodInvocationException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
            super(message, cause, enableSuppression, writableStackTrace);
        }
    }
    /**
     * Adds to Spring's MethodInvoker a setter that takes a class name string, and a step that
     * creates the target instance once the method is prepared.
     */
    static class MethodInvoker extends org.springframework.util.MethodInvoker{

        private final static Logger log = LoggerFactory.getLogger(MethodInvoker.class);

        public void setTargetClass(String className) throws ClassNotFoundException {
            String trimmedClassName = StringUtils.trimWhitespace(className);
            // A name is resolved only when no target class is set yet. A blank or whitespace-only
            // name is ignored and leaves targetClass unset.
            if(targetClass==null && !StringUtils.isEmpty(trimmedClassName)){
                targetClass = resolveClassName(trimmedClassName);
            }
        }

        /**
         * Must run after prepare() on this invoker, because getPreparedMethod() throws
         * IllegalStateException until the method is resolved. A static method is invoked with a
         * null target, so no instance is made for it.
         */
        protected void initTargetObject() throws IllegalAccessException, InstantiationException {
            Class<?> clazz = getTargetClass();
            //如果方法非静态，则实例化一次。静态方法通过类本身就可以调用，不用实例化。
            if(!Modifier.isStatic(getPreparedMethod().getModifiers())){
                log.debug("Creating a new instance of the class {}.", clazz.getCanonicalName());
                // Needs an accessible no-argument constructor. Any exception that constructor
                // throws passes through unwrapped.
                setTargetObject(clazz.newInstance());
            }
        }

        protected Class<?> resolveClassName(String className, ClassLoader classLoader) throws ClassNotFoundException{
            return ClassUtils.forName(className, classLoader);
        }
    }

    /**
     * Replaced on every prepare(), so each invoke() starts from a new invoker.
     */
    private MethodInvoker invoker;
    /**
     * Set only by the instance constructor. When it is null, a non-static method gets a new
     * instance on every invoke().
     */
    private Object obj;
    /**
     * Null when built from a class name, which is then loaded during prepare().
     */
    private final Class clazz;

    private final String className;
    private final String methodName;
    private final Object[] args;

    /**
     * Nothing is loaded here, so a wrong class name surfaces only when invoke() runs.
     */
    public MethodInvokeHandler(@NonNull String className, @NonNull String methodName, @Nullable Object... args) throws MethodInvocationException {
        Assert.notNull(className);
        Assert.notNull(methodName);
        this.clazz = null;
        this.className = className;
        this.methodName = methodName;
        this.args = args;
    }

    public MethodInvokeHandler(@NonNull Class clazz, @NonNull String methodName, @Nullable Object[] args) {
        Assert.notNull(clazz);
        Assert.notNull(methodName);
        this.clazz = clazz;
        this.className = clazz.getCanonicalName();
        this.methodName = methodName;
        this.args = args;
    }

    public MethodInvokeHandler(Object obj, String methodName, Object[] args) {
        Assert.notNull(obj);
        Assert.notNull(methodName);
        this.obj = obj;
        this.clazz = obj.getClass();
        this.className = clazz.getCanonicalName();
        this.methodName = methodName;
        this.args = args;
    }

    /**
     * Steps run in order: set the target, resolve the method, then create an instance if one is
     * needed. Each step maps its own exceptions to a message naming the class or method.
     */
    protected void prepare() throws MethodInvocationException {
        log.debug("Preparing for invoking method {}.{}.", className, methodName);
        try{
            this.invoker = new MethodInvoker();
            //设置方法所属的类
            if(obj!=null){
                //如果方法的类被实例化过，则用这个实例
                this.invoker.setTargetObject(obj);
            }else if(clazz!=null){
                //如果给出了Java类，则用这个类
                this.invoker.setTargetClass(clazz);
            }else{
                //如果没有给出Java类，则根据给出的完整类名加载这个类
                this.invoker.setTargetClass(className);
            }
            this.invoker.setTargetMethod(methodName);
            this.invoker.setArguments(args);
        }catch (ClassNotFoundException e){
            throw new MethodInvocationException(MessageFormat.format("找不到或无法加载类{0}，请检查给定类名是否正确！", className), e);
        }
        //调用prepare方法，主要是各种set方法并初始化targetMethod，同时validate
        try {
            // Resolves the Method from its name and the argument types. A missing or non-matching
            // method raises NoSuchMethodException.
            invoker.prepare();
        }catch (NoSuchMethodException e){
            throw new MethodInvocationException(MessageFormat.format("找不到方法''{0}''，类名：{1}，请检查给定方法名是否正确，参数是否匹配？", methodName, className), e);
        }catch (Exception e){
            throw new MethodInvocationException(e);
        }
        //初始化目标对象，主要是实例化类。如果targetMethod是static的则无需实例化类，反之则需实例化类，然后把targetObject设置成这个类的实例
        if(invoker.getTargetObject()==null){
            try {
                invoker.initTargetObject();
            }catch (IllegalAccessException e){
                throw new MethodInvocationException(String.format("无法实例化类%s！如果这个类表示一个抽象类、接口、数组类、基本类型或空类型，或该类没有空构造函数，或者一些其他原因，都可能会导致实例化失败。", className), e);
            }catch (InstantiationException e){
                throw new MethodInvocationException(String.format("类%s无法访问或者其无参构造函数不存在！", className), e);
            }
        }
        // Throws IllegalStateException, which invoke() wraps, if the method was not resolved.
        Assert.state(invoker.isPrepared(), "prepare() must be called prior to invoke() on MethodInvoker");
    }

    public Object invoke() throws MethodInvocationException {
        try{
            prepare();
            log.debug("Invoking method {}.{}", className, methodName);
            return invoker.invoke();
        }catch (IllegalStateException e){
            throw new MethodInvocationException(e);
        }catch (InvocationTargetException e){
            throw new MethodInvocationException(MessageFormat.format("执行方法{0}.{1}时，调用底层方法出错！", className, methodName), e);
        }catch (IllegalAccessException e){
            throw new MethodInvocationException(MessageFormat.format("{0}.{1}访问受限！这可能是由于Java语言访问控制和底层方法不可访问！", className, methodName), e);
        }catch (IllegalArgumentException e){
            // Builds a list of the expected parameter types for the message.
            Method method = invoker.getPreparedMethod();
            StringBuilder paramTypes = new StringBuilder();
            for (Class<?> parameterType : method.getParameterTypes()) {
                paramTypes.append(parameterType.getCanonicalName()).append(", ");
            }
            // Drops the trailing separator, so int and String give "int, java.lang.String". A
            // method with no parameters skips the trim and reports an empty list.
            if(paramTypes.length()>0)
                paramTypes.delete(paramTypes.length()-2, paramTypes.length());
            throw new MethodInvocationException(MessageFormat.format("执行方法所需的参数数量或类型不匹配！类名：{0}；方法名：{1}；参数个数：{2}；参数类型：{3}", className, methodName, method.getParameterCount(), paramTypes.toString()), e);
        }catch (MethodInvocationException e){
            throw e;
        }catch (Exception e){
            throw new MethodInvocationException(MessageFormat.format("执行方法出错！类名：{0}；方法名：{1}", className, methodName), e);
        }
    }
}
