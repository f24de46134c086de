package com.caldanor.edp.bef.bizentity.common;

import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.cef.designtime.api.util.Guid;

import io.iec.edp.caf.databaseobject.api.entity.DataType;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectColumn;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectTable;

/**
 * Keeps the database object of a business entity node in step with its elements.
 */
public class SysnDboUtils {
    /**
     * Adds a column for the element to the table object, named by the element's label, and points
     * the element at it. primaryKeyId names the node's ID element; the key column itself is left as it is.
     */
    public static void addDboColumn(GspBizEntityElement element, DatabaseObjectTable dbo, String primaryKeyId) {
        DatabaseObjectColumn column = new DatabaseObjectColumn();
        column.setId(Guid.newGuid().toString());
        column.setCode(element.getLabelID());
        column.setLength(element.getLength());
        column.setPrecision(element.getLength());
        column.setScale(element.getPrecision());
        switch (element.getMDataType()) {
            case Text:
                column.setDataType(element.getIsMultiLanguage() ? DataType.NClob : DataType.Clob);
                break;
            case Integer:
                column.setDataType(DataType.Int);
                break;
            case Decimal:
                column.setDataType(DataType.Decimal);
                break;
            case Boolean:
                column.setDataType(DataType.Char);
                column.setLength(1);
                break;
            case Date:
                column.setDataType(DataType.DateTime);
                break;
            case DateTime:
                column.setDataType(DataType.TimeStamp);
                break;
            case Binary:
                column.setDataType(DataType.Blob);
                break;
            default:
                column.setDataType(element.getIsMultiLanguage() ? DataType.NVarchar : DataType.Varchar);
                break;
        }
        dbo.getColumns().add(column);
        element.setColumnID(column.getId());
    }
}
