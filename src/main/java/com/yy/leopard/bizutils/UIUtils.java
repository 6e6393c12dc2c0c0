/*
 * Static helpers for Android UI work. Resources, display metrics, inflation and toasts all go
 * through the application instance returned by getContext, so callers need no Context of their
 * own. Thread hopping uses one lazily created Handler on the main looper: runOnUiThread and the
 * toast methods run directly when isOnMainThread is true and otherwise post to that handler. The
 * two click-throttle methods share one static timestamp. The touch-area helpers post their work to
 * the view's parent so that bounds are read after layout.
 */
package com.yy.leopard.bizutils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.yy.leopard.app.LeopardApp;

/**
 * ui相关的工具类
 *
 */
public class UIUtils {

    /**
     * Minimum gap in milliseconds that isFastClick requires between two calls.
     */
    private static final int FAST_CLICK_INTERVAL = 1000;

    /**
     * Time of the last throttled call in milliseconds; isFastClick and isClickIntervalPassed share
     * it, so a call to either one resets the window for both.
     */
    private static long lastClickTime = 0;

    /**
     * Resource entry name that hasNavigationBar looks for among the decor view's direct children.
     */
    private static final String NAVIGATION_BAR_BACKGROUND_NAME = "navigationBarBackground";

    public static void runOnUiThread(Runnable r) {
        // On the main thread the runnable runs synchronously before this returns; on any other
        // thread it is queued and runs later.
        if (isOnMainThread()) {
            r.run();
        } else {
            postOnUiThread(r);
        }
    }

    /**
     * <pre>
     *     controller.setOnClickListener(new OnClickListener() {
     * @Override public void onClick(View v) {
     * if (!UIUtils.isFastClick()) {
     * // 防止快速点击
     * return;
     * }
     * <p>
     * }
     * });
     * </pre>
     * 防止快速连续点击，比如在点击按钮的事件时需要添加此方法以防止快速点击时弹出多个窗口
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // True when at least FAST_CLICK_INTERVAL ms have passed: calls at 5000 and 5600 give false
        // for the second. The timestamp is updated whether or not the check passes, so a steady
        // stream of taps under 1000 ms apart keeps returning false.
        boolean isPassed = time - lastClickTime >= FAST_CLICK_INTERVAL;
        lastClickTime = time;
        return isPassed;
    }

    /**
     * Same check as isFastClick but with a caller-chosen interval in milliseconds, and it updates
     * the same shared timestamp.
     */
    public static boolean isClickIntervalPassed(int interval) {
        long time = System.currentTimeMillis();
        boolean isPassed = time - lastClickTime >= interval;
        lastClickTime = time;
        return isPassed;
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        // Fallback of 50 pixels, used when getIdentifier returns 0 because the platform dimension
        // can't be found.
        int result = 50;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    static Handler mainHandler;

    public static Handler getHandler() {
        // Created on first use and bound to the main looper, so every runnable posted through it
        // runs on the UI thread.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void showShortToast(int resId) {
        showShortToastDirect(UIUtils.getString3(resId));
    }

    public static void showShortToastDirect(final String msg) {
        // Hops to the UI thread before showing; showToast repeats the same check, which then
        // passes.
        if (isOnMainThread()) {
            showShortToast(msg);
        } else {
            postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShortToast(msg);
                }
            });
        }
    }

    public static void showShortToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(int resId) {
        showLongToast(UIUtils.getString3(resId));
    }

    public static void showLongToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    /**
     * Callable from any thread: off the main thread, the toast is built and shown inside a
     * runnable posted to the main handler, with msg and length captured as finals.
     */
    public static void showToast(final String msg, final int length) {
        if (isOnMainThread()) {
            Toast.makeText(getContext(), msg, length).show();
        } else {
            postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), msg, length).show();
                }
            });
        }
    }

    public static void showViews(View... views) {
        // A null or empty varargs array does nothing; each element inside the array must be
        // non-null.
        if (views == null || views.length <= 0) {
            return;
        }
        for (View view : views) {
            // Visibility is set only when it differs from the current value.
            if (view.getVisibility() != View.VISIBLE)
                view.setVisibility(View.VISIBLE);
        }

    }

    public static void setViewsInvisible(View... views) {
        if (views == null || views.length <= 0) {
            return;
        }
        for (View view : views) {
            if (view.getVisibility() != View.INVISIBLE)
                view.setVisibility(View.INVISIBLE);
        }
    }

    public static void setViewsGone(View... views) {
        if (views == null || views.length <= 0) {
            return;
        }
        for (View view : views) {
            if (view.getVisibility() != View.GONE)
                view.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the decor view's direct children for one whose id resolves to the entry name
     * navigationBarBackground. Children without an id are skipped, since NO_ID has no entry name.
     */
    public static boolean hasNavigationBar(@NonNull Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                final String packageName = decorView.getChildAt(i).getContext().getPackageName();
                final int id = decorView.getChildAt(i).getId();
                if (id != View.NO_ID) {
                    if (NAVIGATION_BAR_BACKGROUND_NAME.equals(activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId()))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        // Only views whose layout params support margins are changed; for any other params the
        // call does nothing. requestLayout makes the new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }


    public static boolean isForceFsgNavBar(Activity context) {
        // Settings.Global exists from API 17, so older versions report false without reading it.
        if (Build.VERSION.SDK_INT >= 17) {
            // Any non-zero value of force_fsg_nav_bar counts as on; a missing setting defaults to
            // 0.
            if (Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                return true;
            } else {
                return false;
            }
        }else {
            return false;
        }
    }

    //判断华为手机是否有隐藏虚拟按键功能
    public static boolean isHuaweiNavigationBarShown(Context context) {
        // A device whose manufacturer string lacks HUAWEI returns false at once.
        if (!Build.MANUFACTURER.contains("HUAWEI")) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 17) {
            WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            int navigationBarHeight = realSize.y - size.y;
            int mode = realSize.y - size.y;
            // getSize reports the area available to the app and getRealSize the full display, so
            // any height difference is read as a shown navigation bar.
            return realSize.y != size.y;
        } else {
            // Before API 17 there is no real size to compare, so a bar is assumed only when the
            // device has neither a permanent menu key nor a back key.
            boolean menu = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (menu || back) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static double getScreenDiagonalInches(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The diagonal in pixels is divided by pixels per inch, with 160 dpi as the baseline for
        // density 1. For example, 1080x1920 at density 3 gives about 2203 / 480 ≈ 4.59 inches.
        double x = Math.pow(dm.widthPixels, 2);
        double y = Math.pow(dm.heightPixels, 2);
        double diagonalPixels = Math.sqrt(x + y);

        return diagonalPixels / (160 * dm.density);
    }


    public static int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values: 7 dp
        // at density 1.5 is 10.5 + 0.5 = 11 px.
        return (int) (dp * density + 0.5f);
    }

    public static int pxToDp(int px) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 11 px at density 1.5 is 7.33 + 0.5, which
        // truncates to 7 dp.
        return (int) (px / density + 0.5f);
    }

    public static int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 获取android asset文件的Uri
     *
     * @param filePath
     *            文件路径
     * @return 该文件的Uri
     */
    public static Uri getAssetUri(String filePath) {
        // filePath is appended as is and is taken relative to the assets folder; for example,
        // "img/a.png" lands under android_asset/img/a.png.
        return Uri.parse("file:///android_asset/" + filePath);
    }

    public static Uri getResourceUri(int resourceId) {
        // Builds an android.resource URI from the app's package name and the numeric resource id.
        return Uri.parse("android.resource://" + getContext().getPackageName() + "/" + resourceId);
    }

    public static View inflateLayout(int layoutId, ViewGroup parentView) {
        // Passing the parent with attachToRoot false lets the layout root take the parent's layout
        // params without being added to the parent.
        return LayoutInflater.from(getContext()).inflate(layoutId, parentView, false);
    }

    public static View inflateLayout(int layoutId) {
        // With a null parent, the root's layout attributes have nothing to resolve against and are
        // dropped.
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    public static String getString3(int resourceId) {
        return getResources().getString(resourceId);
    }

    public static String getFormattedString(int resourceId, Object... formatArgs) {
        return getResources().getString(resourceId, formatArgs);
    }

    public static String[] getStringArray2(int resourceId) {
        return getResources().getStringArray(resourceId);
    }

    public static ContentResolver getContentResolver() {
        return getContext().getContentResolver();
    }

    public static Context getContext() {
        // Every resource and display helper here goes through this application context, so the app
        // instance must exist before any of them is called.
        return LeopardApp.getInstance();
    }

    public static float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    public static int getDpi() {
        return getResources().getDisplayMetrics().densityDpi;
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static int getDimensionPixelSize2(int resourceId) {
        return getResources().getDimensionPixelSize(resourceId);
    }

    public static Drawable getDrawableById(int resoureId) {
        return getResources().getDrawable(resoureId);
    }

    public static boolean isOnMainThread() {
        // Compares the calling thread's looper with the main one; a thread without a looper gets
        // null and so counts as off the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static Drawable getDrawableByResId(int resid) {
        return getResources().getDrawable(resid);
    }

    /**
     * 为该View设置一个空的点击区域
     */
    public static void setEmptyTouchDelegate(final View view) {
        ((View) view.getParent()).post(new Runnable() {
            @Override
            public void run() {
                // Runs after the parent's pending work because it is posted. An empty rectangle
                // contains no touch point, so this delegate forwards nothing and replaces any
                // delegate set earlier on the parent, such as one from expandClickArea.
                Rect bounds = new Rect();
                bounds.setEmpty();
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);

                // The parent is checked again because the view may have been detached by the time
                // the runnable runs.
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * 扩展view的点击区域
     *
     * @param top    top区域扩展
     * @param bottom bottom区域扩展
     * @param left   left区域扩展
     * @param right  right区域扩展
     */
    public static void expandClickArea(final View view, final int top, final int bottom, final int left, final int right) {
        ((View) view.getParent()).post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.setEnabled(true);

                // Reading the hit rect inside the posted runnable lets the parent finish layout
                // first, so bounds holds the view's real position in parent coordinates.
                view.getHitRect(bounds);

                // Each side moves outward by its amount: a hit rect of 100,100,140,140 with 20 on
                // every side becomes 80,80,160,160.
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;

                // A parent holds a single TouchDelegate, so expanding a second child of the same
                // parent replaces the first child's expanded area.
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);

                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    public static ColorStateList getColorStateList2(int resId) {
        return getResources().getColorStateList(resId);
    }

    public static int getColor2(int resId) {
        return getResources().getColor(resId);
    }

    /**
     * 判断是否开启全面屏手势
     *
     * @return true表示开启
     */
    public static boolean isGestureNavigationOn(Context context) {
        // Reads navigation_gesture_on from secure settings; any non-zero value means on, and a
        // missing key counts as off.
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_gesture_on", 0) != 0;
    }


    public static boolean postDelayed2(Runnable r, long delayMillis) {
        // Returns the Handler's result, which is false when the runnable could not be queued.
        return getHandler().postDelayed(r, delayMillis);
    }

    public static boolean postOnUiThread(Runnable r) {
        return getHandler().post(r);
    }

    public static void removeCallbacks2(Runnable r) {
        // Cancels only pending runs of this exact Runnable instance posted through the shared main
        // handler by postDelayed2 or postOnUiThread.
        getHandler().removeCallbacks(r);
    }
}
