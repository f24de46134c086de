/*
 * Plain bean for an exchange model's id, code and name, and its main object, the root of the
 * object tree.
 */
package com.caldanor.edp.dxc.entity.model;

import lombok.Data;

/**
 * 交换模型：主对象及其子对象树
 */
@Data
public class DxcCommonModel {
    private String id;
    private String code;
    private String name;
    private DxcCommonObject mainObject;
}
