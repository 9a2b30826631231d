// Stand-in for TopOn/AnyThink SDK (com.anythink.splashad.api.ATSplashAdExtraInfo): extra info of a dismissed
// splash ad; used as a parameter type only (no splash ad is ever shown here).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
