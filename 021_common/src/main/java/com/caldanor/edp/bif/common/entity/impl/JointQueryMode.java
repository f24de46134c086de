package com.caldanor.edp.bif.common.entity.impl;

//关联查询模式
public enum JointQueryMode {
    //默认
    DEFAULT,
    //应用内
    APP,
    //外部的url
    URL
}
