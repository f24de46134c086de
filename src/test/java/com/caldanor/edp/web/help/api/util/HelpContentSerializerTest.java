/*
 * Checks that HelpContentSerializer.deSerialize reads help metadata stored as JSON whose quotes
 * are escaped with backslashes, down to nested objects and a list.
 */
package com.caldanor.edp.web.help.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.web.help.metadata.HelpMetadataContent;

import org.junit.jupiter.api.Test;

class HelpContentSerializerTest {

    @Test
    void readsEscapedHelpContent() {
        // In the Java literal each \\\" is a backslash followed by a quote, so the stored text
        // reads {\"id\":\"help1\",...} and must be unescaped before it parses.
        String stored = "{\\\"id\\\":\\\"help1\\\",\\\"dataSource\\\":{\\\"uri\\\":\\\"vo.customer\\\"},"
                + "\\\"treeInfo\\\":{\\\"onlySelectLeaf\\\":true},\\\"pagination\\\":{\\\"pageSize\\\":20},"
                + "\\\"navigation\\\":{\\\"idField\\\":\\\"code\\\",\\\"relations\\\":[{\\\"groupField\\\":\\\"g\\\",\\\"helpField\\\":\\\"h\\\"}]}}";

        HelpMetadataContent content = HelpContentSerializer.deSerialize(stored);

        assertEquals("help1", content.getId());
        assertEquals("vo.customer", content.getDataSource().getUri());
        assertTrue(content.getTreeInfo().getOnlySelectLeaf());
        assertEquals(20, content.getPagination().getPageSize());
        // The first navigation relation shows that nested lists are read into typed relation
        // objects.
        assertEquals("h", content.getNavigation().getRelations().get(0).getHelpField());
    }
}
