/*
 * Runs the app under Robolectric as a scriptable host: it fakes the SIM operator, builds the named
 * activity, replays each call from the calls property by reflection, then prints what a user would
 * see. Logs, including the stub UnityPlayer's messages to the game, go to stdout beside each
 * call's result.
 */
package com.galvovex.tjgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (see README): plays the device and the Unity engine. -Dsim sets the SIM operator, -Dactivity names the
 * activity to start, -Dcalls makes the game scripts' calls: "method,arg,...;field.method,arg".
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		String sim = System.getProperty("sim");
		if (sim != null) {
			shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperator(sim);
		}
		// Defaults to MainActivity; another name must be an Activity subclass.
		Class<?> type = Class.forName(System.getProperty("activity", MainActivity.class.getName()));
		Activity activity = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
		for (String call : System.getProperty("calls", "").split(";")) {
			if (call.isEmpty()) {
				continue;
			}
			String[] parts = call.split(",");
			Object target = activity;
			String name = parts[0];
			// A prefix such as payWrapperMM names a public static field of the activity class,
			// read with get(null), whose value becomes the target.
			if (name.contains(".")) {
				target = type.getField(name.substring(0, name.indexOf('.'))).get(null);
				name = name.substring(name.indexOf('.') + 1);
			}
			// Every public method with this name and argument count is invoked, not only the
			// first; a name matching none is skipped silently.
			for (Method method : target.getClass().getMethods()) {
				if (method.getName().equals(name) && method.getParameterCount() == parts.length - 1) {
					Object[] args = new Object[parts.length - 1];
					for (int i = 0; i < args.length; i++) {
						// Only int and String parameters can be filled: int takes Integer.valueOf
						// of the text and every other type gets the raw string. split drops
						// trailing empty arguments, so "showToast," passes none.
						args[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.valueOf(parts[i + 1]) : parts[i + 1];
					}
					Object result = method.invoke(target, args);
					// Runs the work the call posted before its result is printed.
					shadowOf(Looper.getMainLooper()).idle();
					System.out.println(call + " -> " + result);
				}
			}
		}
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			System.out.println("content: " + content.getChildAt(i));
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("dialog: " + (dialog == null ? null : shadowOf(dialog).getMessage()));
		System.out.println("started: " + shadowOf(activity).getNextStartedActivity());
		System.out.println("finishing: " + activity.isFinishing());
	}
}
