/*
 * Checks reference checking against a test bean that decides whether customer ids are in use. Each
 * test registers a reference config, calls the check service and deletes the config in finally.
 * One config names a real checking method and one names a method that does not exist.
 */
package com.caldanor.edp.svc.reference.check.core.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.svc.reference.check.api.CheckResult;
import com.caldanor.edp.svc.reference.check.api.IReferenceCfgManager;
import com.caldanor.edp.svc.reference.check.api.IReferenceCheckService;
import com.caldanor.edp.svc.reference.check.api.ReferenceCheckException;
import com.caldanor.edp.svc.reference.check.api.ReferenceConfigInfo;
import com.caldanor.edp.svc.reference.check.api.ReferenceType;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
@Import(ReferenceCheckServiceTest.Referrers.class)
class ReferenceCheckServiceTest {

    /** The referrer's check: a customer is in use when an order names it. */
    public static class OrderChecker {
        /**
         * Returns true only when propertyName is customerId and the ids include "customer-used",
         * so "customer-free" is not in use.
         */
        public boolean isUsed(String referer, String propertyName, String[] dataIds) {
            return "customerId".equals(propertyName) && Arrays.asList(dataIds).contains("customer-used");
        }
    }

    @TestConfiguration
    static class Referrers {
        @Bean
        OrderChecker orderChecker() {
            return new OrderChecker();
        }
    }

    @Autowired
    private IReferenceCheckService checkService;

    @Autowired
    private IReferenceCfgManager cfgManager;

    @Test
    void asksEachReferrerThroughRpc() {
        // The service id is the checker's class name plus the method name.
        ReferenceConfigInfo config = register("refcheck-test", OrderChecker.class.getName() + ".isUsed");
        try {
            // The array and single-id overloads are both checked: "customer-used" is referenced
            // and carries the config's warning message, "customer-free" is not.
            CheckResult used = checkService.checkReference("refcheck-test", new String[]{"customer-used"});
            assertTrue(used.isReferenced());
            assertEquals(Collections.singletonList("used by orders"), used.getWarningMessages());
            assertFalse(checkService.checkReference("refcheck-test", "customer-free").isReferenced());
        } finally {
            // Deleting in finally removes the registered source even when an assertion fails, so
            // the next run can register it again.
            cfgManager.delete(config.getId());
        }
    }

    @Test
    void failsWhenTheReferrerCannotBeAsked() {
        // noSuchCheck is no method of OrderChecker, so the check cannot be made and must raise
        // ReferenceCheckException.
        ReferenceConfigInfo config = register("refcheck-missing", OrderChecker.class.getName() + ".noSuchCheck");
        try {
            assertThrows(ReferenceCheckException.class, () -> checkService.checkReference("refcheck-missing", "customer-used"));
        } finally {
            cfgManager.delete(config.getId());
        }
    }

    /**
     * Registers a config for source under service unit "order" with refPropName customerId, the
     * property the checker tests for. register must set the id on this same object, since callers
     * delete by config.getId().
     */
    private ReferenceConfigInfo register(String source, String serviceId) {
        ReferenceConfigInfo config = new ReferenceConfigInfo();
        config.setSource(source);
        config.setReferenceType(ReferenceType.InternalSvr);
        config.setSu("order");
        config.setServiceId(serviceId);
        config.setReferrer("order");
        config.setRefPropName("customerId");
        config.setWarningMessage("used by orders");
        cfgManager.register(config);
        return config;
    }
}
