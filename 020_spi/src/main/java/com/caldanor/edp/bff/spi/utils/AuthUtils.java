/*
 * Copies an extension type, five extension values and, in the longer overload, a source type onto
 * a caller-supplied AuthInfo, changing it in place.
 */
package com.caldanor.edp.bff.spi.utils;

import com.caldanor.edp.bef.api.lcp.AuthInfo;

public class AuthUtils
{

	public static void buildAuthInfo(AuthInfo info, String extendType, String extend1, String extend2, String extend3,
		   String extend4, String extend5)
	{
		info.setExtType(extendType);
		info.setExtend1(extend1);
		info.setExtend2(extend2);
		info.setExtend3(extend3);
		info.setExtend4(extend4);
		info.setExtend5(extend5);
	}

	public static void buildAuthInfo(AuthInfo info, String extendType, String extend1, String extend2, String extend3,
		String extend4, String extend5,String sourceType)
	{
		// Delegating first keeps both overloads setting the same six extension fields; only the
		// source type is extra.
		buildAuthInfo( info,  extendType,  extend1,  extend2,  extend3,
				 extend4,  extend5);
		info.setSourceType(sourceType);
	}


}
