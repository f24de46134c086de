/*
 * Names a task session listener that adds nothing to Ignite's ComputeTaskSessionAttributeListener.
 */
package com.caldanor.edp.qdp.config.api.compute;

import org.apache.ignite.compute.ComputeTaskSessionAttributeListener;

public interface IQdpTaskSessionAttributeListener extends ComputeTaskSessionAttributeListener {
}
