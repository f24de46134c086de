package com.caldanor.edp.web.help.metadata;

import lombok.Data;

/**
 * Where a help reads its data from; NavigationDataSource adds the navigation panel's settings.
 */
@Data
public class HelpDataSource {

    private String uri;
    private String displayName;

}
