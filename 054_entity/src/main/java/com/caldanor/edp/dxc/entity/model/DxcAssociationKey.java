/*
 * Mutable pair linking a source element to a target element, each given by an id and a display
 * string. Equality and hashing cover all four strings, so two keys with the same ids but different
 * display text are unequal.
 */
package com.caldanor.edp.dxc.entity.model;

public class DxcAssociationKey {
    private String sourceElementId;
    /**
     * Kept separately from the id; nothing in this class keeps it in step with sourceElementId.
     */
    private String sourceElementDisplay;
    private String targetElementId;
    private String targetElementDisplay;

    public String getSourceElementId() {
        return sourceElementId;
    }

    public String getSourceElementDisplay() {
        return sourceElementDisplay;
    }

    public String getTargetElementId() {
        return targetElementId;
    }

    public String getTargetElementDisplay() {
        return targetElementDisplay;
    }

    public void setSourceElementId(String sourceElementId) {
        this.sourceElementId = sourceElementId;
    }

    public void setSourceElementDisplay(String sourceElementDisplay) {
        this.sourceElementDisplay = sourceElementDisplay;
    }

    public void setTargetElementId(String targetElementId) {
        this.targetElementId = targetElementId;
    }

    public void setTargetElementDisplay(String targetElementDisplay) {
        this.targetElementDisplay = targetElementDisplay;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof DxcAssociationKey)) return false;
        final DxcAssociationKey other = (DxcAssociationKey) o;
        // The canEqual guard lets a subclass refuse equality with a plain key, keeping equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$sourceElementId = this.getSourceElementId();
        final Object other$sourceElementId = other.getSourceElementId();
        // Null-safe check repeated for each field: two nulls match, but a null against a value
        // does not.
        if (this$sourceElementId == null ? other$sourceElementId != null : !this$sourceElementId.equals(other$sourceElementId))
            return false;
        final Object this$sourceElementDisplay = this.getSourceElementDisplay();
        final Object other$sourceElementDisplay = other.getSourceElementDisplay();
        if (this$sourceElementDisplay == null ? other$sourceElementDisplay != null : !this$sourceElementDisplay.equals(other$sourceElementDisplay))
            return false;
        final Object this$targetElementId = this.getTargetElementId();
        final Object other$targetElementId = other.getTargetElementId();
        if (this$targetElementId == null ? other$targetElementId != null : !this$targetElementId.equals(other$targetElementId))
            return false;
        final Object this$targetElementDisplay = this.getTargetElementDisplay();
        final Object other$targetElementDisplay = other.getTargetElementDisplay();
        if (this$targetElementDisplay == null ? other$targetElementDisplay != null : !this$targetElementDisplay.equals(other$targetElementDisplay))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields overrides this, so a plain key is never equal to one of its
     * instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DxcAssociationKey;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result times 59 plus its hash, with 43 for null. For a key
        // with all four fields null this gives 102, then 6061, then 357642, then 21100921. Larger
        // string hashes overflow int and wrap silently, which is harmless for hashing.
        final int PRIME = 59;
        int result = 1;
        final Object $sourceElementId = this.getSourceElementId();
        result = result * PRIME + ($sourceElementId == null ? 43 : $sourceElementId.hashCode());
        final Object $sourceElementDisplay = this.getSourceElementDisplay();
        result = result * PRIME + ($sourceElementDisplay == null ? 43 : $sourceElementDisplay.hashCode());
        final Object $targetElementId = this.getTargetElementId();
        result = result * PRIME + ($targetElementId == null ? 43 : $targetElementId.hashCode());
        final Object $targetElementDisplay = this.getTargetElementDisplay();
        result = result * PRIME + ($targetElementDisplay == null ? 43 : $targetElementDisplay.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints ids and display strings alike; a null field appears as the text null.
        return "DxcAssociationKey(sourceElementId=" + this.getSourceElementId() + ", sourceElementDisplay=" + this.getSourceElementDisplay() + ", targetElementId=" + this.getTargetElementId() + ", targetElementDisplay=" + this.getTargetElementDisplay() + ")";
    }
}
