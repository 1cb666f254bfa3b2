/*
 * Handles a download-finished broadcast: it compares the broadcast's download id with the one
 * saved under "downloadId" in the "DownloadPrefs" preferences, and on a match looks for
 * hzashed.apk in the app's external Downloads folder and hands it to the system installer through
 * a FileProvider URI. On Android 8.0 and later, without permission to request installs, it opens
 * the unknown-sources settings screen instead.
 */
package com.ralnovan.hzashed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Extract the download ID from the broadcast intent
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        SharedPreferences sharedPreferences = context.getSharedPreferences("DownloadPrefs", Context.MODE_PRIVATE);
        // Both defaults are -1, so a broadcast without the extra matches when no id has been
        // saved.
        long actualDownloadId = sharedPreferences.getLong("downloadId", -1);

        // Ensure the download ID matches the one we're waiting for
        if (downloadId == actualDownloadId) {
            Log.d("DownloadAPK", "✅ Download completed! Download ID: " + downloadId);
            // The toast appears before the file check, so it shows even when the APK is then
            // missing.
            Toast.makeText(context, "Download Completed! Ready to Install.", Toast.LENGTH_LONG).show();

            // Locate the downloaded APK
            File apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "hzashed.apk");
            if (apkFile.exists()) {
                Log.d("DownloadAPK", "📂 APK file found. Starting installation...");
                installApk(context, apkFile);
            } else {
                Log.e("DownloadAPK", "❌ APK file not found!");
            }
        } else {
            Log.e("DownloadAPK", "⚠️ Received incorrect download ID: " + downloadId);
        }
    }

    private void installApk(Context context, File apkFile) {
        // Get a FileProvider URI for the APK
        Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);

        // Create installation intent
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // Lets the installer read a content URI that belongs to this app's provider.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Required because the context here is not an Activity.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Check install permissions for Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                Toast.makeText(context, "Please allow installation from unknown sources", Toast.LENGTH_LONG).show();
                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                settingsIntent.setData(Uri.parse("package:" + context.getPackageName()));
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(settingsIntent);
                // Installation is skipped here; returning from settings does not resume it.
                return;
            }
        }

        // Start installation
        context.startActivity(installIntent);
    }
}
