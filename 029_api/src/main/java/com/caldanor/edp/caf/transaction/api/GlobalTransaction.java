/*
 * Wraps an untyped handle to an underlying global transaction and a participant flag, so one
 * object travels from GlobalTransactionService.begin to commit or rollback.
 */
package com.caldanor.edp.caf.transaction.api;

import org.springframework.transaction.annotation.Transactional;

public class GlobalTransaction {

    public GlobalTransaction(Object targetGlobalTransaction){
        this.targetGlobalTransaction = targetGlobalTransaction;
    }
    private Object targetGlobalTransaction;
    @Transactional
    public Object getTargetGlobalTransaction() {
        return targetGlobalTransaction;
    }

    public void setTargetGlobalTransaction(Object targetGlobalTransaction) {
        this.targetGlobalTransaction = targetGlobalTransaction;
    }

    /**
     * Starts false and changes only through setParticipant; nothing here derives it from the
     * wrapped transaction.
     */
    private boolean participant;

    public boolean isParticipant() {
        return participant;
    }

    public void setParticipant(boolean participant) {
        this.participant = participant;
    }
}
