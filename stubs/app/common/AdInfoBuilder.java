// Stand-in for the AppLovin SDK's Ad Info text builder (not served): one "Label: value" line per known value.
package app.common;

import ads.reporting.Ad;

public final class AdInfoBuilder {
    private final StringBuilder text = new StringBuilder();

    public AdInfoBuilder addLine(Object value, String label, String suffix) {
        if (value != null) text.append(label).append(": ").append(value).append(suffix).append('\n');
        return this;
    }

    public AdInfoBuilder addAdIdentifiers(Ad ad) {
        addLine(ad.getAdIdNumber(), "Ad ID", "");
        return addLine(ad.getAdZone() != null ? ad.getAdZone().zoneId : null, "Zone ID", "");
    }

    public AdInfoBuilder addAdDetails(Ad ad) {
        return addLine(ad.adObject.optString("source", null), "Source", "");
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
