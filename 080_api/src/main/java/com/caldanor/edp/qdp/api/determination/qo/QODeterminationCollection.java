/*
 * A list of query-object determinations with a key helper that rejects null and a lookup by id.
 */
package com.caldanor.edp.qdp.api.determination.qo;

import com.caldanor.edp.qdp.api.exception.ObjectIsNullException;

import java.util.Objects;

public class QODeterminationCollection extends java.util.ArrayList<QODetermination>
{

    protected String getKeyForItem(QODetermination item)
        throws Exception
    {
        // A null item raises ObjectIsNullException naming "QODetermination" and never reaches
        // getCode.
        if (item == null) {
            String[] MessageParams = new String[] { "QODetermination" };
            throw new ObjectIsNullException(MessageParams, null);
        }
        return item.getCode();
    }

    public QODetermination getQODetermination(String Id) {
        // This is a sequential search that returns the first item with an equal id, or null when
        // none matches.
        for (QODetermination item : this) {
            if (Objects.equals(item.getId(), Id))
                return item;
        }
        return null;
    }
}
