/*
 * Covers the update flow. A higher version_code in app_update brings up a dialog whose positive
 * button enqueues a DownloadManager request and saves its id under "downloadId" in DownloadPrefs,
 * while an equal version offers nothing. When the download-complete broadcast carries that stored
 * id, the app opens the unknown-sources settings or the APK installer; any other id is ignored.
 */
package com.ralnovan.hzashed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

public class UpdateTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNewerVersionEnqueuesTheDownloadAndStoresItsId() {
        // Raising the seed's version_code above the one the app already has makes it offer the
        // update.
        stub.tables.getAsJsonArray("app_update").get(0).getAsJsonObject().addProperty("version_code", "5");
        launch();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // A missing id falls back to -1, which matches no request, so the assertions below fail.
        long downloadId = app.getSharedPreferences("DownloadPrefs", Context.MODE_PRIVATE).getLong("downloadId", -1);
        DownloadManager.Request request = downloadManager().getRequest(downloadId);
        assertEquals("http://127.0.0.1:8080/hzashed.apk", shadowOf(request).getUri().toString());
        // The destination is the app's external Downloads folder, compared as URI paths.
        assertEquals(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "hzashed.apk").toURI().getPath(),
                shadowOf(request).getDestination().getPath());
    }

    @Test
    public void theSameVersionOffersNothing() {
        launch();
        waitForText("WDM2 18541");
        // The check comes after settle(), so a dialog that appeared late would still be caught.
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, downloadManager().getRequestCount());
    }

    @Test
    public void aFinishedDownloadStartsTheInstallOrAsksForUnknownSources() throws Exception {
        // commit() writes synchronously, so the receiver reads 7 when the broadcasts below arrive.
        app.getSharedPreferences("DownloadPrefs", Context.MODE_PRIVATE).edit().putLong("downloadId", 7).commit();
        // An empty APK sits where the download would have written it.
        new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "hzashed.apk").createNewFile();

        // Id 8 is not the stored id, so nothing is started.
        downloadComplete(8);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Without install permission, the app sends the user to its own unknown-sources settings.
        downloadComplete(7);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started.getAction());
        assertEquals("package:com.ralnovan.hzashed", started.getDataString());

        // Once installs are allowed, the same broadcast opens the APK through a content URI under
        // the package's .provider authority.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        downloadComplete(7);
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("application/vnd.android.package-archive", started.getType());
        assertEquals("content://com.ralnovan.hzashed.provider/downloads/hzashed.apk", started.getDataString());
    }

    private void downloadComplete(long downloadId) {
        // setPackage makes the broadcast explicit, so it reaches the app's own receiver.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId));
        idle();
    }

    private ShadowDownloadManager downloadManager() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }
}
