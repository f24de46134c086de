/*
 * A key, value and comment triple. The two-argument constructor leaves comment null, and the
 * no-argument one leaves all three null.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class I18nResourceItem {
    private String key;
    private String value;
    private String comment;

    public I18nResourceItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
