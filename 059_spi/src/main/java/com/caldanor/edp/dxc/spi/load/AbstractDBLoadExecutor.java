package com.caldanor.edp.dxc.spi.load;

import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.load.DBLoadRule;
import com.caldanor.edp.dxc.entity.ie.load.LoadContext;
import com.caldanor.edp.dxc.spi.ComponentInvokeHelper;
import com.caldanor.edp.dxc.spi.SpiLogUtil;

import java.util.List;

/**
 * 抽象 数据库加载执行器
 */
public abstract class AbstractDBLoadExecutor {

    /**
     * 构件执行器 执行位置-前
     */
    private List<ServiceComponent> doBefore;

    /**
     * 构件执行器 执行位置-后
     */
    private List<ServiceComponent> doAfter;

    public AbstractDBLoadExecutor() {

    }

    /**
     * 数据加载 根据更新内容 进行指定操作-数据库加载
     *
     * @param dbLoadRule 数据库加载规则
     * @param loadContext 加载上下文 包含传输中的实例数据
     * @param changeList 变更内容
     * @return 执行结果
     */
    public CommonResult loadData(DBLoadRule dbLoadRule, LoadContext loadContext, List<ModifyChangeDetail> changeList) {
        CommonResult result;
        if (this.doBefore != null && this.doBefore.size() > 0) {
            result = ComponentInvokeHelper.beforeDBUpdateExe(this.doBefore, changeList, loadContext.getBody());
            //执行前构件失败时直接返回
            if (!result.isSuccess()) {
                return result;
            }
            //执行默认逻辑
            result = this.execute(dbLoadRule, loadContext, result.getChangeDetails());
        } else {
            result = this.execute(dbLoadRule, loadContext, changeList);
        }

        //执行后构件执行
        if (result.isSuccess()) {
            if (this.doAfter != null && this.doAfter.size() > 0) {
                SpiLogUtil.debug("数据输出执行-执行后构件-开始执行！");
                result = ComponentInvokeHelper.afterDBUpdateExe(this.doAfter, loadContext.getBody(), result);
                SpiLogUtil.debug("数据输出执行-执行后构件-执行完成！");
            }
        }
        return result;
    }

    /**
     * 数据加载 根据更新内容 进行指定操作-数据库加载
     *
     * @param dbLoadRule 数据库加载规则
     * @param loadContext 加载上下文 包含传输中的实例数据
     * @param mdmEntityData   数据模型
     * @return 执行结果
     */
    public CommonResult loadData(DBLoadRule dbLoadRule, LoadContext loadContext, DxcCommonData mdmEntityData) {
        CommonResult result = new CommonResult();
        if (this.doBefore != null && this.doBefore.size() > 0) {
            //执行构件执行器 执行位置 - 前
            SpiLogUtil.debug("数据输出执行-执行前构件-开始执行！");
            result = ComponentInvokeHelper.beforeDBUpdateExe(this.doBefore, mdmEntityData, loadContext.getBody());
            SpiLogUtil.debug("数据输出执行-执行前构件-执行完成！");

            //执行前构件成功时才继续
            if (result.isSuccess()) {
                //执行数据输出扩展实现类
                SpiLogUtil.debug("数据输出执行-数据输出扩展-开始执行！");
                result = this.execute(dbLoadRule, loadContext, mdmEntityData);
                SpiLogUtil.debug("数据输出执行-数据输出扩展-执行完成！");
            }
        } else {
            //执行数据输出扩展实现类
            SpiLogUtil.debug("数据输出执行-数据输出扩展-开始执行！");
            result = this.execute(dbLoadRule, loadContext, mdmEntityData);
            SpiLogUtil.debug("数据输出执行-数据输出扩展-执行完成！");
        }

        //执行后构件执行
        if (result.isSuccess()) {
            if (this.doAfter != null && this.doAfter.size() > 0) {
                //执行构件执行器 执行位置 - 后
                SpiLogUtil.debug("数据输出执行-执行后构件-开始执行！");
                result = ComponentInvokeHelper.afterDBUpdateExe(this.doAfter, loadContext.getBody(), result);
                SpiLogUtil.debug("数据输出执行-执行后构件-执行完成！");
            }
        }
        return result;
    }

    /**
     * 默认数据加载 根据更新内容 进行指定操作-数据库加载 由子类实现
     *
     * @param dbLoadRule 数据库加载规则
     * @param loadContext 加载上下文 包含传输中的实例数据
     * @param changeList 变更内容
     * @return 执行结果
     */
    public abstract CommonResult execute(DBLoadRule dbLoadRule, LoadContext loadContext, List<ModifyChangeDetail> changeList);

    public abstract CommonResult execute(DBLoadRule dbLoadRule, LoadContext loadContext, DxcCommonData mdmEntityData);

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public List<ServiceComponent> getDoBefore() {
        return this.doBefore;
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
    public void setDoAfter(final List<ServiceComponent> doAfter) {
        this.doAfter = doAfter;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof AbstractDBLoadExecutor)) return false;
        final AbstractDBLoadExecutor other = (AbstractDBLoadExecutor) o;
        if (!other.canEqual((java.lang.Object) this)) return false;
        final java.lang.Object this$doBefore = this.getDoBefore();
        final java.lang.Object other$doBefore = other.getDoBefore();
        if (this$doBefore == null ? other$doBefore != null : !this$doBefore.equals(other$doBefore)) return false;
        final java.lang.Object this$doAfter = this.getDoAfter();
        final java.lang.Object other$doAfter = other.getDoAfter();
        if (this$doAfter == null ? other$doAfter != null : !this$doAfter.equals(other$doAfter)) return false;
        return true;
    }

    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof AbstractDBLoadExecutor;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $doBefore = this.getDoBefore();
        result = result * PRIME + ($doBefore == null ? 43 : $doBefore.hashCode());
        final java.lang.Object $doAfter = this.getDoAfter();
        result = result * PRIME + ($doAfter == null ? 43 : $doAfter.hashCode());
        return result;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    @lombok.Generated
    public java.lang.String toString() {
        return "AbstractDBLoadExecutor(doBefore=" + this.getDoBefore() + ", doAfter=" + this.getDoAfter() + ")";
    }
}
