/*
 * Lists the character set names a rule can pick from, in declaration order.
 */
package com.caldanor.edp.dxc.entity.ie.extraction;

public enum CharacterSetType {

    /**
     * UTF-8
     */
    UTF8,
    /**
     * ASCII
     */
    ASCII,
    GB2312,
    /**
     * GBK
     */
    GBK,
    /**
     * GB18030
     */
    GB18030,
    UNICODE

}
