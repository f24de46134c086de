/*
 * Checks ConvertUtil's parsing of date-time and date strings against SimpleDateFormat in the
 * default time zone, and its reading of a long as epoch milliseconds.
 */
package com.caldanor.edp.qdp.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.jupiter.api.Test;

class ConvertUtilTest {

    @Test
    void convertsPlainDateStringsAndTimestamps() throws Exception {
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-01 10:30:00"),
                ConvertUtil.toDateTime("2024-05-01 10:30:00"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2024-05-01"), ConvertUtil.toDate("2024-05-01"));
        assertEquals(new Date(1714557000000L), ConvertUtil.toDateTime(1714557000000L));
    }
}
