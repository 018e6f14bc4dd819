/*
 * Holds one address of a bundled HTML page in the app's assets.
 */
package com.cyvolio.mojingou.config;

public class LoadFailPage {
    public static String loadFailUrl="file:///android_asset/html/loadfail.html";
}
