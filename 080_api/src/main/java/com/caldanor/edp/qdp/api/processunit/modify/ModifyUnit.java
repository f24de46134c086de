/*
 * A process unit that holds a list of BqlItem entries plus one BQL string of its own. Its node
 * type is the literal "ModifyUnit", and Jackson uses the ModifyUnit serializer and deserializer
 * pair.
 */
package com.caldanor.edp.qdp.api.processunit.modify;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.ModifyUnitDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.ModifyUnitSerializer;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = ModifyUnitSerializer.class)
@JsonDeserialize(using = ModifyUnitDeserializer.class)
public class ModifyUnit extends ProcessUnit {
	/**
	 * Starts as an empty list. setBqlItems replaces the reference and accepts null, after which
	 * getBqlItems returns null.
	 */
	@JsonProperty("Bqls")
	private List<BqlItem> bqlItems = new ArrayList<BqlItem>();

	public List<BqlItem> getBqlItems() {
		return this.bqlItems;
	}

	public void setBqlItems(List<BqlItem> value) {
		bqlItems = value;
	}
	/**
	 * A unit-level string separate from each item's Bql. It uses the same JSON key "Bql" that
	 * BqlItem uses for its own text.
	 */
	@JsonProperty("Bql")
	private String bql;

	public String getBql() {
		return bql;
	}

	public void setBql(String value) {
		bql = value;
	}

	@Override
	public String getNodeType() {
		return "ModifyUnit";
	}
}
