package com.caldanor.edp.dataie.rule.manage.domain;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A field a help can filter on: its name and label.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class HelpFilterElement {
    private String name;
    private String labelId;
}
