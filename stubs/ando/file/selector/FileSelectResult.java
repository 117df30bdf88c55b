/*
 * Part of a small working replacement of a file-picker library that no registry serves: one
 * picked file.
 */
package ando.file.selector;

import android.net.Uri;

public class FileSelectResult {

	private final Uri uri;
	private final String fileName;
	private final long fileSize;
	private String filePath;

	FileSelectResult(Uri uri, String fileName, long fileSize) {
		this.uri = uri;
		this.fileName = fileName;
		this.fileSize = fileSize;
	}

	public Uri getUri() {
		return uri;
	}

	public String getFileName() {
		return fileName;
	}

	public long getFileSize() {
		return fileSize;
	}

	/** Null from the picker, whose content URIs name no file; the caller sets it. */
	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public String toString() {
		return "FileSelectResult{" + fileName + ", " + fileSize + " bytes, " + uri + "}";
	}
}
