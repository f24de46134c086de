/*
 * Plain Lombok bean for one language of a multilingual field: its id, code, name and field suffix.
 */
package com.caldanor.edp.dxc.entity.ie.common;

import lombok.Data;

/**
 * 多语字段的一种语言
 */
@Data
public class DxcLanguageInfo {
    private String id;
    private String code;
    private String name;
    private String fieldSuffix;
}
