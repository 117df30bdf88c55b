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

	FileSelectResult(Uri uri, String fileName, long fileSize, String filePath) {
		this.uri = uri;
		this.fileName = fileName;
		this.fileSize = fileSize;
		this.filePath = filePath;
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

	/** The file's path when the URI names a file, else null. */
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
