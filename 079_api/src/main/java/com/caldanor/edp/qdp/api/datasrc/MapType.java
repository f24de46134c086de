/*
 * Lists three field mapping kinds, each with an integer index, and get maps an index back to a
 * constant.
 */
package com.caldanor.edp.qdp.api.datasrc;

public enum MapType {
    Field(0),
    ConstValue(1),
    Express(2);

    private int index;

    MapType(int index) {
        this.index = index;
    }

    private int getValue() {
        return index;
    }

    public static MapType get(int index) {
        switch (index)
        {
            case 0:return MapType.Field;
            case 1:return MapType.ConstValue;
            case 2:return MapType.Express;
            // Unknown indexes such as 3 or -1 fall back to Field.
            default:return MapType.Field;
        }
    }
}
