package com.caldanor.edp.web.help.metadata;

import lombok.Data;

/**
 * Content of a help metadata: its data source, tree and paging settings and navigation panel.
 */
@Data
public class HelpMetadataContent {

    private String id;
    private String code;
    private String name;
    private HelpDataSource dataSource;
    private TreeSettings treeInfo;
    private HelpPagination pagination;
    private NavigationDataSource navigation;

}
