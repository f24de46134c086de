/*
 * Declares a script engine contract to reset it, load code, check or bind named objects, and
 * evaluate an expression to an Object.
 */
package com.caldanor.edp.svc.expression.api.spi;

public interface IScriptEngine {
    /**
     * Interface fields are implicitly public static final, so this and AllowUI are fixed
     * constants.
     */
    String Language="javascript";

    boolean AllowUI=false;

    public void reset();

    void AddCode(String code);

    boolean IsExists(String fieldName);

    void AddObject(String fieldName,Object o);

    Object Eval(String expression);
}
