// Stand-in for the Alipay SDK's (R8-renamed) result-status table com.alipay.sdk.m.j.c, named exactly as
// common/CommonUtils.kt calls it. Only the "cancelled" status is called for; no payment is ever made here.
package com.alipay.sdk.m.j;

public enum c {
    CANCELED(6001, "用户取消");

    private final int code;
    private final String memo;

    c(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    /** The status whose code is {@code code}, or null. */
    public static c b(int code) {
        for (c status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return null;
    }

    /** The status code. */
    public int b() {
        return code;
    }

    /** The status text. */
    public String a() {
        return memo;
    }
}
