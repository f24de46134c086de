/*
 * Describes a Java type by simple name, package, generic arguments and array/primitive flags, and
 * turns that description into Eclipse JDT DOM Type nodes. Instances are built from a name string
 * or a Class and are then adjusted through setters before getType is called. getType(AST) builds a
 * node on its own, optionally with a package-qualified name. getType(AST, context) also registers
 * the import in the compilation-unit context and recurses into the generic arguments with the same
 * context. needImport and getTypeFullName let generators decide which import line, if any, a
 * referenced type needs.
 */
package com.caldanor.edp.caf.generator.baseInfo;

import com.caldanor.edp.caf.generator.compileunit.CompileUnitGeneratorContext;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.PrimitiveType;
import org.eclipse.jdt.core.dom.SimpleType;

/**
 * Its generate() does nothing, so it serves only as a type description that other generators read.
 */
public class TypeInfo extends BaseGenerateInfo {
	/// 是否是泛型类型
	private Boolean isParameterizedType = false;
	
	
	/**
	 * Holds a simple name, or a dotted name when set from a string. getType(AST) strips one
	 * trailing "[]" from it in place, and getTypeFullName returns it unchanged when it contains a
	 * dot and no package is set.
	 */
	private String typeName;
	/// <summary>
	/// 包名
	/// </summary>
	private String typePackageName;
	
	/// <summary>
	/// 泛型参数列表
	/// </summary>
	private List<TypeInfo> arguments = new ArrayList<TypeInfo>();
	// <summary>
	/// 获取或设置是否数组类型
	/// </summary>
	private boolean isArray = false;
	
	
	/// <summary>
	/// 基元类型
	/// </summary>
	private boolean isPrimitive = true;
	
	// <summary>
	/// 是否使用全称名字
	/// </summary>
	private boolean isUseFullName = false;
	
	
	/**
	 * Rejects null and empty names. The package, the arguments and the flags keep their defaults
	 * until setters fill them.
	 */
	public TypeInfo(String typeName) {
		if(typeName==null||typeName.equals("")|| typeName==null) {
			throw new RuntimeException("typeName不能为空。");
		}
		this.typeName = typeName;
	}
	/**
	 * Fills the name, package and array flag from the given Class through dealType.
	 */
	public TypeInfo(Class type) {
		Type superType = type instanceof Type ? type : null;
		ParameterizedType paramType = superType instanceof ParameterizedType ? (ParameterizedType)superType : null;
		if (paramType == null) {
			dealType(type);
		}else {
			Type baseType = paramType.getOwnerType();
			dealType((Class)baseType);
			for (Type argType : paramType.getActualTypeArguments()) {
				arguments.add(new TypeInfo((Class)argType));
			}
		}	
	}
	/**
	 * For an array class the name and package come from the component type, so String[] yields
	 * typeName "String", package "java.lang" and isArray true. Primitive classes have a null
	 * getPackage, which leaves typePackageName null.
	 */
	private void dealType(Class type) {
		typeName = type.getSimpleName();
		if (type.getPackage() != null) {
			typePackageName = type.getPackage().getName();
		}
		isArray = type.isArray();
		if (isArray == true) {
			typeName = type.getComponentType().getSimpleName();
			if (type.getComponentType().getPackage() != null) {
				typePackageName = type.getComponentType().getPackage().getName();
			}
		}	
	}
	/**
	 * 获取参数列表
	 */
	public List<TypeInfo> getArguments(){
		return arguments;
	}
	public void setArguments(List<TypeInfo> arguments) {
		this.arguments = arguments;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	/**
	 * 设置isParameterizedType值
	 */
	public void setIsParameterizedType(Boolean isParameterizedType) {
		this.isParameterizedType = isParameterizedType;
	}
	public void setUseFullName(boolean useFullName) {
		isUseFullName = useFullName;
	}
	public String getTypePackageName() {
		return typePackageName;
	}
	
	public void setTypePackageName(String typePackageName) {
		this.typePackageName = typePackageName;
	}
	public boolean isArray() {
		return isArray;
	}
	public void setArray(boolean isArray) {
		this.isArray = isArray;
	}
	/**
	 * 获取语法类型
	 * @param ast
	 * @return
	 */
	public org.eclipse.jdt.core.dom.Type getType(AST ast) {
		
		// Called first because it also recomputes isPrimitive from the current typeName. It
		// returns null for any name that is not primitive.
		org.eclipse.jdt.core.dom.Type primitiveType = getPrimitiveType(ast);
		org.eclipse.jdt.core.dom.Type baseType;
		if(isPrimitive) {
			baseType = primitiveType;
		}
		else {
			try {
				// Strips one trailing "[]" in place and marks the type as an array, so a later
				// call sees the bare name. For example, "Foo[]" becomes "Foo" with isArray true,
				// and the result is an ArrayType of Foo.
				if(typeName.endsWith("[]")) {
					typeName = typeName.substring(0,typeName.length()-2);
					isArray = true;
				}
			// Qualifies the name with the package only when the name has no dot. Names that
			// already contain a dot are used unchanged.
			if(isUseFullName&&!typeName.contains(".")) {	
				baseType = ast.newSimpleType(ast.newName(typePackageName+"."+typeName));
			}
			else {
				baseType = ast.newSimpleType(ast.newName(typeName));
			}
		}
		catch(Exception e) {
			// Any failure while building the name, such as a string that is not a valid Java name,
			// is rethrown as a RuntimeException that carries only the type name.
			throw new RuntimeException("类型"+typeName+"加载失败");	
		}
		}

		// The generic form takes priority over the array flag, so a type flagged both generic and
		// array is rendered without the array dimension.
		if(isParameterizedType) {
			org.eclipse.jdt.core.dom.ParameterizedType parameterizedType = ast.newParameterizedType(baseType);
			for (TypeInfo typeInfo : arguments) {
				// Each argument goes through this same overload, so an argument uses its full name
				// only if its own full-name flag is set.
				parameterizedType.typeArguments().add(typeInfo.getType(ast));
			}
			return parameterizedType;
		}
		else if(isArray) {
			return ast.newArrayType(baseType);
			
		}
		else {
			return baseType;
		}
	}
	/**
	 * Unlike the first overload, this one leaves typeName unchanged, always writes the simple name
	 * and relies on the import added to the context. Primitive arrays are handled here, and the
	 * arguments recurse with the same context so that their imports are registered too.
	 */
	public org.eclipse.jdt.core.dom.Type getType(AST ast,CompileUnitGeneratorContext context) {
		org.eclipse.jdt.core.dom.Type primitiveType = getPrimitiveType(ast);
		if(isPrimitive) {
			return isArray ? ast.newArrayType(primitiveType) : primitiveType;
		}
		else {
			// Registers the import before building the node. A type without a package adds no
			// import.
			setImport(context);
			SimpleType baseType = ast.newSimpleType(ast.newName(typeName));
			if(!isParameterizedType) {
				if(isArray) {
					return ast.newArrayType(baseType);
				}
				return baseType;
			}
			else {
				org.eclipse.jdt.core.dom.ParameterizedType parameterizedType = ast.newParameterizedType(baseType);
				for (TypeInfo typeInfo : arguments) {
					parameterizedType.typeArguments().add(typeInfo.getType(ast,context));
				}
				return parameterizedType;
			}
		}


	}
	/// <summary>
	/// 设置导包
	/// </summary>
	/// <param name="context"></param>
	private void setImport(CompileUnitGeneratorContext context) {
		if (typePackageName == null || "".equals(typePackageName))
		{
			return;
		}
		// The import is the package plus the simple name; for example, "java.util" and "ArrayList"
		// give "java.util.ArrayList".
		context.addImport(typePackageName+"."+typeName);
	}
	  /**
	   * Maps the eight primitive names, plus "void" and the boxed "Void", to PrimitiveType nodes,
	   * so "Void" renders as the keyword void. As a side effect it sets isPrimitive to true on a
	   * match and to false otherwise.
	   */
	  private org.eclipse.jdt.core.dom.Type getPrimitiveType(AST ast) {
		  isPrimitive = true;
		  switch(typeName) {
		  case "int":
			  return ast.newPrimitiveType(PrimitiveType.INT);
		  case "char":
			  return ast.newPrimitiveType(PrimitiveType.CHAR);
		  case "boolean":
			  return ast.newPrimitiveType(PrimitiveType.BOOLEAN);
		  case "short":
			  return ast.newPrimitiveType(PrimitiveType.SHORT);
		  case "long":
			  return ast.newPrimitiveType(PrimitiveType.LONG);
		  case "float":
			  return ast.newPrimitiveType(PrimitiveType.FLOAT);
		  case "double":
			  return ast.newPrimitiveType(PrimitiveType.DOUBLE);
		  case "byte":
			  return ast.newPrimitiveType(PrimitiveType.BYTE);
		  case "void":
		  case "Void":
			  return ast.newPrimitiveType(PrimitiveType.VOID);
		  default:
			  isPrimitive = false;
			  return null;
		  }
	  }
	  /**
	   * Checks the same name list without building a node. It clears isPrimitive on a miss but
	   * never sets it.
	   */
	  private boolean isPrimitiveType() {
		  switch(typeName) {
		  case "int":
		  case "char":
		  case "boolean":
		  case "short":
		  case "long":
		  case "float":
		  case "double":
		  case "byte":
		  case "void":
		  case "Void":
			  return true;
		  default:
			  isPrimitive = false;
			  return false;
		  }
	  }
	  /**
	   * Compares only typeName and the generic flag, plus the argument lists element by element
	   * when the type is generic. Package, array flag and full-name flag are ignored, so two types
	   * with the same simple name in different packages compare equal.
	   */
	  @Override
	  public boolean equals(Object obj) {
		  TypeInfo typeInfo = (TypeInfo)obj;
		  if(typeInfo == null)
			  return false;
		  if(!Objects.equals(typeName, typeInfo.typeName))
			  return false;
		  if(isParameterizedType != typeInfo.isParameterizedType)
			  return false;
		  if (!isParameterizedType) {
			return true;
		}
		  if(arguments.size() != typeInfo.arguments.size())
			  return false;
		  for(int i = 0;i<arguments.size();i++ ) {
			  TypeInfo arg = arguments.get(i);
			  TypeInfo typeArg = typeInfo.arguments.get(i);
			  if(!arg.equals(typeArg))
					  return false;
			 
		  }
		  return true;
	  }

	@Override
	public int hashCode() {
		// Uses the same two fields that equals always checks, so equal objects hash alike even
		// though the arguments are left out.
		return Objects.hash(typeName, isParameterizedType);
	}

	@Override
	void generate() {
		
	}
	/**
	 * Returns false when there is no package or when the type is to be written fully qualified,
	 * since no import line is wanted in either case.
	 */
	public boolean needImport() {
		if(typePackageName==null||"".equals(typePackageName)||isUseFullName) {
			return false;
		}
		return true;
	}
	/**
	 * Returns package.name when a package is known. Otherwise it returns null for primitives and
	 * for names without a dot, and the name itself when it already looks qualified; for example,
	 * typeName "a.b.C" with no package returns "a.b.C".
	 */
	public String getTypeFullName() {
		if(typePackageName!=null&&!"".equals(typePackageName)) {
			return typePackageName+"."+typeName;
		}
		else if(isPrimitiveType()||!typeName.contains(".")){
			return null;
		}
		else {
			return typeName;
		}
	}
	/**
	 * Builds the description of ArrayList<String>. The Class constructor supplies the name
	 * "ArrayList" and the package "java.util", and the generic flag is set here because that
	 * constructor leaves it false.
	 */
	public static TypeInfo getArrayListOfStringInfo() {
		TypeInfo result = new TypeInfo(ArrayList.class);
		result.setIsParameterizedType(true);
		result.setArguments(new ArrayList(Arrays.<TypeInfo>asList(new TypeInfo(String.class))));
		return result;
	}
}
