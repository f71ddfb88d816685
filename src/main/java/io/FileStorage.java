/*
 * Reads and writes the whole contents of one named file in the app's private storage as UTF-8
 * text. read copies the stream in 4096-byte chunks until end of stream. Any IOException, including
 * a missing file, gives the empty string. write replaces the file's contents and only logs a
 * failure, so callers get no error.
 */
package io;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text kept in one of the app's private files; "" when nothing was stored.
 */
public class FileStorage {

	private final Context context;
	private final String name;

	public FileStorage(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	public String read() {
		try (InputStream in = context.openFileInput(name)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "";
		}
	}

	public void write(String value) {
		try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
			out.write(value.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			android.util.Log.e("FileStorage", "write failed: " + name, e);
		}
	}
}
