/*
 * Catches exceptions that no other handler takes and turns each crash into a prefilled mail
 * holding the app name, version, channel, device details and stack trace. install must run first:
 * it sets the context that uncaughtException reads and remembers the handler that was in place.
 * That earlier handler still receives the crash when no mail app can take the intent.
 */
package com.midavel.ag.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.midavel.ag.BaseActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
  public static final String TAG = CrashReporter.class.getName();
  private static Uri SUPPORT_EMAIL = Uri.parse("mailto:support@studio.example");
  
  private Context context;
  private Thread.UncaughtExceptionHandler defaultHandler;
  
  /**
   * Registers itself only when the current default is not already a CrashReporter, so a second
   * install neither replaces the first nor chains one reporter to another; the context and
   * previous handler are stored either way.
   */
  public final void install(Context context) {
    this.context = context;
    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    if (!(defaultHandler instanceof CrashReporter)) {
      Thread.setDefaultUncaughtExceptionHandler(this);
    }
  }
  
  // Offers to mail the stack trace to support and exits; with no mail app, hands over to the
  // previous handler.
  @Override
  public void uncaughtException(Thread thread, Throwable t) {
    StringWriter sw = new StringWriter();
    t.printStackTrace(new PrintWriter(sw));
    String stacktrace = sw.toString();
    
    // ACTION_SENDTO with a mailto address limits the choice to apps that send mail.
    Intent i = new Intent(Intent.ACTION_SENDTO);
    i.setData(SUPPORT_EMAIL);
    
    // The subject reads Error Report for <app name>_<version name> from <channel name>.
    String subject = String.format("Error Report for %s from %s", 
        String.format("%s_%s",
            AppInfo.getAppName(context),
            AppInfo.getVersionName(context)), 
        BaseActivity.channelName);
    i.putExtra(Intent.EXTRA_SUBJECT, subject);
    
    StringBuilder body = new StringBuilder("Sorry for the crash just now.");
    body.append("\n");
    body.append("Please send us this email for fixing the problem.");
    body.append("\n\n");
    body.append(String.format(
        "Device: %s\nFirmware: %s\nKernel: %s\nBuild: %s\n\n", 
        android.os.Build.MODEL, android.os.Build.VERSION.RELEASE, AppInfo.getKernelVersion(), android.os.Build.DISPLAY
        ));
    body.append(stacktrace);
    
    i.putExtra(Intent.EXTRA_TEXT, body.toString());
    
    // Exiting right after the mail app opens ends the process, so the previous handler runs only
    // when startActivity throws ActivityNotFoundException.
    try {
      context.startActivity(i);
      System.exit(0);
    } catch (ActivityNotFoundException ane) {
    }
    
    defaultHandler.uncaughtException(thread, t);
  }

}
