package com.caldanor.edp.bcc.billcategory.entity.dimension.inputtype;

/**
 * One choice of an enum input, held in EnumInputInfo.enumItems.
 */
public class EnumItem {
}
