/*
 * Runs process units through ParallelOrchestrator with 2 as its third argument. The first test
 * checks that execute returns only after every unit has run. The second checks that an exception
 * thrown in a unit's action reaches the caller as ProcessUnitExecuteFailedException. Both units
 * are local AbstractProcessUnit subclasses whose canExecute always returns true.
 */
package com.caldanor.edp.qdp.spi.orchestrator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.caldanor.edp.qdp.api.exception.ProcessUnitExecuteFailedException;
import com.caldanor.edp.qdp.api.processunit.IProcessUnit;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class ParallelOrchestratorTest {
    @Test
    void executeReturnsWhenEveryUnitHasRun() throws Exception {
        AtomicInteger done = new AtomicInteger();
        List<IProcessUnit> units = List.of(new SlowUnit(done), new SlowUnit(done));
        // Each SlowUnit sleeps 100 ms before counting itself, so a count of 2 right after execute
        // returns shows that execute waited for both units.
        new ParallelOrchestrator(null, units, 2).execute();
        assertEquals(2, done.get());
    }

    @Test
    void aUnitsFailureReachesTheCaller() {
        List<IProcessUnit> units = List.of(new FailingUnit(), new SlowUnit(new AtomicInteger()));
        // FailingUnit throws a checked exception, and the caller must see it as
        // ProcessUnitExecuteFailedException.
        assertThrows(ProcessUnitExecuteFailedException.class, () -> new ParallelOrchestrator(null, units, 2).execute());
    }

    /** A unit whose action fails to build what it needs. */
    static class FailingUnit extends AbstractProcessUnit {
        FailingUnit() {
            super(null, FailingUnit.class);
        }

        @Override
        public boolean canExecute() {
            return true;
        }

        @Override
        public void executeAction() throws InstantiationException {
            // A checked exception, so the wrapping is tested with something other than a
            // RuntimeException.
            throw new InstantiationException("no row type");
        }
    }

    /** A unit that takes a while and then counts itself done. */
    static class SlowUnit extends AbstractProcessUnit {
        /**
         * The counter is shared between units and incremented from worker threads, hence atomic.
         */
        private final AtomicInteger done;

        SlowUnit(AtomicInteger done) {
            super(null, SlowUnit.class);
            this.done = done;
        }

        @Override
        public boolean canExecute() {
            return true;
        }

        @Override
        public void executeAction() {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the unit still counts itself done.
                Thread.currentThread().interrupt();
            }
            done.incrementAndGet();
        }
    }
}
