// Stand-in for TopOn/AnyThink SDK (com.anythink.core.api.ATAdInfo): the description of a shown/loaded ad.
// This stand-in never loads an ad, so it never makes one itself.
package com.anythink.core.api;

public class ATAdInfo {
    private final String scenarioId;

    public ATAdInfo(String scenarioId) {
        this.scenarioId = scenarioId;
    }

    public String getScenarioId() {
        return scenarioId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{scenarioId=" + scenarioId + "}";
    }
}
