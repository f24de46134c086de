/*
 * Abstract base for components run after a database update, holding the operation result and
 * staging-context JSON through Lombok accessors.
 */
package com.caldanor.edp.dxc.spi.components;

import com.caldanor.edp.dxc.common.domain.CommonResult;

import lombok.Data;

@Data
public abstract class BaseAfterDBUpdateComponent {
    /*
     * 数据库操作结果对象（含有sql语句和参数），元数据数据中的操作集合
     * */
    private CommonResult result;
    /*
     * 数据暂存库存储上下文JSON对象
     * */

    private String formContext;

}
