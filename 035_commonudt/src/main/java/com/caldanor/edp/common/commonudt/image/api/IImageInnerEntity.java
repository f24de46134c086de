package com.caldanor.edp.common.commonudt.image.api;

/**
 * Image内部实体接口
 */
public interface IImageInnerEntity {
}
