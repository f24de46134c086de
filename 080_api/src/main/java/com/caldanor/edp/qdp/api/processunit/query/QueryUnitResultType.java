/*
 * Result modes with fixed integer codes, plus a lookup from a code back to its constant.
 */
package com.caldanor.edp.qdp.api.processunit.query;

public enum QueryUnitResultType {
	//存储参数变量
	StoreResult(0),
	//返回值集合
	ReturnResult(1);

	private int value;

	QueryUnitResultType(int index) {
		this.value = index;
	}

	public int getValue() {
		return value;
	}

	public static QueryUnitResultType get(int index) {
		// Unknown codes fall back to StoreResult, so get(5) returns StoreResult and the lookup
		// never returns null.
		QueryUnitResultType result = StoreResult;
		switch (index) {
			case 0:
				result = StoreResult;
				break;
			case 1:
				result = ReturnResult;
				break;
		}


		return result;
	}

}
