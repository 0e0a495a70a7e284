/*
 * Hosts a Cocos2d-x game in an activity. onCreate shows a stretched loading image over an empty
 * placeholder GL view. The first onResume asks for the storage and phone permissions. Once the
 * storage permission is held, InitTask unzips resources on a worker thread. It then builds a
 * device UUID and replaces the placeholder with the real game view. The static helpers all reach
 * the running activity through self, so they need onCreate to have run first. They report
 * metadata, network, battery, role and Facebook analytics data, and can trigger logout or exit.
 */
package com.dravitia.pet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.dravitia.boomfriends.R;
import com.dravitia.push.NotificationHelp;
import com.dravitia.util.UnzipHelper;
import com.dravitia.webview.GleeWebView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lib.ResizeLayout;

public class pet_android extends Cocos2dxActivity{
	/**
	 * Request codes checked in onRequestPermissionsResult. Each refusal dialog asks again with the
	 * same code, so the prompt repeats until the permission is granted or the user cancels, which
	 * exits the game.
	 */
	public static final int CODE_FOR_MULTIPLE = 88888;
	public static final int CODE_FOR_STORE = 23333;
    public static final int CODE_FOR_PHONE = 66666;
    public static final int CODE_FOR_ACCOUNTS = 77777;
	
	/**
	 * Created in initSDK during onCreate; the static fbLogger methods use it directly, so they
	 * must not run before onCreate.
	 */
	private static AppEventsLogger mFbLogger = null;
	
	/**
	 * Set at the very start of onCreate; every static helper below dereferences it.
	 */
	public static pet_android self;
	private ResizeLayout mGameView;
	private ImageView mLauncherView;
	public static Application app;
	
	/**
	 * mLoad makes InitTask start at most once; mInited limits the permission check to the first
	 * onResume.
	 */
	private boolean mLoad = false;
	private boolean mInited = false;

    /**
     * Stays empty until generateUUID runs; the CODE_FOR_PHONE branch checks for empty so the game
     * view is not initialized twice.
     */
    private String mUUID = "";
	private String mLogSdkUid;
	
	/**
	 * Volatile because InitTask writes it on a worker thread.
	 */
	private volatile long time = System.currentTimeMillis();

	public static Map<String, String> roleInfo;
	
	private Handler mLauncherLogicHandler;
	/**
	 * Hides the loading image once onGLViewLoaded has posted this; setting the field to null makes
	 * any later run do nothing.
	 */
	private Runnable mOnLaunchFinish = new Runnable() {
		@Override
		public void run() {
			if (mLauncherView != null) {
                Log.d("Test", "mLauncherView.setVisibility(View.GONE);");
				mLauncherView.setVisibility(View.GONE);
				mLauncherView = null;
			}
		}
	};

	@Override
    @SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so the static helpers and generateUUID can reach the
		// activity and application from any call made during or after it.
		self = this;
		app = getApplication();
		
		super.onCreate(savedInstanceState);

		initSDK();
		
		mLauncherLogicHandler = new Handler();

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Full-screen container whose children init later swaps for the real game view.
		mGameView = new ResizeLayout(this);
		mGameView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Placeholder GL view shown until the game view is initialized
		GLSurfaceView gl = new GLSurfaceView(this) {
			@Override
			protected void onDetachedFromWindow() {
				Log.d("Test", "------------------onDetachedFromWindow---------------------");
				super.onDetachedFromWindow();
			}
		};
		// The renderer draws nothing, so the placeholder surface stays blank behind the loading
		// image.
		gl.setRenderer(new GLSurfaceView.Renderer(){
        	@Override
            public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {}

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {}

            @Override
            public void onDrawFrame(GL10 gl) {}
		});
		// Added with zero width and height, so the placeholder takes no visible space.
		mGameView.addView(gl, 0, 0);

        setContentView(mGameView);

		// Added as a second content view above the game view, full screen, so it covers the game
		// until mOnLaunchFinish hides it.
		this.mLauncherView = createLauncherView();
		addContentView(this.mLauncherView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		NotificationHelp.init(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    	}
		// Registers the battery receiver that keeps getBatteryLevel current.
		monitorBatteryState();
		
		NetworkRequestUsingHttpDNS.init(this);
	}

	@Override
	@SuppressLint("NewApi")
	public void onRequestPermissionsResult(int requestCode,
			final String[] permissions, int[] grantResults) {
		// Collects every refused permission. If none were refused, loading starts. Otherwise a tip
		// for each refused permission is joined into one message. OK asks again for only those,
		// and Cancel exits. Example: storage granted but phone refused gives the phone tip alone,
		// and OK asks again for READ_PHONE_STATE.
		if (requestCode == CODE_FOR_MULTIPLE) {
			ArrayList<String> arr = new ArrayList<String>();
			for (int i = 0; i < permissions.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					arr.add(permissions[i]);
				}
			}
			if (arr.isEmpty()) {
				doFirstLoadOnStorePermissionGranted();
			}
			else {
				StringBuilder sb = new StringBuilder();
				for (String s : arr) {
					if (s.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						sb.append(getString(R.string.store_permission_tip));
					}
					else if (s.equals(Manifest.permission.READ_PHONE_STATE)) {
						sb.append(getString(R.string.phone_permission_tip));
					}
					else if (s.equals(Manifest.permission.GET_ACCOUNTS)) {
						sb.append(getString(R.string.account_permission_tip));
					}
				}
				Dialog dialog = new AlertDialog.Builder(this)
						.setMessage(sb.toString())
						.setPositiveButton(R.string.ok_btn_text, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								ActivityCompat.requestPermissions(
										pet_android.this,
										arr
												.toArray(new String[arr.size()]),
										pet_android.CODE_FOR_MULTIPLE);
							}

						}).setNegativeButton(R.string.cancel_btn_text, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								pet_android.exit();
							}
						}).create();
				dialog.show();
			}
		} 
		else if (requestCode == CODE_FOR_STORE) {
			// Expects the one permission requested with this code at index 0; an empty result, as
			// when the request is interrupted, counts as refused.
			if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				doFirstLoadOnStorePermissionGranted();
			} else {
				Dialog dialog = new AlertDialog.Builder(this)
						.setMessage(R.string.store_permission_tip)
						.setPositiveButton(R.string.ok_btn_text, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								ActivityCompat
										.requestPermissions(
												pet_android.this,
												new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
												pet_android.CODE_FOR_STORE);
							}
						}).setNegativeButton(R.string.cancel_btn_text, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								pet_android.exit();
							}
						}).create();
				dialog.show();
			}
		}
        else if (requestCode == CODE_FOR_PHONE) {
            // InitTask asks for this permission and skips game init while it is missing. On grant,
            // this branch does the same UUID, view and web view setup, but only if the UUID has
            // not been built yet.
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.READ_PHONE_STATE)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mUUID == null || mUUID.isEmpty()) {
                	generateUUID();
    	            
                	// The placeholder children are removed before init builds the real game view
                	// into the container.
                	mGameView.removeAllViews();
			    	init(mGameView);
    		    	GleeWebView.init(this);
                }
            } else {
            	Dialog dialog = new AlertDialog.Builder(this)
                        .setMessage(R.string.phone_permission_tip)
                    	.setPositiveButton(R.string.ok_btn_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat
                                        .requestPermissions(
                                                pet_android.this,
                                                new String[] { Manifest.permission.READ_PHONE_STATE },
                                                pet_android.CODE_FOR_PHONE);
                            }
                        }).setNegativeButton(R.string.cancel_btn_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                pet_android.exit();
                            }
                        }).create();
                dialog.show();
            }
        }
		else if (requestCode == CODE_FOR_ACCOUNTS) {
            // Granting does nothing here; a refusal follows the same ask-again-or-exit loop as the
            // other codes.
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.GET_ACCOUNTS)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
            	Dialog dialog = new AlertDialog.Builder(this)
                        .setMessage(R.string.account_permission_tip)
                        .setPositiveButton(R.string.ok_btn_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat
                                        .requestPermissions(
                                                pet_android.this,
                                                new String[] { Manifest.permission.GET_ACCOUNTS },
                                                pet_android.CODE_FOR_ACCOUNTS);
                            }
                        }).setNegativeButton(R.string.cancel_btn_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                pet_android.exit();
                            }
                        }).create();
                dialog.show();
            }
        }
	}
	
	/**
	 * Must run in onCreate before any fbLogger call, because it creates the logger those methods
	 * use.
	 */
	private void initSDK() {
		FacebookSdk.sdkInitialize(getApplicationContext());
		mFbLogger = AppEventsLogger.newLogger(this);
	}
	
	/**
	 * Stretches the loading image to fill the screen; it stays visible until onGLViewLoaded
	 * schedules its removal.
	 */
	public ImageView createLauncherView() {
		final ImageView launcherView = new ImageView(this);
		launcherView.setImageResource(R.drawable.img_loading);
		launcherView.setScaleType(ImageView.ScaleType.FIT_XY);
		launcherView.setVisibility(View.VISIBLE);
		return launcherView;
	}
	
	/**
	 * Asks for confirmation before leaving; OK exits the game, and Cancel only closes the dialog.
	 */
	@Override
	public void onBackPressed() {
		Log.d("Test", "OnBackPressed");
		Builder dialog = new Builder(this);
		dialog.setTitle(R.string.app_name);
		dialog.setIcon(R.drawable.icon);
		dialog.setMessage(R.string.exit_dialog_title);
		dialog.setPositiveButton(R.string.ok_btn_text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i)
			{
				pet_android.exit();
			}
		});
		dialog.setNegativeButton(R.string.cancel_btn_text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i)
			{
			}
		});
		dialog.show();
	}
	
	/**
	 * The async task used to unzip the resource files before starting the game.
	 */
	@SuppressLint("NewApi")
	private class InitTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Unzips resources off the UI thread. If unzipping took under 2000 ms, it then sleeps a
		 * further full 2000 ms; otherwise it does not sleep. Example: a 500 ms unzip finishes
		 * after about 2500 ms, while a 3000 ms unzip adds no sleep.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			time = System.currentTimeMillis();
			UnzipHelper.init(pet_android.this);
			try {
				long ctime = System.currentTimeMillis() - time;
				Thread.sleep(ctime < 2000 ? 2000 : 0);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread. With the phone permission held, it builds the UUID and swaps
			// in the game and web views here; otherwise it asks for the permission, and the
			// CODE_FOR_PHONE branch finishes the same steps.
			int hasPermission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_PHONE_STATE);
	        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
	        	generateUUID();
	            
			    mGameView.removeAllViews();
		        init(mGameView);
		        GleeWebView.init(pet_android.this);
	        } else {
	        	ActivityCompat.requestPermissions(pet_android.this, new String[] { Manifest.permission.READ_PHONE_STATE }, CODE_FOR_PHONE);
	        }
		}
	}

	/**
	 * Starts InitTask only when it has not run and Cocos2dxHelper.isInitOk returns true. If the
	 * check fails, mLoad stays false, so a later call can still start it.
	 */
	private void doFirstLoadOnStorePermissionGranted() {
		if (!mLoad && Cocos2dxHelper.isInitOk()) {
			AsyncTask<Void, Void, Void> task = new InitTask();
			// Runs on its own cached thread pool rather than the default AsyncTask executor.
			task.executeOnExecutor(Executors.newCachedThreadPool(), (Void)null);
			mLoad = true;
		}
	}

	/**
	 * Lists only the storage and phone permissions not yet held; returns an empty array when both
	 * are held.
	 */
	private String[] getRequestPermission() {
        ArrayList<String> arr = new ArrayList<String>();
        int ret = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ret != PackageManager.PERMISSION_GRANTED) {
        	arr.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ret = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_PHONE_STATE);
        if (ret != PackageManager.PERMISSION_GRANTED) {
        	arr.add(Manifest.permission.READ_PHONE_STATE);
        }
        return arr.toArray(new String[arr.size()]);
    }

	@Override
	protected void onResume() {
		Log.d("Test", "----------onResume---------");
		super.onResume();
		AppEventsLogger.activateApp(this);

		// The check happens only on the first resume.
		if (!mInited) {
			String[] arr = getRequestPermission();
			if (arr.length > 0) {
				ActivityCompat.requestPermissions(this, arr, CODE_FOR_MULTIPLE);
			} else {
				doFirstLoadOnStorePermissionGranted();
			}
			// Set even while the permission dialog is open, so resuming after the dialog closes
			// does not ask again.
			mInited = true;
		}
	}

	@Override
	protected void onStart() {
		Log.d("Test", "----------onStart---------");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Log.d("Test", "----------onStop---------");
		super.onStop();
	}

	@Override
	protected void onPause() {
		Log.d("Test", "----------onPause---------");
		super.onPause();
		AppEventsLogger.deactivateApp(this);
	}

	@Override
	protected void onDestroy() {
		Log.d("Test", "----------onDestroy---------");
		super.onDestroy();
		// Ends the whole process once the activity is destroyed, so finish() through exit() also
		// ends the app.
		System.exit(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Reads a value from the application's manifest meta-data by key; on NameNotFoundException it
	 * prints the trace and returns null.
	 */
	private Object getMetaData(String key) {
		Object val = null;
		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			val = appInfo.metaData.get(key);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return val;
	}

	public static int getPlatformID() {
        // The value must be stored as an integer in the manifest meta-data; the cast and unboxing
        // depend on it.
        return (Integer)self.getMetaData("PlatformID");
    }

    public static int getChannelID() {
        return (Integer)self.getMetaData("ChannelID");
    }

    public static int getRkChannelID() {
        return (Integer)self.getMetaData("RkChannelID");
    }

    public static int getRkGid() {
        return (Integer)self.getMetaData("RK_GAMEID");
    }

    public static String getChannelName() {
        return (String)self.getMetaData("CHANNEL_NAME");
    }

    public static String getAppName() {
        return self.getResources().getString(R.string.app_name); 
    }

    /**
     * Builds a UUID from hash codes. The android ID hash fills the high 64 bits. The device ID
     * hash, shifted left 32, is OR-ed with the SIM serial hash for the low 64 bits. Prefixing with
     * "" turns a null ID into the text "null" rather than failing. The same inputs always give the
     * same string.
     */
    private void generateUUID() {
    	TelephonyManager tm = (TelephonyManager) pet_android.app.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = android.provider.Settings.Secure.getString(pet_android.app.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
        mUUID = deviceUuid.toString();
    }

    public static String getUUID() {
        return self.mUUID;
    }
    
    public static void sdkLogin() {
    	
    }
    
    /**
     * Hops to the UI thread and then to the GL thread before calling the Lua global onSdkLogout
     * with an empty string.
     */
    public static void sdkLogout() {
		self.runOnUiThread(new Runnable() {
			public void run() {
                self.runOnGLThread(new Runnable(){
                    public void run(){
						Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onSdkLogout", "");
                    }
                });
			}
		});
    }
    
    public static void sendRoleCreateInfo(String role_name) {
    	roleInfo.put("Role_Name", role_name);
	}

	public static void recordCustomEvent(String msg) {
	}

    public static void submitRoleInfo(final int role_id, final String role_name, final int role_level, 
    		final int role_coin, final int role_vip, final String role_school, final String server_name, final int server_id) {
		// Starts a new map when there is none or the role ID differs, dropping the old role's
		// entries. Example: role 7 then role 9 replaces the map, while a second call for role 7
		// updates the same map.
		if (roleInfo == null || (Integer.parseInt(roleInfo.get("Role_Id")) != role_id)) {
			roleInfo = new HashMap<String, String>();
			roleInfo.put("Role_Id", String.valueOf(role_id));
		}

        roleInfo.put("Role_Name", role_name);
        roleInfo.put("Role_Grade", String.valueOf(role_level));
        roleInfo.put("Role_Balance", String.valueOf(role_coin));
        roleInfo.put("Role_Vip", String.valueOf(role_vip));
        roleInfo.put("Role_UserParty", role_school);
        roleInfo.put("Server_Name", server_name);
        roleInfo.put("Server_Id", String.valueOf(server_id));
    }
    
    public static void pay(final String pro_desc, final String orderId, final int pro_num, final int pro_id, final String pro_name, final float value, final String user_defined)
    {
    	self.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
			}
		});
    }
	
	public static void onPayVerifySuccess(String product_id, String price)
	{
        Log.d("Test", "-------------OnPayVerifySuccess----------------");
        Log.d("Test", "id:" + product_id + " price:" + price);
	}
    
    public static void exit() {
    	// Posts to the UI thread, calls onPause directly, then finishes; the onDestroy that
    	// follows ends the process.
    	self.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
                //exit game
				self.onPause();
				self.finish();
			}
		});
    }
    
    public static String getDeviceUID() {
		return getUUID();
	}
    
    public static String getOsVersion() {
    	return "android-"+Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
    	return Build.MANUFACTURER+"-"+Build.PRODUCT;
    }
    
    /**
     * Returns the type name of the active network, or empty when no manager or no active network
     * is available.
     */
    public static String getNetType() {
    	String NetType = "";
    	ConnectivityManager connectivityManager = (ConnectivityManager)
  				self.getSystemService(Context.CONNECTIVITY_SERVICE);
    	if(connectivityManager!=null) {
    		NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
    		NetType = networkinfo == null ? "" : networkinfo.getTypeName();
    	} else {
    		NetType = "";
    	}
		return NetType;
    }
    
    /**
     * Returns empty when there is no telephony service or it reports no device ID.
     */
    public static String getImei() {
    	String Imei = "";
    	TelephonyManager tm = (TelephonyManager) self.getSystemService(
                Context.TELEPHONY_SERVICE);
    	if (tm!=null && null!=tm.getDeviceId())
    		Imei = tm.getDeviceId();
		return Imei;
    }
    
    /**
     * Returns empty if the package cannot be found.
     */
    public static String getVersionName() {
    	String versionName;
		try {
			PackageInfo packageInfo = pet_android.self.getPackageManager().getPackageInfo(
						pet_android.self.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			versionName = "";
		}
		return versionName;
	}
    
    public static void onGLViewLoaded() {
        Log.d("Test", "onGLViewLoaded");
        // Uses the handler created on the main thread in onCreate to hide the loading image 2000
        // ms after the GL view reports it has loaded.
        self.mLauncherLogicHandler.postDelayed(self.mOnLaunchFinish, 2000);
    }

	public static void recordEvent(String event_nm, String num_k, float num_v) {
        Log.d("Test", "RecordEvent:" + event_nm + " " + num_k + " " + num_v);
	}
	
	public static void onFacebookLoginBtnClick()
	{
	}
	
	public static void onGoogleLoginBtnClick()
	{
	}
	
	public static String getPushToken() {
		return "";
	}
	
	public static void feedback() {
		self.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
			
	/**
	 * Maps the active network to 1 for Wi-Fi, 2 for mobile, and 0 for no network or any other
	 * type.
	 */
	public static int GetNetStatus() {
		ConnectivityManager connMgr = (ConnectivityManager) self.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		int netType = 0;
		if (networkInfo != null) {
			int nType = networkInfo.getType();
			if (nType == ConnectivityManager.TYPE_MOBILE) {
				netType = 2;
			} else if (nType == ConnectivityManager.TYPE_WIFI) {
				netType = 1;
			}
		}
		return netType;
	}
    
    public static void clearGoogleLoginRecord()
    {
    }

    public static void clearFacebookLoginRecord()
    {
    }

    public static void checkNetStatus()
    {     	
	}
    
    /**
     * Stays at 1.0 until the first battery broadcast arrives; it is static, so getBatteryLevel
     * needs no instance.
     */
    private static float mBatteryLevel = 1.0f;
	private BroadcastReceiver batteryLevelRcvr;
	private IntentFilter batteryLevelFilter;
	
	private void monitorBatteryState()
	{
		batteryLevelRcvr = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// rawlevel is a float, so the division keeps fractions: level 45 and scale 100
				// give 0.45. Missing extras default to -1 and leave the previous value unchanged.
				float rawlevel = intent.getIntExtra("level", -1);
				int scale = intent.getIntExtra("scale", -1);
				if(rawlevel >= 0 && scale > 0) {
					mBatteryLevel = rawlevel / scale;
				}
			}
		};
		
		batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
		// soon after registration.
		registerReceiver(batteryLevelRcvr, batteryLevelFilter);
	}
	
	public static float getBatteryLevel() {
		return mBatteryLevel;
	}
	
	// 付费信息统计:FB
	public static void fbLoggerPurchase(float money, String currency) {
		// Going through String.valueOf keeps the decimal form of the float, so 0.99f becomes
		// BigDecimal 0.99. currency must be an ISO 4217 code, or Currency.getInstance throws
		// IllegalArgumentException.
		mFbLogger.logPurchase(new BigDecimal(String.valueOf(money)), Currency.getInstance(currency));
	}
	/**
	 * Passes the event name and parameters straight to the Facebook logger; like fbLoggerEvent0,
	 * it needs initSDK to have run.
	 */
	public static void fbLoggerEvent(String eventName, Bundle parameters) {
		mFbLogger.logEvent(eventName, parameters);
	}
	public static void fbLoggerEvent0(String eventName)
    {
        mFbLogger.logEvent(eventName);
    }
}
