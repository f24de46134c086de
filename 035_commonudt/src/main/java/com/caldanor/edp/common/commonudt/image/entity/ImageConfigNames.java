/*
 * Holds the configuration id string for the Image type.
 */
package com.caldanor.edp.common.commonudt.image.entity;

public class ImageConfigNames  {

    public static final String ConfigId = "com.caldanor.edp.common.commonudt.Image";

}
