/* Stand-in for the unserved AppLovin MAX SDK: only the members the app calls; no ad ever loads. */
package com.applovin.mediation;

public class MaxAdFormat {
    private final String label;

    public MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
