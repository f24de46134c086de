/*
 * Base for generators of one type declaration inside a compilation unit. createContext pairs the
 * subclass context with a new info object bound to the generator's ast. beforeGenerate records the
 * parent interfaces and then the name and access modifiers. doGenerate applies annotations and the
 * parent type, then tells the info object to generate. Imports needed by interfaces and
 * annotations are registered as they are added, and child generators attach their declarations
 * through addChildSyntax.
 */
package com.caldanor.edp.caf.generator.item;

import com.caldanor.edp.caf.generator.BaseGenerator;
import com.caldanor.edp.caf.generator.BaseGeneratorContext;
import com.caldanor.edp.caf.generator.baseInfo.AnnotationInfo;
import com.caldanor.edp.caf.generator.baseInfo.CompilationUnitInfo;
import com.caldanor.edp.caf.generator.baseInfo.TypeGeneratorInfo;
import com.caldanor.edp.caf.generator.baseInfo.TypeInfo;

import java.util.ArrayList;

import org.eclipse.jdt.core.dom.BodyDeclaration;

public abstract class ItemInfoGenerator extends BaseGenerator {

	 /**
	  * The compilation unit shared with the enclosing generator, set once in the constructor;
	  * ClassGenerator appends its finished declaration to it.
	  */
	 protected CompilationUnitInfo compileUnit;

	//region 存放上下文和参数
	/// 抽象属性 - Type上下文
	/// 
	protected ItemGeneratorContext getContext()
	{
		return (ItemGeneratorContext)super.getContext();
	}

	protected ItemInfoGenerator(CompilationUnitInfo compileUnit)
	{

		this.compileUnit = compileUnit;
	}
	//endregion

	//region 生成流程

	/// 生成流程步骤1 - 初始化上下文
	protected final BaseGeneratorContext createContext()
	{
		// 创建Type基本信息、上下文
		ItemGeneratorContext context = createItemInfoContext();
		TypeGeneratorInfo info = createItemInfo();
		info.setAst(ast);
		context.setItemInfo(info);
		return context;
	}

	/// 创建TypeGenerator上下文信息
	/// <returns></returns>
	protected abstract ItemGeneratorContext createItemInfoContext();
	//endregion

	//region 创建语法
	protected abstract TypeGeneratorInfo createItemInfo();
	//endregion

	/// 生成流程步骤2 - 预处理
	protected void beforeGenerate()
	{
		// Interfaces are recorded before the name and modifiers. setItemBasicInfo then throws if
		// the generator has no name.
		addAllParentInterface();
		setItemBasicInfo();
	}

	/// 生成流程步骤3 - 创建子生成器并执行生成
	/// <returns></returns>
	protected ArrayList<BaseGenerator> createChildGenerators()
	{
		ArrayList<BaseGenerator> list = super.createChildGenerators();
		if(list == null) {
			list = new ArrayList<BaseGenerator>();
		}
		return list;
	}

	/// 添加继承接口
	private void addAllParentInterface()
	{
		addParentInterface();
	}

	private void addParentInterface()
	{
		ArrayList<TypeInfo> parentInterfaceList = addParentInterfaces();
		if (parentInterfaceList == null || parentInterfaceList.size() < 1)
		{
			return;
		}

		for (TypeInfo parentInterface : parentInterfaceList)
		{
			// Each interface's import is added only when needImport allows it, and the interface
			// is then recorded on the item info.
			if (parentInterface.needImport())
			{
				addImport(parentInterface.getTypeFullName());
			}
			addParentInterface(parentInterface);
		}
	}


	protected ArrayList<TypeInfo> addParentInterfaces()
	{
		return null;
	}

	/// <summary>
	/// 添加包含的接口
	/// </summary>
	protected final void addParentInterface(TypeInfo type)
	{
		getContext().getItemInfo().addSuperInterface(type);
	}

	/// 生成流程步骤4 - 执行生成
	protected final void doGenerate()
	{
		// Order: annotations, then the parent type, then the info object's generate; all three act
		// on the same item info held by the context.
		setChildAttributes();
		setParent();

		getContext().getItemInfo().generate();

	}

	protected void setParent() {

	};
    private void setItemBasicInfo()
	{
		String name  = getName();
		// A null or empty name stops generation, with an error that names the generator class.
		if (name == null || "".equals(name))
		{
			throw new RuntimeException("生成器[" + this.getClass().getName() + "]没有设置类名");
		}
		getContext().getItemInfo().setTypeName(name);
		setAccessModifier();
	}

	/// <summary>
	/// 设置特性
	/// </summary>
	private void setChildAttributes()
	{
		ArrayList<AnnotationInfo> attributeList = getAttributeList();
		// A null list becomes an empty one, so setAttributes always receives a list.
		if(attributeList == null) {
			attributeList = new ArrayList<AnnotationInfo>();
		}
		for (AnnotationInfo attr : attributeList) {
			// Each annotation type is imported when needImport allows it; for example, package
			// "a.b" with name "X" adds "a.b.X".
			if (attr.getTypeInfo().needImport())
			{
				addImport(attr.getTypeInfo().getTypeFullName());
			}
		}
		getContext().getItemInfo().setAttributes(attributeList);
	}

	protected abstract String getName();


	protected abstract void setAccessModifier();

	protected ArrayList<AnnotationInfo> getAttributeList()
	{
		return null;
	}

	/// 生成流程步骤5 - 后置处理
	protected void afterGenerate()
	{
		super.afterGenerate();

	}

	public final void addChildSyntax(BodyDeclaration childSyntax)
	{
		// Forwarded to the context, which adds the declaration to the current item info; child
		// generators use this to attach their members.
		getContext().addChildSyntax(childSyntax);
	}

}
