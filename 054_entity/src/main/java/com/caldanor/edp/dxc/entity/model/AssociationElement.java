/*
 * Mutable data holder describing one element of an association: identifiers, a name, two flags and
 * three udt-related strings, each read and written through plain getters and setters. equals,
 * hashCode and toString all read the nine fields through the getters. Two instances are equal
 * exactly when every field matches, with a null matching only another null.
 */
package com.caldanor.edp.dxc.entity.model;

public class AssociationElement {
    private String id;
    private String code;
    private String labelId;
    private String name;
    private boolean isRef;
    private boolean isUdt;
    /**
     * These three strings are independent of isUdt: nothing in this class clears or checks them
     * when the flag is false, so they may hold values either way.
     */
    private String udtId;
    private String udtName;
    private String udtPkgName;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getName() {
        return name;
    }

    public boolean isRef() {
        return isRef;
    }

    public boolean isUdt() {
        return isUdt;
    }

    public String getUdtId() {
        return udtId;
    }

    public String getUdtName() {
        return udtName;
    }

    public String getUdtPkgName() {
        return udtPkgName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRef(boolean isRef) {
        this.isRef = isRef;
    }

    public void setUdt(boolean isUdt) {
        this.isUdt = isUdt;
    }

    public void setUdtId(String udtId) {
        this.udtId = udtId;
    }

    public void setUdtName(String udtName) {
        this.udtName = udtName;
    }

    public void setUdtPkgName(String udtPkgName) {
        this.udtPkgName = udtPkgName;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity shortcut; it also makes x.equals(x) true without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof AssociationElement)) return false;
        final AssociationElement other = (AssociationElement) o;
        // Asks the other object whether it accepts this class, so a subclass that overrides
        // canEqual can refuse equality with a plain AssociationElement and keep equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe comparison: two nulls match, but a null against a value does not; the same
        // pattern repeats for each string field below.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$labelId = this.getLabelId();
        final Object other$labelId = other.getLabelId();
        if (this$labelId == null ? other$labelId != null : !this$labelId.equals(other$labelId)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        // The two flags compare by value directly, since primitives need no null handling.
        if (this.isRef() != other.isRef()) return false;
        if (this.isUdt() != other.isUdt()) return false;
        final Object this$udtId = this.getUdtId();
        final Object other$udtId = other.getUdtId();
        if (this$udtId == null ? other$udtId != null : !this$udtId.equals(other$udtId)) return false;
        final Object this$udtName = this.getUdtName();
        final Object other$udtName = other.getUdtName();
        if (this$udtName == null ? other$udtName != null : !this$udtName.equals(other$udtName)) return false;
        final Object this$udtPkgName = this.getUdtPkgName();
        final Object other$udtPkgName = other.getUdtPkgName();
        if (this$udtPkgName == null ? other$udtPkgName != null : !this$udtPkgName.equals(other$udtPkgName))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields overrides this to return false for objects not of its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AssociationElement;
    }

    @Override
    public int hashCode() {
        // Folds each field into result by multiplying by 59 and adding the field's hash; a null
        // adds 43, true adds 79 and false 97. Int arithmetic wraps silently on overflow, which is
        // harmless for a hash. Because it reads the same fields as equals, equal objects get equal
        // hashes. Changing a field after storing the object in a hash-based collection leaves it
        // filed under the old hash.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $labelId = this.getLabelId();
        result = result * PRIME + ($labelId == null ? 43 : $labelId.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        result = result * PRIME + (this.isRef() ? 79 : 97);
        result = result * PRIME + (this.isUdt() ? 79 : 97);
        final Object $udtId = this.getUdtId();
        result = result * PRIME + ($udtId == null ? 43 : $udtId.hashCode());
        final Object $udtName = this.getUdtName();
        result = result * PRIME + ($udtName == null ? 43 : $udtName.hashCode());
        final Object $udtPkgName = this.getUdtPkgName();
        result = result * PRIME + ($udtPkgName == null ? 43 : $udtPkgName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, so the output cannot tell a null from the literal
        // string "null".
        return "AssociationElement(id=" + this.getId() + ", code=" + this.getCode() + ", labelId=" + this.getLabelId() + ", name=" + this.getName() + ", isRef=" + this.isRef() + ", isUdt=" + this.isUdt() + ", udtId=" + this.getUdtId() + ", udtName=" + this.getUdtName() + ", udtPkgName=" + this.getUdtPkgName() + ")";
    }
}
