/*
 * Holds a shared string constant under the name QdpDataFlag.
 */
package com.caldanor.edp.qdp.api.common;

public class Consts {
	public static final String QdpDataFlag = "qdp_data_flag";
}
