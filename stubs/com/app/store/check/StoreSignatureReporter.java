// Stand-in for the store-signature reporter (com.app.store.check.StoreSignatureReporter, unknown vendor,
// not on Maven Central): nothing is sent anywhere; the last report is kept in memory only.
package com.app.store.check;

public final class StoreSignatureReporter {
    private static String lastSign;
    private static int lastStoreOrdinal = -1;

    private StoreSignatureReporter() {
    }

    public static synchronized void report(String sign, int storeOrdinal) {
        lastSign = sign;
        lastStoreOrdinal = storeOrdinal;
    }
}
