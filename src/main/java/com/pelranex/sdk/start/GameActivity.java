/*
 * Serves as the game's Activity on top of the Cocos AppActivity. It publishes itself in a static
 * field and initialises SpUtil before the engine's onCreate. The back key goes to
 * SdkManager.exitConfirm, and a rightward fling that starts at the left screen edge triggers the
 * same back action. Permission results and settings-page returns are forwarded to PermissionTool,
 * so permission requests made with this activity complete here.
 */
package com.pelranex.sdk.start;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelranex.sdk.GlobalConfig;
import com.pelranex.sdk.SdkManager;
import com.pelranex.sdk.permission.PermissionTool;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.SpUtil;

import org.cocos2dx.javascript.AppActivity;

/**
 * 游戏运行的基类
 */
public class GameActivity extends AppActivity {
    /**
     * Set in onCreate only after the duplicate-launch check lets this instance continue.
     */
    public static GameActivity currentActivity;

    /**
     * Minimum horizontal travel, in pixels, for an edge swipe to count.
     */
    private final int SWIPE_THRESHOLD = 100;
    /**
     * Minimum horizontal fling speed, in the pixels per second that GestureDetector reports.
     */
    private final int SWIPE_VELOCITY_THRESHOLD = 100;
    private static final String TAG = "GameActivity";
    /**
     * Width in pixels of the left strip where a back swipe may start.
     */
    private int edgeWidth;
    private GestureDetector gestureDetector;

    @Override
    public void onBackPressed() {
        LoggerUtil.error(TAG, "onBackPressed: " + GlobalConfig.Channel);
        // Super is not called, so the default finish does not happen; the back key only reaches
        // SdkManager.exitConfirm.
        SdkManager.exitConfirm();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // A launcher start inside an existing task closes this new instance at once, leaving the
        // running game in front; super.onCreate still runs because an Activity must call it even
        // when finishing.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    super.onCreate(savedInstanceState);
                    finish();
                    return;
                }
            }
        }
        GameActivity.currentActivity = this;

        // Runs before super.onCreate, ahead of the engine's own start-up.
        SpUtil.getInstance().init(this);//初始化SP

        LoggerUtil.info(TAG, "Channel: " + GlobalConfig.Channel);

        super.onCreate(savedInstanceState);

        // 在onCreate中初始化 GestureDetector 和设置边缘宽度
        edgeWidth = getResources().getDisplayMetrics().widthPixels / 10;
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                // 可选：实现显示按下状态的逻辑
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 可选：实现单击事件的逻辑
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // 可选：实现滚动事件的逻辑
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // 可选：实现长按事件的逻辑
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The first event can be null when the detector did not see the down event.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                // Only mostly horizontal gestures count; on a 1080-wide screen, a 300-pixel swipe
                // to the right at 800 px/s from x=50 triggers back, while the same swipe from
                // x=200 does not.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (e1.getX() <= edgeWidth && diffX > 0) { // 仅当从屏幕左边缘开始并且向右滑动时触发
                            // Returning true does not consume the touch, because
                            // dispatchTouchEvent ignores the detector's result.
                            onBackPressed();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaches the detector before normal dispatch, so a swipe is seen even when a
        // child view consumes the event.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        PermissionTool.onActivityResult(this, requestCode, resultCode, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing false means a permanent refusal only reports Failure, without the settings
        // prompt.
        PermissionTool.onRequestPermissionsResult(this, requestCode, permissions, grantResults, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
