/*
 * Controls a group of jobs: start or cancel it, read one result or all results, optionally bounded
 * by a timeout, and expose its future.
 */
package com.caldanor.edp.qdp.config.worker;

import com.caldanor.edp.qdp.config.api.compute.IQdpFuture;

import java.util.Collection;

public interface IJobsResult<R>
{
	void start ();

	<R> R getResult();

	R getResult(long timeout);

	Collection<R> getResultSet();

	Collection<R> getResultSet(long timeout);

	boolean cancel();

	boolean isCancel();

	IQdpFuture getFuture();
}
