/*
 * Sends one image URI to a single named package with optional caption text; nothing catches a
 * missing package, so startActivity's exception reaches the caller.
 */
package com.bralatia.stappsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class SendUtils {

	private static final String TYPE_IMAGE = "image/*";

	public static final void sendSingleImageToApplication(Context ctx, String packageName, String imageName, Uri outUri) {

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(packageName);
		intent.putExtra(Intent.EXTRA_STREAM, outUri);
		if (!TextUtils.isEmpty(imageName)) {
			intent.putExtra(Intent.EXTRA_TEXT, imageName);
		}
		intent.setType(TYPE_IMAGE);
		ctx.startActivity(intent);
	}

}
