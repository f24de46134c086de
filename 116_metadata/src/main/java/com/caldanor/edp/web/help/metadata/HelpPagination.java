/*
 * Plain data holder for paging settings; Lombok @Data generates its accessors, equality and
 * toString.
 */
package com.caldanor.edp.web.help.metadata;

import lombok.Data;

import java.util.ArrayList;

@Data
public class HelpPagination{

    private ArrayList<Integer> pageList;
    private int pageSize;
    private int pageIndex;
    private Boolean enablePager;

}
