/*
 * Listens to filter invocation events and calls BqlExecuterUtil.remove() after each filter
 * invocation; the before-invocation hook and the constructor do nothing.
 */
package com.caldanor.edp.qdp.bql.execute.listener;

import com.caldanor.edp.qdp.bql.execute.BqlExecuterUtil;

import io.iec.edp.caf.boot.context.event.AfterFilterInvokeEventArgs;
import io.iec.edp.caf.boot.context.event.BeforeFilterInvokeEventArgs;
import io.iec.edp.caf.boot.context.event.FilterInvokeEventListener;

public class BqlExecuterCacheFilterListener implements FilterInvokeEventListener {

    public BqlExecuterCacheFilterListener() {

    }

    @Override
    public void beforeFilterInvoke(BeforeFilterInvokeEventArgs beforeFilterInvokeEventArgs) {

    }

    @Override
    public void afterFilterInvoke(AfterFilterInvokeEventArgs afterFilterInvokeEventArgs) {
        BqlExecuterUtil.remove();
    }
}
