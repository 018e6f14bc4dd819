// Stand-in for ikidou's FragmentBackHandler library (JitPack only, not served here):
// a support Fragment implementing this may take the back press before its activity does.
package com.github.ikidou.fragmentBackHandler;

public interface FragmentBackHandler {
    /** @return true when the fragment used the back press */
    boolean onBackPressed();
}
