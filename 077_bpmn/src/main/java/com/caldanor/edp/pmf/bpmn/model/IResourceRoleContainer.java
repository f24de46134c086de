package com.caldanor.edp.pmf.bpmn.model;

import java.util.ArrayList;

/**
 * 用来存放ResourceRole的容器。
 */
public abstract interface IResourceRoleContainer {
    /**
     * 获取所有的ResourceRole。
     *
     * @return ResourceRole集合。
     */
    ArrayList<ResourceRole> GetResourceRoles();

    /**
     * 添加一个ResourceRole元素。
     *
     * @param resourceRole 要添加的ResourceRole。
     */
    void AddResourceRole(ResourceRole resourceRole);

    /**
     * 移除ResourceRole元素。
     *
     * @param id ResourceRole的id。
     */
    void RemoveResourceRole(String id);

    /**
     * 根据ResourceRole的id返回ResourceRole。
     *
     * @param id ResourceRole的id。
     * @return 返回ResourceRole。
     */
    ResourceRole GetResourceRole(String id);
}
