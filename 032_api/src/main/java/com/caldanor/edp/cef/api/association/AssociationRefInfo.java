/*
 * Abstract base whose node code and config ID getters return null unless a subclass overrides
 * them.
 */
package com.caldanor.edp.cef.api.association;

public abstract class AssociationRefInfo {
    public String getNodeCode() {
        return null;
    }

    public String getConfigID() {
        return null;
    }
}
