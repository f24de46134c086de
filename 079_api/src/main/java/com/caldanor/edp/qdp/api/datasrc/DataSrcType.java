/*
 * Lists two data source kinds, each tied to a fixed integer index that getValue returns and get
 * turns back into a constant.
 */
package com.caldanor.edp.qdp.api.datasrc;

public enum DataSrcType {
    BE(0),
    QO(1);

    private int index;
    DataSrcType(int index) {
        this.index = index;
    }

    //region 公共方法
    public int getValue() {
        return index;
    }

    public static DataSrcType get(int index) {
        DataSrcType type;
        switch (index)
        {
            case 0:type = DataSrcType.BE;
                break;
            case 1:type = DataSrcType.QO;
                break;
            // Any index other than 0 or 1, such as 5 or -1, falls back to BE and does not throw.
            default:type = DataSrcType.BE;
                break;
        }
        return type;
    }
//endregion
}
