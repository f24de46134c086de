/*
 * Merges a second list of bill infos into a first one in place, at three nested levels: bill infos
 * are matched by voId, their bill data by dataId, and tracking associations by all four path
 * strings. Anything with no match is appended by reference, while matched entries are descended
 * into rather than replaced. The down and up methods repeat the same algorithm for the two bill
 * info types. They add straight to the lists returned by the bill data and association getters.
 */
package com.caldanor.edp.bif.runtime.tracking;

import java.util.ArrayList;
import java.util.List;

public class TrackingHelper {

    /**
     * Mutates originalDownBillInfos and the lists inside its entries. Incoming objects are
     * appended as they are, so afterwards the two inputs can share bill info, bill data and
     * association instances.
     */
    public static final void concatDownBillInfos(List<DownBillInfo> originalDownBillInfos, List<DownBillInfo> downBillInfos) {
        if (originalDownBillInfos == null)
            originalDownBillInfos = new ArrayList<>();
        if (downBillInfos == null || downBillInfos.isEmpty())
            return;
        // Known voIds for membership tests, kept in step with originalDownBillInfos, so a voId
        // that repeats within downBillInfos merges into the entry added for its first occurrence.
        // Example: incoming [A(x), B(x)] against an empty original appends A, then merges B's bill
        // data into A.
        List<String> originalVoIds = new ArrayList<>();
        originalDownBillInfos.forEach(item -> {
            originalVoIds.add(item.getVoId());
        });
        for (DownBillInfo downBillInfo : downBillInfos) {
            if (originalVoIds.contains(downBillInfo.getVoId())) {
                // Scans every original entry rather than stopping at the first match, so if the
                // original list already holds two entries with the same voId, the incoming data is
                // merged into each. Original voIds are dereferenced here and must be non-null.
                for (DownBillInfo oldDownBillInfo : originalDownBillInfos) {
                    if (oldDownBillInfo.getVoId().equals(downBillInfo.getVoId())) {
                        List<BillDataInfo> oldBillDataInfos = oldDownBillInfo.getBillDataInfos();
                        // Same pattern one level down: dataIds mirrors oldBillDataInfos and gains
                        // each appended id, so repeated dataIds inside one incoming bill info
                        // collapse onto the first.
                        List<String> dataIds = new ArrayList<>();
                        oldBillDataInfos.forEach(item -> {
                            dataIds.add(item.getDataId());
                        });
                        for (BillDataInfo billDataInfo : downBillInfo.getBillDataInfos()) {
                            if (dataIds.contains(billDataInfo.getDataId())) {
                                for (BillDataInfo oldBillDataInfo : oldBillDataInfos) {
                                    if (oldBillDataInfo.getDataId().equals(billDataInfo.getDataId())) {
                                        List<TrackingMappingAssociation> oldAssociations = oldBillDataInfo.getTrackingMappingAssociations();
                                        for (TrackingMappingAssociation association : billDataInfo.getTrackingMappingAssociations()) {
                                            // count existing associations that differ; add only if none matches
                                            int differingCount = 0;
                                            for (TrackingMappingAssociation oldAssociation : oldAssociations) {
                                                // The incoming association's paths are dereferenced
                                                // for equals, so they must be non-null, while old
                                                // paths may be null and simply count as differing.
                                                if (!(association.getDownBillDataIdPath().equals(oldAssociation.getDownBillDataIdPath())
                                                        && association.getDownBillTableCodePath().equals(oldAssociation.getDownBillTableCodePath())
                                                        && association.getUpBillDataIdPath().equals(oldAssociation.getUpBillDataIdPath())
                                                        && association.getUpBillTableCodePath().equals(oldAssociation.getUpBillTableCodePath()))) {
                                                    differingCount++;
                                                }
                                            }
                                            // Adds the association only when it differs from every
                                            // existing one in at least one path. Example: with
                                            // three old associations, one of them matching,
                                            // differingCount is 2, not 3, so nothing is added;
                                            // with an empty list, 0 equals 0 and it is added.
                                            if(differingCount==oldAssociations.size()){
                                                oldAssociations.add(association);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Recording the id before appending makes later incoming items
                                // with this dataId merge instead of being appended again.
                                dataIds.add(billDataInfo.getDataId());
                                oldBillDataInfos.add(billDataInfo);
                            }
                        }
                    }
                }
            } else {
                originalVoIds.add(downBillInfo.getVoId());
                originalDownBillInfos.add(downBillInfo);
            }
        }
    }

    /**
     * Same algorithm as concatDownBillInfos applied to UpBillInfo lists; association matching
     * still compares both up and down paths, since each association carries both.
     */
    public static final void concatUpBillInfos(List<UpBillInfo> originalUpBillInfos, List<UpBillInfo> upBillInfos) {
        if (originalUpBillInfos == null)
            originalUpBillInfos = new ArrayList<>();
        if (upBillInfos == null || upBillInfos.isEmpty())
            return;
        List<String> originalVoIds = new ArrayList<>();
        originalUpBillInfos.forEach(item -> {
            originalVoIds.add(item.getVoId());
        });
        for (UpBillInfo upBillInfo : upBillInfos) {
            if (originalVoIds.contains(upBillInfo.getVoId())) {
                for (UpBillInfo oldUpBillInfo : originalUpBillInfos) {
                    if (oldUpBillInfo.getVoId().equals(upBillInfo.getVoId())) {
                        List<BillDataInfo> oldBillDataInfos = oldUpBillInfo.getBillDataInfos();
                        List<String> dataIds = new ArrayList<>();
                        oldBillDataInfos.forEach(item -> {
                            dataIds.add(item.getDataId());
                        });
                        for (BillDataInfo billDataInfo : upBillInfo.getBillDataInfos()) {
                            if (dataIds.contains(billDataInfo.getDataId())) {
                                for (BillDataInfo oldBillDataInfo : oldBillDataInfos) {
                                    if (oldBillDataInfo.getDataId().equals(billDataInfo.getDataId())) {
                                        List<TrackingMappingAssociation> oldAssociations = oldBillDataInfo.getTrackingMappingAssociations();
                                        for (TrackingMappingAssociation association : billDataInfo.getTrackingMappingAssociations()) {
                                            // count existing associations that differ; add only if none matches
                                            int differingCount = 0;
                                            for (TrackingMappingAssociation oldAssociation : oldAssociations) {
                                                if (!(association.getDownBillDataIdPath().equals(oldAssociation.getDownBillDataIdPath())
                                                        && association.getDownBillTableCodePath().equals(oldAssociation.getDownBillTableCodePath())
                                                        && association.getUpBillDataIdPath().equals(oldAssociation.getUpBillDataIdPath())
                                                        && association.getUpBillTableCodePath().equals(oldAssociation.getUpBillTableCodePath()))) {
                                                    differingCount++;
                                                }
                                            }
                                            if(differingCount==oldAssociations.size()){
                                                oldAssociations.add(association);
                                            }
                                        }
                                    }
                                }
                            } else {
                                dataIds.add(billDataInfo.getDataId());
                                oldBillDataInfos.add(billDataInfo);
                            }
                        }
                    }
                }
            } else {
                originalVoIds.add(upBillInfo.getVoId());
                originalUpBillInfos.add(upBillInfo);
            }
        }
    }
}
