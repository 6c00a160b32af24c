/*
 * Stand-in for the union SDK's payment result (billing, sign-in and analytics are not rebuilt here).
 */
package com.hn.union.hnu.spg.model;

public class PaymentResultInfo {
    private final String payCode;
    private final String cpOrderId;

    public PaymentResultInfo(String payCode, String cpOrderId) {
        this.payCode = payCode;
        this.cpOrderId = cpOrderId;
    }

    @Override
    public String toString() {
        return "PaymentResultInfo{payCode=" + payCode + ", cpOrderId=" + cpOrderId + "}";
    }
}
