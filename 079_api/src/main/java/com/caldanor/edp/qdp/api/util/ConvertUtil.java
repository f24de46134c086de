/*
 * Converts raw values, including JDBC Clobs and Jackson NullNode, into strings, numbers, booleans
 * and dates. Null and NullNode become null for numbers, booleans and dates, while toString and
 * toText turn null into an empty string. Date parsing uses static SimpleDateFormat instances,
 * which keep state while parsing, so the two date methods are synchronized on the class lock and
 * those formats belong only to them.
 */
package com.caldanor.edp.qdp.api.util;

import com.fasterxml.jackson.databind.node.NullNode;
import com.caldanor.edp.qdp.api.exception.ConvertDateFailedException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ConvertUtil {

    public static String toString(Object value) {
        return convertToString(value);
    }

    public static String toText(Object value) {
        return convertToString(value);
    }

    /**
     * A Clob is read as text and anything else uses toString; any failure, including a Clob read
     * error, is wrapped in ConvertDateFailedException.
     */
    private static String convertToString(Object value) {
        String result = null;
        try {
            if (value != null) {
                if (value instanceof Clob) {
                    result = clob2String((Clob) value);
                } else {
                    result = value.toString();
                }
            } else {
                result = "";
            }
        } catch (Exception e) {
            throw new ConvertDateFailedException(null, e);
        }
        return result;
    }

    /**
     * Numbers are truncated by intValue, so 3.9 gives 3; other values are parsed from their text,
     * so "3.9" or "abc" throws NumberFormatException.
     */
    public static Integer toInteger(Object value) {
        Integer result = 0;
        if (value != null && !(value instanceof NullNode)) {
            result = value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(String.valueOf(value));
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Built from the value's text, so a Double 0.1 becomes exactly 0.1 rather than its binary
     * expansion; text that is not a number throws NumberFormatException.
     */
    public static BigDecimal toDecimal(Object value) {
        BigDecimal result;
        if (value != null && !(value instanceof NullNode)) {
            result = new BigDecimal(String.valueOf(value));
        } else {
            return null;
        }

        return result;
    }

    /**
     * Anything other than "1" or "0" goes through Boolean.valueOf, which accepts "true" in any
     * case and gives false for other text such as "yes" or "2".
     */
    public static Boolean toBoolean(Object value) {
        Boolean result = false;
        if (value != null && !(value instanceof NullNode)) {
            String strValue = value.toString();
            if (strValue.equals("1")) {
                result = true;
            } else if (strValue.equals("0")) {
                result = false;
            } else {
                result = Boolean.valueOf(strValue);
            }
        } else {
            result = null;
        }

        return result;
    }

    public static Date toDate(Object value) {
        return convertToDate(value);
    }

    public static Date toDateTime(Object value) {
        return convertToDate(value);
    }

    /**
     * Used only inside convertToDate.
     */
    static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Date values are returned as they are and OffsetDateTime values are converted through their
     * instant; any failure is wrapped in ConvertDateFailedException.
     */
    private static synchronized Date convertToDate(Object value) {
        try {
            if (value != null && !(value instanceof NullNode)) {
                Date result;
                if (value instanceof Date) {
                    result = (Date) value;
                } else if (value instanceof OffsetDateTime) {
                    result = Date.from(((OffsetDateTime) value).toInstant());
                } else if (value instanceof String) {
                    String text = (String) value;
                    // Strings holding "T" go through switchTime. Other strings are read as
                    // yyyy-MM-dd HH:mm:ss, or as yyyy-MM-dd when they hold no time.
                    if (text.contains("T")) {
                        return switchTime(text);
                    }

                    result = (text.contains(":") ? formatter : dateFormatter).parse(text);
                } else if (value instanceof Number) {
                    // A number is a timestamp in epoch milliseconds.
                    result = new Date(((Number) value).longValue());
                } else {
                    // Other types are parsed from their text with the date-time pattern, so text
                    // without that shape fails.
                    result = formatter.parse(String.valueOf(value));
                }

                return result;
            } else {
                return null;
            }
        } catch (Exception e) {
            throw new ConvertDateFailedException(null, e);
        }
    }

    /**
     * Used only inside switchTime, which shares the class lock with convertToDate.
     */
    static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    static SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
    static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static SimpleDateFormat sdf2 = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");

    /**
     * Reads only the yyyy-MM-dd'T'HH:mm:ss prefix, so trailing fractions or an offset are ignored.
     * The shifted Date then goes through its default toString text, is parsed back with the
     * US-locale pattern, then formatted and parsed once more.
     */
    private static synchronized Date switchTime(String createTime) throws ParseException {
        String formatted = null;

        try {
            Date date1 = format.parse(createTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            // shift by 8 hours (Calendar.HOUR)
            calendar.add(Calendar.HOUR, 8);
            date1 = calendar.getTime();
            String date = date1.toString();
            Date dateTime = sdf.parse(date);
            formatted = sdf1.format(dateTime);
            return sdf2.parse(formatted);
        } catch (ParseException e) {
            // The ParseException reaches convertToDate, which wraps it in
            // ConvertDateFailedException.
            throw e;
        }
    }

    /**
     * Unlike toString, null stays null here, and a Clob is not read: only its toString text is
     * used.
     */
    public static String toUdt(Object value) {
        String result = null;
        if (value != null) {
            result = String.valueOf(value);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Joins lines with no separator, so line breaks are dropped: "a\nb" gives "ab". An empty Clob
     * gives "", and the reader is closed when the try block ends.
     */
    private static String clob2String(Clob clob) throws SQLException, IOException {
        String result = "";
        Reader reader = clob.getCharacterStream();
        try (BufferedReader br = new BufferedReader(reader)) {
            String str = br.readLine();

            StringBuilder sb;
            for (sb = new StringBuilder(); str != null; str = br.readLine()) {
                sb.append(str);
            }

            result = sb.toString();
        }
        return result;
    }
}
