/*
 * Mutable template flags Required and FieldRtrim, each with a getter and setter.
 */
package com.caldanor.edp.udt.api.Udt;

public interface ITemplateValues {


	boolean getRequired();

	void setRequired(boolean value);

	boolean getFieldRtrim();

	void setFieldRtrim(boolean value);


}
