/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: an ad request's params, built by a_3 from the placement id. The placeholders use only the id;
 * the other settings are taken and left unused.
 */
package c.e.h.p.e;

public class a_2 {
    private final String placementId;

    private a_2(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public static class a_3 {
        private final String placementId;

        public a_3(String placementId) {
            this.placementId = placementId;
        }

        public a_3 x(int refreshSeconds) {
            return this;
        }

        public a_3 s(c.e.h.o.a_2 button) {
            return this;
        }

        public a_3 A(int style) {
            return this;
        }

        public a_3 t(int timeoutMillis) {
            return this;
        }

        public a_3 y(int orientation) {
            return this;
        }

        public a_2 q() {
            return new a_2(placementId);
        }
    }
}
