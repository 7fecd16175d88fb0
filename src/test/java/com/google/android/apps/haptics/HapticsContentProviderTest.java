package com.google.android.apps.haptics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Other apps query the vibration lists and call the provider declared in the manifest. */
@RunWith(RobolectricTestRunner.class)
public class HapticsContentProviderTest {
  private static final String PERMISSION =
      "com.google.android.pixelsystemadapter.permission.READ_HAPTIC_PROVIDER";
  private static final Uri PROVIDER = Uri.parse("content://com.google.android.apps.haptics.provider");

  private final Application app = RuntimeEnvironment.getApplication();
  private final ContentResolver resolver = app.getContentResolver();

  private Bundle supported(String caller) {
    Bundle extras = new Bundle();
    extras.putInt("extra_requested_type", 1);
    return resolver.call(PROVIDER, "get_vibration_supported", caller, extras);
  }

  @Test
  public void callerWithoutThePermissionIsRefused() {
    assertThrows(UnsupportedOperationException.class, () -> supported("com.android.settings"));
  }

  @Test
  public void ringtoneListIsSeededFromTheMappings() throws Exception {
    Shadows.shadowOf(app).grantPermissions(PERMISSION);
    Uri list = Uri.withAppendedPath(PROVIDER, "ringtone_vibration_list");
    int rows = 0;
    for (int i = 0; i < 100 && rows < 2; i++) {
      Thread.sleep(50);
      try (Cursor c = resolver.query(list, null, null, null, "_id")) {
        rows = c.getCount();
        if (rows == 2) {
          c.moveToLast();
          assertEquals("Wave", c.getString(c.getColumnIndexOrThrow("title")));
          assertTrue(c.getString(c.getColumnIndexOrThrow("file_path")).endsWith("/ringtone/wave.xml"));
        }
      }
    }
    assertEquals(2, rows);
  }

  @Test
  public void onlyAllowListedCallersAreSupported() {
    Shadows.shadowOf(app).grantPermissions(PERMISSION);
    assertTrue(supported("com.android.settings").getBoolean("extra_vibration_supported_result"));
    assertFalse(supported("com.example.other").getBoolean("extra_vibration_supported_result"));
  }
}
