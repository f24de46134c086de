/*
 * Assembles the source text of a VBA Worksheet_Change handler. A fixed header opens the sub and a
 * loop over the changed range's columns, each stored VbaCodeContent adds a loop-body fragment, and
 * a fixed tail closes both.
 */
package com.caldanor.edp.dxc.common.excel.common;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

@Data
public class VbaCode {
    private String vbaCodeHeader;

    private String vbaCodeTail;

    private Map<String,VbaCodeContent> vbaCodeContentMap;

    public VbaCode(){
        vbaCodeHeader = "\r\n" +
                "Private Sub Worksheet_Change(ByVal Target As Range)\r\n" +
                "For colCount=0 To Target.Columns.Count-1\r\n" ;

        vbaCodeTail = "Next colCount\r\nEnd Sub\r\n";

        vbaCodeContentMap = new LinkedHashMap<>(16);
    }

    /**
     * Fragments are joined in the LinkedHashMap's insertion order; an empty map still yields a
     * handler whose loop has an empty body.
     */
    public String mergeVbaCode(){
        String vbaContent ="";
        if(!vbaCodeContentMap.isEmpty()){
            Iterator<Map.Entry<String, VbaCodeContent>> iterator = vbaCodeContentMap.entrySet().iterator();
            while (iterator.hasNext()){
                VbaCodeContent content = iterator.next().getValue();
                vbaContent += content.mergeVbaCodeContent();
            }
        }
        return vbaCodeHeader + vbaContent + vbaCodeTail;
    }
}
