package com.caldanor.edp.bif.common.entity.impl;

/**
 * Each value pairs two bill levels: main, item or detail.
 */
public enum AssociationFieldsType {
    //默认
    DEFAULT,
    //主-主
    MAIN_MAIN,
    //主-明细
    MAIN_ITEM,
    //主-子明细
    MAIN_DETAIL,
    //明细-主
    ITEM_MAIN,
    //明细-明细
    ITEM_ITEM,
    //明细-子明细
    ITEM_DETAIL,
    //子明细-主
    DETAIL_MAIN,
    //子明细-明细
    DETAIL_ITEM,
    //子明细-子明细
    DETAIL_DETAIL,
}
