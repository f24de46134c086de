/*
 * Models a GROUP BY clause as one option (None, Cube or Rollup) plus an ordered list of grouping
 * items, each a GroupingSpecification subtype. Callers build it with the option setter and by
 * adding to the list the getter returns. Jackson conversion goes through the annotated serializer
 * pair, and SQL generation goes through the factory's GroupByClause generator.
 */
package com.caldanor.edp.qdp.bql.dom.groupby;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.jsonserializer.groupby.GroupByClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.groupby.GroupByClauseSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = GroupByClauseSerializer.class)
@JsonDeserialize(using = GroupByClauseDeserializer.class)
public class GroupByClause extends AbstractNode {

	/**
	 * Defaults to None rather than null, so reading the option gives null only if a caller
	 * explicitly sets null.
	 */
	@JsonProperty("GroupByOption")
	private GroupByOption groupByOption = GroupByOption.None;
	public GroupByOption getGroupByOption() {
		return groupByOption;
	}
	public void setGroupByOption(GroupByOption groupByOption) {
		this.groupByOption = groupByOption;
	}
	
	/**
	 * There is no setter, and the getter returns this live list. Items added through the getter
	 * therefore change this clause directly, and their order is kept. The list starts empty.
	 */
	@JsonProperty("GroupingSpecifications")
	private List<GroupingSpecification> groupingSpecifications = new ArrayList<>();

    /**
     * 分组语句
     * @return 分组项
     */
	public List<GroupingSpecification> getGroupingSpecifications() {
		return groupingSpecifications;
	}

	@JsonProperty("NodeType")
	private String nodeType = "GroupByClause";

	@Override
	public String getNodeType() {
		return nodeType;
	}

	@Override
	public AbstractNodeGenerator getNodeGenerator(
			AbstractNodeGeneratorFactory generatorFactory) {
		return generatorFactory.getGroupByClauseGenerator(this);
	}

}
