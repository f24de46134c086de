package com.caldanor.edp.bef.spi.action;

import com.caldanor.edp.bef.api.be.IBEManagerContext;

/**
 * A custom action of a business-entity manager: runs on the manager context and leaves a result.
 */
public abstract class AbstractManagerAction<T> {
	private final IBEManagerContext context;
	private T result;

	protected AbstractManagerAction(IBEManagerContext context) {
		this.context = context;
	}

	public IBEManagerContext getBEManagerContext() {
		return context;
	}

	public abstract void execute();

	public T getResult() {
		return result;
	}

	protected void setResult(T value) {
		result = value;
	}
}
