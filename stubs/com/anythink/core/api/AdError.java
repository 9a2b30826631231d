// Stand-in for TopOn/AnyThink SDK (com.anythink.core.api.AdError): the error handed to the app's listeners;
// in this stand-in every load ends in a no-fill AdError.
package com.anythink.core.api;

public class AdError {
    /** Code of the no-fill error that every load of this stand-in ends with. */
    public static final String NO_FILL = "4001";

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The no-fill error for a placement. */
    public static AdError noFill(String placementId) {
        return new AdError(NO_FILL, "no fill: no ad network in this build, placement " + placementId);
    }

    public String getFullErrorInfo() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }

    @Override
    public String toString() {
        return "AdError{" + getFullErrorInfo() + "}";
    }
}
