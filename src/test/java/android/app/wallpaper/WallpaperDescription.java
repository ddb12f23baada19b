package android.app.wallpaper;

/**
 * Test-only placeholder for an Android 16 type: Robolectric 4.18.1's ShadowWallpaperManager names
 * it in its methods, and SDK 35 lacks it, so WallpaperManager can't start without it.
 */
public final class WallpaperDescription {
}
