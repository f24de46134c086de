/*
 * Reads the first page of a PDF form template with the Spire.PDF library and turns its text into
 * value boxes for the rule's first page and first data area. Every text run on the page becomes an
 * element named by its text without spaces, and only runs inside the area are kept. Each template
 * element of the area is matched by name prefix to a found run, and its value box is built from
 * that run and its neighbours in find order, which updates the template elements held by the rule
 * in place. Nameless copies of all kept runs are turned into boxes the same way and returned.
 */
package com.caldanor.edp.dataie.rule.manage.utils;

import com.caldanor.edp.dataie.entity.tablerule.PdfInputRule;
import com.caldanor.edp.dataie.entity.tablerule.pdfrule.PdfDataArea;
import com.caldanor.edp.dataie.entity.tablerule.pdfrule.PdfElement;
import com.caldanor.edp.dataie.entity.tablerule.pdfrule.PdfPage;
import com.caldanor.edp.dataie.entity.tablerule.pdfrule.PdfRange;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.utils.UUIDGenerateUtil;
import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.general.find.PdfTextFind;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.widget.PdfPageCollection;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Holds only static methods and no state; every call works on the objects passed in.
 */
public class PdfTemplateUtil {

    /**
     * 读取空白表格模板数据
     * @return
     */
    public static List<PdfElement> readPadPageInfo(PdfInputRule rule,String filePath) {

        // The document is closed in the finally block whether loading, the page check or
        // extraction throws, so its resources are released on every path.
        PdfDocument doc = new PdfDocument();
        try {
        doc.loadFromFile(filePath);

        // A file with ten or more pages is rejected before any text is read; only page 0 is used
        // afterwards.
        if (doc.getPages().getCount() >= 10){
            throw new DipCommonException("exceptionCode", "不支持超过十页的PDF文件", null, ExceptionLevel.Error, true);
        }

        PdfPageCollection pageCollection = doc.getPages();
        PdfPageBase pdfPage = pageCollection.get(0);

        List<PdfElement> elements = extractPadPageInfo(pdfPage,rule);

        return elements;
        } finally {
            doc.close();
        }
    }

    /**
     * Returns the boxes built from all kept runs and, as a side effect, writes value and value
     * range into the area's template elements.
     */
    private static List<PdfElement> extractPadPageInfo(PdfPageBase pdfPage,PdfInputRule rule) {
        // The rule must already hold a page with a data area, since index 0 of both is read
        // without a check.
        PdfDataArea area = rule.getPdfPages().get(0).getDataAreas().get(0);

        List<PdfElement> elements = new ArrayList<>();
        List<PdfElement> allElements = new ArrayList<>();
        // Runs come back in the library's find order; later steps treat the next or previous run
        // in this list as the neighbouring text.
        PdfTextFindCollection textFindCollection = pdfPage.findAllText();
        for (int i = 0; i < textFindCollection.getFinds().length; i++) {
            PdfTextFind textFind = textFindCollection.getFinds()[i];
            PdfElement element = new PdfElement();
            element.setID(UUIDGenerateUtil.newUUID());
            // The name drops every space so template names match regardless of spacing, while the
            // value keeps the raw text.
            element.setName(textFind.getMatchText().replace(" ", ""));
            element.setValue(textFind.getMatchText());
            element.setValueRange(new PdfRange());

            double boundX = textFind.getBounds().getX();
            double boundY = textFind.getBounds().getY();
            double boundW = Math.abs(textFind.getBounds().getWidth());
            double boundH = Math.abs(textFind.getBounds().getHeight());
            double x = textFind.getPosition().getX();
            double y = textFind.getPosition().getY();
            double w = Math.abs(textFind.getSize().getWidth());
            double h = Math.abs(textFind.getSize().getHeight());

            // X takes the smaller of the bounds and position origins, floored and moved one unit
            // left; e.g. boundX 50.3 and position 50.6 give 49.
            element.getValueRange().setX((int) (Math.floor(Math.min(boundX,x)) -1));
            element.getValueRange().setY((int) Math.floor(Math.min(boundY,y)));

            // Width spans from the leftmost start to the rightmost end of both rectangles; e.g.
            // 50.3 with width 20.2 and 50.6 with width 19.5 give 70.5 minus 50.3, rounded up to
            // 21. Height uses only the bounds.
            double rangeW = Math.max(boundX+boundW,x+w) - Math.min(boundX,x);
            element.getValueRange().setWidth((int) Math.ceil(rangeW));
            element.getValueRange().setHeight((int) Math.ceil(Math.abs(textFind.getBounds().getHeight()) ));
            // Blank runs are dropped, and a run is kept only when its top-left corner lies in the
            // area, with one unit of tolerance on the left and top edges, matching the minus one
            // applied to X.
            if (!element.getValue().trim().isEmpty()
                    && element.getValueRange().getY() < area.getAreaRange().getY()+area.getAreaRange().getHeight()
                    && element.getValueRange().getY() >= area.getAreaRange().getY()-1
                    && element.getValueRange().getX() < area.getAreaRange().getX()+area.getAreaRange().getWidth()
                    && element.getValueRange().getX() >= area.getAreaRange().getX()-1
            ) {
                elements.add(element);
                // 复制用于构建横向表头的元素
                PdfElement ele = element.copy();
                // The copy loses its name, so the boxes returned for it are nameless, and later
                // changes to these copies leave the matched elements alone.
                ele.setName("");
                allElements.add(ele);
            }

        }

        /*
         * 遍历元素
         */
        List<PdfElement> templateElements = area.getPdfElements();
        for (int i = 0; i < templateElements.size(); i++) {
            PdfElement item = templateElements.get(i);
            // A run matches when its spaceless name starts with the template name, so one run can
            // match several templates.
            List<PdfElement> matchedTexts = elements.stream().filter(e -> e.getName().startsWith(item.getName())).collect(Collectors.toList());
            // With several matches, template elements whose names start with this name are taken
            // in area order, and the item's index among them picks the run at the same index; e.g.
            // two templates named Total take the first and second found Total in turn.
            if (matchedTexts.size() > 1) {
                List<PdfElement> matchedTemplateElements = templateElements.stream().filter(e -> e.getName().startsWith(item.getName())).collect(Collectors.toList());
                // itemPosition is this item's position among the template elements that share its
                // prefix. It picks the found text at the same position.
                PdfElement templateElement = matchedTemplateElements.stream().filter(t -> t.getID().equals(item.getID())).findFirst().orElse(null);
                if (templateElement == null) {
                    continue;
                }
                int itemPosition = matchedTemplateElements.indexOf(templateElement);
                // When fewer runs were found than the item's position needs, the item keeps its
                // old value and range.
                if (matchedTexts.size() < itemPosition + 1) {
                    continue;
                }
                PdfElement matchedText = elements.stream().filter(t -> t.getID().equals(matchedTexts.get(itemPosition).getID())).findFirst().orElse(null);
                if (matchedText == null) {
                    continue;
                }
                int index = elements.indexOf(matchedText);

                // An exact name match, ignoring case, means the run is the label alone, so the
                // value comes from the next run; otherwise the run holds label and value together
                // and is itself the value.
                if (matchedTexts.get(itemPosition).getName().equalsIgnoreCase(item.getName())) {
                    PdfElement pdfEle = getValueElement(elements, index, false,area);
                    item.setValueRange(pdfEle.getValueRange());
                    item.setValue(pdfEle.getValue());
                } else {
                    PdfElement pdfEle = getValueElement(elements, index, true,area);
                    item.setValueRange(pdfEle.getValueRange());
                    item.setValue(pdfEle.getValue());
                }
            } else if (matchedTexts.size() == 1) {
                // With one match this is that same first run starting with the name.
                PdfElement matchedText = elements.stream().filter(t -> t.getName().startsWith(item.getName())).findFirst().orElse(null);
                if (matchedText == null) {
                    continue;
                }
                int index = elements.indexOf(matchedText);
                if (matchedTexts.get(0).getName().equalsIgnoreCase(item.getName())) {
                    PdfElement pdfEle = getValueElement(elements, index, false,area);
                    item.setValueRange(pdfEle.getValueRange());
                    item.setValue(pdfEle.getValue());
                } else {
                    PdfElement pdfEle = getValueElement(elements, index, true,area);
                    item.setValueRange(pdfEle.getValueRange());
                    item.setValue(pdfEle.getValue());
                }
            }
            // The item was changed in place, so this stores the same object back.
            templateElements.set(i, item);
        }

        // area is this same data area, so the rule now holds the updated template elements.
        rule.getPdfPages().get(0).getDataAreas().get(0).setPdfElements(templateElements);

        /*
         * 构建横向小标题
         */

        return buildAllElements(allElements,area);
    }

    /**
     * 构建值放置框
     * @param elements
     * @param area
     * @return
     */
    private static List<PdfElement> buildAllElements(List<PdfElement> elements,PdfDataArea area) {
        // An empty input skips both branches and gives an empty list.
        List<PdfElement> pdfElements = new ArrayList<>();

        // A single run has no neighbours, so its box reaches the area's right edge.
        if (elements.size() == 1) {
            PdfElement element = buildPdfElement(null, elements.get(0), null,area);
            element.setName("");
            pdfElements.add(element);
        } else {

            for (int i = 0; i < elements.size(); i++) {
                PdfElement element = new PdfElement();
                // The first and last runs have only one neighbour each; a list of two goes through
                // these two branches only.
                if (i == 0) {
                    element = buildPdfElement(null, elements.get(i), elements.get(i + 1),area);
                } else if (i == elements.size() - 1) {
                    element = buildPdfElement(elements.get(i - 1), elements.get(i), null,area);
                } else {
                    element = buildPdfElement(elements.get(i - 1), elements.get(i), elements.get(i + 1),area);
                }

                pdfElements.add(element);
            }
        }
        return pdfElements;
    }

    /**
     * Picks the runs that frame the value box: without the name, the run at index is the label,
     * the value is the next run and the one after bounds its width; with the name, the run at
     * index is the value and its direct neighbours frame it.
     */
    private static PdfElement getValueElement(List<PdfElement> elements, int index, boolean containName,PdfDataArea area) {
        PdfElement beforeElement = null;
        PdfElement currentElement = null;
        PdfElement afterElement = null;
        if (!containName) {
            beforeElement = elements.get(index);
            if (elements.size() <= index + 1) {
                // A label that is the last run has no value after it, so a copy of the label
                // itself is returned.
                return beforeElement.copy();
            }
            currentElement = elements.get(index + 1);
            if (elements.size() > index + 2) {
                afterElement = elements.get(index + 2);
            }
        } else {
            currentElement = elements.get(index);
            if (index - 1 >= 0) {
                beforeElement = elements.get(index - 1);
            }
            if (elements.size() > index + 1) {
                afterElement = elements.get(index + 1);
            }
        }

        return buildPdfElement(beforeElement,currentElement,afterElement,area);

    }

    /**
     * 构建列名
     * @param beforeElement
     * @param currentElement
     * @param afterElement
     * @return
     */
    private static PdfElement buildPdfElement(PdfElement beforeElement, PdfElement currentElement, PdfElement afterElement,PdfDataArea area){

        // Forwards unchanged to the neighbour-based builder.
        return  buildPdfElementFromNeighbours(beforeElement,currentElement,afterElement,area);
    }

    /**
     * 按同一行的前后元素构建值放置框
     * @param beforeElement
     * @param currentElement
     * @param afterElement
     * @return
     */
    private static PdfElement buildPdfElementFromNeighbours(PdfElement beforeElement, PdfElement currentElement, PdfElement afterElement, PdfDataArea area){
        // The box starts as a copy of the value run, so its value text and any field not set below
        // stay as found.
        PdfElement element = currentElement.copy();

        // A neighbour counts only when isSameRow accepts it; a run on another row is treated as
        // absent.
        boolean hasBefore = beforeElement != null && isSameRow(beforeElement,currentElement);
        boolean hasAfter = afterElement != null && isSameRow(afterElement,currentElement);
        if (hasAfter && hasBefore){ // 前后都有
            // 宽度以填写内容的最后一个字为准，不足的可以延长
            if (afterElement.getValueRange().getX() - currentElement.getValueRange().getX()<=0){
                // When the next run does not start to the right of this one, the width runs to the
                // area's right edge instead.
                element.getValueRange().setWidth(
                        (area.getAreaRange().getX() + area.getAreaRange().getWidth()) - currentElement.getValueRange().getX()
                );
            } else {
                element.getValueRange().setWidth(
                        afterElement.getValueRange().getX() - currentElement.getValueRange().getX()
                );
            }

            // 高度已填写占位为准，多出来的整行一起算
            // 1. 先找前后哪个高
            int minY = Math.min(beforeElement.getValueRange().getY(),currentElement.getValueRange().getY());
            // Top is the smallest Y of the three runs and height reaches their lowest bottom plus
            // two; e.g. tops 100, 98, 101 with bottoms 110, 112, 111 give Y 98 and height 16.
            element.getValueRange().setY(
                    Math.min(minY,afterElement.getValueRange().getY())-0
            );

            int maxH = Math.max(beforeElement.getValueRange().getY()+beforeElement.getValueRange().getHeight(),currentElement.getValueRange().getY()+currentElement.getValueRange().getHeight());
            int h = Math.max(maxH,afterElement.getValueRange().getY()+afterElement.getValueRange().getHeight()) - element.getValueRange().getY();
            element.getValueRange().setHeight(h+2);

        } else if (hasBefore){ // 前面有
            /*
             * 宽度以整行为准
             */
            element.getValueRange().setWidth(
                    (area.getAreaRange().getX() + area.getAreaRange().getWidth()) - currentElement.getValueRange().getX()
            );

            /*
             * 高度自适应
             */
            element.getValueRange().setY(Math.min(beforeElement.getValueRange().getY(),currentElement.getValueRange().getY()));
            // With only a run before, the box spans both runs vertically plus two and reaches the
            // area's right edge.
            int h = Math.max(beforeElement.getValueRange().getY()+beforeElement.getValueRange().getHeight(),currentElement.getValueRange().getY()+currentElement.getValueRange().getHeight())
                    - Math.min(beforeElement.getValueRange().getY(),currentElement.getValueRange().getY());
            element.getValueRange().setHeight(h + 2);

        } else if (hasAfter){ // 后面有

            // With only a run after, the width is the gap from this run's X to that run's X, and
            // the box spans both runs vertically plus two.
            element.getValueRange().setWidth(
                    (afterElement.getValueRange().getX() - currentElement.getValueRange().getX())
            );

            int minY = Math.min(afterElement.getValueRange().getY(),currentElement.getValueRange().getY());
            element.getValueRange().setY(
                    minY-0
            );
            int h = Math.max(currentElement.getValueRange().getY()+currentElement.getValueRange().getHeight(),afterElement.getValueRange().getY()+afterElement.getValueRange().getHeight())
                    - Math.min(currentElement.getValueRange().getY(),afterElement.getValueRange().getY());
            element.getValueRange().setHeight(h +2);
        } else {

            // With no neighbour on the row, the box keeps its own Y, reaches the area's right edge
            // and grows two units taller.
            element.getValueRange().setWidth(
                    (area.getAreaRange().getX() + area.getAreaRange().getWidth()) - currentElement.getValueRange().getX()
            );
            element.getValueRange().setHeight(element.getValueRange().getHeight()+2);
        }

        return element;
    }

    /**
     * 判断两个列名是否在同一行, 高度相差不大
     * @param e1
     * @param e2
     * @return
     *
     */
    private static boolean isSameRow(PdfElement e1, PdfElement e2) {
        // Two runs share a row when both their top difference and their height difference are at
        // most the smaller height; e.g. heights 10 and 12 at Y 100 and 108 pass, while Y 100 and
        // 115 fail.
        int minH = Math.min(e1.getValueRange().getHeight(),e2.getValueRange().getHeight());
        if (Math.abs(e1.getValueRange().getY() - e2.getValueRange().getY()) > minH) {
            return false;
        }

        if (Math.abs(e1.getValueRange().getHeight() - e2.getValueRange().getHeight()) > minH) {
            return false;
        }

        return true;
    }
}
