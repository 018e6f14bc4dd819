// Stand-in for the unnamed fragment back-press library the first commit called by shrunk names:
// a support Fragment implementing this may take the back press before its activity does.
package com.backhandler;

public interface FragmentBackHandler {
    /** @return true when the fragment used the back press */
    boolean onBackPressed();
}
