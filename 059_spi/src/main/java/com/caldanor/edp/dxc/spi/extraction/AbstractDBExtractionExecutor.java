/*
 * Template for database extraction: getData runs the subclass's execute and, only when the result
 * reports success, hands that result and the context params to the after-components through
 * ComponentInvokeHelper. Subclasses supply only execute; logging and the after-step stay in
 * getData.
 */
package com.caldanor.edp.dxc.spi.extraction;

import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.ie.extraction.DBExtractionRule;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.spi.ComponentInvokeHelper;
import com.caldanor.edp.dxc.spi.SpiLogUtil;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * @description: 抽象数据抽取扩展类
 *
 */
@Data
public abstract class AbstractDBExtractionExecutor {

    /**
     * 自定义构件集合
     */
    private List<ServiceComponent> doBefore;

    private List<ServiceComponent> doAfter;

    /**
     * 数据抽取
     *
     * @param dbExtractionRule 本次抽取的配置信息
     * @param context          调用方上下文
     * @return
     */
    public CommonResult getData(DBExtractionRule dbExtractionRule,
                           ExtractionContext context) {
        // do extract
        SpiLogUtil.debug("数据抽取执行-数据抽取扩展-开始执行！");
        // execute must return a non-null result, since isSuccess is called on it next.
        CommonResult result = execute(dbExtractionRule, context);
        SpiLogUtil.debug("数据抽取执行-数据抽取扩展-执行完成！");

        //发布执行后事件
        if (result.isSuccess()) {
            SpiLogUtil.debug("数据抽取执行-执行后构件-开始执行！");
            // context must be non-null here, because its params are read for the after-components.
            Map<String,Object> params= context.getParams();
            ComponentInvokeHelper.afterDBExtractionExe(doAfter, result, params);
            SpiLogUtil.debug("数据抽取执行-执行后构件-执行完成！");
        }
        return result;
    }

    /**
     * 执行数据抽取
     *
     * @param dbExtractionRule 本次抽取的配置信息
     * @param context          调用方上下文
     * @return
     */
    public abstract CommonResult execute(DBExtractionRule dbExtractionRule,
                                   ExtractionContext context);
}
