/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the custom button of an ad (its link and its text), which the placeholders do not show.
 */
package c.e.h.o;

public class a_2 {
    public a_2(String url, String name) {
    }
}
