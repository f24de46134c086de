/*
 * Constant names for the Image node and its one property.
 */
package com.caldanor.edp.common.commonudt.image.entity;

public class ImageNames  {

    public static final String NodeName = "Image";
    public static final String Image = "Image" ;

}
