/*
 * Defines the PDF export error codes as static constants built once at class load. Each code is
 * the prefix, then the decimal number, then the suffix.
 */
package com.caldanor.edp.dxc.pdf.export.common;

/**
 * pdf导出异常码
 */
public class PdfLoadExceptionCodeHelper {

    private static final String PREFIX = "GSP_DIP_IE_";
    private static final String SUFFIX = "";

    /**
     * %d renders the code in plain decimal, for example 2204 as the digits 2204.
     */
    private static String getFormat(String prefix, int code, String suffix) {
        return String.format("%s%d%s", prefix, code, suffix);
    }

    /**
     * PREFIX and SUFFIX are compile-time constants, so they are already set when these
     * initializers call getFormat.
     */
    public static final String EXPORT_PDF_LOAD_ENTITY_NULL = getFormat(PREFIX, 2200, SUFFIX);

    public static final String EXPORT_PDFLOAD_STEPNULL = getFormat(PREFIX, 2201, SUFFIX);

    public static final String EXPORT_PDFLOAD_STEPTYPEERROR = getFormat(PREFIX, 2202, SUFFIX);

    public static final String EXPORT_PDFLOAD_MODELNULL = getFormat(PREFIX, 2203, SUFFIX);

    public static final String EXPORT_PDFLOAD_PDFWRITEERROR = getFormat(PREFIX, 2204, SUFFIX);

    public static final String EXPORT_PDFLOAD_PATHNULL = getFormat(PREFIX, 2205, SUFFIX);

    public static final String EXPORT_PDFLOAD_NOTFOUNDDATAL = getFormat(PREFIX, 2206, SUFFIX);
}
