// Stand-in for TopOn/AnyThink SDK (com.anythink.core.api.ATAdStatusInfo): the answer of checkAdStatus();
// no ad is ever cached here, so the top ad info is null.
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(ATAdInfo topAdInfo) {
        this.topAdInfo = topAdInfo;
    }

    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
