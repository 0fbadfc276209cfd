/*
 * Stand-in for androidx.core's permission check under the short name the code uses:
 * a(Context, String) is checkSelfPermission, handed on to the framework's own check.
 */
package androidx.core.content;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
