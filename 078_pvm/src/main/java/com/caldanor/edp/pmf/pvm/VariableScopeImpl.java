/*
 * A store of named variables backed by a HashMap that is created on first use.
 */
package com.caldanor.edp.pmf.pvm;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class VariableScopeImpl implements IPvmVariableScope {
    /**
     * Stays null until a read or write needs it; removals never create it.
     */
    private Map<String, Object> variableDic;
    @Override
    public Object GetVariable(String variableName) {
        EnsureVariablesInitialized();
        return variableDic.get(variableName);
    }

    @Override
    public Map<String, Object> GetVariables() {
        EnsureVariablesInitialized();
        // The live map is returned, so changes made through it change the scope's variables.
        return variableDic;
    }

    @Override
    public boolean HasVariable(String variableName) {
        EnsureVariablesInitialized();
        return variableDic.containsKey(variableName);
    }

    @Override
    public void RemoveVariable(String variableName) {
        // Removing from a scope that was never used does nothing.
        if (variableDic != null) {
            variableDic.remove(variableName);
        }
    }

    @Override
    public void RemoveVariables(Collection<String> variableNames) {
        // A null collection throws NullPointerException; names that are not present are skipped.
        for (String variableName : variableNames) {
            RemoveVariable(variableName);
        }
    }

    @Override
    public void SetVariable(String variableName, Object value) {
        EnsureVariablesInitialized();
        variableDic.put(variableName, value);
    }

    @Override
    public void SetVariables(Map<String, Object> variables) {
        EnsureVariablesInitialized();
        // A null map adds nothing, though the backing map is still created; each entry goes
        // through SetVariable and overwrites a variable of the same name.
        if (variables != null) {
            for (String variableName : variables.keySet()) {
                SetVariable(variableName, variables.get(variableName));
            }
        }
    }

    private void EnsureVariablesInitialized() {
        if (variableDic == null) {
            variableDic = new HashMap<String, Object>();
        }
    }
}
