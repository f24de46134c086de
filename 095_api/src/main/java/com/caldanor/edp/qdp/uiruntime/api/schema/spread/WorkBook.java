/*
 * Describes a workbook for JSON exchange: a version string, four display flags and a string-keyed
 * map of WorkSheet objects. Field initialisers give a new instance its defaults, so JSON that
 * leaves a property out keeps them. NON_NULL drops only null references, so the four primitive
 * boolean flags are always written. Because equals, hashCode and toString are spelled out over all
 * six fields, Lombok's @Data generates none of its own.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.util.HashMap;

@Data
@JsonInclude(value= JsonInclude.Include.NON_NULL)
public class WorkBook {
    /**
     * Default version string; it is written to JSON unless explicitly set to null.
     */
    private String version="11.2.2";
    /**
     * All four flags start false and, as primitives, have no unset state that can be told apart
     * from false.
     */
    private boolean tabStripVisible=false;
    private boolean allowContextMenu=false;
    private boolean newTabVisible=false;
    private boolean scrollbarShowMax=false;
    /**
     * Left null by default, so the sheets property is omitted until a map is set. The getter
     * returns the stored map itself.
     */
    private HashMap<String, WorkSheet> sheets;

    public String getVersion() {
        return version;
    }

    public boolean isTabStripVisible() {
        return tabStripVisible;
    }

    public boolean isAllowContextMenu() {
        return allowContextMenu;
    }

    public boolean isNewTabVisible() {
        return newTabVisible;
    }

    public boolean isScrollbarShowMax() {
        return scrollbarShowMax;
    }

    public HashMap<String, WorkSheet> getSheets() {
        return sheets;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTabStripVisible(boolean tabStripVisible) {
        this.tabStripVisible = tabStripVisible;
    }

    public void setAllowContextMenu(boolean allowContextMenu) {
        this.allowContextMenu = allowContextMenu;
    }

    public void setNewTabVisible(boolean newTabVisible) {
        this.newTabVisible = newTabVisible;
    }

    public void setScrollbarShowMax(boolean scrollbarShowMax) {
        this.scrollbarShowMax = scrollbarShowMax;
    }

    public void setSheets(HashMap<String, WorkSheet> sheets) {
        this.sheets = sheets;
    }

    /**
     * Version and sheets compare null-safely and the flags by value. The other object's canEqual
     * is checked so that a subclass narrowing it does not match.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof WorkBook)) return false;
        final WorkBook other = (WorkBook) o;
        if (!other.canEqual(this)) return false;
        final java.lang.Object this$version = this.getVersion();
        final java.lang.Object other$version = other.getVersion();
        if (this$version == null ? other$version != null : !this$version.equals(other$version))
            return false;
        if (this.isTabStripVisible() != other.isTabStripVisible()) return false;
        if (this.isAllowContextMenu() != other.isAllowContextMenu()) return false;
        if (this.isNewTabVisible() != other.isNewTabVisible()) return false;
        if (this.isScrollbarShowMax() != other.isScrollbarShowMax()) return false;
        final java.lang.Object this$sheets = this.getSheets();
        final java.lang.Object other$sheets = other.getSheets();
        if (this$sheets == null ? other$sheets != null : !this$sheets.equals(other$sheets))
            return false;
        return true;
    }

    protected boolean canEqual(java.lang.Object other) {
        return other instanceof WorkBook;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        // After the running result is multiplied by 59, each flag adds 79 when true and 97 when
        // false. A null version or sheets map contributes 43.
        result = result * PRIME + (this.isTabStripVisible() ? 79 : 97);
        result = result * PRIME + (this.isAllowContextMenu() ? 79 : 97);
        result = result * PRIME + (this.isNewTabVisible() ? 79 : 97);
        result = result * PRIME + (this.isScrollbarShowMax() ? 79 : 97);
        final java.lang.Object $sheets = this.getSheets();
        result = result * PRIME + ($sheets == null ? 43 : $sheets.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "WorkBook(version=" + this.getVersion() + ", tabStripVisible=" + this.isTabStripVisible() + ", allowContextMenu=" + this.isAllowContextMenu() + ", newTabVisible=" + this.isNewTabVisible() + ", scrollbarShowMax=" + this.isScrollbarShowMax() + ", sheets=" + this.getSheets() + ")";
    }
}
