/*
 * Adds typed data access to ICMEntityExtend; child lookup by code returns this same type, allowing
 * recursive descent.
 */
package com.caldanor.edp.bef.spi.extend;

import com.caldanor.edp.commonmodel.spi.extend.ICMEntityExtend;

public interface IBEEntityExtend extends ICMEntityExtend {
    IBEEntityDataExtend getDataExtend();

    IBEEntityExtend getChildEntity(String childCode);
}
