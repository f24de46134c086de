/*
 * Base for UDT validators that keeps the UDT context in AbstractValidationAction and exposes it
 * typed.
 */
package com.caldanor.edp.udt.spi.Validation;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.validation.AbstractValidationAction;
import com.caldanor.edp.udt.api.Validation.IValidationContext;

public abstract class AbstractValidation extends AbstractValidationAction
{
    /// <summary>
    /// Udt验证器中实际运行时上下文
    /// </summary>
	public IValidationContext getUdtValContext()
	{
		// Casts the context held by the base class back to the UDT type passed to the constructor.
		return (IValidationContext)super.getContext();
	}

    /// <summary>
    /// 默认构造函数
    /// </summary>
    /// <param name="valContext">传入的验证器上下文</param>
    /// <param name="change">传入的变更</param>
	protected AbstractValidation(IValidationContext valContext, IChangeDetail change) {
		super(valContext, change);
	}
}
