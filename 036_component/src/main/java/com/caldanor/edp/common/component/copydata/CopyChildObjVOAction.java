/*
 * Copies selected child rows of one main record into new default child rows with a single modify.
 * execute parses copiedFields as JSON into an ElementsParamInfo, splits dataIds, and retrieves the
 * main record. For each configured child node, it creates a default child for each selected row
 * and puts the listed field values into a change for that child. It submits all of these changes
 * as one modify of the main record and returns the record read back afresh.
 */
package com.caldanor.edp.common.component.copydata;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Copies child rows within one main record: dataIds lists the main record's id and then the ids of
 * the child rows to copy, separated by commas; copiedFields names, per child node (childObjects of
 * an ElementsParamInfo), the fields copied into each new row. The main record is read back as the
 * result.
 */
public class CopyChildObjVOAction {
    /**
     * Example: "m1,c2,c5" copies rows c2 and c5 of main record m1.
     */
    private final String dataIds;
    private final String copiedFields;
    private final IFSManagerContext context;

    public CopyChildObjVOAction(String dataIds, String copiedFields, IFSManagerContext context) {
        this.dataIds = dataIds;
        this.copiedFields = copiedFields;
        this.context = context;
    }

    public IEntityData execute() {
        ElementsParamInfo paramInfo;
        try {
            paramInfo = new ObjectMapper().readValue(copiedFields, ElementsParamInfo.class);
        } catch (JsonProcessingException e) {
            throw new RuntimeException("读取复制字段失败");
        }
        // Parts are not trimmed, so "m1, c2" yields " c2", which matches no row id. The main id
        // also stays in the list, but it is only compared with child row ids.
        List<String> ids = Arrays.asList(dataIds.split(","));
        String mainId = ids.get(0);
        IEntityData mainData = context.getBffManager().retrieve(mainId);
        if (mainData == null) {
            throw new RuntimeException("dataID主表数据不存在");
        }
        ModifyChangeDetail mainChange = new ModifyChangeDetail(mainId);
        // A null childObjects list counts as empty, so no child changes are made; only an empty
        // modify and a re-read take place.
        for (ElementsParamInfo childParam : paramInfo.getChildObjects() == null
                ? Collections.<ElementsParamInfo>emptyList() : paramInfo.getChildObjects()) {
            IEntityDataCollection rows = mainData.getChilds().get(childParam.getNodeCode());
            // Nodes missing from the main record, and entries with no element list, are skipped
            // without an error.
            if (rows == null || childParam.getElements() == null) {
                continue;
            }
            for (IEntityData row : rows) {
                if (!ids.contains(row.getID())) {
                    continue;
                }
                // Creates a new child under the main id with its own id. The copied values go into
                // a change keyed by that id, not onto the returned object.
                IEntityData copy = context.getBffManager().retrieveDefaultChild(
                        new ArrayList<>(Collections.singletonList(mainId)),
                        new ArrayList<>(Collections.singletonList(childParam.getNodeCode())));
                ModifyChangeDetail childChange = new ModifyChangeDetail(copy.getID());
                for (String prop : childParam.getElements()) {
                    childChange.putItem(prop, row.getValue(prop));
                }
                mainChange.addChildChangeSet(childParam.getNodeCode(), childChange);
            }
        }
        // All child changes go in one modify of the main record, so the retrieve that follows
        // returns the record with its new rows.
        context.getBffManager().modify(mainChange);
        return context.getBffManager().retrieve(mainId);
    }
}
