/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: a location, longitude first.
 */
package c.e.h.o;

public class e_2 {
    private final double lng;
    private final double lat;

    public e_2(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    @Override
    public String toString() {
        return lng + "," + lat;
    }
}
