package com.caldanor.edp.customize.impl.repository;

import com.caldanor.edp.customize.entity.GspBizBill;

import io.iec.edp.caf.data.orm.DataRepository;
import org.springframework.transaction.annotation.Transactional;

import java.util.ArrayList;

/**
 * Entities are keyed by a String id.
 */
public interface GspBizBillRepository extends DataRepository<GspBizBill, String> {
	/**
	 获取业务类型对应的需要带出的单据
	 @param bizTypeId 业务类型ID
	 */
	ArrayList<GspBizBill> getGspBizBillByBizTypeId(String bizTypeId);
	/**
	 根据业务类型和formId查找业务类型定制下的表单
	 @param bizTypeId 业务类型
	 @param formId 表单id
	 */
	GspBizBill findByBizTypeIdAndFormId(String bizTypeId, String formId);
	/**
	 * This is the delete counterpart of findByBizTypeIdAndFormId and matches on the same two
	 * fields.
	 */
	@Transactional
	void deleteByBizTypeIdAndFormId(String bizTypeId,String formId);

	/**
	 根据表单Id查询定制视图信息
	 @param formId 表单id
	 */
	GspBizBill findByFormId(String formId);
}
