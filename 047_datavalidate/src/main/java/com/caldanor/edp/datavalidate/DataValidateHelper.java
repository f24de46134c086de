/*
 * Creates a validator from its simple class name, so callers can choose the check by a configured
 * string. Each call builds a new instance. A name matching none of the four cases yields null
 * rather than an error.
 */
package com.caldanor.edp.datavalidate;

import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class DataValidateHelper {
    public static IDataValidateSrv getValidateEntity(String className) {
        IDataValidateSrv dataValidateSrv= null ;
        try {
            switch (className) {
                case "DataCustomValidate":
                    dataValidateSrv = new DataCustomValidate();
                    break;
                case "DataEmptyValidate":
                    dataValidateSrv = new DataEmptyValidate();
                    break;
                case "DataLengthValidate":
                    dataValidateSrv = new DataLengthValidate();
                    break;
                case "DataUniqueValidate":
                    dataValidateSrv = new DataUniqueValidate();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // A construction failure is logged and rethrown as a DipCommonException with the
            // validation error code, keeping the cause attached.
            String errorMessage = String.format("创建类%s失败", className);
            DxcLogHelper.error(errorMessage,e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ValidateError,errorMessage,e, ExceptionLevel.Error);
        }
        return dataValidateSrv;
    }
}
