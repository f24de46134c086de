/*
 * A list of process-unit determinations with a key helper that rejects null and a lookup by id.
 */
package com.caldanor.edp.qdp.api.determination.pu;

import com.caldanor.edp.qdp.api.exception.ObjectIsNullException;

import java.util.Objects;

public class PUDeterminationCollection extends java.util.ArrayList<PUDetermination>
{

    protected String getKeyForItem(PUDetermination item)
        throws Exception
    {
        // A null item raises ObjectIsNullException naming "PUDetermination" before getCode is
        // reached.
        if (item == null) {
            String[] MessageParams = new String[] { "PUDetermination" };
            throw new ObjectIsNullException(MessageParams, null);
        }
        return item.getCode();
    }

    public PUDetermination getPUDetermination(String Id) {
        // This is a linear scan. The first item whose id equals the argument wins, and a miss
        // returns null.
        for (PUDetermination item : this) {
            if (Objects.equals(item.getId(), Id))
                return item;
        }
        return null;
    }
}
