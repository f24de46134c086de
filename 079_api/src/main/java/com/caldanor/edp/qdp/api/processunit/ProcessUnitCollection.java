/*
 * Keeps process units in a list whose order follows an id sequence given at construction, even
 * when units are added out of order. The constructor turns the id array into a doubly linked chain
 * of LinkInfo nodes. add finds the item's node and scans forward for the first later id already
 * present, inserting before it. Failing that, it scans backward for the nearest earlier id present
 * and inserts after it, and otherwise appends. Units whose id is not in the sequence are appended.
 */
package com.caldanor.edp.qdp.api.processunit;

import java.util.ArrayList;
import java.util.List;

public class ProcessUnitCollection extends ArrayList<IProcessUnit> {
    public ProcessUnitCollection() {
    }

    /**
     * 排序字符串的构造函数
     *
     * @param puIds 排序字符串
     */
    public ProcessUnitCollection(String[] puIds) {
        // A null array leaves the chain empty, so every later add simply appends.
        if (puIds == null)
            return;

        LinkInfo prev = null;

        for (String id : puIds) {
            LinkInfo linkInfo = new LinkInfo(id);
            linkInfo.setPrev(prev);
            if (prev != null) {
                prev.setNext(linkInfo);
            }
            // Duplicate ids get separate nodes, but find returns only the first, so later
            // duplicates never steer insertion.
            linkInfos.add(linkInfo);
            prev = linkInfo;
        }
    }

    @Override
    public boolean add(IProcessUnit item) {
        if (item == null) {
            return false;
        }

        LinkInfo linkInfo = find(item);

        // A unit that is unknown, or last in the sequence, has no next node and is appended.
        LinkInfo neighbor = (linkInfo == null) ? null : linkInfo.getNext();

        if (neighbor == null) {
            super.add(item);
            return true;
        }

        // 插入到排序中后续已存在的第一个单元之前
        while (neighbor != null) {
            // Example with sequence A,B,C and list [C]: adding A checks B (absent), then C at
            // index 0, so A goes to index 0, giving [A, C]; adding B then finds C at 1, giving [A,
            // B, C].
            int nextItem = findIndex(neighbor.getId());
            if (nextItem >= 0) {
                // This is ArrayList's indexed add, not the override, so it inserts directly
                // without another ordering pass.
                add(nextItem, item);
                return true;
            }
            neighbor = neighbor.getNext();
        }

        neighbor = linkInfo.getPrev();

        // 否则插入到排序中之前已存在的最近单元之后
        while (neighbor != null) {

            int prevItem = findIndex(neighbor.getId());

            if (prevItem >= 0) {
                add(prevItem + 1, item);
                return true;
            }
            neighbor = neighbor.getPrev();
        }
        super.add(item);
        return true;
    }

    /**
     * Linear search of the chain by id equality; returns null when the id is not in the sequence.
     */
    private LinkInfo find(IProcessUnit item) {
        LinkInfo result = null;

        for (LinkInfo l : linkInfos) {
            if (l != null && l.getId().equals(item.getId())) {
                result = l;
                break;
            }
        }

        return result;
    }

    /**
     * 获取元素在集合里的索引
     */
    private int findIndex(String id) {

        // Copies the current elements into an array and searches it: a null id matches the first
        // null element, otherwise the first element with an equal id; -1 means absent.
        IProcessUnit[] processUnits = new IProcessUnit[toArray().length];
        for (int i = 0; i < toArray().length; i++) {
            processUnits[i] = (IProcessUnit) toArray()[i];
        }

        if (id == null) {
            for (int i = 0; i < processUnits.length; i++) {
                if (processUnits[i] == null) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < processUnits.length; i++) {

                if (processUnits[i].getId().equals(id)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Initialized at declaration, which runs before either constructor body, so the array
     * constructor can append to it.
     */
    private List<LinkInfo> linkInfos = new ArrayList<>();
}
