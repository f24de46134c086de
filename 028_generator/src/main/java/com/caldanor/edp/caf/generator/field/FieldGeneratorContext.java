/*
 * Context for field generators, holding the field's FieldGenerateInfo in a package-private field.
 */
package com.caldanor.edp.caf.generator.field;

import com.caldanor.edp.caf.generator.BaseGeneratorContext;
import com.caldanor.edp.caf.generator.baseInfo.FieldGenerateInfo;

public class FieldGeneratorContext extends BaseGeneratorContext {
	FieldGenerateInfo fieldInfo;
}
