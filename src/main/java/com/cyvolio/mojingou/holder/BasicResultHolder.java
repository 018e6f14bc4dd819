/*
 * Carries one BasicResponseResult, fixed at construction since there is no setter. A null argument
 * is stored as is.
 */
package com.cyvolio.mojingou.holder;

import com.evvozo.gold.vo.proto.response.BasicResponse;

public class BasicResultHolder {

    private BasicResponse.BasicResponseResult basicResult;

    public BasicResultHolder(BasicResponse.BasicResponseResult result) {
        this.basicResult = result;
    }

    public BasicResponse.BasicResponseResult getBasicResult() {
        return basicResult;
    }
}
