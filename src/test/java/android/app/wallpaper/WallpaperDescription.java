// Stand-in for the API 36 class that Robolectric's ShadowWallpaperManager needs and android-all 15 lacks.
package android.app.wallpaper;

/**
 * Has no members, so only its package and name matter when it is loaded.
 */
public class WallpaperDescription {
}
