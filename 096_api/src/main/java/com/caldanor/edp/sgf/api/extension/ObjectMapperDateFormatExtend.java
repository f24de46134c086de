/*
 * Jackson date format that reads two extra fixed patterns before falling back to Jackson's
 * standard parsing, while writing dates as a default ObjectMapper would. parse tries the full
 * date-time pattern first, then the date-only pattern, then the base StdDateFormat parser. It also
 * uses that base parser when either fixed pattern throws. Each instance owns its own
 * SimpleDateFormat objects.
 */
package com.caldanor.edp.sgf.api.extension;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ObjectMapperDateFormatExtend extends StdDateFormat {

    private static final long serialVersionUID = 1L;

    private StdDateFormat dateFormat;
    private static final String STANDARD_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_ONLY_FORMAT = "yyyy-MM-dd";

    private SimpleDateFormat extendDateFormat = new SimpleDateFormat(STANDARD_FORMAT);
    private SimpleDateFormat extendDateOnlyFormat = new SimpleDateFormat(DATE_ONLY_FORMAT);

    public ObjectMapperDateFormatExtend() {
        super();
        ObjectMapper mapper = new ObjectMapper();
        // Captures a default mapper's StdDateFormat for format to delegate to, so output stays in
        // Jackson's standard text form rather than the parse patterns.
        dateFormat = (StdDateFormat) mapper.getDeserializationConfig().getDateFormat();
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        return dateFormat.format(date, toAppendTo, fieldPosition);
    }

    @Override
    public Date parse(String dateStr) throws ParseException {
        Date date;
        try {
            if (isLegalDateTime(dateStr, STANDARD_FORMAT)) {
                date = extendDateFormat.parse(dateStr);
            } else if (isLegalDate(dateStr, DATE_ONLY_FORMAT)) {
                date = extendDateOnlyFormat.parse(dateStr);
            } else {
                date = baseParser(dateStr);
            }
        } catch (Exception e) {
            date = baseParser(dateStr);
        }

        return date;
    }

    /**
     * Accepts only a 19-character string that formats back to the same text. SimpleDateFormat is
     * lenient by default, so a month of 13 would parse but format back differently, and the string
     * is rejected.
     */
    private boolean isLegalDateTime(String sDate, String dataFormatter) {
        int legalLen = 19;
        if ((sDate == null) || (sDate.length() != legalLen)) {
            return false;
        }
        DateFormat formatter = new SimpleDateFormat(dataFormatter);
        try {
            Date date = formatter.parse(sDate);
            return (sDate.equals(formatter.format(date)));
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isLegalDate(String sDate, String dataFormatter) {
        // 10 is the length of yyyy-MM-dd; the same round-trip check applies.
        int legalLen = 10;
        if ((sDate == null) || (sDate.length() != legalLen)) {
            return false;
        }
        DateFormat formatter = new SimpleDateFormat(dataFormatter);
        try {
            Date date = formatter.parse(sDate);
            return (sDate.equals(formatter.format(date)));
        } catch (Exception e) {
            return false;
        }
    }

    private Date baseParser(String dateStr) throws ParseException {
        return super.parse(dateStr);
    }

    @Override
    public StdDateFormat clone() {
        dateFormat.clone();
        return new ObjectMapperDateFormatExtend();
    }
}
