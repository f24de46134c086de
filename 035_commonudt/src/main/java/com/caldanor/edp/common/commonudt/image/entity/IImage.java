/*
 * Single-value data contract for an image, held as a byte array.
 */
package com.caldanor.edp.common.commonudt.image.entity;

import com.caldanor.edp.udt.entity.ISimpleUdtData;

public interface IImage extends ISimpleUdtData<byte[]>  {

	byte[] getImage();
	void setImage(byte[] value);

}
