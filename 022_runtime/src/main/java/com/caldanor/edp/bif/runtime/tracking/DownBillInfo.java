package com.caldanor.edp.bif.runtime.tracking;

/**
 * 下溯的单据信息
 */
public class DownBillInfo extends BillInfo{

}
