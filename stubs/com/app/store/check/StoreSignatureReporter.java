// Stand-in for the store-signature reporter (com.app.store.check.StoreSignatureReporter, unknown vendor,
// not on Maven Central): nothing is sent or kept.
package com.app.store.check;

public final class StoreSignatureReporter {
    private StoreSignatureReporter() {
    }

    public static void report(String sign, int storeOrdinal) {
    }
}
