package com.midavel.ag.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.midavel.ag.AppScreen;

/**
 * Facts about the app and the device, from Android's own APIs.
 */
public final class AppInfo {

  /** @return the package that installed the app, null if unknown */
  public static String getInstaller(Context context) {
    return context.getPackageManager().getInstallerPackageName(context.getPackageName());
  }

  public static String getAppName(Context context) {
    // The launcher label, used in the rating message.
    return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
  }

  /** @return the version name, "" if unknown */
  public static String getVersionName(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  public static String getKernelVersion() {
    // On Android this system property holds the Linux kernel version.
    return System.getProperty("os.version");
  }

  /** @return whether an app handles market:// links */
  public static boolean hasMarket(Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    // An empty list means no installed app can open market links.
    return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
  }

  /** @return the device's memory in kB */
  public static int getDeviceRating() {
    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
    ((ActivityManager) AppScreen.activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
    // totalMem is in bytes. 2,147,483,648 bytes gives 2,097,152 kB, and an int holds up to about 2
    // TB in kB.
    return (int) (info.totalMem / 1024);
  }
}
