package com.caldanor.edp.cef.entity.condition;

/**
 * One condition of a filter: brackets, field, comparison, value and relation to the next one.
 */
public class FilterCondition {
	private int lBracketCount;
	private String filterField;
	private ExpressCompareType compare = ExpressCompareType.Equal;
	private String value;
	private int rBracketCount;
	private ExpressRelationType relation = ExpressRelationType.Empty;
	private ExpressValueType expresstype = ExpressValueType.Value;

	public FilterCondition() {
	}

	public FilterCondition(int lBracketCount, String filterField, ExpressCompareType compare, String value, int rBracketCount,
			ExpressRelationType relation, ExpressValueType expresstype) {
		this.lBracketCount = lBracketCount;
		this.filterField = filterField;
		this.compare = compare;
		this.value = value;
		this.rBracketCount = rBracketCount;
		this.relation = relation;
		this.expresstype = expresstype;
	}

	public int getLBracketCount() {
		return lBracketCount;
	}

	public void setlBracketCount(int value) {
		lBracketCount = value;
	}

	public int getRBracketCount() {
		return rBracketCount;
	}

	public void setRBracketCount(int value) {
		rBracketCount = value;
	}

	/** The left brackets as text, e.g. "((" for two. */
	public String getLbracket() {
		return "(".repeat(Math.max(lBracketCount, 0));
	}

	/** The right brackets as text, e.g. "))" for two. */
	public String getRbracket() {
		return ")".repeat(Math.max(rBracketCount, 0));
	}

	/** Sets the left brackets from their text: one per character. */
	public void setLbracket(String value) {
		lBracketCount = value == null ? 0 : value.length();
	}

	/** Sets the right brackets from their text: one per character. */
	public void setRbracket(String value) {
		rBracketCount = value == null ? 0 : value.length();
	}

	public String getFilterField() {
		return filterField;
	}

	public void setFilterField(String value) {
		filterField = value;
	}

	public ExpressCompareType getCompare() {
		return compare;
	}

	public void setCompare(ExpressCompareType value) {
		compare = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public ExpressRelationType getRelation() {
		return relation;
	}

	public void setRelation(ExpressRelationType value) {
		relation = value;
	}

	public ExpressValueType getExpresstype() {
		return expresstype;
	}

	public void setExpresstype(ExpressValueType value) {
		expresstype = value;
	}
}
