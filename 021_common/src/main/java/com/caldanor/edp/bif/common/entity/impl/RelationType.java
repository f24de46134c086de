package com.caldanor.edp.bif.common.entity.impl;

//关联关系中单据作为上下游单据时候它们的单据关系类型
public enum RelationType {
    //默认
    DEFAULT,
    //一对一
    ONETOONE,
    //一对多
    ONETOMANY,
    //多对一
    MANYTOONE,
    //多对多
    MANYTOMANY
}
