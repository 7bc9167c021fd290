package com.prilalor;

import android.content.Context;
import com.facebook.soloader.SoLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no app native libs (ApplicationInfo.nativeLibraryDir == null): make SoLoader a no-op. */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    public static void init(Context context, int flags) {}

    @Implementation
    public static void init(Context context, boolean nativeExopackage) {}

    @Implementation
    public static boolean loadLibrary(String shortName) { return true; }
}
