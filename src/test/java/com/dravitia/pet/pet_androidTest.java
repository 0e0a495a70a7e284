/*
 * Robolectric tests that drive pet_android the way a device and a player would: launch with some
 * permissions already held, answer the permission request, wait for the background load to end,
 * then check the views, dialogs and static calls the game makes. Each test first gets an activity
 * from launch or from a built controller, and after any step that posts work it idles the main
 * looper before asserting. The tests share state through pet_android's static members and the
 * application's granted permissions. Start reuses answer and waitUntil.
 */
package com.dravitia.pet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dravitia.boomfriends.R;
import com.dravitia.webview.GleeWebView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.ResizeLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Never destroys the activity: onDestroy ends the process, and with it the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class pet_androidTest {
	/**
	 * Result codes passed to answer; only an entry equal to GRANTED also adds its permission to
	 * the application's grants.
	 */
	private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
	private static final int DENIED = PackageManager.PERMISSION_DENIED;
	private static final String STORE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
	private static final String PHONE = Manifest.permission.READ_PHONE_STATE;

	/**
	 * One application per test; permissions granted on it stay held for the rest of that test.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// A device has an ANDROID_ID; Robolectric's is null.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0e7a1d3e48");
	}

	/**
	 * Grants are added before the activity is built, so onCreate already sees them. With no
	 * arguments nothing is held, and the activity requests STORE and PHONE under
	 * CODE_FOR_MULTIPLE, as firstLoadUnzipsAndStartsTheGame checks.
	 */
	private pet_android launch(String... granted) {
		shadowOf(app).grantPermissions(granted);
		return Robolectric.buildActivity(pet_android.class).setup().get();
	}

	/** Answers the permission request as the user would, through the activity's own dispatch. */
	static void answer(pet_android activity, int code, String[] permissions, int... results) {
		// Granting before dispatch keeps a later permission check in line with the answer. results
		// must be at least as long as permissions. With an empty permissions array the loop does
		// nothing and empty arrays are sent, the form an interrupted request takes.
		for (int i = 0; i < permissions.length; i++) {
			if (results[i] == GRANTED) {
				shadowOf(activity.getApplication()).grantPermissions(permissions[i]);
			}
		}
		// The extras use the platform's keys for a permission result, and the
		// "@android:requestPermissions:" prefix routes the result to the activity's permission
		// handling, as a real answer would be.
		Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
		shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", code, Activity.RESULT_OK, data);
		// Runs whatever the handler posted, such as a dialog or a follow-up request, so the caller
		// can assert on it at once.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** InitTask sleeps about 2 s on its own thread; its end runs on the main looper. */
	static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// The wait is capped at 10 s, about 200 passes of 50 ms. On timeout it returns without
		// failing, so the caller's next assertion reports the failure. Each pass idles the main
		// looper so work posted from the load's thread runs.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static void waitForLoad(pet_android activity) throws InterruptedException {
		// Compares the exact class: the placeholder is also a GLSurfaceView
		// (launchShowsLoadingImageOverPlaceholder checks instanceof), so only the view the
		// engine's init adds, of class GLSurfaceView itself, marks the end of the load.
		waitUntil(() -> gameView(activity).getChildAt(0).getClass() == GLSurfaceView.class);
	}

	/**
	 * The content's children are, in order, the game layout at 0, the loading image at 1 and, once
	 * loaded, the web view at 2. The helpers below depend on this order.
	 */
	private static ViewGroup content(pet_android activity) {
		return activity.findViewById(android.R.id.content);
	}

	private static ResizeLayout gameView(pet_android activity) {
		return (ResizeLayout) content(activity).getChildAt(0);
	}

	private static ImageView launcherView(pet_android activity) {
		return (ImageView) content(activity).getChildAt(1);
	}

	/**
	 * The newest alert dialog, so after a second refusal the tests read the new dialog rather than
	 * the one already answered.
	 */
	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Matches by substring over every log message of the test, so "logEvent tutorial_done" also
	 * matches the logger's "logEvent tutorial_done null" for an event without parameters.
	 */
	private static boolean logged(String text) {
		return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
	}

	/**
	 * Checks only the latest request, with its permissions in order.
	 */
	private static void assertRequested(pet_android activity, int code, String... permissions) {
		PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(code, request.requestCode);
		assertArrayEquals(permissions, request.requestedPermissions);
	}

	/**
	 * A notification posted before launch must be gone afterwards. The placeholder is sized 0 by 0
	 * under the loading image, which stays visible.
	 */
	@Test
	public void launchShowsLoadingImageOverPlaceholder() {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(1, new Notification.Builder(app).setContentTitle("before").build());

		pet_android activity = launch();

		View placeholder = gameView(activity).getChildAt(0);
		assertTrue(placeholder instanceof GLSurfaceView);
		assertEquals(0, placeholder.getLayoutParams().width);
		assertEquals(0, placeholder.getLayoutParams().height);
		assertEquals(View.VISIBLE, launcherView(activity).getVisibility());
		assertEquals(R.drawable.img_loading, shadowOf(launcherView(activity).getDrawable()).getCreatedFromResId());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(logged("sdkInitialize"));
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
	}

	/**
	 * Half a second after the grant the game view still holds the placeholder, because the load
	 * first waits about 2 s. After the load the pack is unzipped into the external files folder,
	 * the placeholder is replaced by one full-size view, and the hidden web view sits at index 2.
	 */
	@Test
	public void firstLoadUnzipsAndStartsTheGame() throws Exception {
		pet_android activity = launch();
		assertRequested(activity, pet_android.CODE_FOR_MULTIPLE, STORE, PHONE);

		answer(activity, pet_android.CODE_FOR_MULTIPLE, new String[] { STORE, PHONE }, GRANTED, GRANTED);
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotEquals("the load waits 2 s", GLSurfaceView.class, gameView(activity).getChildAt(0).getClass());
		waitForLoad(activity);

		File unzipped = new File(activity.getExternalFilesDir(null), "res/readme.txt");
		assertEquals("Placeholder for the game's resource pack.\n", new String(Files.readAllBytes(unzipped.toPath())));
		assertEquals(1, gameView(activity).getChildCount());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, gameView(activity).getChildAt(0).getLayoutParams().width);
		assertFalse(pet_android.getUUID().isEmpty());
		View web = content(activity).getChildAt(2);
		assertTrue(web instanceof GleeWebView);
		assertEquals(View.GONE, web.getVisibility());
	}

	/**
	 * With both permissions held, nothing is requested and the load starts by itself. Later grant
	 * answers must not start a second load: after 2.5 s, longer than the load's wait, the same
	 * game view is there and the content still has 3 children.
	 */
	@Test
	public void loadRunsOnceWhateverIsGrantedAgain() throws Exception {
		pet_android activity = launch(STORE, PHONE);
		assertNull(shadowOf(activity).getLastRequestedPermission());
		waitForLoad(activity);
		View game = gameView(activity).getChildAt(0);

		answer(activity, pet_android.CODE_FOR_MULTIPLE, new String[] { STORE, PHONE }, GRANTED, GRANTED);
		answer(activity, pet_android.CODE_FOR_PHONE, new String[] { PHONE }, GRANTED);
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();

		assertSame(game, gameView(activity).getChildAt(0));
		assertEquals(3, content(activity).getChildCount());
	}

	/**
	 * A store grant alone starts the load, which then asks for PHONE and does not finish until
	 * that answer comes. The game view appears at once on the phone grant, and a repeated phone
	 * grant leaves that view in place.
	 */
	@Test
	public void storeGrantLoadsThenAsksForPhone() throws Exception {
		pet_android activity = launch();
		answer(activity, pet_android.CODE_FOR_STORE, new String[] { STORE }, GRANTED);
		waitUntil(() -> shadowOf(activity).getLastRequestedPermission().requestCode == pet_android.CODE_FOR_PHONE);
		assertRequested(activity, pet_android.CODE_FOR_PHONE, PHONE);
		assertFalse(gameView(activity).getChildAt(0).getClass() == GLSurfaceView.class);

		answer(activity, pet_android.CODE_FOR_PHONE, new String[] { PHONE }, GRANTED);
		View game = gameView(activity).getChildAt(0);
		assertEquals(GLSurfaceView.class, game.getClass());
		assertFalse(pet_android.getUUID().isEmpty());
		assertTrue(content(activity).getChildAt(2) instanceof GleeWebView);

		answer(activity, pet_android.CODE_FOR_PHONE, new String[] { PHONE }, GRANTED);
		assertSame(game, gameView(activity).getChildAt(0));
	}

	/**
	 * The dialog's message joins the tip of each refused permission, store first. Its positive
	 * button requests again, under the same code, only the permissions that were refused. The
	 * negative button finishes the activity.
	 */
	@Test
	public void refusalAsksAgainForJustTheRefused() {
		pet_android activity = launch();
		answer(activity, pet_android.CODE_FOR_MULTIPLE, new String[] { STORE, PHONE }, DENIED, GRANTED);
		assertEquals(activity.getString(R.string.store_permission_tip), shadowOf(dialog()).getMessage().toString());

		click(AlertDialog.BUTTON_POSITIVE);
		assertRequested(activity, pet_android.CODE_FOR_MULTIPLE, STORE);

		answer(activity, pet_android.CODE_FOR_MULTIPLE, new String[] { STORE, PHONE }, DENIED, DENIED);
		assertEquals(activity.getString(R.string.store_permission_tip) + activity.getString(R.string.phone_permission_tip),
				shadowOf(dialog()).getMessage().toString());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	/**
	 * Each single-permission code shows its own tip on refusal and asks again on the positive
	 * button. The activity keeps running through all three until the negative button is pressed.
	 */
	@Test
	public void singlePermissionRefusalShowsItsTip() {
		pet_android activity = launch();
		Object[][] cases = {
				{ pet_android.CODE_FOR_STORE, STORE, R.string.store_permission_tip },
				{ pet_android.CODE_FOR_PHONE, PHONE, R.string.phone_permission_tip },
				{ pet_android.CODE_FOR_ACCOUNTS, Manifest.permission.GET_ACCOUNTS, R.string.account_permission_tip } };
		for (Object[] c : cases) {
			int code = (Integer) c[0];
			answer(activity, code, new String[] { (String) c[1] }, DENIED);
			assertEquals(activity.getString((Integer) c[2]), shadowOf(dialog()).getMessage().toString());
			click(AlertDialog.BUTTON_POSITIVE);
			assertRequested(activity, code, (String) c[1]);
			// An interrupted request comes back empty and counts as refused.
			AlertDialog refused = dialog();
			answer(activity, code, new String[0]);
			assertNotSame(refused, dialog());
			assertEquals(activity.getString((Integer) c[2]), shadowOf(dialog()).getMessage().toString());
		}
		assertFalse(activity.isFinishing());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	/**
	 * The back key only shows a dialog: the negative button keeps the game running and the
	 * positive button finishes it.
	 */
	@Test
	public void backKeyAsksBeforeExit() {
		pet_android activity = launch();
		activity.onBackPressed();
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog()).getTitle().toString());
		assertEquals(activity.getString(R.string.exit_dialog_title), shadowOf(dialog()).getMessage().toString());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	/**
	 * The static call hides the loading image exactly 2000 ms later: at 1999 ms it is still shown
	 * and 1 ms more hides it. A second call, with the image shown again, hides nothing even after
	 * 3 s.
	 */
	@Test
	public void launcherHidesTwoSecondsAfterGLViewLoadedOnce() {
		pet_android activity = launch();
		ImageView launcher = launcherView(activity);
		pet_android.onGLViewLoaded();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
		assertEquals(View.VISIBLE, launcher.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(View.GONE, launcher.getVisibility());

		launcher.setVisibility(View.VISIBLE);
		pet_android.onGLViewLoaded();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.VISIBLE, launcher.getVisibility());
	}

	@Test
	public void channelSettingsComeFromTheManifest() {
		launch();
		assertEquals(1, pet_android.getPlatformID());
		assertEquals(1, pet_android.getChannelID());
		assertEquals(1, pet_android.getRkChannelID());
		assertEquals(1, pet_android.getRkGid());
		assertEquals("official", pet_android.getChannelName());
	}

	/**
	 * The UUID has 36 characters and is also returned as the device UID. The IMEI is read from the
	 * telephony service on each call: it is empty until a device id is set, then returns that id.
	 */
	@Test
	public void appAndDeviceInfo() throws Exception {
		pet_android activity = launch(STORE, PHONE);
		waitForLoad(activity);
		assertEquals("Boom Friends", pet_android.getAppName());
		assertEquals("1.0", pet_android.getVersionName());
		assertEquals("android-" + Build.VERSION.RELEASE, pet_android.getOsVersion());
		assertEquals(Build.MANUFACTURER + "-" + Build.PRODUCT, pet_android.getDeviceName());
		assertEquals(36, pet_android.getUUID().length());
		assertEquals(pet_android.getUUID(), pet_android.getDeviceUID());

		assertEquals("", pet_android.getImei());
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		assertEquals("356938035643809", pet_android.getImei());
	}

	/**
	 * A connected network of the given type. The type name is set on the field directly because
	 * newInstance takes no name, and getTypeName returns it.
	 */
	private static NetworkInfo network(int type, String name) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}

	/**
	 * Status is 1 for Wi-Fi and 2 for mobile. With no active network the status is 0 and the type
	 * is empty.
	 */
	@Test
	public void networkTypeAndStatus() {
		pet_android activity = launch();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, "WIFI"));
		assertEquals("WIFI", pet_android.getNetType());
		assertEquals(1, pet_android.GetNetStatus());

		shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
		assertEquals(2, pet_android.GetNetStatus());

		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("", pet_android.getNetType());
		assertEquals(0, pet_android.GetNetStatus());
	}

	/**
	 * Before any battery broadcast the level is 1.0. A broadcast with level 45 and scale 100 gives
	 * 45 / 100 = 0.45.
	 */
	@Test
	public void batteryLevelFollowsTheBroadcast() {
		pet_android activity = launch();
		assertEquals(1.0f, pet_android.getBatteryLevel(), 0f);
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 100));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0.45f, pet_android.getBatteryLevel(), 1e-6f);
	}

	/**
	 * Needs no activity. Submitting the same role id keeps extra keys and updates the rest, so
	 * grade 3 becomes 4. A new role id clears the map, so "Extra" is gone. sendRoleCreateInfo
	 * changes only the name.
	 */
	@Test
	public void roleInfoKeepsOneRole() {
		pet_android.submitRoleInfo(7, "Ann", 3, 100, 1, "north", "S1", 11);
		pet_android.sendRoleCreateInfo("Anna");
		assertEquals("Anna", pet_android.roleInfo.get("Role_Name"));
		pet_android.roleInfo.put("Extra", "kept");

		pet_android.submitRoleInfo(7, "Ann", 4, 120, 1, "north", "S1", 11);
		assertEquals("kept", pet_android.roleInfo.get("Extra"));
		assertEquals("4", pet_android.roleInfo.get("Role_Grade"));

		pet_android.submitRoleInfo(8, "Bob", 1, 0, 0, "south", "S2", 12);
		assertNull(pet_android.roleInfo.get("Extra"));
		assertEquals("8", pet_android.roleInfo.get("Role_Id"));
		assertEquals("Bob", pet_android.roleInfo.get("Role_Name"));
	}

	/**
	 * The logout is posted to the Lua side, so the looper must run before the bridge's log line
	 * appears.
	 */
	@Test
	public void sdkLogoutCallsLua() {
		launch();
		pet_android.sdkLogout();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("onSdkLogout"));
	}

	/**
	 * Built through a controller so the test can pause it without destroying it. Activation is
	 * logged at launch and deactivation on pause. A purchase logs its amount and currency code,
	 * and "DOLLAR" is not an ISO currency code, so Currency.getInstance throws
	 * IllegalArgumentException.
	 */
	@Test
	public void facebookAppEvents() {
		ActivityController<pet_android> controller = Robolectric.buildActivity(pet_android.class).setup();
		assertTrue(logged("activateApp"));
		controller.pause();
		assertTrue(logged("deactivateApp"));
		pet_android.fbLoggerPurchase(4.99f, "USD");
		assertTrue(logged("logPurchase 4.99 USD"));
		Bundle parameters = new Bundle();
		parameters.putString("level", "5");
		pet_android.fbLoggerEvent("level_up", parameters);
		assertTrue(logged("logEvent level_up Bundle[{level=5}]"));
		pet_android.fbLoggerEvent0("tutorial_done");
		assertTrue(logged("logEvent tutorial_done"));
		assertThrows(IllegalArgumentException.class, () -> pet_android.fbLoggerPurchase(1f, "DOLLAR"));
	}

	/**
	 * exit runs the pause step and then finishes the activity, without destroying it.
	 */
	@Test
	public void exitPausesAndFinishes() {
		pet_android activity = launch();
		pet_android.exit();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("----------onPause---------"));
		assertTrue(activity.isFinishing());
	}

	/**
	 * Static calls that need no activity; each one is checked only by its formatted log line.
	 */
	@Test
	public void loggedCalls() {
		pet_android.recordEvent("level", "stars", 2.5f);
		pet_android.onPayVerifySuccess("gem_pack", "4.99");
		assertTrue(logged("RecordEvent:level stars 2.5"));
		assertTrue(logged("id:gem_pack price:4.99"));
	}
}
