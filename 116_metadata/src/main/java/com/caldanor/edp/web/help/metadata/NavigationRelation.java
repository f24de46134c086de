/*
 * Mutable pair of two field names, a group field and a help field, with hand-written accessors;
 * Lombok supplies equals, hashCode and toString computed over both fields.
 */
package com.caldanor.edp.web.help.metadata;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class NavigationRelation {
    private String groupField;
    private String helpField;

    public String getGroupField() {
        return this.groupField;
    }

    public String getHelpField() {
        return this.helpField;
    }

    public void setGroupField(String groupField) {
        this.groupField = groupField;
    }

    public void setHelpField(String helpField) {
        this.helpField = helpField;
    }
}
