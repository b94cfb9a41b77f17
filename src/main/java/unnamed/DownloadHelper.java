/*
 * Queues Android DownloadManager downloads, installs each finished file, and opens an installed
 * package when it matches a pending install. getInstance builds one shared helper, whose
 * constructor registers two broadcast receivers. startDownload enqueues a request and records the
 * caller's fileName in three shared collections. The download-complete receiver installs the file
 * and clears its entry from fileNames. The package receiver opens the package and clears its entry
 * from installNames. Once both lists are empty, releaseIfIdle unregisters the receivers and clears
 * the singleton, so the next getInstance call builds a new helper.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;


import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class DownloadHelper {
            public Context context;
            /**
             * Entries for downloads that have not yet finished; the helper stays registered while
             * this list is non-empty.
             */
            public List<String> fileNames;
            /**
             * Entries still waiting for an install broadcast; the package receiver matches them
             * against the installed package name, so an entry only clears if the caller's fileName
             * equals that name.
             */
            public List<String> installNames;
            /**
             * Maps each DownloadManager id to the fileName passed to startDownload, so the
             * completion broadcast, which carries only the id, can find its entry.
             */
            public ConcurrentHashMap<Long, String> downloadNames;
            public DownloadManager downloadManager;
            public BroadcastReceiver packageReceiver;

            public BroadcastReceiver downloadReceiver;
            /**
             * Volatile so the double-checked locking in getInstance never hands out a partly built
             * helper.
             */
            public static volatile DownloadHelper instance;

            public DownloadHelper(Context context) {
                // Keeps the application context, so the receivers registered here are not tied to
                // a short-lived caller such as an Activity.
                this.context = context.getApplicationContext();
                this.fileNames = Collections.synchronizedList(new ArrayList<String>());
                this.installNames = Collections.synchronizedList(new ArrayList<String>());
                this.downloadNames = new ConcurrentHashMap<>();
                registerReceivers();
            }

            /**
             * The first caller's context builds the helper; later calls ignore their argument
             * until destroy resets instance to null.
             */
            public static DownloadHelper getInstance(Context context) {
                if (instance == null) {
                    synchronized (DownloadHelper.class) {
                        if (instance == null) {
                            instance = new DownloadHelper(context);
                        }
                    }
                }
                return instance;
            }

            // Releases the receivers once no download or install is pending.
            public final void releaseIfIdle() {
                if (this.fileNames.isEmpty() && this.installNames.isEmpty()) {
                    destroy();
                }
            }

            /**
             * Unregisters both receivers and drops the singleton, so the next getInstance builds a
             * fresh helper and registers new receivers.
             */
            public final void destroy() {
                this.context.unregisterReceiver(this.packageReceiver);
                this.context.unregisterReceiver(this.downloadReceiver);
                this.fileNames.clear();
                this.installNames.clear();
                this.downloadNames.clear();
                instance = null;
            }

            /**
             * Runs startDownload on a new thread so the enqueue and its setup happen off the
             * caller's thread.
             */
            public void downloadAsync(final String name, final String url, final String fileName, final boolean install) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runDownload(DownloadHelper.this, name, url, fileName, install);
                    }
                }).start();
            }

            public final void startDownload(final String name, String url, String fileName, boolean isInstall) {
                // The manager is fetched lazily here, because the download receiver reads it
                // through getDownloadManager only after a download has been enqueued.
                if (downloadManager == null) {
                    downloadManager = (DownloadManager) context.getSystemService(StringDecryptor.decrypt(""));
                }
                try {
                    Uri uri = Uri.parse(url);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    String filename = name;
                    // With no name, the current time in milliseconds becomes the file name, e.g.
                    // 1700000000000, before the suffix check below.
                    if (filename == null) {
                        filename = String.valueOf(System.currentTimeMillis());
                    }
                    // Adds the suffix only when it is missing, so a name that already ends with it
                    // is not given the suffix twice.
                    if (!filename.endsWith(StringDecryptor.decrypt(""))) {
                        filename += StringDecryptor.decrypt("");
                    }
                    request.setDestinationInExternalPublicDir(LibraryInitializer.Config.downloadDirType, filename);
                    request.setDescription((name == null ? "" : name) + StringDecryptor.decrypt(""));
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setMimeType(StringDecryptor.decrypt(""));
                    request.allowScanningByMediaScanner();
                    request.setVisibleInDownloadsUi(true);
                    // enqueue returns the id that the completion broadcast later carries.
                    long downloadId = downloadManager.enqueue(request);
                    // An empty or null fileName is never tracked, so such a download neither keeps
                    // the receivers alive nor triggers cleanup.
                    if (!TextUtils.isEmpty(fileName)) {
                        this.downloadNames.put(downloadId, fileName);
                        this.fileNames.add(fileName);
                        if (isInstall) {
                            this.installNames.add(fileName);
                        }
                    }
                } catch (Exception e) {
                    // The failure toast is posted to the main looper because this method usually
                    // runs on the thread started by downloadAsync, which has no looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils2.makeText(getContext(DownloadHelper.this), name + StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            public final void registerReceivers() {
                this.packageReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
                        if (intent.getAction().equals(StringDecryptor.decrypt(""))) {
                            // For package broadcasts the data URI's scheme-specific part is the
                            // package name.
                            String packageName = intent.getData().getSchemeSpecificPart();
                            if (getInstallNames(DownloadHelper.this).contains(packageName)) {
                                AppInfo.openPackage(context, packageName);

                                // The entry is removed only after the package is opened;
                                // releaseIfIdle then unregisters the receivers once nothing else
                                // is pending.
                                getInstallNames(DownloadHelper.this).remove(packageName);
                                releaseIfIdle();
                            }
                        }
                    }
                };
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(StringDecryptor.decrypt(""));
                intentFilter.addDataScheme(StringDecryptor.decrypt(""));
                this.context.registerReceiver(this.packageReceiver, intentFilter);

                this.downloadReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
                        if (intent.getAction().equals(StringDecryptor.decrypt(""))) {
                            // A missing extra yields -1, which matches no download, so the cursor
                            // is empty and nothing is installed.
                            long downloadId = intent.getLongExtra(StringDecryptor.decrypt(""), -1);

                            DownloadManager.Query query = new DownloadManager.Query();
                            query.setFilterById(downloadId);
                            Cursor cursor = null;
                            String apkFile = null;
                            try {
                                cursor = getDownloadManager(DownloadHelper.this).query(query);
                                if (cursor.moveToFirst()) {
                                    // Above API 23 the path comes from parsing a URI column; at
                                    // API 23 and below, a column holding the path directly is read
                                    // instead.
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                        String uri = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                                        if (uri != null) {
                                            apkFile = Uri.parse(uri).getPath();
                                        }
                                    } else {
                                        apkFile = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The cursor is closed in finally so that a failed column lookup
                                // does not leak it.
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            if (apkFile != null) {
                                AppInfo.installFile(getContext(DownloadHelper.this), new File(apkFile));
                            }
                            // An id not found in the map gives null, so the remove below then
                            // finds no entry to drop.
                            String fileName = (String) getDownloadNames(DownloadHelper.this).get(downloadId);
                            getFileNames(DownloadHelper.this).remove(fileName);
                            // The install entry stays in installNames, so the receivers remain
                            // registered until the package broadcast arrives.
                            releaseIfIdle();
                        }
                    }
                };
                this.context.registerReceiver(this.downloadReceiver, new IntentFilter(StringDecryptor.decrypt("")));
            }

            /**
             * Static accessors let the anonymous receivers read the helper's state through an
             * explicit helper reference.
             */
            public static DownloadManager getDownloadManager(DownloadHelper helper) {
                return helper.downloadManager;
            }

            public static List getInstallNames(DownloadHelper helper) {
                return helper.installNames;
            }

            public static Context getContext(DownloadHelper helper) {
                return helper.context;
            }


            public static List getFileNames(DownloadHelper helper) {
                return helper.fileNames;
            }

            public static ConcurrentHashMap getDownloadNames(DownloadHelper helper) {
                return helper.downloadNames;
            }

            public static void tryRelease(DownloadHelper helper) {
                helper.releaseIfIdle();
            }

            /**
             * Called from the thread in downloadAsync; it only forwards to startDownload.
             */
            public static void runDownload(DownloadHelper helper, String name, String url, String fileName, boolean install) {
                helper.startDownload(name, url, fileName, install);
            }
        }
