/*
 * Table title settings: the main title text, the security title text and its alignment, plus a
 * list of subtitles. Lombok supplies the accessors.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.title;

import java.util.List;
import lombok.Data;

@Data
public class TitleOption {
    /**
     * 表格标题
     */
    private String title;
    /**
     * 密级
     */
    private String securityTitle;
    /**
     * 密级位置
     */
    private Align securityTitleAlign = Align.Left;
    /**
     * 副标题集合
     */
    private List<SubTitle> subTitles;
}
