/*
 * Extends the creation-process contract with readable names for the upstream and downstream bill
 * VOs, plus a name and description, each as a get/set pair.
 */
package com.caldanor.edp.bif.common.slimentity;

public interface IRtSlimBillCreationProcessEntityEx extends IRtSlimBillCreationProcessEntity {

  /**
	 * 获取上游单据vo名称
	 * 
	 * @return
	 */
	String getUpBillVoName();
	/**
	 * 设置上游单据vo名称
	 */
	void setUpBillVoName(String value);

	/**
	 * 获取下游单据vo名称
	 * 
	 * @return
	 */
	String getDownBillVoName();
	/**
	 * 设置下游单据vo名称
	 */
	void setDownBillVoName(String value);

  String getName();

  void setName(String name);

  String getDescription();

  void setDescription(String description);
}
