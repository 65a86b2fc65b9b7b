/*
 * Runs a throwing thread and checks that the crash ends in a mail intent carrying its stack trace.
 * The process-wide default handler and security manager are saved and restored in finally, since
 * both outlive the test. Clearing the handler first means the one in place at the crash is the
 * handler this activity sets up. The replacement security manager permits every check but exit, so
 * an exit from the handler throws instead of ending the test JVM.
 */
package com.midavel.slicefish;

import android.content.Intent;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With debug=false in game.properties, an uncaught exception opens a mail to support with
 * the trace (the shipped game.properties says debug=false). System.exit is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

	@Test
	public void uncaughtExceptionMailsTheTrace() throws Exception {
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		SecurityManager security = System.getSecurityManager();
		try {
			Thread.setDefaultUncaughtExceptionHandler(null); // an earlier test's activity may hold it
			GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
			System.setSecurityManager(new SecurityManager() {
				@Override
				public void checkPermission(Permission perm) {
				}

				@Override
				public void checkExit(int status) {
					throw new SecurityException("exit");
				}
			});
			Thread crash = new Thread(() -> {
				throw new IllegalStateException("fish overboard");
			});
			crash.start();
			// The handler runs on the crashing thread before it ends, so once join returns the
			// intent has been started.
			crash.join();
			Intent mail = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_SENDTO, mail.getAction());
			assertEquals("mailto:support@studio.example", mail.getDataString());
			assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("IllegalStateException: fish overboard"));
		} finally {
			System.setSecurityManager(security);
			Thread.setDefaultUncaughtExceptionHandler(handler);
		}
	}
}
