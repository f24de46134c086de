/*
 * Holds header, inserted text and tail strings, each empty by default, plus a column count;
 * mergeVbaCodeContent joins the three in that order.
 */
package com.caldanor.edp.dxc.common.excel.common;

import lombok.Data;

@Data
public class VbaCodeContent {
    private String contentHeader = ""; // 内容头部
    private String insertInfo = ""; // 插入信息
    private String contentTail = ""; // 尾部
    private int colCount;

    public String mergeVbaCodeContent(){
        return contentHeader + insertInfo + contentTail;
    }
}
