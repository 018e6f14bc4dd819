package com.cyvolio.mojingou.holder;

/**
 * Because of the constructor's swap, getFlagOne returns the second argument and getFlagTwo the
 * first.
 */
public class BooleanPairHolder {

    private boolean flagOne;

    private boolean flagTwo;

    // The first argument is stored as flagTwo, the second as flagOne.
    public BooleanPairHolder(boolean flagOne,boolean flagTwo) {
        this.flagOne = flagTwo;
        this.flagTwo = flagOne;
    }

    public boolean getFlagOne() {
        return flagOne;
    }

    public boolean getFlagTwo() {
        return flagTwo;
    }
}
