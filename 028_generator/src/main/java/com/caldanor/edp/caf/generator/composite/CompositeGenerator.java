/*
 * Base for generators whose children are a list of item generators. The context comes from
 * createCompositeContext and the children from createCompositeItemGenerators, both of which
 * subclasses must supply.
 */
package com.caldanor.edp.caf.generator.composite;

import com.caldanor.edp.caf.generator.BaseGenerator;
import com.caldanor.edp.caf.generator.BaseGeneratorContext;

import java.util.ArrayList;

public abstract class CompositeGenerator extends BaseGenerator
{
//region 存放上下文和参数
	/// 抽象属性 - 合成体上下文
	protected CompositeGeneratorContext getContext()
	{
		return (CompositeGeneratorContext)super.getContext();
	}

	//子生成器
	private ArrayList<BaseGenerator> compositeItemGenerators = new ArrayList<BaseGenerator>();
//endregion

//region 生成流程

	/// 生成流程步骤1 - 初始化上下文
	
	protected final BaseGeneratorContext createContext()
	{
		return createCompositeContext();
	}

	/// 抽象方法 - 创建合成体生成器上下文信息
	/// <returns></returns>
	protected abstract CompositeGeneratorContext createCompositeContext();

	
	/**
	 * Passes the subclass's list through unchanged, so a null from createCompositeItemGenerators
	 * is returned as null.
	 */
	protected ArrayList<BaseGenerator> createChildGenerators()
	{
		return createCompositeItemGenerators();
	}

	/// 抽象方法 - 创建合成体元素生成器
	/// <returns></returns>
	protected abstract ArrayList<BaseGenerator> createCompositeItemGenerators();

//endregion
}
