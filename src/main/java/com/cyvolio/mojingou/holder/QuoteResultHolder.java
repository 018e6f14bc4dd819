/*
 * Wraps one QuoteResult given to the constructor. There is no setter, so it cannot be replaced
 * afterward.
 */
package com.cyvolio.mojingou.holder;

import com.evvozo.gold.vo.proto.Quote;

public class QuoteResultHolder {

    private Quote.QuoteResult quoteResult;

    public QuoteResultHolder(Quote.QuoteResult quoteResult) {
        this.quoteResult = quoteResult;
    }

    public Quote.QuoteResult getQuoteResult() {
        return quoteResult;
    }
}
