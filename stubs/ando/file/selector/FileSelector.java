/*
 * A small working replacement of a file-picker library that no registry serves. It opens the
 * system's document picker for the MIME types given, and turns what the user picked into
 * FileSelectResults, applying the count and total-size limits.
 */
package ando.file.selector;

import ando.file.core.FileGlobal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.util.ArrayList;
import java.util.List;

public class FileSelector {

	private final Activity mActivity;
	private int mRequestCode;
	private boolean mMultiSelect;
	private int mMaxCount = Integer.MAX_VALUE;
	private String mMaxCountTip;
	private long mAllFilesMaxSize = Long.MAX_VALUE;
	private String mAllFilesMaxSizeTip;
	private int mOverLimitStrategy = FileGlobal.OVER_LIMIT_EXCEPT_ALL;
	private String[] mMimeTypes = new String[0];
	private FileSelectCallBack mCallBack;

	private FileSelector(Activity activity) {
		mActivity = activity;
	}

	public static FileSelector with(Activity activity) {
		return new FileSelector(activity);
	}

	public FileSelector setRequestCode(int requestCode) {
		mRequestCode = requestCode;
		return this;
	}

	public FileSelector setMultiSelect() {
		mMultiSelect = true;
		return this;
	}

	public FileSelector setMaxCount(int maxCount, String tip) {
		mMaxCount = maxCount;
		mMaxCountTip = tip;
		return this;
	}

	public FileSelector setAllFilesMaxSize(long maxSize, String tip) {
		mAllFilesMaxSize = maxSize;
		mAllFilesMaxSizeTip = tip;
		return this;
	}

	public FileSelector setOverLimitStrategy(int strategy) {
		mOverLimitStrategy = strategy;
		return this;
	}

	public FileSelector setMimeTypes(String... mimeTypes) {
		mMimeTypes = mimeTypes;
		return this;
	}

	public FileSelector callback(FileSelectCallBack callBack) {
		mCallBack = callBack;
		return this;
	}

	/** Opens the system's document picker; its answer comes back to the Activity's onActivityResult. */
	public FileSelector choose() {
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType(mMimeTypes.length == 1 ? mMimeTypes[0] : "*/*");
		if (mMimeTypes.length > 1) {
			intent.putExtra(Intent.EXTRA_MIME_TYPES, mMimeTypes);
		}
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMultiSelect);
		mActivity.startActivityForResult(intent, mRequestCode);
		return this;
	}

	public void obtainResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != mRequestCode || resultCode != Activity.RESULT_OK || data == null || mCallBack == null) {
			return;
		}
		List<Uri> uris = new ArrayList<>();
		ClipData clip = data.getClipData();
		if (clip != null) {
			for (int i = 0; i < clip.getItemCount(); i++) {
				uris.add(clip.getItemAt(i).getUri());
			}
		} else if (data.getData() != null) {
			uris.add(data.getData());
		}
		if (uris.size() > mMaxCount) {
			// EXCEPT_ALL refuses the whole pick; any other strategy keeps the first files.
			if (mOverLimitStrategy == FileGlobal.OVER_LIMIT_EXCEPT_ALL) {
				mCallBack.onError(new Throwable(mMaxCountTip));
				return;
			}
			uris = uris.subList(0, mMaxCount);
		}
		List<FileSelectResult> results = new ArrayList<>();
		long total = 0;
		for (Uri uri : uris) {
			FileSelectResult result = describe(uri);
			total += result.getFileSize();
			results.add(result);
		}
		if (total > mAllFilesMaxSize) {
			mCallBack.onError(new Throwable(mAllFilesMaxSizeTip));
			return;
		}
		mCallBack.onSuccess(results);
	}

	private FileSelectResult describe(Uri uri) {
		String name = uri.getLastPathSegment();
		long size = 0;
		try (Cursor cursor = mActivity.getContentResolver().query(uri,
				new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				name = cursor.getString(0);
				size = cursor.getLong(1);
			}
		}
		return new FileSelectResult(uri, name, size);
	}
}
