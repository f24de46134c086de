// Stand-in for the maker's framework enum TransactionPropagation: how a JpaTransaction joins an
// outer one, as Spring's propagation behaviour of the same name.
package io.iec.edp.caf.commons.transaction;

import org.springframework.transaction.TransactionDefinition;

public enum TransactionPropagation {
    REQUIRED(TransactionDefinition.PROPAGATION_REQUIRED);

    private final int springBehavior;

    TransactionPropagation(int springBehavior) {
        this.springBehavior = springBehavior;
    }

    int getSpringBehavior() {
        return springBehavior;
    }
}
