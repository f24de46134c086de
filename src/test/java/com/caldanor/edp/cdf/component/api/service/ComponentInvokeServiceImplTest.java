package com.caldanor.edp.cdf.component.api.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.caldanor.edp.cdf.component.api.annotation.GspComponent;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = {com.caldanor.edp.EdpApplication.class, ComponentInvokeServiceImplTest.PricingComponent.class})
class ComponentInvokeServiceImplTest {
    public static class Price {
        public int amount;
        public String currency;
    }

    @GspComponent(id = "test-pricing-component")
    public static class PricingComponent {
        public String describe(Price price, int times) {
            return price.amount * times + " " + price.currency;
        }
    }

    @Autowired
    ComponentInvokeService service;

    @Test
    void findsTheComponentByIdAndConvertsItsArguments() {
        Object instance = service.getInstance("test-pricing-component");
        assertEquals(PricingComponent.class, instance.getClass());
        List<Object> args = Arrays.asList(Map.of("amount", 4, "currency", "EUR"), "3");
        assertEquals("12 EUR", service.invoke("test-pricing-component", "describe", args));
        assertEquals("12 EUR", service.invoke(instance, "test-pricing-component", "describe", args));
        JsonNodeFactory json = JsonNodeFactory.instance;
        assertEquals("8 USD", service.invokeByJson("test-pricing-component", "describe",
                List.of(json.objectNode().put("amount", 2).put("currency", "USD"), json.numberNode(4))));
    }

    @Test
    void unknownIdOrMethodFails() {
        assertThrows(IllegalArgumentException.class, () -> service.getInstance("no-such-component"));
        assertThrows(IllegalArgumentException.class,
                () -> service.invoke("test-pricing-component", "describe", List.of("one")));
    }
}
