package com.caldanor.edp.qdp.entity.utils;

/**
 * The query objects' name for the JSON (de)serializers' string helpers; one class for both.
 */
public class StringUtils extends com.caldanor.edp.cef.spi.jsonser.base.StringUtils {
}
