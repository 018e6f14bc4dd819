/*
 * Carries one boolean, set in the constructor and never changed.
 */
package com.cyvolio.mojingou.holder;

public class BooleanHolder {

    private boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
