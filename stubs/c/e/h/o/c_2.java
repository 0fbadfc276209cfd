/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the init config (media id, debug flag, controller) and its builder a_2.
 */
package c.e.h.o;

public class c_2 {
    private final String mediaId;
    private final boolean debug;
    private final d_2 controller;

    private c_2(a_2 builder) {
        mediaId = builder.mediaId;
        debug = builder.debug;
        controller = builder.controller;
    }

    public String getMediaId() {
        return mediaId;
    }

    public boolean isDebug() {
        return debug;
    }

    public d_2 getController() {
        return controller;
    }

    public static class a_2 {
        private String mediaId;
        private boolean debug;
        private d_2 controller;

        public a_2 d(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public a_2 c(boolean debug) {
            this.debug = debug;
            return this;
        }

        public a_2 b(d_2 controller) {
            this.controller = controller;
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
