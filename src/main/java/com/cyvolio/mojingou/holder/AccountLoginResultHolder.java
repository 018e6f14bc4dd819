/*
 * Wraps one AccountLoginResponseResult so it can be passed around as a single object. The value is
 * set once in the constructor, and there is no setter.
 */
package com.cyvolio.mojingou.holder;

import com.evvozo.gold.vo.proto.response.AccountLoginResponse;

public class AccountLoginResultHolder {

    private AccountLoginResponse.AccountLoginResponseResult accountLoginResult;

    public AccountLoginResultHolder(AccountLoginResponse.AccountLoginResponseResult accountLoginResult) {
        this.accountLoginResult = accountLoginResult;
    }

    public AccountLoginResponse.AccountLoginResponseResult getAccountLoginResult() {
        return accountLoginResult;
    }
}
