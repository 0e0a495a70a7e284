package com.dravitia.pet;

import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * The host's part, as a launcher and a user would play it: the device's ANDROID_ID, the launch,
 * "allow" on the permission request, then what the screen holds once the load has ended.
 * Run by the README's start command, not by the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws InterruptedException {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0e7a1d3e48");
		pet_android activity = Robolectric.buildActivity(pet_android.class).setup().get();

		PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		// All allowed: PERMISSION_GRANTED is 0.
		pet_androidTest.answer(activity, request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);

		pet_androidTest.waitUntil(() -> !pet_android.getUUID().isEmpty());

		System.out.println("Screen:");
		print(activity.findViewById(android.R.id.content), "  ");
		System.out.println("App: " + pet_android.getAppName() + " " + pet_android.getVersionName());
		System.out.println("UUID: " + pet_android.getUUID());
		System.out.println("Channel: platform " + pet_android.getPlatformID() + ", channel " + pet_android.getChannelID()
				+ ", rk channel " + pet_android.getRkChannelID() + ", rk game " + pet_android.getRkGid()
				+ ", name " + pet_android.getChannelName());
	}

	private static void print(View view, String indent) {
		String shown = view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
		String image = view instanceof ImageView
				? ", image " + view.getResources().getResourceEntryName(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()) : "";
		System.out.println(indent + view.getClass().getName() + " (" + shown + image + ")");
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
