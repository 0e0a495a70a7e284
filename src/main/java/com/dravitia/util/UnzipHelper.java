package com.dravitia.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipHelper {
	/**
	 * The game's resource pack, shipped as an asset.
	 */
	private static final String RES_PACK = "res.zip";

	/**
	 * Unzips the resource pack into the app's external files folder, overwriting what is there.
	 * An I/O failure is printed and the load goes on.
	 */
	public static void init(Context context) {
		File dest = context.getExternalFilesDir(null);
		byte[] buffer = new byte[8192];
		try (ZipInputStream zis = new ZipInputStream(context.getAssets().open(RES_PACK))) {
			ZipEntry entry;
			while ((entry = zis.getNextEntry()) != null) {
				File file = new File(dest, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				file.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(file)) {
					int len;
					while ((len = zis.read(buffer)) > 0) {
						out.write(buffer, 0, len);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
