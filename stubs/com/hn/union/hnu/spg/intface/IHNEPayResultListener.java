/*
 * Stand-in for the union SDK's billing answer (billing, sign-in and analytics are not rebuilt here).
 */
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.PaymentResultInfo;

public interface IHNEPayResultListener {
    void onSuccess(PaymentResultInfo paymentResultInfo);

    void onCancel();

    void onFailure(String errMsg);
}
