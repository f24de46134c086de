/*
 * Empty service interface that only inherits the empty IImageBEManager.
 */
package com.caldanor.edp.common.commonudt.image.api;

public interface IImageService extends  IImageBEManager{
}
