/*
 * Registered under the picked.files authority, it lets code read test files through a
 * ContentResolver: query, getType and openFile each turn the URI's path back into a File, and any
 * write throws.
 */
package com.dorrobex;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

import org.robolectric.Robolectric;

/**
 * Plays the system's document provider: content://picked.files/PATH is the file at PATH, with its
 * name (or the one of ?name=, none when that is empty), size, type and bytes.
 */
public class PickedFilesProvider extends ContentProvider {

	public static void register() {
		Robolectric.setupContentProvider(PickedFilesProvider.class, "picked.files");
	}

	public static Uri uriOf(File file) {
		return Uri.parse("content://picked.files" + file.getAbsolutePath());
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		File file = new File(uri.getPath());
		MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
		String name = uri.getQueryParameter("name");
		// No name parameter gives the file's name and an empty one a null name; the size is
		// file.length(), 0 for a missing file.
		cursor.addRow(new Object[] {name == null ? file.getName() : name.isEmpty() ? null : name, file.length()});
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		// The extension is read from the URI string; when the map knows none, the generic binary
		// type is returned.
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
		return type != null ? type : "application/octet-stream";
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// The mode is ignored; a missing file throws FileNotFoundException.
		return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		throw new UnsupportedOperationException();
	}
}
