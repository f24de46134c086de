/*
 * Empty interface with no members; IImageService extends it unchanged.
 */
package com.caldanor.edp.common.commonudt.image.api;

public interface IImageBEManager {
}
