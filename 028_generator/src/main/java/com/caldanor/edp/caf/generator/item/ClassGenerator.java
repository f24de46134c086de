/*
 * Base for generators that build one class declaration into a shared compilation unit. On top of
 * the item flow in ItemInfoGenerator, it fixes the class-specific steps. The info object is a
 * ClassGenerateInfo, access modifiers come from getAccessModifier, and an optional superclass is
 * imported and recorded in setParent. Child generators are collected in a fixed order: extends,
 * constructors, properties, methods, then fields. After generation the finished type declaration
 * is appended to the compilation unit passed to the constructor. Every create hook here defaults
 * to null, which contributes nothing.
 */
package com.caldanor.edp.caf.generator.item;

import com.caldanor.edp.caf.generator.BaseGenerator;
import com.caldanor.edp.caf.generator.baseInfo.ClassGenerateInfo;
import com.caldanor.edp.caf.generator.baseInfo.CompilationUnitInfo;
import com.caldanor.edp.caf.generator.baseInfo.TypeGeneratorInfo;
import com.caldanor.edp.caf.generator.baseInfo.TypeInfo;
import com.caldanor.edp.caf.generator.field.FieldGenerator;
import com.caldanor.edp.caf.generator.method.ClassMethodGenerator;
import com.caldanor.edp.caf.generator.property.ClassPropertyGenerator;

import java.util.ArrayList;

import org.eclipse.jdt.core.dom.Modifier;

public abstract class ClassGenerator extends ItemInfoGenerator {
	//region 存放上下文和参数
	/// 抽象属性 - 属性上下文
	/// 
	protected ClassGeneratorContext getContext()
	{
		return (ClassGeneratorContext)super.getContext();
	}


	/**
	 * The compilation unit is kept so that afterGenerate can add this class's type declaration to
	 * it.
	 */
	protected ClassGenerator(CompilationUnitInfo projectInfo) {
		super(projectInfo);
	}
	//endregion

	//region 生成流程

	/// 生成流程步骤2 - 预处理
	/// 
	@Override
	protected void beforeGenerate()
	{
		super.beforeGenerate();
	}
	@Override
	protected void setParent() {
		TypeInfo parentType = setParentClass();
		// A null superclass leaves the class without an extends clause and adds no import.
		if(parentType==null) {
			return;
		}
		// The hook runs a second time here rather than reusing parentType, so an override should
		// return the same result on each call.
		TypeInfo baseInfo = setParentClass();
		buildParentClass(baseInfo);
	};
	//endregion

	/// <summary>
	/// 创建TypeGenerator上下文信息
	/// </summary>
	/// <returns></returns>
	@Override
	protected ItemGeneratorContext createItemInfoContext()
	{
		return createClassInfoContext();
	}

	@Override
	protected TypeGeneratorInfo createItemInfo()
	{
		return ClassGenerateInfo.create();
	}

	/// <summary>
	/// 子类创建TypeGenerator上下文
	/// </summary>
	/// <returns></returns>
	protected abstract ClassGeneratorContext createClassInfoContext();

	/// <summary>
	/// 创建子生成器：分别处理属性、方法、继承接口、字段
	/// </summary>
	/// <returns></returns>
	@Override
	protected final ArrayList<BaseGenerator> createChildGenerators()
	{
		// The null check keeps the list usable whatever the parent implementation returns.
		ArrayList<BaseGenerator> childGenerators = super.createChildGenerators();
		if(childGenerators==null) {
			childGenerators = new ArrayList<BaseGenerator>();
		}
		// Children are appended in this order: extends, constructors, properties, methods, fields.
		// The returned list holds them in that same order.
		addClassExtendChildGenrators(childGenerators);
		addConstructorGenerators(childGenerators);
		addPropertyGenerators(childGenerators);
		addMethodGenerators(childGenerators);
		addFieldGenerators(childGenerators);
		return childGenerators;

	}

	/// <summary>
	/// 子类添加继承的子生成器,可null
	/// </summary>
	/// <returns></returns>
	private void addClassExtendChildGenrators(ArrayList<BaseGenerator> generators)
	{
		// Each add helper skips a null or empty list, so a create hook may return null to
		// contribute nothing.
		ArrayList<BaseGenerator> extendClassGenrators = createClassExtendChildGenrators();
		if (extendClassGenrators == null || extendClassGenrators.size() <= 0) {
			return;
		}
		generators.addAll(extendClassGenrators);
	}

	/// <summary>
	/// 子类添加构造方法生成器,可null
	/// </summary>
	/// <returns></returns>
	private void addConstructorGenerators(ArrayList<BaseGenerator> generators)
	{
		// Constructors use the same ClassMethodGenerator type as ordinary methods, but are
		// appended earlier in the list.
		ArrayList<ClassMethodGenerator> constructorGenerators = createConstructorGenerators();
		if (constructorGenerators == null || constructorGenerators.size() <= 0) {
			return;
		}
		generators.addAll(constructorGenerators);
	}
	/// <summary>
	/// 子类添加属性生成器,可null
	/// </summary>
	/// <returns></returns>
	private void addPropertyGenerators(ArrayList<BaseGenerator> generators)
	{
		ArrayList<ClassPropertyGenerator> propertyGenerators = createPropertyGenerators();
		if (propertyGenerators == null || propertyGenerators.size() <= 0)
		{
			return;
		}
		generators.addAll(propertyGenerators);
	}
	/// <summary>
	/// 子类添加方法生成器,可null
	/// </summary>
	/// <returns></returns>
	private void addMethodGenerators(ArrayList<BaseGenerator> generators)
	{
		ArrayList<ClassMethodGenerator> methodGenerators = createMethodGenerators();
		if (methodGenerators == null || methodGenerators.size() <= 0) {
			return;
		}
		generators.addAll(methodGenerators);
	}
	/// <summary>
	/// 子类添加字段生成器
	/// </summary>
	/// <returns></returns>
	private void addFieldGenerators(ArrayList<BaseGenerator> generators)
	{

		// Fields come last, after methods, in the child generator list.
		ArrayList<FieldGenerator> fieldGenerators = createFieldGenerator();
		if (fieldGenerators == null || fieldGenerators.size() <= 0) {
			return;
		}
		generators.addAll(fieldGenerators);
	}

	/// <summary>
	/// 子类创建类基类生成器,可null
	/// </summary>
	/// <returns></returns>
	protected ArrayList<BaseGenerator> createClassExtendChildGenrators()
	{
		return null;
	}
	/// <summary>
	/// 子类创建构造方法生成器,可null
	/// </summary>
	/// <returns></returns>
	protected ArrayList<ClassMethodGenerator> createConstructorGenerators()
	{
		return null;
	}
	/// <summary>
	/// 子类创建类属性生成器
	/// </summary>
	/// <returns></returns>
	protected ArrayList<ClassPropertyGenerator> createPropertyGenerators()
	{
		return null;
	}
	/// <summary>
	/// 子类创建类方法生成器
	/// </summary>
	/// <returns></returns>
	protected ArrayList<ClassMethodGenerator> createMethodGenerators()
	{
		return null;
	}
	/// <summary>
	/// 子类创建类字段生成器
	/// </summary>
	/// <returns></returns>
	protected ArrayList<FieldGenerator> createFieldGenerator()
	{
		return null;
	}

	/// <summary>
	/// 生成流程第5步 -后置处理
	/// </summary>
	@Override
	protected void afterGenerate()
	{
		super.afterGenerate();
		// As step 5 this follows doGenerate, where the item info generated its declaration, so
		// getTypeResult is read only after that.
		compileUnit.addType(getContext().getItemInfo().getTypeResult());
	}


	@Override
	protected final void setAccessModifier()
	{
		// Final, so every class takes its modifiers from getAccessModifier. It is reached from
		// setItemBasicInfo during beforeGenerate.
		getContext().getItemInfo().setModifiers(getAccessModifier());
	}

	/// <summary>
	/// 子类提供类的访问修饰符
	/// </summary>
	protected abstract ArrayList<Modifier.ModifierKeyword> getAccessModifier();



	private void buildParentClass(TypeInfo info)
	{
		// Types with no package, or flagged to use full names, add no import. Otherwise the import
		// is the package plus the simple name.
		if (info.needImport()) {
			addImport(info.getTypeFullName());
		}

		getContext().getItemInfo().setSuperClass(info);
	}
	/**
	 * The default of null means no superclass; override this to return the TypeInfo to extend.
	 */
	protected TypeInfo setParentClass() {
		return null;
	};


}
