/*
 * Builds one Retrofit ApiService against apiBaseUrl, with LocoEP bodies parsed by
 * LocoEPDeserializer and every callback posted to the main thread, and swaps screens into
 * fragment_container from the action bar menu. Screens reach the service through the public api
 * field and run requests through call or loadTable, which deliver a body or show an error toast.
 * Search text goes to whichever screen is in the container, if it implements Searchable. Each
 * onCreate also reads the app_update table and, when its first row has a higher version code than
 * this build, offers to download the APK with DownloadManager.
 */
package com.ralnovan.hzashed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralnovan.hzashed.api.ApiService;
import com.ralnovan.hzashed.datamodel.AppUpdate;
import com.ralnovan.hzashed.datamodel.LocoEP;
import com.ralnovan.hzashed.datamodel.LocoEPDeserializer;
import com.ralnovan.hzashed.fragment.FuelFragment;
import com.ralnovan.hzashed.fragment.HomeFragment;
import com.ralnovan.hzashed.fragment.LocoDataFragment;
import com.ralnovan.hzashed.fragment.LocoEPFragment;
import com.ralnovan.hzashed.fragment.LubFragment;
import com.ralnovan.hzashed.fragment.StoreFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The launcher: shows one screen at a time in fragment_container, picked from the action bar's
 * menu, and holds the one ApiService that the screens call.
 */
public class MainActivity extends Activity {

    /**
     * Where the PHP API lives. It points at this machine unless it is set before the activity
     * starts.
     */
    public static String apiBaseUrl = "http://127.0.0.1:8080/";

    /** A screen whose list the action bar's search narrows. */
    public interface Searchable {
        /**
         * Called on every change of the search text, including the empty string when the query is
         * cleared.
         */
        void filter(String text);
    }

    /**
     * Set in onCreate; screens cast getActivity() to MainActivity to read it, so it is null until
     * onCreate has run.
     */
    public ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(LocoEP.class, new LocoEPDeserializer())
                .create();
        // Used as the callback executor so that onResponse and onFailure run on the UI thread,
        // where screens can touch views and show toasts directly.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // apiBaseUrl is read only here, so a change to it reaches only activities created
        // afterwards; Retrofit rejects a base URL that does not end in '/'.
        api = new Retrofit.Builder()
                .baseUrl(apiBaseUrl)
                // Ahead of Gson, so that getLastEpDate's plain String body is read as it is
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiService.class);

        // On recreation the fragment manager restores the screen that was shown, so Home is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
        // Runs on every onCreate, a recreation included, so the update offer can appear again
        // after a rotation.
        checkForUpdate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens on each change below.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Looked up on every keystroke, so the text reaches only the screen shown now;
                // screens that are not Searchable ignore it.
                Fragment shown = getFragmentManager().findFragmentById(R.id.fragment_container);
                if (shown instanceof Searchable) {
                    ((Searchable) shown).filter(newText);
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each pick builds a fresh fragment, so the chosen screen loads its tables from the API
        // again.
        if (id == R.id.nav_home) {
            show(new HomeFragment());
        } else if (id == R.id.nav_loco_data) {
            show(new LocoDataFragment());
        } else if (id == R.id.nav_loco_ep) {
            show(new LocoEPFragment());
        } else if (id == R.id.nav_fuel) {
            show(new FuelFragment());
        } else if (id == R.id.nav_lub) {
            show(new LubFragment());
        } else if (id == R.id.nav_store) {
            show(new StoreFragment());
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Nothing is put on the back stack, so the back key does not return to the screen that was
     * replaced.
     */
    public void show(Fragment screen) {
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, screen).commit();
    }

    /** Shows a screen that the back key, or popBackStack, leaves for the one shown now. */
    public void showOnTop(Fragment screen) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, screen)
                .addToBackStack(null)
                .commit();
    }

    /** Runs the call; a body goes to onData, and a failure shows its reason and changes nothing. */
    public <T> void call(Call<T> call, Consumer<T> onData) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A successful status with no body still counts as an error, shown as, say,
                // "Error: HTTP 401 Unauthorized".
                if (response.isSuccessful() && response.body() != null) {
                    onData.accept(response.body());
                } else {
                    showError("HTTP " + response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A network failure, such as a refused connection; onData is not called, so the
                // screen keeps whatever it showed.
                showError(t.getMessage());
            }
        });
    }

    /** Asks get_table_data.php for one table and hands on its rows. */
    public <T> void loadTable(String table,
                              BiFunction<String, String, Call<Map<String, List<T>>>> request,
                              Consumer<List<T>> onRows) {
        // request is a method reference such as api::getLocoData taking the table name and the
        // key; the answer maps table names to rows, and a missing key yields an empty list, so
        // onRows never gets null.
        call(request.apply(table, BuildConfig.API_KEY), tables -> {
            List<T> rows = tables.get(table);
            onRows.accept(rows != null ? rows : new ArrayList<>());
        });
    }

    private void showError(String reason) {
        Toast.makeText(this, "Error: " + reason, Toast.LENGTH_LONG).show();
    }

    private void checkForUpdate() {
        // A failed check shows an error toast like any other call.
        loadTable("app_update", api::getAppUpdate, rows -> {
            // Only the first row is compared: with a version code of 5 against a build of 4 the
            // dialog appears, and with 4 against 4 nothing happens.
            if (!rows.isEmpty() && rows.get(0).getVersionCode() > BuildConfig.VERSION_CODE) {
                offerUpdate(rows.get(0));
            }
        });
    }

    private void offerUpdate(AppUpdate update) {
        // "Later" just closes the dialog; the check runs again on the next onCreate.
        new AlertDialog.Builder(this)
                .setTitle("Update available")
                .setMessage("A new version of " + getString(R.string.app_name) + " is ready to download.")
                .setPositiveButton("Download", (dialog, which) -> downloadApk(update.getApkUrl()))
                .setNegativeButton("Later", null)
                .show();
    }

    /** DownloadReceiver installs the file once the download with the stored id completes. */
    private void downloadApk(String apkUrl) {
        // A file left from an earlier download would make DownloadManager pick another name.
        new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "hzashed.apk").delete();
        // The fixed name in the app's external Downloads directory is what the deletion above
        // clears before each download.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl))
                .setTitle(getString(R.string.app_name))
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "hzashed.apk");
        // enqueue returns at once with an id; the download continues in the system's download
        // service.
        long downloadId = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        // Only the latest id is kept, so a second download replaces the first one's id; apply
        // writes it asynchronously.
        getSharedPreferences("DownloadPrefs", MODE_PRIVATE).edit().putLong("downloadId", downloadId).apply();
    }
}
