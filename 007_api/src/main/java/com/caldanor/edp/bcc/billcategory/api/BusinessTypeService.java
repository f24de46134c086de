/*
 * Declares read access to business types: one by id, all of them, those of one bill category, or
 * those matching a Spring Data JPA Specification.
 */
package com.caldanor.edp.bcc.billcategory.api;

import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BusinessType;

import java.util.List;

import org.springframework.data.jpa.domain.Specification;

public interface BusinessTypeService {

	BusinessType getBusinessType(String businessTypeId);

	List<BusinessType> getBusinessTypes();

	List<BusinessType> getBusinessTypes(String billCategoryId);

	List<BusinessType> getBusinessTypes(Specification<BusinessType> spec);
}
