/*
 * The add methods collect named values into one ExprEvaluatorContext, and each evaluate pushes
 * them all into a freshly reset JavaScriptEngine before running the text. Values persist across
 * evaluations until resetContext clears them, so one evaluator can run several expressions over
 * the same variables.
 */
package com.caldanor.edp.svc.expression.api;

import com.caldanor.edp.svc.expression.api.entities.ExprEvaluatorContext;
import com.caldanor.edp.svc.expression.api.spi.IScriptEngine;
import com.caldanor.edp.svc.expression.api.spi.JavaScriptEngine;

import java.util.Hashtable;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Evaluates expressions over the objects, entities, JSON values and session and context variables
 * added to it, with the script engine of IScriptEngine's language. A name such as @P_Amount is
 * written in expressions as it is added; each caller gets its own evaluator.
 */
@Component
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class ExpressionEvaluator implements IExpressionEvaluator {

	private static final Pattern AT_NAME = Pattern.compile("@(\\w+)");

	private final ExprEvaluatorContext context = new ExprEvaluatorContext();

	private final IScriptEngine engine = new JavaScriptEngine();

	@Override
	public void addObject(String paramName, Object objectInstance) {
		context.getFunctionObjectInstanceDic().put(paramName, objectInstance);
	}

	@Override
	public void addEntity(String paramName, Object entity) {
		context.getEntityDic().put(paramName, entity);
	}

	@Override
	public void addJson(String paramName, String jsonValue) {
		context.getJsonStringDic().put(paramName, jsonValue);
	}

	@Override
	public void addSessionVariable(String variableName, Object variableValue) {
		context.getSessionVariableDic().put(variableName, variableValue);
	}

	@Override
	public void addSessionVariables(Hashtable variables) {
		// Keys are turned into names with String.valueOf, so a non-string key is bound under its
		// text.
		variables.forEach((name, value) -> addSessionVariable(String.valueOf(name), value));
	}

	@Override
	public void addContextVariable(String variableName, Object variableValue) {
		context.getContextVariableDic().put(variableName, variableValue);
	}

	@Override
	public void addHashTable(Hashtable variables) {
		variables.forEach((name, value) -> addContextVariable(String.valueOf(name), value));
	}

	@Override
	public void resetContext() {
		context.clear();
	}

	@Override
	public boolean isExistsObject(String instanceName) {
		return context.contains(instanceName);
	}

	@Override
	public Object evaluate(String expressionText) {
		// Resetting first drops the names and script globals of the previous evaluation, so each
		// run sees only what the context holds now.
		engine.reset();
		// Order matters: a later group overwrites a name already bound, so a function object beats
		// an entity, context or session variable of the same name.
		bind(context.getSessionVariableDic());
		bind(context.getContextVariableDic());
		bind(context.getEntityDic());
		bind(context.getFunctionObjectInstanceDic());
		try {
			for (Map.Entry<String, String> json : context.getJsonStringDic().entrySet()) {
				String name = scriptName(json.getKey());
				engine.AddObject(name, json.getValue());
				// Each JSON value is bound as its string and then replaced in the script scope by
				// the parsed object, so expressions reach its fields.
				engine.AddCode(name + " = JSON.parse(" + name + ");");
			}
			// Every @ followed by word characters is rewritten to its bound name before running,
			// so @P_Amount > 100 runs as _at_P_Amount > 100; quoteReplacement keeps the
			// replacement literal.
			return engine.Eval(AT_NAME.matcher(expressionText).replaceAll(m -> Matcher.quoteReplacement(scriptName(m.group()))));
		} catch (RuntimeException e) {
			// Script errors arrive as IllegalArgumentException from the engine and leave here
			// wrapped together with the expression text.
			throw new SemanticExprException(expressionText, e);
		}
	}

	private void bind(Map<String, ?> variables) {
		variables.forEach((name, value) -> engine.AddObject(scriptName(name), value));
	}

	/** A name starting with @ is not a script identifier: it is bound as _at_ plus the rest. */
	private static String scriptName(String name) {
		return name.startsWith("@") ? "_at_" + name.substring(1) : name;
	}
}
