/*
 * Holds the settings that IBqlExecuter.getOptions returns: an OptionType that the constructor sets
 * to ExecuteBql, and a debug-print flag.
 */
package com.caldanor.edp.qdp.bql.api;

public class Options {
    private OptionType optionType;

    public Options(){
        this.optionType = OptionType.ExecuteBql;
    }

    public OptionType getOptionType() {
        return optionType;
    }

    public void setOptionType(OptionType optionType) {
        this.optionType = optionType;
    }

    /**
     * Has no initializer, so the flag starts false.
     */
    private boolean isPrintDubug;

    public boolean isPrintDubug() {
        return isPrintDubug;
    }

    public void setPrintDubug(boolean printDubug) {
        isPrintDubug = printDubug;
    }
}
