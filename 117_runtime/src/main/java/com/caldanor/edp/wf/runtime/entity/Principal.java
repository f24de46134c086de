package com.caldanor.edp.wf.runtime.entity;

/**
 * 流程用户主体接口，类型包括用户、职位、职务、组织
 */
public interface Principal {
    /**
     * 用户主体的ID
     *
     * @return  Principal对象ID。
     */
    String getId();

    /**
     * 用户主体的Code
     *
     * @return  Principal对象Code。
     */
    String getCode();

    /**
     * 用户主体的名称
     *
     * @return  Principal对象名称。
     */
    String getName();

    /**
     * 用户主体的类型
     *
     * @return  Principal对象类型。
     */
    PrincipalType getPrincipalType();
}
