/*
 * Part of the vivo ad SDK stand-in (an ad service, not rebuilt here): the plain placeholder that
 * each ad shows, a solid colour with "Ad" and the placement id over one button, and the check that
 * fails a request whose placement id is empty.
 */
package com.vivo.mobilead;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.e.h.p.e.a_2;
import c.e.h.p.e.b_2;

public class Placeholder {
    public static final int BANNER = 0xFF1565C0;
    public static final int NATIVE = 0xFF2E7D32;
    public static final int SPLASH = 0xFF6A1B9A;
    public static final int INTERSTITIAL = 0xFFE65100;
    public static final int VIDEO = 0xFFB71C1C;
    public static final long SPLASH_MILLIS = 5000;
    public static final long VIDEO_MILLIS = 5000;

    /** The error for a request whose placement id is empty, else null. */
    public static b_2 check(a_2 params) {
        return TextUtils.isEmpty(params.getPlacementId()) ? new b_2(40218, "placement id is empty") : null;
    }

    public static View make(Context context, int colour, a_2 params, String button, View.OnClickListener onButton) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(colour);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText("Ad " + params.getPlacementId());
        view.addView(text);
        Button press = new Button(context);
        press.setText(button);
        press.setOnClickListener(onButton);
        view.addView(press);
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
