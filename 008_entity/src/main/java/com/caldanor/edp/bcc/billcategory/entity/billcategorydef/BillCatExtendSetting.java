/*
 * Holds a business-type source string and a map of extension setting items keyed by string; the
 * map getter creates and stores an empty map on first access, so callers can add entries without a
 * null check.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef;

import java.util.HashMap;

public class BillCatExtendSetting {
	private String businessTypeSource;

	public String getBusinessTypeSource() {
		return businessTypeSource;
	}

	public void setBusinessTypeSource(String businessTypeSource) {
		this.businessTypeSource = businessTypeSource;
	}

	private HashMap<String, BillCatExtendSettingItem> settingItems;

	public HashMap<String, BillCatExtendSettingItem> getSettingItems() {
		if(settingItems == null) {
			settingItems = new HashMap<String, BillCatExtendSettingItem>();
		}
		return settingItems;
	}

	public void setSettingItems(HashMap<String, BillCatExtendSettingItem> value) {
		settingItems = value;
	}
}
