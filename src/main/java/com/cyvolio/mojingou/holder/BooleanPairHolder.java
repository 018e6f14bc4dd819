package com.cyvolio.mojingou.holder;

/**
 * The constructor takes flagTwo first, so getFlagOne returns the second argument and getFlagTwo
 * the first.
 */
public class BooleanPairHolder {

    private boolean flagOne;

    private boolean flagTwo;

    public BooleanPairHolder(boolean flagTwo,boolean flagOne) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    public boolean getFlagOne() {
        return flagOne;
    }

    public boolean getFlagTwo() {
        return flagTwo;
    }
}
