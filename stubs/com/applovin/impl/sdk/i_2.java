// Stand-in for the AppLovin SDK's data collector (not served), under the obfuscated names its callers
// use: app info (field f), device info (e()) and advertising info (f()), read from the device.
// Values the stand-in has no source for keep their defaults (0, false, null).
package com.applovin.impl.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.accessibility.AccessibilityManager;

import java.util.Locale;
import java.util.TimeZone;

public final class i_2 {
    public final b_2 f;
    private final Context context;

    public i_2(Context context) {
        this.context = context;
        f = new b_2(context);
    }

    public d_2 e() {
        return new d_2(context);
    }

    /** No advertising-id service here: tracking counts as limited and there is no id. */
    public a_2 f() {
        return new a_2(true, null);
    }

    public static final class a_2 {
        public final boolean a;
        public final String b;

        public a_2(boolean doNotTrack, String advertisingId) {
            a = doNotTrack;
            b = advertisingId;
        }
    }

    /** App info. */
    public static final class b_2 {
        public String a, b, c, d;
        public long e, g;
        public boolean f, h;

        b_2(Context context) {
            ApplicationInfo info = context.getApplicationInfo();
            a = String.valueOf(context.getPackageManager().getApplicationLabel(info));
            c = context.getPackageName();
            try {
                PackageInfo pkg = context.getPackageManager().getPackageInfo(c, 0);
                b = pkg.versionName;
                e = pkg.firstInstallTime;
                g = System.currentTimeMillis() - pkg.firstInstallTime;
            } catch (Exception ignored) {
            }
            d = context.getPackageManager().getInstallerPackageName(c);
            f = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    /** Accessibility state. */
    public static final class c_2 {
        public final boolean a, b;

        c_2(AccessibilityManager manager) {
            a = manager.isEnabled();
            b = manager.isTouchExplorationEnabled();
        }
    }

    /** Device info. */
    public static final class d_2 {
        public String a = "android", b = Build.VERSION.RELEASE, d = Build.MODEL, e = Build.MANUFACTURER,
                f = Build.BRAND, g = Build.HARDWARE, h = Build.DEVICE, i, j, l, z, G, T;
        public int c = Build.VERSION.SDK_INT, n, s, x, y, K, S;
        public float m, o, p, w, P, Q;
        public double q, r;
        public long H, I, R;
        public boolean t, v, A, B, C, D, E, F, O;
        public Locale k = Locale.getDefault();
        public Boolean L, M, N;
        public c_2 u;
        public final Memory J = new Memory();

        d_2(Context context) {
            TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            i = phone != null ? phone.getNetworkCountryIso() : k.getCountry();
            j = phone != null ? phone.getNetworkOperatorName() : null;
            l = String.valueOf(context.getResources().getConfiguration().orientation);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            m = dm.density;
            n = dm.densityDpi;
            o = dm.xdpi;
            p = dm.ydpi;
            q = Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
            C = q >= 7;
            r = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
            w = context.getResources().getConfiguration().fontScale;
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            x = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            S = audio.getRingerMode();
            u = new c_2((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE));
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
            J.a = memory.totalMem;
            J.b = memory.availMem;
            J.c = memory.threshold;
            J.d = memory.lowMemory;
            R = android.os.SystemClock.elapsedRealtime();
        }

        /** Memory: a total, b available, c low threshold, d low now. */
        public static final class Memory {
            public long a, b, c;
            public boolean d;
        }
    }
}
