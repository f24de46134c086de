/*
 * A runtime annotation with no @Target, so it can be placed on most declarations; value names a
 * class.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UQConstraintInfoAttribute {
	//包含DUQConstraint的类
	Class value();
}
