/*
 * Lists the supported file formats, checks names against them and maps each format to its file
 * suffix. It also says whether a format supports templates.
 */
package com.caldanor.edp.dxc.entity.ie.common;

public enum FileVersion {
    UnKnown,
    XLS,
    XLSM,
    XLSX,
    ET,
    ETT,
    XML,
    CSV;


    /**
     * Upper-cases the input before comparing it with the constant names. So "xlsx" gives true, but
     * "unknown" becomes "UNKNOWN", which differs from "UnKnown" and gives false. A null name
     * throws NullPointerException.
     */
    public static boolean contains(String name) {
        for (FileVersion typeEnum : FileVersion.values()) {
            if (typeEnum.name().equals(name.toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * UnKnown falls through to default and returns null. A null type throws NullPointerException
     * at the switch.
     */
    public static String getFileSuffix(FileVersion type) {
        switch (type) {
            case XLSX:
                return ".xlsx";
            case XLSM:
                return ".xlsm";
            case XLS:
                return ".xls";
            case ET:
                return ".et";
            case ETT:
                return ".ett";
            case XML:
                return ".xml";
            case CSV:
                return ".csv";
            default:
                return null;
        }
    }

    /**
     * 当前执行的文件版本是否支持模板
     */
    public static boolean canTemplate(String type) {
        // The match is case-sensitive, so "xlsx" returns false. XML, CSV and UnKnown are excluded,
        // and a null string throws NullPointerException.
        switch (type) {
            case "ETT":
            case "ET":
            case "XLSX":
            case "XLSM":
            case "XLS":
                return true;
            default:
                return false;
        }
    }
}
