/*
 * Entity data extension base that reads property names off the object createData produces.
 */
package com.caldanor.edp.commonmodel.spi.extendimpl;

import com.caldanor.edp.cef.spi.extendimpl.entity.AbstractEntityDataExtend;
import com.caldanor.edp.commonmodel.spi.extend.ICMEntityDataExtend;

import java.util.List;

public abstract class AbstractCMEntityDataExtend extends AbstractEntityDataExtend implements ICMEntityDataExtend {

    public List<String> getPropertyNames() {
        // Names come from the object createData returns, not from stored state.
        return this.createData().getPropertyNames();
    }

}
