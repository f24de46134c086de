package com.caldanor.edp.bff.api.dataprocessor;

/**
 * Names the BE field that a VO filter or sort field stands for.
 */
public interface IFilterFieldConvertor {
    String transFilterField(String voField);
}
