/*
 * Part of a small working replacement of a file-picker library that no registry serves: what the
 * picker answers with once the user has picked.
 */
package ando.file.selector;

import java.util.List;

public interface FileSelectCallBack {

	void onSuccess(List<FileSelectResult> results);

	/** A limit was passed; the message is the one given with that limit. */
	void onError(Throwable error);
}
