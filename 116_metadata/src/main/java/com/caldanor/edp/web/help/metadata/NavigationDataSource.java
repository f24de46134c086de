/*
 * Extends HelpDataSource with a width, id field, display type and a list of NavigationRelation
 * entries; generated equality also compares inherited state.
 */
package com.caldanor.edp.web.help.metadata;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;

@Data
@EqualsAndHashCode(callSuper = true)
public class NavigationDataSource extends HelpDataSource{

    private int width;
    private String idField;
    private String displayType;
    private ArrayList<NavigationRelation> relations;

}
