/*
 * Defines the error codes thrown by the PDF extraction readers. Each code is built once, when the
 * class is initialized, from the fixed prefix, a distinct number from 1500 to 1511 and an empty
 * suffix.
 */
package com.caldanor.edp.dxc.pdf.extract.common;

public class PdfExtractExceptionCodeHelper {
    /**
     * PREFIX and SUFFIX are constant variables, so they already hold their values when the public
     * codes below are computed.
     */
    private final static String PREFIX = "GSP_DIP_IE_";
    private final static String SUFFIX = "";

    /**
     * Joins prefix, number and suffix, so 1500 gives "GSP_DIP_IE_1500".
     */
    private static String getFormat(String format, int code,
                                    String suffix) {
        return String.format("%s%d%s", format, code, suffix);
    }

    /**
     * The numbers run consecutively in declaration order, and each code differs from all the
     * others only by its number.
     */
    public static final String IMPORT_PDF_RULE_NULL = getFormat(PREFIX, 1500, SUFFIX);
    public static final String IMPORT_PDF_STEPNULL = getFormat(PREFIX, 1501, SUFFIX);
    public static final String IMPORT_PDF_STEPTYPEERROR = getFormat(PREFIX, 1502, SUFFIX);
    public static final String IMPORT_PDF_MODELNULL = getFormat(PREFIX, 1503, SUFFIX);
    public static final String IMPORT_PDF_DATANULL = getFormat(PREFIX, 1504, SUFFIX);
    public static final String IMPORT_PDF_EXECUTEFAILED = getFormat(PREFIX, 1505, SUFFIX);
    public static final String IMPORT_PDF_EXECUTEERROR = getFormat(PREFIX, 1506, SUFFIX);
    /**
     * Thrown when the PDF file cannot be loaded. Code 1511 below is thrown when the text of a
     * single field cannot be converted.
     */
    public static final String IMPORT_PDF_READFILEERROR = getFormat(PREFIX, 1507, SUFFIX);
    public static final String IMPORT_PDF_READAREAERROR = getFormat(PREFIX, 1508, SUFFIX);
    public static final String IMPORT_PDF_DEOSETERROR = getFormat(PREFIX, 1509, SUFFIX);
    public static final String IMPORT_PDF_PATHNULL = getFormat(PREFIX, 1510, SUFFIX);
    public static final String IMPORT_PDF_READELEMENTERROR = getFormat(PREFIX, 1511, SUFFIX);
}
