/*
 * Defines the lifecycle of a global transaction: begin returns a GlobalTransaction handle, which
 * is then passed to commit or rollback.
 */
package com.caldanor.edp.caf.transaction.api;

import com.caldanor.edp.caf.transaction.api.annoation.Propagation;

public interface GlobalTransactionService {

    GlobalTransaction begin(String serviceName, Propagation propagation);

    GlobalTransaction begin(String serviceName, Propagation propagation, Integer timeout);

    void commit(GlobalTransaction tx);

    void rollback(GlobalTransaction tx);

    boolean inTransaction();

    String getXID();

    boolean isEnable();
}
