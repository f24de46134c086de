/*
 * Describes the part of an association that reaches one target model. It holds the referenced
 * model and its ID, the object ID, the element, and the target's database table name, primary key,
 * column name and alias. All fields are set one by one through setters, with no constructor
 * arguments.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.context;

import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;

/**
 * 对一个目标 BE 的关联信息
 */

public class AssoPartInfo {
        /**
         * String fields start as empty strings rather than null. The two references, refModel and
         * element, start null.
         */
        private String refModelID = "";

        public String getRefModelID() {
            return refModelID;
        }

        public void setRefModelID(String value) {
            refModelID = value;
        }

        /**
         * refModel and refModelID have separate setters, and nothing here keeps the two consistent
         * with each other.
         */
        private IGspCommonModel refModel;

        public IGspCommonModel getRefModel() {
            return refModel;
        }

        public void setRefModel(IGspCommonModel value) {
            refModel = value;
        }

        private String objectID = "";

        public String getObjectID() {
            return objectID;
        }

        public void setObjectID(String value) {
            objectID = value;
        }

        private IGspCommonElement element;

        public IGspCommonElement getElement() {
            return element;
        }

        public void setElement(IGspCommonElement value) {
            element = value;
        }

        private String dbTableName = "";

        public String getDbTableName() {
            return dbTableName;
        }

        public void setDbTableName(String value) {
            dbTableName = value;
        }

        private String dbTablePK = "";

        public String getDbTablePK() {
            return dbTablePK;
        }

        public void setDbTablePK(String value) {
            dbTablePK = value;
        }

        private String dbColumnName = "";

        public String getDbColumnName() {
            return dbColumnName;
        }

        public void setDbColumnName(String value) {
            dbColumnName = value;
        }

        /**
         * Unlike the other strings, the alias is likely assigned only once the table is placed in
         * a query, so an empty value here means no alias has been given yet.
         */
        private String dbTableAlias = "";

        public String getDbTableAlias() {
            return dbTableAlias;
        }

        public void setDbTableAlias(String value) {
            dbTableAlias = value;
        }
}
