/*
 * Lombok-generated data holder for a grid layout schema, grouping title, column, per-font-banner
 * style and other options that are each set independently.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema;

import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.ColumnOption;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.other.OtherOption;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.style.FontBanner;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.style.StyleOption;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.title.TitleOption;
import lombok.Data;

import java.util.HashMap;

/**
 * FormatMessageSchema格式化布局Schema
 *
 */
@Data
public class FormatSchema {
    private TitleOption titleOption; //标题布局选项
    private ColumnOption columnOption; //列布局选项
    /**
     * Keyed by FontBanner, so each banner holds at most one StyleOption; putting the same banner
     * again replaces the earlier entry.
     */
    private HashMap<FontBanner, StyleOption> styleOption; //基础样式选项
    private OtherOption otherOption; //其他选项
}
