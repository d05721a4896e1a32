/*
 * Static helpers that send the user out of the app through intents: opening profile pages in other
 * apps with a web fallback, opening an app's store page or launching the app when it is installed,
 * sharing text or an image, and checking installed packages or device accounts. Openers usually
 * try an app-specific URI or package first. When the platform throws because no activity matches,
 * they retry with a plain web URL. Installation checks rely on PackageManager lookups, where a
 * NameNotFoundException means the package is absent. A few getters read the app's own version
 * code, its integer meta-data id and the device time zone.
 */
package com.bralatia.stappsdk.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.bralatia.stappsdk.R;

import java.util.Calendar;
import java.util.TimeZone;

public class STAppUtils {

	/**
	 * Meta-data key that getAppId reads from this app's manifest application entry.
	 */
	public static final String KEY_DATA_AD_ID = "stapp_id";

	/**
	 * The user name is appended raw to the URI prefix and is not encoded; requestCode comes back
	 * to the activity's onActivityResult.
	 */
	public static void setOpenKIKUser(Activity activity, String userName, int reqcode) {
		setCommonIntent(activity, KIK_MESSENGER_API_PROFILE_URL + userName, reqcode);
	}

	public static void setOpenSnapChatUser(Activity activity, String userName, int reqcode) {
		setCommonIntent(activity, SNAPCHAT_API_PROFILE_URL + userName, reqcode);
	}

	private static final String SNAPCHAT_API_PROFILE_URL = "https://snapchat.com/add/";
	private static final String KIK_MESSENGER_API_PROFILE_URL = "kik-share://kik.com/u/";
	private static final String KIK_MESSENGER_API_PROFILE_URL2 = "https:////kik.com/u/";

	/**
	 * Any exception from the launch, including no activity matching the URI, is caught and shown
	 * as a short toast instead of reaching the caller.
	 */
	private static void setCommonIntent(Activity activity, String userurl, int reqcode) {
		Intent intent = new Intent();
		// 指定intent的类型
		intent.setAction("android.intent.action.VIEW");
		intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// 可以打开其他应用
		Uri contentUrl = Uri
				.parse(userurl);
		intent.setData(contentUrl);
		try {
			activity.startActivityForResult(intent, reqcode);
		} catch (Exception e) {
			Toast.makeText(activity, "App not found! Please install the app.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * First targets the app package with its _u path, so user "abc" gives a URL ending "/_u/abc".
	 * If no activity in that package handles it, the plain web URL goes to any handler, and a
	 * failure there is only logged.
	 */
	public static void setOpenInstagramUser(Activity context, String userName, int requestCode) {
		Uri uri = Uri.parse(String.format(
				"http://instagram.com/_u/%s", userName));
		Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
		appIntent.setPackage("com.instagram.android");
		try {
			context.startActivityForResult(appIntent, requestCode);
		} catch (ActivityNotFoundException anfe) {
			Intent webIntent = new Intent(Intent.ACTION_VIEW);
			webIntent.setData(Uri.parse(String.format(
					"http://www.instagram.com/%s", userName)));
			try {
				context.startActivityForResult(webIntent, requestCode);
			} catch (Exception e) {
				anfe.printStackTrace();
			}
		}
	}

	/**
	 * userName is parsed as a complete URI, not as a name. The same URI is tried first inside the
	 * app package and then with no package set, each started without a result.
	 */
	public static void setOpenWeiboUser(Activity context, String userName, int requestCode) {
		Uri uri = Uri.parse(userName);
		Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
		appIntent.setPackage("com.sina.weibo");
		try {
			context.startActivity(appIntent);
		} catch (ActivityNotFoundException anfe) {
			Intent webIntent = new Intent(Intent.ACTION_VIEW);
			webIntent.setData(Uri.parse(userName));
			try {
				context.startActivity(webIntent);
			} catch (Exception e) {
				anfe.printStackTrace();
			}
		}
	}

	/**
	 * If fbExist finds the package, the web profile URL is wrapped in the app's own scheme;
	 * otherwise the web URL goes to any handler. No exception is caught here, so a missing handler
	 * reaches the caller.
	 */
	public static void setOpenFacebookUser(Context context, String userName) {
		if (fbExist(context)) {
			Uri uri = Uri.parse(String.format("fb://facewebmodal/f?href=https://www.facebook.com/%s/", userName));
			context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} else {
			String format = String.format("https://www.facebook.com/%s/", userName);
			// user
			// page
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(format));
			context.startActivity(intent);
		}
	}

	/**
	 * 打开应用宝的应用页面，失败时打开Google Play
	 * 
	 * @param pk
	 */
	public static void searchAppInGooglePlay(Context context, String pk, String gaParams) {
		// The first URL gets "&" and gaParams only when gaParams is non-empty, so pk "a.b" with
		// "x=1" ends in "pkgname=a.b&x=1". If that launch fails, the web store page opens with the
		// same pk and gaParams, and an error there propagates.
		StringBuilder sb = new StringBuilder();
		sb.append("http://a.app.qq.com/o/simple.jsp?pkgname=").append(pk);
		if (!TextUtils.isEmpty(gaParams)) {
			sb.append("&").append(gaParams);
		}
		Uri u = Uri.parse(sb.toString());
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, u));
		} catch (Exception e) {
			e.printStackTrace();
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pk + "&" + gaParams)));
		}
	}

	/**
	 * A package that cannot be found sends the user to its store page, and any failure there is
	 * swallowed. A package that is found goes through startApplication with empty gaParams, which
	 * checks installation again and then launches it.
	 */
	public static void LoadAppInGooglePlay(Context context, String pk) {

		Intent localIntent = new Intent(Intent.ACTION_MAIN);
		// 获得对应的categpry
		localIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		PackageInfo packageInfo = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			packageInfo = packageManager.getPackageInfo(pk, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (packageInfo == null) {
			try {
				searchAppInGooglePlay(context, pk);
			} catch (Exception e) {
			}
		} else {
			startApplication(context, pk, "");
		}
	}

	/**
	 * Started through the fragment, so the result returns to it under requestCode. If no activity
	 * handles the market scheme, the http store page is started the same way, and a second failure
	 * propagates.
	 */
	public static void searchAppInGooglePlay(Fragment fragment, Activity context, String pk, int requestCode) {
		StringBuilder sb = new StringBuilder();
		sb.append("market://details?id=").append(pk);
		Uri u = Uri.parse(sb.toString());
		try {
			fragment.startActivityForResult(new Intent(Intent.ACTION_VIEW, u), requestCode);
		} catch (Exception e) {
			e.printStackTrace();
			fragment.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pk)), requestCode);
		}
	}

	/**
	 * Same market-then-web attempt as the fragment overload, started from the context with no
	 * result.
	 */
	public static void searchAppInGooglePlay(Context context, String pk) {
		StringBuilder sb = new StringBuilder();
		sb.append("market://details?id=").append(pk);
		Uri u = Uri.parse(sb.toString());
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, u));
		} catch (Exception e) {
			e.printStackTrace();
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pk)));
		}
	}

	/**
	 * Launches the package if it is installed; otherwise opens its store page with gaParams
	 * attached.
	 */
	public static void startApplication(Context context, String packageName, String gaParams) {
		if (isApplicationInstalled(context, packageName)) {
			startApplicationExist(context, packageName);
		} else {
			searchAppInGooglePlay(context, packageName, gaParams);
		}
	}

	/**
	 * Precondition: the package must expose a launcher activity for PackageManager to return an
	 * intent.
	 */
	public static void startApplicationExist(Context context, String packageName) {
		Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		context.startActivity(launchIntent);
	}

	/**
	 * Returns false for a null or empty name without querying. Otherwise it returns true only if
	 * both the application-info and package-info lookups succeed; any exception counts as not
	 * installed.
	 */
	public static boolean isApplicationInstalled(Context context, String uri) {
		boolean installed = false;
		if (!TextUtils.isEmpty(uri)) {
			try {
				PackageManager pm = context.getPackageManager();
				pm.getApplicationInfo(uri, PackageManager.GET_UNINSTALLED_PACKAGES);
				pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
				installed = true;
			} catch (Exception e) {
				installed = false;
			}
		}
		return installed;
	}

	/**
	 * True when package info is found; a NameNotFoundException or any other error yields false.
	 */
	public static boolean fbExist(Context c) {
		boolean isInstallFacebook = false;
		PackageInfo packageInfo = null;
		try {
			PackageManager pcm = c.getPackageManager();
			packageInfo = pcm.getPackageInfo("com.facebook.katana", 0);
			if (packageInfo != null) {
				isInstallFacebook = true;
			}
		} catch (Exception e) {
		}
		return isInstallFacebook;
	}

	/**
	 * Same check as fbExist, for the other package name.
	 */
	public static boolean insExist(Context c) {
		boolean isInstallInstagram = false;
		PackageInfo packageInfo = null;
		try {
			PackageManager pcm = c.getPackageManager();
			packageInfo = pcm.getPackageInfo("com.instagram.android", 0);
			if (packageInfo != null) {
				isInstallInstagram = true;
			}
		} catch (Exception e) {
		}
		return isInstallInstagram;
	}

	/**
	 * Scans every account on the device and returns true at the first one of type com.google with
	 * a non-empty name; no accounts gives false.
	 */
	public static boolean isBindGooglePlayAccount(Context context) {
		boolean isBind = false;
		AccountManager am = AccountManager.get(context);
		Account[] account = am.getAccounts();
		Account at;
		for (int i = 0; i < account.length; i++) {
			at = account[i];
			String accoutName = at.name;
			String accountType = at.type;
			if ((!"".equals(accoutName)) && accountType.equals("com.google")) {
				isBind = true;
				break;
			}
		}
		return isBind;
	}

	/**
	 * Bundle.getInt returns 0 when the key is absent or holds a non-integer value.
	 */
	public static int getAppId(Context ctx) throws PackageManager.NameNotFoundException {
		ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
		// value 只能是integer类型
		return appInfo.metaData.getInt(KEY_DATA_AD_ID);
	}

	/**
	 * 获取当前手机的时区
	 */
	public static String getTimeZone(Context ctx) {
		// The calendar built for the locale carries the default time zone, so the locale only
		// shapes calendar conventions. The result is a zone ID such as America/New_York.
		Configuration configuration = ctx.getResources().getConfiguration();
		Calendar calendar = Calendar.getInstance(configuration.locale);
		TimeZone timeZone = calendar.getTimeZone();
		if (timeZone == null) {
			timeZone = TimeZone.getDefault();
		}
		return timeZone.getID();
	}

	/**
	 * The fragment receives the chooser result under requestCode. The activity only supplies the
	 * strings and the chooser title.
	 */
	public static void handShare(Fragment fragment, Activity activity, int requestCode) {
		// The body text comes from the download string and the subject from share_string; the
		// chooser is titled with the activity's title.
		String sMsg = activity.getString(R.string.download);
		Intent intent_share = new Intent(Intent.ACTION_SEND);
		intent_share.setType("text/plain");
		intent_share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent_share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_string));
		intent_share.putExtra(Intent.EXTRA_TEXT, sMsg);
		intent_share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		fragment.startActivityForResult(Intent.createChooser(intent_share, activity.getTitle()), requestCode);
	}

	/**
	 * Same share text as the fragment overload, started from the activity without a result.
	 */
	public static void handShare(Activity activity) {
		String sMsg = activity.getString(R.string.download);
		Intent intent_share = new Intent(Intent.ACTION_SEND);
		intent_share.setType("text/plain");
		intent_share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent_share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_string));
		intent_share.putExtra(Intent.EXTRA_TEXT, sMsg);
		intent_share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		activity.startActivity(Intent.createChooser(intent_share, activity.getTitle()));
	}

	/**
	 * 分享图片
	 */
	public static void shareImage(Context context, Uri imageUri, String packName, int errorCode) {
		// With a packName, the image goes only to that package; if it is not installed, errorCode
		// is toasted as a string resource (only when positive) and nothing is sent. An empty
		// packName lets any matching handler receive the image. Every Throwable is caught and
		// logged.
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (!TextUtils.isEmpty(packName)) {
				boolean isOk = SystemUtil.isPackageInstalled(context, packName);
				if (!isOk) {
					if (errorCode > 0) {
						Toast.makeText(context, context.getResources().getString(errorCode), Toast.LENGTH_SHORT).show();
					}
					return;
				}
				intent.setPackage(packName);
			}
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, imageUri);
			context.startActivity(intent);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 得到版本号
	 */
	public static int getVersion(Activity act) {
		// If the lookup throws, the can_not_find_version_name string is parsed as an int instead,
		// so that resource must hold digits.
		try {
			PackageManager packageManager = act.getPackageManager();

			PackageInfo packageInfo = packageManager.getPackageInfo(act.getPackageName(), 0);

			return packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Integer.valueOf(act.getResources().getString(R.string.can_not_find_version_name));

	}

}
