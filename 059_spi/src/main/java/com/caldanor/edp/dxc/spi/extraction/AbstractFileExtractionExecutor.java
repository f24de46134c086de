/*
 * Template for file extraction: getData either delegates to configured custom extraction
 * components or falls back to the subclass's execute, then runs the after-components only when the
 * result reports success. Custom components receive a full file path, while execute receives the
 * relative path as given, together with the same params.
 */
package com.caldanor.edp.dxc.spi.extraction;

import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.spi.ComponentInvokeHelper;
import com.caldanor.edp.dxc.spi.SpiLogUtil;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * @description: 抽象文件数据抽取扩展类
 *
 */
@Data
public abstract class AbstractFileExtractionExecutor {

    /**
     * 自定义构件集合
     */
    private List<ServiceComponent> doBefore;

    private List<ServiceComponent> customExtract;

    private List<ServiceComponent> doAfter;

    /**
     * 文件数据抽取
     *
     * @param dbExtractionRule 本次抽取的配置信息
     * @param context          调用方上下文
     * @return
     */
    public CommonResult getData(CommonServiceRule dbExtractionRule,
                           ExtractionContext context, String relativePath, Map<String, Object> params) {
        // An empty result is the starting value handed to the custom components; the execute
        // branch replaces it entirely.
        CommonResult result = new CommonResult();
        // do extract
        SpiLogUtil.debug("数据抽取执行-数据抽取扩展-开始执行！");
        // A null or empty customExtract list selects the subclass's execute instead.
        if (customExtract != null && customExtract.size() > 0) {
            // Plain concatenation inserts no separator, e.g. a default path "/data" and
            // relativePath "a.xlsx" give "/dataa.xlsx".
            String filePath = DefaultPathHelper.getDefaultPath()+relativePath;
            result = ComponentInvokeHelper.customFileExtractExe(customExtract,
                    dbExtractionRule, context, filePath, params, result);
        } else {
            result = execute(dbExtractionRule, context, relativePath, params);
        }
        SpiLogUtil.debug("数据抽取执行-数据抽取扩展-执行完成！");

        //发布执行后事件
        if (result.isSuccess()) {
            SpiLogUtil.debug("数据抽取执行-执行后构件-开始执行！");
            // Unlike the database variant, params come from the argument rather than the context
            // and precede the result.
            ComponentInvokeHelper.afterFileExtractionExe(doAfter, params, result);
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
    public abstract CommonResult execute(CommonServiceRule dbExtractionRule,
                                   ExtractionContext context, String relativePath, Map<String, Object> params);
}
