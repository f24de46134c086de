/*
 * Holds two static registries: one maps an element type id to a shared activity behavior, and one
 * maps an expression class to its evaluator. The static initializer seeds both maps when the class
 * loads. BpmnModelParser reads the first to give each built activity its behavior.
 * GetMexExpressionEvaluator dispatches on the runtime class of an expression. Each map has its own
 * lock object, so registering into one map does not block the other.
 */
package com.caldanor.edp.pmf.bpmn.engine;

import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.bpmn.engine.behaviors.EndEventBehavior;
import com.caldanor.edp.pmf.bpmn.engine.behaviors.ExclusiveGatewayBehavior;
import com.caldanor.edp.pmf.bpmn.engine.behaviors.InclusiveGatewayBehavior;
import com.caldanor.edp.pmf.bpmn.engine.behaviors.ParallelGatewayBehavior;
import com.caldanor.edp.pmf.bpmn.engine.behaviors.StartEventBehavior;
import com.caldanor.edp.pmf.bpmn.engine.behaviors.SubProcessBehavior;
import com.caldanor.edp.pmf.bpmn.engine.impl.ConstantExpressionEvaluator;
import com.caldanor.edp.pmf.bpmn.engine.impl.VariableExpressionEvaluator;
import com.caldanor.edp.pmf.bpmn.model.mex.MexExpression;
import com.caldanor.edp.pmf.pvm.IPvmActivityBehavior;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

public final class BpmnEngineContext
{
	/**
	 * Keys are element type ids such as "bpmn.StartEvent". Each value is one behavior instance,
	 * which is handed to every activity built for that type.
	 */
	private static Map<String, IPvmActivityBehavior> elementBehaviorDic = new HashMap<String, IPvmActivityBehavior>();
	private static Object elementBehaviorDicLocker = new Object();
	private static Object mexExpressionEvaluatorDicLocker = new Object();
	/**
	 * Keyed by the exact expression class taken from each evaluator's generic superclass.
	 */
	private static Map<Class, IMexExpressionEvaluator> mexExpressionEvaluatorDic = new HashMap<Class, IMexExpressionEvaluator>();

	/**
	 * Registrations here go through the same checks as later calls, so a later registration of a
	 * different class for any of these keys fails.
	 */
	static
	{
		// Initialize BehaviorRegistry
		RegisterElementBehavior("bpmn.StartEvent", new StartEventBehavior());
		RegisterElementBehavior("bpmn.EndEvent", new EndEventBehavior());
		RegisterElementBehavior("bpmn.ExclusiveGateway", new ExclusiveGatewayBehavior());
		RegisterElementBehavior("bpmn.ParallelGateway", new ParallelGatewayBehavior());
		RegisterElementBehavior("bpmn.InclusiveGateway", new InclusiveGatewayBehavior());
		RegisterElementBehavior("bpmn.SubProcess", new SubProcessBehavior());

		// Initialize MexExpressionEvaluatorDic
		RegisterMexExpressionEvaluator(new ConstantExpressionEvaluator());
		RegisterMexExpressionEvaluator(new VariableExpressionEvaluator());
	}

	public static IPvmActivityBehavior GetElementBehavior(String elementTypeId)
	{
		// A null id returns null instead of throwing, so BuildPvmActivity then sets a null
		// behavior. An id that is present but unregistered throws BPMN_0001.
		if (elementTypeId == null)
		{
			return null;
		}
		synchronized (elementBehaviorDicLocker)
		{
			if (elementBehaviorDic.containsKey(elementTypeId))
			{
				return elementBehaviorDic.get(elementTypeId);
			}
			else
			{
				throw new BpmnException(BpmnExceptionCodes.BPMN_0001.name(), "没有注册 TypeId 为 %1$s 的流程元素的 Behavior", new String[] { elementTypeId }, null);
			}
		}
	}

	public static void RegisterElementBehavior(String elementTypeId, IPvmActivityBehavior elementBehavior)
	{
		synchronized (elementBehaviorDicLocker)
		{
			if (elementTypeId == null)
			{
				throw new BpmnException(BpmnExceptionCodes.BPMN_0002.name(), "elementTypeId is null.", null, null);
			}
			if (elementBehavior == null)
			{
				throw new BpmnException(BpmnExceptionCodes.BPMN_0003.name(), "elementBehavior is null.", null, null);
			}
			// A repeated key is ignored when the new instance has the same class, and the first
			// instance is kept. A different class throws BPMN_0004. For example, registering a
			// second StartEventBehavior under "bpmn.StartEvent" changes nothing.
			if (elementBehaviorDic.containsKey(elementTypeId))
			{
				IPvmActivityBehavior existBehavior = elementBehaviorDic.get(elementTypeId);
				if (existBehavior.getClass() != elementBehavior.getClass())
				{
					throw new BpmnException(BpmnExceptionCodes.BPMN_0004.name(), "已经注册了 TypeId 为 %1$s 元素的 Behavior", new String[] { elementTypeId }, null);
				}
			}
			else
			{
				elementBehaviorDic.put(elementTypeId, elementBehavior);
			}
		}
	}

	public static IMexExpressionEvaluator GetMexExpressionEvaluator(MexExpression expression)
	{
		if (expression == null)
		{
			throw new BpmnException(BpmnExceptionCodes.BPMN_0005.name(), "expression is null.", null, null);
		}

		// The lookup uses the exact runtime class, so a subclass of a registered expression type
		// finds no entry and throws BPMN_0006.
		Class type = expression.getClass();
		if (mexExpressionEvaluatorDic.containsKey(type))
		{
			return mexExpressionEvaluatorDic.get(type);
		}
		else
		{
			throw new BpmnException(BpmnExceptionCodes.BPMN_0006.name(), "没有注册类型为 %1$s 的表达式的解析器。", new String[] { type.toString() }, null);
		}
	}

	public static <TExpression extends MexExpression> void RegisterMexExpressionEvaluator(MexExpressionEvaluator<TExpression> mexExpressionEvaluator)
	{
		synchronized (mexExpressionEvaluatorDicLocker)
		{
			if (mexExpressionEvaluator == null)
			{
				throw new BpmnException(BpmnExceptionCodes.BPMN_0007.name(), "mexExpressionEvaluator is null.", null, null);
			}
			// The expression type is the generic argument of the evaluator's superclass
			Class evaluatorClass = mexExpressionEvaluator.getClass();
			// The key is the first type argument of the evaluator's direct superclass, so the
			// evaluator must extend the generic evaluator with a concrete class argument. A raw or
			// non-generic superclass makes the ParameterizedType cast throw ClassCastException,
			// and so does a type-variable argument in the Class cast.
			Class<TExpression> expressionType = (Class<TExpression>) ((ParameterizedType) evaluatorClass.getGenericSuperclass()).getActualTypeArguments()[0];
			// Same duplicate rule as for behaviors: the same evaluator class is ignored, and a
			// different class throws BPMN_0008.
			if (mexExpressionEvaluatorDic.containsKey(expressionType))
			{
				IMexExpressionEvaluator existEvaluator = mexExpressionEvaluatorDic.get(expressionType);
				if (existEvaluator.getClass() != mexExpressionEvaluator.getClass())
				{
					throw new BpmnException(BpmnExceptionCodes.BPMN_0008.name(), "已经注册了类型为 %1$s 的表达式的解析器。", new String[] { expressionType.toString() }, null);
				}
			}
			else
			{
				mexExpressionEvaluatorDic.put(expressionType, mexExpressionEvaluator);
			}
		}
	}

}
