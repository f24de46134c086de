/*
 * Turns the framework's generic validation call into a UDT-typed one: execute casts the context
 * and delegates to the subclass's Execute.
 */
package com.caldanor.edp.udt.spi.Validation;

import com.caldanor.edp.cef.api.validation.ICefValidationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.validation.IValidation;
import com.caldanor.edp.udt.api.Validation.IValidationContext;

/**
 Udt验证适配器
 验证适配器负责调用实际的验证器，具体的验证逻辑由验证器实现
 */
public abstract class AbstractValidationAdapter implements IValidation {
	/// 对于特定变更是否执行当前校验
	///  
	/// <param name="change">The change.</param>
	public abstract boolean CanExecute(IChangeDetail change);
	/// 验证逻辑
	///  
	/// <param name="change">The change.</param>
	public abstract void Execute(IValidationContext context, IChangeDetail change);

	@Override
	public void execute(ICefValidationContext cefContext, IChangeDetail change) {
		// A context that is not an IValidationContext makes this cast throw ClassCastException
		// before Execute runs.
		IValidationContext context = (IValidationContext)cefContext;
		Execute(context, change);
	}
}
