/*
 * Defines two int flags and ModeSource, an empty annotation discarded after compilation.
 */
package com.cyvolio.mojingou.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModeFlags {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeSource {
    }
}
