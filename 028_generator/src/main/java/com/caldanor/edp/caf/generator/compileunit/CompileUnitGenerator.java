/*
 * Base for generators that produce one compilation unit. createContext pairs the subclass's
 * context with a new CompilationUnitInfo bound to the generator's ast. doGenerate then stores the
 * imports, package name and file path in that context before asking the unit info to generate.
 * Subclasses must supply the context and the package name, and may add imports and a file path.
 */
package com.caldanor.edp.caf.generator.compileunit;

import com.caldanor.edp.caf.generator.BaseGenerator;
import com.caldanor.edp.caf.generator.BaseGeneratorContext;
import com.caldanor.edp.caf.generator.baseInfo.CompilationUnitInfo;

import java.util.ArrayList;

public abstract class CompileUnitGenerator extends BaseGenerator {
	//region 存放上下文和参数
	/// 抽象属性 - 项目上下文
	/// 
	protected CompileUnitGeneratorContext getContext()
	{
		return (CompileUnitGeneratorContext)super.getContext();
	}
	//endregion

	//region 生成流程
	/// 生成流程步骤1 - 初始化上下文
	/// 
	protected final BaseGeneratorContext createContext()
	{
		// 创建项目基本信息、上下文
		CompileUnitGeneratorContext context = createProjectInfoContext();
		// The unit info takes the generator's ast, so the nodes it builds belong to the same AST
		// as the rest of the output.
		CompilationUnitInfo assemblyInfo = new CompilationUnitInfo();
		assemblyInfo.setAst(ast);
		context.setCompilationUnitInfo(assemblyInfo);

		return context;
	}

	/// 抽象方法 - 创建编译单元生成器上下文信息
	/// 
	/// <returns></returns>
	protected abstract CompileUnitGeneratorContext createProjectInfoContext();

	/// 生成流程步骤2 - 执行生成
	protected final void doGenerate()
	{
		// Runs before generate(), so that package name, imports and file path are already in the
		// context when the unit generates.
		buildProjectBasicInfo();


		getContext().getCompilationUnitInfo().generate();
	}

	private void buildProjectBasicInfo()
	{
		//导入文件
		ArrayList<String> imports = addImports();
		if (imports != null)
		{
			imports.forEach(i ->getContext().addImport(i));
		}
		//包名
		String packageName = getPackageName();
		// A missing or empty package name aborts generation, with the generator's class name in
		// the message.
		if (packageName == null || "".equals(packageName))
		{
			throw new RuntimeException("生成器[" + this.getClass().getName() + "]没有设置包名");
		}
		getContext().setPackageName(packageName);
		getContext().setFilePath(getFilePath());

	}

	/**
	 * Returns an empty string by default, so subclasses that do not override it store an empty
	 * path.
	 */
	protected String getFilePath() {
		return "";
	}

	protected abstract String getPackageName();

	protected ArrayList<String> addImports()
	{
		return new ArrayList<String>();
	}






	//endregion


	protected final void addImport(String importName)
	{
		getContext().addImport(importName);
	}
	public final void addChildGenerator(BaseGenerator childGen) {
		this.addChildGenerators(childGen);
	};
}
