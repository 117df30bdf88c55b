/*
 * Tests MtlFileModule against the fake provider. chooseLocalFiles starts SelectActivity from the
 * page, which asks the system for documents; the test answers that request with content URIs and
 * checks what the module sends back through its callback. Successes and error messages are
 * collected separately, so each test checks both lists. copyToInnerStorage and getFileType are
 * called directly with a URL.
 */
package com.dorrobex.mtlfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dorrobex.PickedFilesProvider;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MtlFileModuleTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Activity page;
	private MtlFileModule module;
	/**
	 * Filled by the callback, in call order: the message of each error and the object of each
	 * success.
	 */
	private final List<String> errors = new ArrayList<>();
	private final List<JSONObject> answers = new ArrayList<>();

	@Before
	public void openPage() {
		// Registered before each test so content URIs of picked files resolve.
		PickedFilesProvider.register();
		page = Robolectric.buildActivity(Activity.class).setup().get();
		module = new MtlFileModule(new UZWebView(page));
	}

	/**
	 * The params are a lenient JSON literal, so unquoted keys and single quotes work.
	 */
	private UZModuleContext context(String params) throws Exception {
		return new UZModuleContext(new JSONObject(params), (success, result) -> {
			if (success) {
				answers.add(result);
			} else {
				errors.add(result.optString("message"));
			}
		});
	}

	private File file(String name, String text) throws Exception {
		File file = folder.newFile(name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/** Calls chooseLocalFiles, starts the SelectActivity it asks for, and returns that Activity. */
	private SelectActivity choose(String params) throws Exception {
		module.jsmethod_chooseLocalFiles(context(params));
		// The module starts SelectActivity from the page; the test builds that Activity from the
		// same Intent.
		Intent started = shadowOf(page).getNextStartedActivity();
		return Robolectric.buildActivity(SelectActivity.class, started).setup().get();
	}

	private Intent pickerRequest(SelectActivity picker) {
		// Peeking leaves the request in place, so it can be read for checks and then answered by
		// pick.
		return shadowOf(picker).peekNextStartedActivityForResult().intent;
	}

	/** Answers the picker as the system does, with content URIs of the files. */
	private void pick(SelectActivity picker, Uri... uris) {
		Intent answer = new Intent();
		// At least one URI is needed; the first makes the ClipData and the rest are added.
		ClipData clip = new ClipData("picked", new String[] {"*/*"}, new ClipData.Item(uris[0]));
		for (int i = 1; i < uris.length; i++) {
			clip.addItem(new ClipData.Item(uris[i]));
		}
		answer.setClipData(clip);
		shadowOf(picker).receiveResult(pickerRequest(picker), Activity.RESULT_OK, answer);
		// Idling runs the module's posted work so answers and errors are filled before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void chooseLocalFilesCopiesThePickedFilesAndListsThem() throws Exception {
		File report = file("report.pdf", "pdf bytes");
		File sheet = file("sheet.xlsx", "sheet");
		// maxNumber 2 and type document ask the system for several files, PDFs among the types.
		SelectActivity picker = choose("{maxNumber:2,type:'document'}");
		Intent request = pickerRequest(picker);
		assertTrue(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
		assertTrue(Arrays.asList(request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains("application/pdf"));

		pick(picker, PickedFilesProvider.uriOf(report), PickedFilesProvider.uriOf(sheet));

		assertEquals(1, answers.size());
		assertTrue(answers.get(0).getBoolean("status"));
		// The files come back in pick order, each with name, size and the path of a copy whose
		// bytes equal the source.
		JSONArray files = answers.get(0).getJSONArray("localfiles");
		assertEquals(2, files.length());
		File[] sources = {report, sheet};
		for (int i = 0; i < 2; i++) {
			JSONObject picked = files.getJSONObject(i);
			assertEquals(sources[i].getName(), picked.getString("fileName"));
			assertEquals(sources[i].length(), picked.getLong("fileSize"));
			File copy = new File(picked.getString("filePath"));
			assertFalse(copy.equals(sources[i]));
			assertArrayEquals(Files.readAllBytes(sources[i].toPath()), Files.readAllBytes(copy.toPath()));
		}
		// SelectActivity finishes after it has answered.
		assertTrue(picker.isFinishing());
	}

	@Test
	public void tooManyFilesOrTooManyBytesAnswerAnError() throws Exception {
		Uri a = PickedFilesProvider.uriOf(file("a.pdf", "a"));
		Uri b = PickedFilesProvider.uriOf(file("b.pdf", "b"));
		pick(choose("{maxNumber:1,type:'document'}"), a, b);

		File big = folder.newFile("big.pdf");
		try (RandomAccessFile sparse = new RandomAccessFile(big, "rw")) {
			// setLength makes a file of 100 MiB plus one byte without writing it, one byte past
			// the limit.
			sparse.setLength(100 * 1024L * 1024L + 1);
		}
		pick(choose("{type:'document'}"), PickedFilesProvider.uriOf(big));

		// Two files over maxNumber 1 give the first message, the big file gives the size message,
		// and nothing succeeds.
		assertEquals(Arrays.asList("最多只能选择1个文件！", "总文件大小不能超过100M！"), errors);
		assertTrue(answers.isEmpty());
	}

	@Test
	public void aFileThatCannotBeCopiedAnswersAnError() throws Exception {
		// The provider still answers a query for the missing file, with size 0, but opening it
		// throws; an empty name parameter gives a null display name.
		Uri missing = PickedFilesProvider.uriOf(new File(folder.getRoot(), "missing.pdf"));
		Uri nameless = Uri.parse(PickedFilesProvider.uriOf(file("nameless.pdf", "n")) + "?name=");
		// One failing file fails the whole pick: the readable ok.pdf does not produce an answer
		// either.
		pick(choose("{type:'document'}"), PickedFilesProvider.uriOf(file("ok.pdf", "o")), missing);
		pick(choose("{type:'document'}"), nameless);
		module.jsmethod_copyToInnerStorage(context("{url:'" + missing + "'}"));
		module.jsmethod_copyToInnerStorage(context("{url:'" + nameless + "'}"));

		// Four failures: two picks and two direct copies.
		assertEquals(Collections.nCopies(4, "文件复制失败！"), errors);
		assertTrue(answers.isEmpty());
	}

	@Test
	public void aCancelledPickAnswersNothing() throws Exception {
		SelectActivity picker = choose("{}");
		// A cancel finishes the picker and calls back neither way.
		shadowOf(picker).receiveResult(pickerRequest(picker), Activity.RESULT_CANCELED, null);

		assertTrue(picker.isFinishing());
		assertTrue(answers.isEmpty());
		assertTrue(errors.isEmpty());
	}

	@Test
	public void numberOverridesMaxNumberAndMaxNumberStaysInOneToFive() throws Exception {
		String[] params = {"{maxNumber:8}", "{maxNumber:0}", "{maxNumber:3}", "{maxNumber:2,number:9}"};
		// Expected maxNumber extras: 8 and 0 both become 5, 3 stays, and number replaces maxNumber
		// as given, even 9.
		int[] sent = {5, 5, 3, 9};
		for (int i = 0; i < params.length; i++) {
			module.jsmethod_chooseLocalFiles(context(params[i]));
			assertEquals(sent[i], shadowOf(page).getNextStartedActivity().getIntExtra("maxNumber", -1));
		}
	}

	@Test
	public void mimeFilterFollowsTheType() throws Exception {
		Intent media = pickerRequest(choose("{type:'media'}"));
		// Media asks for video, audio and images, in that order.
		assertArrayEquals(new String[] {"video/*", "audio/*", "image/*"}, media.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));

		Intent any = pickerRequest(choose("{type:'other'}"));
		// Any other type asks for every type through the intent type and sets no MIME list.
		assertEquals("*/*", any.getType());
		assertNull(any.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
	}

	@Test
	public void copyToInnerStorageCopiesTheBytes() throws Exception {
		File notes = file("notes.txt", "some notes");
		module.jsmethod_copyToInnerStorage(context("{url:'" + PickedFilesProvider.uriOf(notes) + "'}"));

		assertTrue(answers.get(0).getBoolean("status"));
		File copy = new File(answers.get(0).getString("path"));
		// The copy lands directly in the app's external files directory.
		assertEquals(page.getExternalFilesDir(null), copy.getParentFile());
		assertEquals("some notes", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void aNameWithAPathIsCopiedUnderItsLastPart() throws Exception {
		File notes = file("notes.txt", "x");
		// The name parameter decodes to ../../escape.txt; only its last part is used, so the copy
		// stays in that directory.
		module.jsmethod_copyToInnerStorage(context("{url:'" + PickedFilesProvider.uriOf(notes) + "?name=..%2F..%2Fescape.txt'}"));

		File copy = new File(answers.get(0).getString("path"));
		assertEquals(new File(page.getExternalFilesDir(null), "escape.txt"), copy);
		assertTrue(copy.isFile());
	}

	@Test
	public void getFileTypeAnswersTheExtension() throws Exception {
		module.jsmethod_getFileType(context("{url:'" + PickedFilesProvider.uriOf(file("report.pdf", "p")) + "'}"));
		module.jsmethod_getFileType(context("{url:'" + PickedFilesProvider.uriOf(file("sheet.xlsx", "s")) + "'}"));

		// The type is the extension without its dot.
		assertEquals("pdf", answers.get(0).getString("fileType"));
		assertEquals("xlsx", answers.get(1).getString("fileType"));
		assertTrue(answers.get(1).getBoolean("status"));
	}
}
