/*
 * Declares the single inject step every customization injector performs.
 */
package com.caldanor.edp.qdp.api.customization.injector.base;

public interface IQueryCustomizationInjector {
    void inject();
}
