/*
 * Applies an expansion pack to a query manager context by running the entity injector first and
 * then the manager injector, each built fresh from the same context and pack.
 */
package com.caldanor.edp.qdp.api.customization.injector;

import com.caldanor.edp.qdp.api.customization.entity.ExpansionPack;
import com.caldanor.edp.qdp.api.customization.injector.base.IQueryCustomizationInjector;
import com.caldanor.edp.qdp.api.customization.injector.entity.EntityCustomizationInjector;
import com.caldanor.edp.qdp.api.customization.injector.manager.ManagerCustomizationInjector;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

public class CustomizationInjector implements IQueryCustomizationInjector {

    private IQOManagerContext context;
    private ExpansionPack expansionPack;

    public CustomizationInjector(IQOManagerContext context,ExpansionPack expansionPack) {
        this.context = context;
        this.expansionPack=expansionPack;
    }

    @Override
    public void inject() {
        // A null pack means there is nothing to apply; returning here also protects both
        // injectors, which call the pack's getters without checking it for null.
        if (expansionPack==null) return;

        EntityCustomizationInjector entityCustomizationInjector =new EntityCustomizationInjector(this.context,expansionPack);
        entityCustomizationInjector.inject();

        ManagerCustomizationInjector managerCustomizationInjector=new ManagerCustomizationInjector(this.context,expansionPack);
        managerCustomizationInjector.inject();
    }
}
