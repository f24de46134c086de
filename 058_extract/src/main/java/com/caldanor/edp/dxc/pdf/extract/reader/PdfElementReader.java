/*
 * Reads single field values from a PDF page and works out where the n-th value of a repeated field
 * lies. getPdfElementRange moves a field's range by its row index along the area's direction and
 * records in flag whether another row may follow. readPdfElemnt extracts the text in a range, cuts
 * it by the field's prefix and suffix, and converts it to the field's data type. PdfAreaReader
 * creates one instance per area read and checks flag after each row.
 */
package com.caldanor.edp.dxc.pdf.extract.reader;

import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.pdf.extract.common.PdfExtractExceptionCodeHelper;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfAreaType;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfElement;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfRange;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.exporting.text.SimpleTextExtractionStrategy;

import java.awt.Rectangle;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/*根据区域、模板字段读取字段值
* */
class PdfElementReader {
    private SimpleTextExtractionStrategy sim;
    /**
     * Shared between calls: each getPdfElementRange call overwrites it, and the caller reads it
     * after a row to decide whether to continue.
     */
    boolean flag = false;//继续读取标记

    PdfElementReader() {
        sim = new SimpleTextExtractionStrategy();
    }

    Object readPdfElemnt(DxcPdfElement element, PdfPageBase pageBase, DxcPdfRange valueRange) {
        Rectangle rectangle = new Rectangle(valueRange.getX(), valueRange.getY(),
                valueRange.getWidth(), valueRange.getHeight());
        DxcLogHelper.debug(String.format("字段：%s,区域%s", element.toString(), valueRange.toString()));
        switch (valueRange.getRangeType()) {
            case String:
                try {
                    String rangeText = pageBase.extractText(rectangle, sim);
                    DxcLogHelper.debug(String.format("字段处理前内容：%s", rangeText));
                    //从第2行开始读取
                    String[] strings = rangeText.split("\r\n", 2);
                    String s;
                    if (strings.length < 2) {
                        s = strings[0].trim();
                    } else {
                        s = strings[1].trim();
                    }
                    DxcLogHelper.debug(String.format("字段处理前内容1：%s", s));
                    if (!s.isEmpty()) {
                        if (element.getPrefix() != null && !element.getPrefix().isEmpty()) {
                            // Keeps the text between the first and second occurrence of the
                            // prefix, or nothing if the prefix is absent. For example, the prefix
                            // "No." turns "No.123" into "123".
                            String[] sArr = s.split(Pattern.quote(element.getPrefix()));
                            if (sArr.length > 1) {
                                s = sArr[1];
                            } else {
                                s = "";
                            }
                        }
                        if (element.getSuffix() != null && !element.getSuffix().isEmpty()) {
                            // Keeps the text before the first occurrence of the suffix. For
                            // example, the suffix "%" turns "15%" into "15".
                            s = s.split(Pattern.quote(element.getSuffix()))[0];
                        }
                    }
                    DxcLogHelper.debug(String.format("字段处理前缀后缀内容：%s", s));
                    if (s.isEmpty())
                        return element.getDefaultValue();
                    switch (element.getDataType()) {
                        case Integer:
                            return Integer.parseInt(s);
                        case Date:
                        case DateTime:
                            // Dates are read as in 2020-01-31 08:00:00. Text without a time part
                            // is parsed with a date-only pattern.
                            SimpleDateFormat formatter = new SimpleDateFormat(s.contains(":") ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
                            return formatter.parse(s);
                        case Decimal:
                            // Thousands separators are removed first, so "1,234.50" becomes
                            // 1234.50.
                            return new BigDecimal(s.replace(",", ""));
                        case Boolean:
                            // Only "true", in any letter case, gives true; any other text gives
                            // false rather than an error.
                            return Boolean.parseBoolean(s);
                        default:
                            return s;
                    }
                } catch (Exception e) {
                    DxcLogHelper.error(String.format("字段%s读取错误", element.getName()), e);
                    throw new DipCommonException(PdfExtractExceptionCodeHelper.IMPORT_PDF_READELEMENTERROR, new String[]{"PDF读取字段出错"}, e);
                }
            case Image:
                throw new DipCommonException("", "", "不支持图像识别", null);
            default:
                throw new DipCommonException("", "", "未识别的数据类型", null);

        }
    }

    //按区域类型计算第eleNum个字段值的范围
    DxcPdfRange getPdfElementRange(DxcPdfRange areaRange, DxcPdfRange range, DxcPdfAreaType areaType, int eleNum) {
        // Works on a copy, so the rule's range is left unchanged.
        DxcPdfRange valueRange = new DxcPdfRange(range);
        switch (areaType) {
            case NotList:
                // A card area has one value per field, so the first call ends the reading after
                // one row.
                flag = false;
                return valueRange;
            case Horizontal:
                int x = valueRange.getX() + valueRange.getWidth() * eleNum;
                // Stops when the shifted column would pass the area's right edge. For example, an
                // area at X 100 with width 300 and a field at X 100 with width 100 allow eleNum 0
                // to 2 (right edges 200, 300 and 400), and eleNum 3 ends the list.
                if (x + valueRange.getWidth() > areaRange.getX() + areaRange.getWidth()) {//超出右边界
                    flag = false;
                    return null;
                }
                valueRange.setX(x);
                flag = true;
                return valueRange;
            case Vertical:
                int y = valueRange.getY() + valueRange.getHeight() * eleNum;
                // The same rule applies downwards: the shifted row must end within the area's
                // bottom edge.
                if (y + valueRange.getHeight() > areaRange.getY() + areaRange.getHeight()) {//超出下边界
                    flag = false;
                    return null;
                }
                valueRange.setY(y);
                flag = true;
                return valueRange;
            default:
                flag = false;
                return null;
        }
    }
}
