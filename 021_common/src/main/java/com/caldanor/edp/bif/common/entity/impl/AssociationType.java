package com.caldanor.edp.bif.common.entity.impl;

/**
 * Association kinds between bills, with DEFAULT as the first constant.
 */
public enum AssociationType {
    //默认
    DEFAULT,
    //生成
    GENERATE,
    //引用
    REFER,
    //验证
    VERIFICATION,


}
