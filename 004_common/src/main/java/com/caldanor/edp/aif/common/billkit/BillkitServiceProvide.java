/*
 * Gives static access to one shared instance each of the data-type converter, schema-category and
 * validator services, each created on its first request. Each public getter delegates to a private
 * synchronized getter, so concurrent first calls still create only one instance per service.
 */
package com.caldanor.edp.aif.common.billkit;

/**
 * 单据服务提供器
 */
public class BillkitServiceProvide {

    /**
     * Null until first requested; no code here resets them afterwards.
     */
    private static IDataTypeConverterService dataTypeConverterService = null;
    private static ISchemaCategoryService schemaCategoryService = null;
    private static IValidatorService validatorService = null;

    /**
     * 获取单据模型规范服务
     *
     * @return
     */
    public static final ISchemaCategoryService GetIBillSchemaCategoryService() {
        return getSchemaCategoryService();
    }

    /**
     * 获取类型转化
     *
     * @return
     */
    public static final IDataTypeConverterService GetIDataTypeConverterService() {
        return getDataTypeConverterService();
    }


    public static final IValidatorService GetIValidatorKeywordService() {
        return getValidatorService();
    }

    /**
     * Static synchronized methods lock on the class object, so the null check and the creation
     * happen as one step; all three getters share that lock.
     */
    private static synchronized IDataTypeConverterService getDataTypeConverterService() {
        if (dataTypeConverterService == null) {
            dataTypeConverterService = new DataTypeConverterServiceImpl();
        }

        return dataTypeConverterService;
    }

    private static synchronized ISchemaCategoryService getSchemaCategoryService() {
        if (schemaCategoryService == null) {
            schemaCategoryService = new SchemaCategoryServiceImpl();
        }

        return schemaCategoryService;
    }

    private static synchronized IValidatorService getValidatorService() {
        if (validatorService == null) {
            validatorService = new ValidatorServiceImpl();
        }

        return validatorService;
    }
}
