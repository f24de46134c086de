/*
 * Handle to start, cancel and read the typed result of one client job.
 */
package com.caldanor.edp.qdp.config.worker;

public interface IClientJobResult<R>
{
	boolean isCancel();

	boolean cancel();

	R getResult();

	void start();
}
