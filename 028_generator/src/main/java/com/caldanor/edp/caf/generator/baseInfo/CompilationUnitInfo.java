/*
 * Writes each collected type declaration to its own .java file under filePath plus the package
 * directories. generate first builds a compilation unit holding the package and import
 * declarations, then creates the directory through FileService, then writes for every type the
 * package text, every import and the type itself. All files therefore share one package and one
 * import list. Package name and file path must be set before generate.
 */
package com.caldanor.edp.caf.generator.baseInfo;

import com.caldanor.edp.lcm.metadata.api.service.FileService;

import io.iec.edp.caf.runtime.config.BeanUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.dom.AbstractTypeDeclaration;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ImportDeclaration;
import org.eclipse.jdt.core.dom.PackageDeclaration;

public class CompilationUnitInfo extends BaseGenerateInfo {
	private CompilationUnit unit;
	private String packageName;

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}

	private List<String> imports = new ArrayList<>();
	private List<AbstractTypeDeclaration> types = new ArrayList<>();


	private String filePath;

	private FileService fileService;

	private FileService getFileService() {
		if (fileService == null) {
			// FileService is looked up in the application context on first use only, so nothing is
			// fetched until generate runs.
			fileService = BeanUtil.getAppCtx().getBean(FileService.class);
		}
		return fileService;
	}

	@Override
	public void generate() {
		buildUnit();
		String packPath = buildPath();
		getFileService().createDirectory(packPath);
		for (AbstractTypeDeclaration type : types) {
			buildFile(packPath, type);
		}
	}

	private void buildUnit() {
		unit = ast.newCompilationUnit();
		PackageDeclaration packageDeclaration = ast.newPackageDeclaration();
		// Dashes are dropped because Java names cannot contain them, so com.my-app.api becomes
		// com.myapp.api.
		String packName = packageName.replaceAll("-","");
		packageDeclaration.setName(ast.newName(packName));
		unit.setPackage(packageDeclaration);

		if (imports != null && imports.size() > 0) {
			for (String importStr : imports) {
				ImportDeclaration importDecl = ast.newImportDeclaration();
				importDecl.setName(ast.newName(importStr));
				unit.imports().add(importDecl);
			}
		}
	}

	private String buildPath() {
		// For example, com.x.y with filePath /out gives /out/com/x/y; dashes go as in the package
		// declaration.
		String[] dirs = packageName.replaceAll("-","").split("\\.");
		StringBuilder path = new StringBuilder(filePath);
		for (String dir : dirs) {
			path.append("/").append(dir);
		}
		return path.toString();
	}

	private void buildFile(String packPath, AbstractTypeDeclaration typeDeclaration) {
		// The file is named after the type's simple name, so Foo gives packPath/Foo.java, and an
		// existing file is overwritten.
		String className = typeDeclaration.getName().toString();
		String fileName = packPath + "/" + className + ".java";
		System.out.println(fileName);
		File f = new File(fileName);
		try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(f), "UTF-8")) {
			out.write(unit.getPackage().toString());

			List<ImportDeclaration> imports = unit.imports();
			for (int i = 0; i < imports.size(); i++) {
				ImportDeclaration im = imports.get(i);
				out.write(im.toString());
			}
			out.write(typeDeclaration.toString());
			out.flush();
			out.close();
		}
		catch (IOException e) {
			// A write failure stops generation, and types after the failing one are not written.
			e.printStackTrace();
			throw new RuntimeException("生成失败");
		}
	}

	public void addImport(String importName) {
		// Each import is kept once, in the order it was first added.
		if (!imports.contains(importName)) {
			imports.add(importName);
		}
	}

	public void setImports(List<String> imports) {
		this.imports = imports;
	}

	public void addType(AbstractTypeDeclaration type) {
		this.types.add(type);
	}

}
