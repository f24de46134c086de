/*
 * Wraps one Nashorn ScriptEngine whose engine-scope bindings hold the variables: AddObject writes
 * them, AddCode and Eval run script against them, and reset swaps in empty bindings.
 */
package com.caldanor.edp.svc.expression.api.spi;

import javax.script.Bindings;
import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptException;

import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;

/**
 * The script engine of the language IScriptEngine names, on the Nashorn JavaScript engine. Scripts
 * reach no Java class by name.
 */
public class JavaScriptEngine implements IScriptEngine {

	/**
	 * The class filter rejects every class name, and that is what keeps scripts away from Java
	 * classes.
	 */
	private final ScriptEngine engine = new NashornScriptEngineFactory().getScriptEngine(className -> false);

	@Override
	public void reset() {
		engine.setBindings(engine.createBindings(), ScriptContext.ENGINE_SCOPE);
	}

	@Override
	public void AddCode(String code) {
		eval(code);
	}

	@Override
	public boolean IsExists(String fieldName) {
		return bindings().containsKey(fieldName);
	}

	@Override
	public void AddObject(String fieldName, Object o) {
		bindings().put(fieldName, o);
	}

	@Override
	public Object Eval(String expression) {
		return eval(expression);
	}

	private Bindings bindings() {
		return engine.getBindings(ScriptContext.ENGINE_SCOPE);
	}

	private Object eval(String code) {
		try {
			return engine.eval(code);
		} catch (ScriptException e) {
			// Script errors become unchecked, keeping the message and the ScriptException as the
			// cause.
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}
}
