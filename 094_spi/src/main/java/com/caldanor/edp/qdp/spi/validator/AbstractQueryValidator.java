/*
 * Base for custom query validators, which get a manager context when built and do their check in
 * execute.
 */
package com.caldanor.edp.qdp.spi.validator;

import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

public abstract class AbstractQueryValidator {

	private IQOManagerContext context;

	protected AbstractQueryValidator(IQOManagerContext context) {
		this.context = context ;
	}

	protected IQOManagerContext getContext() {
		return  context ;
	}

	/**
	 * Package-private entry point that just calls execute.
	 */
	void Do() {
		execute();
	}

	/**
	 * 自定义相关校验
	 */
	protected abstract void execute();
}
