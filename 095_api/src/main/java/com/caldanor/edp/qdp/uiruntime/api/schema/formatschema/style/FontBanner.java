/*
 * Names the text regions a font style can apply to. It is written to JSON as the constant name and
 * read back from a name matched without regard to case. The numeric codes are reachable only
 * through getValue.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.style;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum FontBanner {
    Title(0),
    SubTitle(1),
    Header(2),
    DataArea(3),
    Footer(4),
    SecurityTitle(5);
    private int value;
    private FontBanner(int value){
        this.value = value;
    }
    public int getValue(){
        return this.value;
    }
    /**
     * Serializing through name() writes, for example, "DataArea", which get accepts again.
     */
    @Override
    @JsonValue
    public String toString(){
        return super.toString();
    }

    @JsonCreator
    public static FontBanner get(String value){
        FontBanner fontBanner;
        // Case folding lets "DATAAREA" and "dataArea" both resolve to DataArea; a null argument
        // throws NullPointerException here.
        switch (value.toLowerCase()){
            case "subtitle":
                fontBanner = FontBanner.SubTitle;
                break;
            case "header":
                fontBanner = FontBanner.Header;
                break;
            case "dataarea":
                fontBanner = FontBanner.DataArea;
                break;
            case "footer":
                fontBanner = FontBanner.Footer;
                break;
            case "securitytitle":
                fontBanner = FontBanner.SecurityTitle;
                break;
            // Any unrecognised name falls through to Title rather than failing.
            case "title":
            default:
                fontBanner = FontBanner.Title;
                break;
        }
        return fontBanner;
    }
}
