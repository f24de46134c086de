/*
 * Declares the upstream bill info type, adding no members to BillInfo.
 */
package com.caldanor.edp.bif.runtime.tracking;

public class UpBillInfo extends BillInfo{
}
