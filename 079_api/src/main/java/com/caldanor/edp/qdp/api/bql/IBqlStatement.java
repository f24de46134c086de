package com.caldanor.edp.qdp.api.bql;

import java.util.List;

/**
 * bql接口类
 *
 */
public interface IBqlStatement {
	/**
	 * bql
	 *
	 * @return bql语句
	 */
	String getBql();

	/**
	 * 获取参数
	 *
	 * @return 参数列表
	 */
	List<String> getParams();

}
