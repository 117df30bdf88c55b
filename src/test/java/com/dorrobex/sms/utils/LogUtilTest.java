/*
 * Checks the file log LogUtil keeps at .timer/info.log under external storage, which appends only
 * while the static debug flag is on, and its verbose timing log.
 */
package com.dorrobex.sms.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

	private final File log = new File(Environment.getExternalStorageDirectory(), ".timer/info.log");

	@After
	public void debugBackOn() {
		// The debug flag is static, so it is switched back on after each test; otherwise a test
		// that turns it off would silence the ones after it.
		LogUtil.setDebug(true);
	}

	@Test
	public void writeToFileAppendsOneTimedLineACall() throws Exception {
		LogUtil.writeToFile("first");
		LogUtil.writeToFile("second");

		List<String> lines = Files.readAllLines(log.toPath());
		assertEquals(2, lines.size());
		assertTrue(lines.get(0), lines.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d:first"));
		assertTrue(lines.get(1).endsWith(":second"));
	}

	@Test
	public void writeToFileWritesNothingWhenDebugIsOff() {
		LogUtil.setDebug(false);
		LogUtil.writeToFile("hidden");

		assertFalse(log.exists());
	}

	@Test
	public void logTimeCampLogsWholeSecondsSinceTheLastMark() {
		// Setting the last mark 2500 ms back makes the first call log 2s, the elapsed time cut to
		// whole seconds. That call resets the mark, so the next call logs 0s.
		LogUtil.sLastTimeCamp = System.currentTimeMillis() - 2500;
		LogUtil.logTimeCamp("step one");
		LogUtil.logTimeCamp("step two");

		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("com.dorrobex.sms.smsModule");
		assertEquals(2, items.size());
		assertEquals(Log.VERBOSE, items.get(0).type);
		assertEquals("2s, step one", items.get(0).msg);
		assertEquals("0s, step two", items.get(1).msg);
	}
}
