/*
 * Holds the file-extension strings, each with its leading dot, that the import/export helpers
 * compare against and append.
 */
package com.caldanor.edp.dataie.utils;

public class FileTypeConstHelper {
    public static final String XLS = ".xls";
    public static final String XLSM = ".xlsm";
    public static final String XLSX = ".xlsx";
    public static final String ET = ".et";
    public static final String ETT = ".ett";
}
