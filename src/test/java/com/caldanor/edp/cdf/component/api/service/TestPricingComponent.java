package com.caldanor.edp.cdf.component.api.service;

import com.caldanor.edp.cdf.component.api.annotation.GspComponent;

/**
 * A component of the tests: its id is looked up and its method called by name.
 */
@GspComponent(id = "test-pricing-component")
public class TestPricingComponent {
    public static class Price {
        public int amount;
        public String currency;
    }

    public String describe(Price price, int times) {
        return price.amount * times + " " + price.currency;
    }
}
