package com.caldanor.edp.dxc.spi.load;

import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.ie.load.LoadContext;
import com.caldanor.edp.dxc.spi.ComponentInvokeHelper;
import com.caldanor.edp.dxc.spi.SpiLogUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 文件加载抽象类
 */
public abstract class AbstractFileLoadExecutor {

    /**
     * 构件 执行位置-前
     */
    private List<ServiceComponent> doBefore;

    /**
     * 构件 自定义导出类
     */
    private List<ServiceComponent> customExport;

    /**
     * 构件 执行位置-后
     */
    private List<ServiceComponent> doAfter;

    public AbstractFileLoadExecutor() {

    }

    /**
     * 数据加载 根据更新内容 进行指定操作-文件加载
     *
     * @param data 文件规则
     * @param mdmDataObject 输出数据
     * @return 执行结果
     */
    public CommonResult loadData(CommonServiceRule data, DxcCommonData mdmDataObject, LoadContext loadContext, String fileName, Map<String, Object> paramlist) {
        CommonResult result = new CommonResult();
        SpiLogUtil.debug("数据输出执行-数据输出扩展-开始执行！");
        if (this.customExport != null && this.customExport.size() > 0) {
            //自定义导出构件
            String fileWholePath;
            if (paramlist != null && paramlist.get("fullPath") != null) {
                fileWholePath = paramlist.get("fullPath").toString();
            } else {
                fileWholePath = DefaultPathHelper.getDefaultPath() + fileName;
            }
            File file = new File(fileWholePath);
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                if (!file.getParentFile().mkdirs()) {
                    String errorMessage = "创建文件目录异常";
                    SpiLogUtil.error(errorMessage);
                    throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WorkBookError, errorMessage, null, ExceptionLevel.Error);
                }
            }
            result = ComponentInvokeHelper.customFileExportExe(this.customExport, data.getCommonServiceModel(), mdmDataObject, fileWholePath, result);
        } else {
            //系统默认实现 数据文件输出
            result = this.execute(data, mdmDataObject, loadContext, fileName, paramlist);
        }
        SpiLogUtil.debug("数据输出执行-数据输出扩展-执行完成！");
        return result;
    }

    /**
     * 默认文件输出
     *
     * @param data          通用规则
     * @param mdmDataObject 输出数据
     * @return 执行结果
     */
    public abstract CommonResult execute(CommonServiceRule data, DxcCommonData mdmDataObject, LoadContext loadContext, String fileName, Map<String, Object> paramlist);

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public List<ServiceComponent> getDoBefore() {
        return this.doBefore;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public List<ServiceComponent> getCustomExport() {
        return this.customExport;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public List<ServiceComponent> getDoAfter() {
        return this.doAfter;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public void setDoBefore(final List<ServiceComponent> doBefore) {
        this.doBefore = doBefore;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public void setCustomExport(final List<ServiceComponent> customExport) {
        this.customExport = customExport;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public void setDoAfter(final List<ServiceComponent> doAfter) {
        this.doAfter = doAfter;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof AbstractFileLoadExecutor)) return false;
        final AbstractFileLoadExecutor other = (AbstractFileLoadExecutor) o;
        if (!other.canEqual((java.lang.Object) this)) return false;
        final java.lang.Object this$doBefore = this.getDoBefore();
        final java.lang.Object other$doBefore = other.getDoBefore();
        if (this$doBefore == null ? other$doBefore != null : !this$doBefore.equals(other$doBefore)) return false;
        final java.lang.Object this$customExport = this.getCustomExport();
        final java.lang.Object other$customExport = other.getCustomExport();
        if (this$customExport == null ? other$customExport != null : !this$customExport.equals(other$customExport))
            return false;
        final java.lang.Object this$doAfter = this.getDoAfter();
        final java.lang.Object other$doAfter = other.getDoAfter();
        if (this$doAfter == null ? other$doAfter != null : !this$doAfter.equals(other$doAfter)) return false;
        return true;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof AbstractFileLoadExecutor;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $doBefore = this.getDoBefore();
        result = result * PRIME + ($doBefore == null ? 43 : $doBefore.hashCode());
        final java.lang.Object $customExport = this.getCustomExport();
        result = result * PRIME + ($customExport == null ? 43 : $customExport.hashCode());
        final java.lang.Object $doAfter = this.getDoAfter();
        result = result * PRIME + ($doAfter == null ? 43 : $doAfter.hashCode());
        return result;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public java.lang.String toString() {
        return "AbstractFileLoadExecutor(doBefore=" + this.getDoBefore() + ", customExport=" + this.getCustomExport() + ", doAfter=" + this.getDoAfter() + ")";
    }
}
