/*
 * Records one association as an association type, a sequence number and three parallel sets of
 * document fields, labelled origin, up and down, persisted by JPA in the edpbifassociation table.
 * The constructor and ResetBeforeLoadFrom both put the object into the same default state: type
 * DEFAULT, sequence 0 and every other field null. ConvertToJsonObject extends the base class's
 * JSON with one attribute per field. LoadFromJsonObject reads those attributes back under
 * identical keys, so the pair only round-trips while both key lists match. Each override calls the
 * base class first, so inherited state is handled before this class's fields. The getters and
 * setters fulfil IDocumentAssociationEntity and store values exactly as given, with no checks.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.entity.IDocumentAssociationEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.time.OffsetDateTime;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * The base class is named by its fully qualified name because the simple name Entity in this file
 * already means the javax.persistence annotation imported above.
 */
@Entity
@Table(name = "edpbifassociation")
public class DocumentAssociationEntity extends com.caldanor.edp.aif.common.entity.impl.Entity implements IDocumentAssociationEntity {
    /**
     * Written to JSON by constant name and read back with valueOf, so renaming an AssociationType
     * constant makes JSON that holds the old name fail to load.
     */
    private AssociationType associationType;
    /**
     * Written and read as a plain int, and 0 both after construction and after a reset.
     */
    private int sequenceNum;
    /**
     * This is the first of three parallel sets. Origin, up and down each hold the same nine String
     * fields, from Sucode through DataIdPath, kept exactly as set or loaded.
     */
    private String originDocuSucode;
    private String originDocuVoId;
    private String originDocuTypeId;
    private String originDocuDataId;
    private String originDocuItemId;
    private String originDocuItemCode;
    private String originDocuDetailId;
    private String originDocuDetailCode;
    private String originDocuDataIdPath;
    private String upDocuSucode;
    private String upDocuVoId;
    private String upDocuTypeId;
    private String upDocuDataId;
    private String upDocuItemId;
    private String upDocuItemCode;
    private String upDocuDetailId;
    private String upDocuDetailCode;
    private String upDocuDataIdPath;
    /**
     * Only the up and down sets have a code, a date and an abstract; the origin set has no
     * counterpart for these three.
     */
    private String upDocuCode;
    /**
     * Written to JSON as an OffsetDateTime and read back through GetAttributeValueAsDateTime
     * rather than the string getter, so the helper's write and read forms for dates must stay
     * paired.
     */
    private OffsetDateTime upDocuDate;
    private String upDocuAbstract;
    private String downDocuSucode;
    private String downDocuVoId;
    private String downDocuTypeId;
    private String downDocuDataId;
    private String downDocuItemId;
    private String downDocuItemCode;
    private String downDocuDetailId;
    private String downDocuDetailCode;
    private String downDocuDataIdPath;
    private String downDocuCode;
    private OffsetDateTime downDocuDate;
    private String downDocuAbstract;

    /**
     * Sets the same defaults that ResetBeforeLoadFrom restores. A default changed here must be
     * changed there too, or a reset object would differ from a new one.
     */
    public DocumentAssociationEntity() {
        associationType = AssociationType.DEFAULT;
        sequenceNum = 0;
    }

    @Override
    protected void ResetBeforeLoadFrom()
    {
        // The base reset runs first, so inherited state is cleared before this class clears its
        // own fields.
        super.ResetBeforeLoadFrom();

        // This goes back to DEFAULT rather than null, so the associationType.name() call in
        // ConvertToJsonObject still has a constant to work on after a reset.
        associationType = AssociationType.DEFAULT;
        sequenceNum = 0;
        // Every String and date field below is nulled, so nothing assigned before the reset
        // survives it.
        originDocuSucode = null;
        originDocuVoId = null;
        originDocuTypeId = null;
        originDocuDataId = null;
        originDocuItemId = null;
        originDocuItemCode = null;
        originDocuDetailId = null;
        originDocuDetailCode = null;
        originDocuDataIdPath = null;
        upDocuSucode = null;
        upDocuVoId = null;
        upDocuTypeId = null;
        upDocuDataId = null;
        upDocuItemId = null;
        upDocuItemCode = null;
        upDocuDetailId = null;
        upDocuDetailCode = null;
        upDocuDataIdPath = null;
        upDocuCode = null;
        upDocuDate = null;
        upDocuAbstract = null;
        downDocuSucode = null;
        downDocuVoId = null;
        downDocuTypeId = null;
        downDocuDataId = null;
        downDocuItemId = null;
        downDocuItemCode = null;
        downDocuDetailId = null;
        downDocuDetailCode = null;
        downDocuDataIdPath = null;
        downDocuCode = null;
        downDocuDate = null;
        downDocuAbstract = null;
    }

    @Override
    public JsonObject ConvertToJsonObject()
    {
        // Starts from the base class's JSON and adds one attribute per field, under a key spelled
        // exactly like the field name.
        JsonObject obj = super.ConvertToJsonObject();

        // associationType.name() throws NullPointerException when the field is null, so the field
        // must hold a constant here; the stored text is the exact constant name, such as DEFAULT.
        BpmnModelJsonHelper.SetAttributeValue(obj, "associationType", associationType.name());
        // Stored as a number and read back with GetAttributeValueAsInt.
        BpmnModelJsonHelper.SetAttributeValue(obj, "sequenceNum", sequenceNum);
        // Null String fields are handed to the helper as null; how the helper records them decides
        // what LoadFromJsonObject sees later.
        BpmnModelJsonHelper.SetAttributeValue(obj, "originDocuSucode", originDocuSucode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "originDocuVoId", originDocuVoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "originDocuTypeId", originDocuTypeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "originDocuDataId", originDocuDataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "originDocuItemId", originDocuItemId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "originDocuItemCode", originDocuItemCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "originDocuDetailId", originDocuDetailId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "originDocuDetailCode", originDocuDetailCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "originDocuDataIdPath", originDocuDataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuSucode", upDocuSucode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuVoId", upDocuVoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuTypeId", upDocuTypeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuDataId", upDocuDataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuItemId", upDocuItemId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuItemCode", upDocuItemCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuDetailId", upDocuDetailId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuDetailCode", upDocuDetailCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuDataIdPath", upDocuDataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuCode", upDocuCode);
        // The date goes to the helper as an OffsetDateTime object, not as text formatted here.
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuDate", upDocuDate);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuAbstract", upDocuAbstract);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuSucode", downDocuSucode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuVoId", downDocuVoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuTypeId", downDocuTypeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuDataId", downDocuDataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuItemId", downDocuItemId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuItemCode", downDocuItemCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuDetailId", downDocuDetailId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuDetailCode", downDocuDetailCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuDataIdPath", downDocuDataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuCode", downDocuCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuDate", downDocuDate);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuAbstract", downDocuAbstract);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj)
    {
        // The base class reads its attributes first. Each field below is then assigned from the
        // key ConvertToJsonObject wrote, so a key added to only one of the two methods is lost on
        // a round trip.
        super.LoadFromJsonObject(obj);

        // Enum.valueOf needs the exact constant name. For example, "DEFAULT" gives
        // AssociationType.DEFAULT, while "default" or an unknown name throws
        // IllegalArgumentException and a null name throws NullPointerException. Either exception
        // stops the load before any field below is assigned.
        associationType = AssociationType.valueOf(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "associationType"));
        // Read through the int getter, paired with the numeric write in ConvertToJsonObject.
        sequenceNum = BpmnModelJsonHelper.GetAttributeValueAsInt(obj, "sequenceNum");
        originDocuSucode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "originDocuSucode");
        originDocuVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "originDocuVoId");
        originDocuTypeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "originDocuTypeId");
        originDocuDataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "originDocuDataId");
        originDocuItemId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "originDocuItemId");
        originDocuItemCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "originDocuItemCode");
        originDocuDetailId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "originDocuDetailId");
        originDocuDetailCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "originDocuDetailCode");
        originDocuDataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "originDocuDataIdPath");
        upDocuSucode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuSucode");
        upDocuVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuVoId");
        upDocuTypeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuTypeId");
        upDocuDataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuDataId");
        upDocuItemId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuItemId");
        upDocuItemCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuItemCode");
        upDocuDetailId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuDetailId");
        upDocuDetailCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuDetailCode");
        upDocuDataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuDataIdPath");
        upDocuCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuCode");
        // Uses the date-time getter, which pairs with the OffsetDateTime written under the same
        // key.
        upDocuDate = BpmnModelJsonHelper.GetAttributeValueAsDateTime(obj, "upDocuDate");
        upDocuAbstract = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuAbstract");
        downDocuSucode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuSucode");
        downDocuVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuVoId");
        downDocuTypeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuTypeId");
        downDocuDataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuDataId");
        downDocuItemId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuItemId");
        downDocuItemCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuItemCode");
        downDocuDetailId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuDetailId");
        downDocuDetailCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuDetailCode");
        downDocuDataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuDataIdPath");
        downDocuCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuCode");
        downDocuDate = BpmnModelJsonHelper.GetAttributeValueAsDateTime(obj, "downDocuDate");
        downDocuAbstract = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuAbstract");
    }

    @Override
    public AssociationType getAssociationType() {
        return this.associationType;
    }
    /**
     * Accepts any value, including null. A null left here makes ConvertToJsonObject throw when it
     * calls associationType.name().
     */
    @Override
    public void setAssociationType(AssociationType associationType) {
        this.associationType = associationType;
    }

    @Override
    public int getSequenceNum() {
        return this.sequenceNum;
    }

    /**
     * No range check is made, so negative or zero values are stored as given.
     */
    @Override
    public void setSequenceNum(int sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    /**
     * The origin accessors below pass values straight through and, like the origin fields, include
     * no code, date or abstract.
     */
    @Override
    public String getOriginDocuSucode() {
        return this.originDocuSucode;
    }

    @Override
    public void setOriginDocuSucode(String originDocuSucode) {
        this.originDocuSucode = originDocuSucode;
    }

    @Override
    public String getOriginDocuVoId() {
        return this.originDocuVoId;
    }

    @Override
    public void setOriginDocuVoId(String originDocuVoId) {
        this.originDocuVoId = originDocuVoId;
    }

    @Override
    public String getOriginDocuTypeId() {
        return this.originDocuTypeId;
    }

    @Override
    public void setOriginDocuTypeId(String originDocuTypeId) {
        this.originDocuTypeId = originDocuTypeId;
    }

    @Override
    public String getOriginDocuDataId() {
        return this.originDocuDataId;
    }

    @Override
    public void setOriginDocuDataId(String originDocuDataId) {
        this.originDocuDataId = originDocuDataId;
    }

    @Override
    public String getOriginDocuItemId() {
        return this.originDocuItemId;
    }

    @Override
    public void setOriginDocuItemId(String originDocuItemId) {
        this.originDocuItemId = originDocuItemId;
    }

    @Override
    public String getOriginDocuItemCode() {
        return this.originDocuItemCode;
    }

    @Override
    public void setOriginDocuItemCode(String originDocuItemCode) {
        this.originDocuItemCode = originDocuItemCode;
    }

    @Override
    public String getOriginDocuDetailId() {
        return this.originDocuDetailId;
    }

    @Override
    public String getOriginDocuDetailCode() {
        return this.originDocuDetailCode;
    }
    @Override
    public void setOriginDocuDetailCode(String originDocuDetailCode) {
        this.originDocuDetailCode = originDocuDetailCode;
    }
    @Override
    public void setOriginDocuDetailId(String originDocuDetailId) {
        this.originDocuDetailId = originDocuDetailId;
    }

    @Override
    public String getOriginDocuDataIdPath() {
        return this.originDocuDataIdPath;
    }

    @Override
    public void setOriginDocuDataIdPath(String originDocuDataIdPath) {
        this.originDocuDataIdPath = originDocuDataIdPath;
    }

    /**
     * The up-set accessors mirror the origin ones and add code, date and abstract.
     */
    @Override
    public String getUpDocuSucode() {
        return this.upDocuSucode;
    }

    @Override
    public void setUpDocuSucode(String upDocuSucode) {
        this.upDocuSucode = upDocuSucode;
    }

    @Override
    public String getUpDocuVoId() {
        return this.upDocuVoId;
    }

    @Override
    public void setUpDocuVoId(String upDocuVoId) {
        this.upDocuVoId = upDocuVoId;
    }

    @Override
    public String getUpDocuTypeId() {
        return this.upDocuTypeId;
    }

    @Override
    public void setUpDocuTypeId(String upDocuTypeId) {
        this.upDocuTypeId = upDocuTypeId;
    }

    @Override
    public String getUpDocuDataId() {
        return this.upDocuDataId;
    }

    @Override
    public void setUpDocuDataId(String upDocuDataId) {
        this.upDocuDataId = upDocuDataId;
    }

    @Override
    public String getUpDocuItemId() {
        return this.upDocuItemId;
    }

    @Override
    public void setUpDocuItemId(String upDocuItemId) {
        this.upDocuItemId = upDocuItemId;
    }

    @Override
    public String getUpDocuItemCode() {
        return this.upDocuItemCode;
    }

    @Override
    public void setUpDocuItemCode(String upDocuItemCode) {
        this.upDocuItemCode = upDocuItemCode;
    }

    @Override
    public String getUpDocuDetailId() {
        return this.upDocuDetailId;
    }

    @Override
    public void setUpDocuDetailId(String upDocuDetailId) {
        this.upDocuDetailId = upDocuDetailId;
    }

    @Override
    public String getUpDocuDetailCode() {
        return this.upDocuDetailCode;
    }

    @Override
    public void setUpDocuDetailCode(String upDocuDetailCode) {
        this.upDocuDetailCode = upDocuDetailCode;
    }

    @Override
    public String getUpDocuDataIdPath() {
        return this.upDocuDataIdPath;
    }

    @Override
    public void setUpDocuDataIdPath(String upDocuDataIdPath) {
        this.upDocuDataIdPath = upDocuDataIdPath;
    }

    @Override
    public String getUpDocuCode() {
        return this.upDocuCode;
    }

    @Override
    public void setUpDocuCode(String upDocuCode) {
        this.upDocuCode = upDocuCode;
    }

    /**
     * Returns the stored instance itself. OffsetDateTime is immutable, so a caller holding it
     * cannot change this entity's date.
     */
    @Override
    public OffsetDateTime getUpDocuDate() {
        return this.upDocuDate;
    }

    @Override
    public void setUpDocuDate(OffsetDateTime upDocuDate) {
        this.upDocuDate = upDocuDate;
    }

    @Override
    public String getUpDocuAbstract() {
        return this.upDocuAbstract;
    }

    @Override
    public void setUpDocuAbstract(String upDocuAbstract) {
        this.upDocuAbstract = upDocuAbstract;
    }

    /**
     * The down-set accessors mirror the up set field for field, and their JSON keys differ only in
     * the down prefix.
     */
    @Override
    public String getDownDocuSucode() {
        return this.downDocuSucode;
    }

    @Override
    public void setDownDocuSucode(String downDocuSucode) {
        this.downDocuSucode = downDocuSucode;
    }

    @Override
    public String getDownDocuVoId() {
        return this.downDocuVoId;
    }

    @Override
    public void setDownDocuVoId(String downDocuVoId) {
        this.downDocuVoId = downDocuVoId;
    }

    @Override
    public String getDownDocuTypeId() {
        return this.downDocuTypeId;
    }

    @Override
    public void setDownDocuTypeId(String downDocuTypeId) {
        this.downDocuTypeId = downDocuTypeId;
    }

    @Override
    public String getDownDocuDataId() {
        return this.downDocuDataId;
    }

    @Override
    public void setDownDocuDataId(String downDocuDataId) {
        this.downDocuDataId = downDocuDataId;
    }

    @Override
    public String getDownDocuItemId() {
        return this.downDocuItemId;
    }

    @Override
    public void setDownDocuItemId(String downDocuItemId) {
        this.downDocuItemId = downDocuItemId;
    }

    @Override
    public String getDownDocuItemCode() {
        return this.downDocuItemCode;
    }

    @Override
    public void setDownDocuItemCode(String downDocuItemCode) {
        this.downDocuItemCode = downDocuItemCode;
    }

    @Override
    public String getDownDocuDetailId() {
        return this.downDocuDetailId;
    }

    @Override
    public void setDownDocuDetailId(String downDocuDetailId) {
        this.downDocuDetailId = downDocuDetailId;
    }

    @Override
    public String getDownDocuDetailCode() {
        return this.downDocuDetailCode;
    }

    @Override
    public void setDownDocuDetailCode(String downDocuDetailCode) {
        this.downDocuDetailCode = downDocuDetailCode;
    }

    @Override
    public String getDownDocuDataIdPath() {
        return this.downDocuDataIdPath;
    }

    @Override
    public void setDownDocuDataIdPath(String downDocuDataIdPath) {
        this.downDocuDataIdPath = downDocuDataIdPath;
    }

    @Override
    public String getDownDocuCode() {
        return this.downDocuCode;
    }

    @Override
    public void setDownDocuCode(String downDocuCode) {
        this.downDocuCode = downDocuCode;
    }

    @Override
    public OffsetDateTime getDownDocuDate() {
        return this.downDocuDate;
    }

    /**
     * Stores the given reference; null is accepted, and it is also what a reset leaves here.
     */
    @Override
    public void setDownDocuDate(OffsetDateTime downDocuDate) {
        this.downDocuDate = downDocuDate;
    }

    @Override
    public String getDownDocuAbstract() {
        return this.downDocuAbstract;
    }

    @Override
    public void setDownDocuAbstract(String downDocuAbstract) {
        this.downDocuAbstract = downDocuAbstract;
    }
}
