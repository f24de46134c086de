// Stand-in for the maker's framework class JpaTransaction: a transaction of the program's Spring
// PlatformTransactionManager (JPA), begun, committed and rolled back by hand on the calling thread.
package io.iec.edp.caf.commons.transaction;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class JpaTransaction {
    private final PlatformTransactionManager transactionManager;
    private TransactionStatus status;

    private JpaTransaction(PlatformTransactionManager transactionManager) {
        this.transactionManager = transactionManager;
    }

    public static JpaTransaction getTransaction() {
        return new JpaTransaction(SpringBeanUtils.getBean(PlatformTransactionManager.class));
    }

    public void begin(TransactionPropagation propagation) {
        status = transactionManager.getTransaction(new DefaultTransactionDefinition(propagation.getSpringBehavior()));
    }

    public void commit() {
        transactionManager.commit(status);
    }

    /** Rolls back a begun transaction that is not yet completed; otherwise does nothing. */
    public void rollback() {
        if (status != null && !status.isCompleted()) {
            transactionManager.rollback(status);
        }
    }
}
