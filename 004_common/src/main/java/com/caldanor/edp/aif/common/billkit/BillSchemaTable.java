/*
 * Describes one table of a bill schema: a caption, its named fields in order, and nested child
 * tables, stored as JSON on top of KitTable's attributes. ConvertToJsonObject always writes the
 * fields array, even when empty, and writes childTables only when there are any.
 * LoadFromJsonObject reads the same keys and recurses into each child table. The
 * attachedBillSchema and attachedTable references are not part of the JSON and stay null after
 * loading until callers set them.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;
import java.util.Map;

/**
 * ClassName: BillSchemaTable
 */
public class BillSchemaTable extends KitTable {

    private String caption;
    private BillSchemaFields fields = new BillSchemaFields();
    private BillSchemaTables childTables = new BillSchemaTables();
    /**
     * Back-references for navigating upward; ResetBeforeLoadFrom clears them and the JSON methods
     * ignore them.
     */
    private BillSchema attachedBillSchema;
    private BillSchemaTable attachedTable;


    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.caption = null;
        this.attachedBillSchema = null;
        this.attachedTable = null;
        this.fields.Clear();
        this.childTables.Clear();
    }


    @Override
    public  JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "caption", this.caption);
        // The fields array is written even when empty because LoadFromJsonObject iterates it
        // without a null check.
        JsonArray fields = new JsonArray();
        for (BillSchemaField value :
                this.fields.GetList()) {
            fields.add(value.ConvertToJsonObject());
        }

        BpmnModelJsonHelper.SetAttributeValue(obj, "fields", fields);
        // Each child serialises itself recursively, so any depth of nesting is kept.
        if (this.childTables.GetList().size() > 0) {
            JsonArray childTables = new JsonArray();

            for (BillSchemaTable value :
                    this.childTables.GetList()) {
                childTables.add(value.ConvertToJsonObject());
            }
            BpmnModelJsonHelper.SetAttributeValue(obj, "childTables", childTables);
        }

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.caption = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "caption");
        // Unlike childTables, this is iterated without a null check, so input must carry a fields
        // array, as ConvertToJsonObject always writes.
        JsonArray fields = (JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "fields");
        for (JsonElement item : fields) {

            BillSchemaField value = new BillSchemaField();
            value.LoadFromJsonObject((JsonObject) item);
            // Fields are appended to the existing collection, so reloading without
            // ResetBeforeLoadFrom duplicates list entries.
            this.fields.Add(value);

        }
        JsonArray childTables = (JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "childTables");

        if (childTables != null) {
            for (JsonElement item : childTables) {
                // Child tables load recursively; their attachedTable and attachedBillSchema are
                // not set here.
                BillSchemaTable value = new BillSchemaTable();
                value.LoadFromJsonObject((JsonObject) item);

                this.childTables.Add(value);
            }
        }
    }


    public String getCaption() {
        return this.caption;
    }

    public void setCaption(String value) {
        this.caption = value;
    }

    /**
     * Keyed by field name; a repeated name replaces the map entry but both fields remain in the
     * list.
     */
    public void AddField(BillSchemaField field) {
        this.fields.Add(field);
    }

    public Map<String, BillSchemaField> getFieldMap() {
        return this.fields.GetMap();
    }

    public List<BillSchemaField> getFieldList() {
        return this.fields.GetList();
    }


    public BillSchema getAttachedBillSchema() {
        return this.attachedBillSchema;
    }

    public void setAttachedBillSchema(BillSchema value) {
        this.attachedBillSchema = value;
    }


    public BillSchemaTable getAttachedTable() {
        return this.attachedTable;
    }

    public void setAttachedTable(BillSchemaTable value) {
        this.attachedTable = value;
    }

    /**
     * Keyed by table name, with the same duplicate behaviour as AddField.
     */
    public void AddChildTable(BillSchemaTable table) {
        this.childTables.Add(table);
    }

    public Map<String, BillSchemaTable> GetChildTableMap() {
        return this.childTables.GetMap();
    }

    public List<BillSchemaTable> GetChildTableList() {
        return this.childTables.GetList();
    }

}
