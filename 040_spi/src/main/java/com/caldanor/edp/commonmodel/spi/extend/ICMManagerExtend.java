/*
 * Manager extension contract that narrows the data type extension and adds coded action calls.
 */
package com.caldanor.edp.commonmodel.spi.extend;

import com.caldanor.edp.cef.api.RefObject;
import com.caldanor.edp.cef.api.rootManager.IRootManagerContext;
import com.caldanor.edp.cef.spi.extend.entity.ICefEntityMgrExtend;

/*
 * 管理器扩展性接口
 */
public interface ICMManagerExtend extends ICefEntityMgrExtend {
    @Override
    ICMEntityExtend getDataTypeExtend();

    /**
     * Action output is passed back through the result holder, separately from the boolean return.
     */
    boolean invokeAction(String actionCode, RefObject<Object> result, IRootManagerContext context, Object... parameters);
}
