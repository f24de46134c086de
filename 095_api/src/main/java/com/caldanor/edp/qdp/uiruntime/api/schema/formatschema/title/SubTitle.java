package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.title;

import lombok.Data;

/**
 * One subtitle or footer line of a table's titles.
 */
@Data
public class SubTitle {
    private String title;
    private SubTitleType type = SubTitleType.SubTitle;
    private Align align = Align.Left;
}
