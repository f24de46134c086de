/*
 * Builds a CommonResult whose exception list holds exactly one CommonException. The overloads
 * differ only in how much they add to that exception: message and level, then an error code, then
 * also the location of illegal data. DataExportServer uses the two-argument form to report a
 * missing or wrong-typed rule.
 */
package com.caldanor.edp.dxf.flows.core.common;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.CommonException;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.List;

public class FlowsUtil {
	public static CommonResult convertResult(String message, ExceptionLevel exceptionLevel){
		CommonResult commonResult=new CommonResult();
		List<CommonException> exceptionList=new ArrayList<>();
		exceptionList.add(new CommonException(message, exceptionLevel));
		commonResult.setExceptionList(exceptionList);
		return commonResult;
	}

	/**
	 * The CommonException constructor takes the level before the code, the reverse of this
	 * method's parameter order.
	 */
	public static CommonResult convertResult(String message, String exceptionCode, ExceptionLevel exceptionLevel){
		CommonResult commonResult=new CommonResult();
		List<CommonException> exceptionList=new ArrayList<>();
		CommonException commonException=new CommonException(message, exceptionLevel, exceptionCode);
		exceptionList.add(commonException);
		commonResult.setExceptionList(exceptionList);
		return commonResult;
	}

	/**
	 * The fourth argument marks where the illegal data was found and goes last to the exception
	 * constructor.
	 */
	public static CommonResult convertResult(String message, String exceptionCode,String illegalDataLocation, ExceptionLevel exceptionLevel){
		CommonResult commonResult=new CommonResult();
		List<CommonException> exceptionList=new ArrayList<>();
		exceptionList.add(new CommonException(message, exceptionLevel, exceptionCode, illegalDataLocation));
		commonResult.setExceptionList(exceptionList);
		return commonResult;
	}
}
