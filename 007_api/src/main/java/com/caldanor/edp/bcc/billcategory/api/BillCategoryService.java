/*
 * Declares the operations on bill categories and their dimensions: lookups by id, parent, level or
 * a JPA Specification, deletion, and saving of categories (with an extra key-value map) and of
 * single dimensions.
 */
package com.caldanor.edp.bcc.billcategory.api;

import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BillCategory;
import com.caldanor.edp.bcc.billcategory.entity.dimension.BillCategoryDimension;

import java.util.HashMap;
import java.util.List;

import org.springframework.data.jpa.domain.Specification;

public interface BillCategoryService {

	BillCategory getBillCategory(String id);

	List<BillCategory> getBillCategories();

	List<BillCategory> getBillCategoriesByParentId(String id, Integer state);

	/**
	 * Callers pass a Spring Data JPA Specification, so they build the query predicate over
	 * BillCategory themselves.
	 */
	List<BillCategory> getBillCategories(Specification<BillCategory> spec);

	List<BillCategory> getBillCategoriesByLevel(Integer levelCode);

	void deleteBillCagegory(String id);

	/**
	 * Overload of the two-argument lookup that takes one more string, ex1.
	 */
	BillCategoryDimension getDimension(String billCategoryId, String dimensionType, String ex1);

	BillCategoryDimension getDimension(String billCategoryId, String dimensionType);

	List<BillCategoryDimension> getDimensions(String billCategoryID);

	void saveBillCategory(BillCategory billCategory, HashMap<String,Object> map);

	void saveBillCategories(List<BillCategory> billCategorys, HashMap<String,Object> map);

	void saveDimension(BillCategoryDimension dimension);

	void deleteDimension(String id);

	void deleteDimensionItem(String id); 
}
