/*
 * Mutable description of an association to another model: the referenced model's id, code and
 * name, the list of AssociationElement entries taken from it, and a flag marking a custom
 * association. Equality and hashing cover all five fields and reach into the list, so they depend
 * on each element's own equals and hashCode.
 */
package com.caldanor.edp.dxc.entity.model;

import java.util.List;

public class DxcAssociation {
    private String refModelId;
    private String refModelCode;
    private String refModelName;
    /**
     * The setter stores the given list and the getter returns that same list, so callers share it;
     * it stays null until set.
     */
    private List<AssociationElement> refElements;
    /**
     * Starts false; only setCustomAssociation changes it.
     */
    private boolean customAssociation = false;

    public String getRefModelId() {
        return refModelId;
    }

    public String getRefModelCode() {
        return refModelCode;
    }

    public String getRefModelName() {
        return refModelName;
    }

    public List<AssociationElement> getRefElements() {
        return refElements;
    }

    public boolean isCustomAssociation() {
        return customAssociation;
    }

    public void setRefModelId(String refModelId) {
        this.refModelId = refModelId;
    }

    public void setRefModelCode(String refModelCode) {
        this.refModelCode = refModelCode;
    }

    public void setRefModelName(String refModelName) {
        this.refModelName = refModelName;
    }

    public void setRefElements(List<AssociationElement> refElements) {
        this.refElements = refElements;
    }

    public void setCustomAssociation(boolean customAssociation) {
        this.customAssociation = customAssociation;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DxcAssociation)) return false;
        final DxcAssociation other = (DxcAssociation) o;
        // Same symmetry guard as in AssociationElement: the other object's canEqual must accept
        // this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$refModelId = this.getRefModelId();
        final Object other$refModelId = other.getRefModelId();
        if (this$refModelId == null ? other$refModelId != null : !this$refModelId.equals(other$refModelId))
            return false;
        final Object this$refModelCode = this.getRefModelCode();
        final Object other$refModelCode = other.getRefModelCode();
        if (this$refModelCode == null ? other$refModelCode != null : !this$refModelCode.equals(other$refModelCode))
            return false;
        final Object this$refModelName = this.getRefModelName();
        final Object other$refModelName = other.getRefModelName();
        if (this$refModelName == null ? other$refModelName != null : !this$refModelName.equals(other$refModelName))
            return false;
        final Object this$refElements = this.getRefElements();
        final Object other$refElements = other.getRefElements();
        // List equality is order-sensitive and compares elements pairwise with
        // AssociationElement.equals, so the same elements in another order make two associations
        // unequal.
        if (this$refElements == null ? other$refElements != null : !this$refElements.equals(other$refElements))
            return false;
        if (this.isCustomAssociation() != other.isCustomAssociation()) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DxcAssociation;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $refModelId = this.getRefModelId();
        result = result * PRIME + ($refModelId == null ? 43 : $refModelId.hashCode());
        final Object $refModelCode = this.getRefModelCode();
        result = result * PRIME + ($refModelCode == null ? 43 : $refModelCode.hashCode());
        final Object $refModelName = this.getRefModelName();
        result = result * PRIME + ($refModelName == null ? 43 : $refModelName.hashCode());
        final Object $refElements = this.getRefElements();
        // A list's hash is built from its elements' hashes, so editing the shared list or any of
        // its elements changes this result too.
        result = result * PRIME + ($refElements == null ? 43 : $refElements.hashCode());
        // Adds 79 for true and 97 for false, as the other model classes do.
        result = result * PRIME + (this.isCustomAssociation() ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, which prints each AssociationElement in full.
        return "DxcAssociation(refModelId=" + this.getRefModelId() + ", refModelCode=" + this.getRefModelCode() + ", refModelName=" + this.getRefModelName() + ", refElements=" + this.getRefElements() + ", customAssociation=" + this.isCustomAssociation() + ")";
    }
}
