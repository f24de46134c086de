/*
 * Merges the entity part of an expansion pack into the query entity held by the context, adding
 * the expansion's properties to the entity's property map and its group-by fields to the entity's
 * group-by list.
 */
package com.caldanor.edp.qdp.api.customization.injector.entity;

import com.caldanor.edp.qdp.api.customization.entity.EntityExpansion;
import com.caldanor.edp.qdp.api.customization.entity.ExpansionPack;
import com.caldanor.edp.qdp.api.customization.injector.base.IQueryCustomizationInjector;
import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

public class EntityCustomizationInjector implements IQueryCustomizationInjector {


    private IQOManagerContext context;

    private ExpansionPack expansionPack;

    /**
     * The pack must not be null, because inject reads it directly; CustomizationInjector checks
     * this before building the injector.
     */
    public EntityCustomizationInjector(IQOManagerContext context, ExpansionPack expansionPack) {
        this.context = context;
        this.expansionPack=expansionPack;
    }

    @Override
    public void inject() {
        IQOEntity qoEntity=this.context.getQOEntity();
        if (expansionPack.getEntityExpansion()!=null){
            EntityExpansion entityExpansion=expansionPack.getEntityExpansion();
            if (entityExpansion.getProperties()!=null && entityExpansion.getProperties().size()>0){
                // putAll overwrites an existing property with the same key, so an expansion can
                // replace properties as well as add them.
                qoEntity.getPropertys().putAll(entityExpansion.getProperties());
            }

            if (entityExpansion.getGroupByFields()!=null && entityExpansion.getGroupByFields().size()>0){
                // Fields are appended without a duplicate check, so a field already present
                // appears twice.
                qoEntity.getGroupbyFields().addAll(entityExpansion.getGroupByFields());
            }
        }
    }
}
