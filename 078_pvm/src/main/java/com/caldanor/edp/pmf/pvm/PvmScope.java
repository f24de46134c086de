/*
 * Holds the child activities of a model element. Named children are indexed by id for direct
 * lookup, while every child, named or not, is kept in the list, which is used for recursive search
 * and returned by GetActivities.
 */
package com.caldanor.edp.pmf.pvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PvmScope extends PvmElement
{
    private Map<String, PvmActivity> namedActivityDic = new HashMap<String, PvmActivity>();

    public PvmScope(String elementId, PvmProcessDefinition processDefinition)
    {
        super(elementId, processDefinition);
    }

    private ArrayList<PvmActivity> activities = new ArrayList<PvmActivity>();

    public final PvmActivity CreateActivity(String activityId)
    {
        PvmActivity activity = new PvmActivity(activityId, GetProcessDefinition());

        if (activityId != null)
        {
            // The duplicate check searches from the definition root, so ids must be unique across
            // the whole process, not just this level; on failure the new activity is never added.
            // A null id skips the check and is kept only in the list.
            if (GetProcessDefinition().FindActivity(activityId) != null)
            {
                throw new PvmException(PvmExceptionCodes.PVM_0013.name(), "duplicate activity id [%1$s]", new String[]{ activityId },null);
            }
            namedActivityDic.put(activityId, activity);
        }
        activity.SetParent(this);
        activities.add(activity);
        return activity;
    }

    public final PvmActivity FindActivity(String activityId)
    {
        PvmActivity localActivity=null;
        // A direct child is found in the map; otherwise each child's own FindActivity is asked in
        // list order and the first hit wins.
        if (namedActivityDic.containsKey(activityId)&&(localActivity=namedActivityDic.get(activityId))==localActivity)
        {
            return localActivity;
        }
        else
        {
            for (PvmActivity activity : activities)
            {
                PvmActivity nestedActivity = activity.FindActivity(activityId);
                if (nestedActivity != null)
                {
                    return nestedActivity;
                }
            }
            return null;
        }
    }

    /** 
     获得下级状态。
     
     @return 
    */
    public final List<PvmActivity> GetActivities()
    {
        // The live list is returned, so callers can change this scope's children through it.
        return activities;
    }
}
