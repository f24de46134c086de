/*
 * Bundles a qoId with an entity expansion and a manager expansion, which CustomizationInjector
 * hands to its entity and manager injectors.
 */
package com.caldanor.edp.qdp.api.customization.entity;

public class ExpansionPack {
    private String qoId;

    /**
     * Either expansion may stay null, and the matching injector then skips its part.
     */
    private EntityExpansion entityExpansion;

    private ManagerExpansion managerExpansion;

    public String getQoId() {
        return qoId;
    }

    public void setQoId(String qoId) {
        this.qoId = qoId;
    }

    public EntityExpansion getEntityExpansion() {
        return entityExpansion;
    }

    public void setEntityExpansion(EntityExpansion entityExpansion) {
        this.entityExpansion = entityExpansion;
    }

    public ManagerExpansion getManagerExpansion() {
        return managerExpansion;
    }

    public void setManagerExpansion(ManagerExpansion managerExpansion) {
        this.managerExpansion = managerExpansion;
    }
}
