/*
 * Downloads a skin archive, unpacks it and prepares it for copying into another app's data folder,
 * which it reaches through a storage-access tree grant. The intent extras skin_name, img_url and
 * zip_url drive the screen: the name picks the archive in the app's download folder, and whether
 * that archive exists decides which button shows. The download button passes through storage
 * permission, then on Android 11 and later a persisted tree grant, then the watch-ad dialog. That
 * dialog's button may run a rewarded ad before downloadSkin queues the request. Once the archive
 * exists, the next button unpacks it and a timer later hands off to SkinFileCopyTask.
 */
package com.up.skin.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.skintoolsml.skinpackml.R;

import app.helper.AdHelper;
import app.skin.core.util.RemoteConfigHelper;

import app.skin.callback.SkinDownloadPauseListener;
import app.skin.callback.SkinDownloadCheckTask;
import app.skin.callback.SkinDownloadListener;
import app.skin.callback.SkinDownloadProgressCallback;
import app.skin.callback.SkinDownloadAdTask;
import app.skin.callback.SkinDownloadStatusCallback;
import app.skin.callback.SkinFileCopyTask;
import app.skin.callback.SkinRewardedAdListener;
import app.skin.callback.SkinRewardListener;

import com.downloader.core.Core;
import com.downloader.database.NoOpsDbHelper;
import com.downloader.httpclient.DefaultHttpClient;
import com.downloader.internal.ComponentHolder;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.internal.DownloadRunnable;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Timer;

public class SkinDownloadActivity extends AppCompatActivity {
    public ImageView backgroundImage;
    /**
     * Running total that countFiles adds to; it is static and nothing here resets it, so each call
     * adds onto any earlier count.
     */
    public static int fileCount = 0;
    /**
     * Static, so it is reachable without an instance; onActivityResult shows it again whenever the
     * folder picker returns without RESULT_OK.
     */
    public static Dialog folderPermissionDialog;
    /**
     * Starts at 1 and rises by one for every directory entry copyToDocumentFolder visits, files
     * and folders alike, at every recursion level; nothing here resets it.
     */
    public static int copiedFiles =1;
    public Dialog loadDialog;
    public Dialog watchAdDialog;
    public Dialog installDialog;
    public Dialog adsDialog;
    public TextView skinNameText;
    public ImageView skinImage;
    public Button downloadButton;
    public Button installButton;
    public Button nextButton;
    public Activity activity;
    public RelativeLayout adContainer ;
    public TextView downloadedMbText,watchAdText;
    /**
     * Taken from the zip_url extra and used by downloadSkin as the download source.
     */
    public String zipUrl;
    public Context appContext;
    /**
     * The download button sets this to 0; the next button runs its permission and unpack checks
     * only when it is 0, and any other value goes straight to CheckActivity.
     */
    public static int status =0;
    /**
     * hasTreePermission compares persisted grants against this exact URI, so it must stay
     * identical to the tree the picker grants.
     */
    public Uri treeUri;
    /**
     * Passed as EXTRA_INITIAL_URI so the folder picker opens at the same folder that treeUri
     * names.
     */
    public Uri initialUri;
    public Button okButton ,cancelButton,watchAdButton;

    /**
     * Set by RewardedLoadCallback when a load succeeds and cleared to null when it fails.
     */
    public RewardedAd rewardedAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_download);
        adContainer= findViewById(R.id.adView_download);

        AdHelper.loadBanner(this,adContainer);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar));

        }
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs on the same API levels as the block above, so this color replaces the resource
            // color set there.
            window.setStatusBarColor(Color.parseColor("#8F0DD1"));
        }

        appContext = getApplicationContext();
        activity = this;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Both URIs use the external storage documents authority, with a "primary:" document
            // id relative to the root of the primary volume.
            initialUri = DocumentsContract.buildDocumentUri(
                    "com.android.externalstorage.documents",
                    "primary:Android/data/com.mobile.legends"
            );
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            treeUri = DocumentsContract.buildTreeDocumentUri(
                    "com.android.externalstorage.documents",
                    "primary:Android/data/com.mobile.legends"
            );
        }


        backgroundImage = findViewById(R.id.im_backd);
        nextButton = findViewById(R.id.btn_download_next);

        // Built once per activity and then only shown or dismissed, so their content views and
        // listeners are set up a single time.
        loadDialog = new Dialog(SkinDownloadActivity.this);
        installDialog = new Dialog(SkinDownloadActivity.this);
        watchAdDialog = new Dialog(SkinDownloadActivity.this);
        adsDialog = new Dialog(SkinDownloadActivity.this);
        loadDialog.setContentView(R.layout.load_dialog);
        installDialog.setContentView(R.layout.install_dialog);
        watchAdDialog.setContentView(R.layout.watch_ad_dialog);
        adsDialog.setContentView(R.layout.ads_dialog);
        downloadedMbText = loadDialog.findViewById(R.id.tv_downloadedMB);
        watchAdButton = watchAdDialog.findViewById(R.id.btn_watch_ad);


        loadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back press and outside taps cannot close it, so it stays up until code dismisses it.
        loadDialog.setCancelable(false);
        loadDialog.getWindow().getAttributes().windowAnimations = R.style.animation;

        adsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adsDialog.setCancelable(false);
        adsDialog.getWindow().getAttributes().windowAnimations = R.style.animation;


        installDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        installDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        installDialog.setCancelable(false);
        installDialog.getWindow().getAttributes().windowAnimations = R.style.animation;

        watchAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        watchAdDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike the other dialogs, this one is left cancelable, so the user can back out of the
        // ad prompt.
        watchAdDialog.getWindow().getAttributes().windowAnimations = R.style.animation ;


        watchAdText=watchAdDialog.findViewById(R.id.tv_text_per);
        watchAdText.setText("To download the skin, click the below button and watch the ads");




        folderPermissionDialog = new Dialog(SkinDownloadActivity.this);
        folderPermissionDialog.setContentView(R.layout.provide_folder_permission_dialog);

        okButton = folderPermissionDialog.findViewById(R.id.btn_ok);
        cancelButton = folderPermissionDialog.findViewById(R.id.btn_cancel);
        folderPermissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        folderPermissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        folderPermissionDialog.setCancelable(false);
        folderPermissionDialog.getWindow().getAttributes().windowAnimations = R.style.animation ;



        // Acts only on Android 10 and later; on older versions a tap leaves the dialog open and
        // does nothing.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    requestDocumentAccess();
                    folderPermissionDialog.dismiss();
                }



            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folderPermissionDialog.dismiss();
                Toast.makeText(appContext, "cancel", Toast.LENGTH_SHORT).show();
            }
        });


        // A named listener class rather than an anonymous one, so the ad task can reach the
        // activity through its field.
        watchAdButton.setOnClickListener(new DownloadClickListener());





        // A tap on the background image closes the screen.
        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        // downloader setup: 20 s read and connect timeouts, default HTTP client, no download database
        DefaultHttpClient httpClient = new DefaultHttpClient();
        // The timeouts, client and database helper are written straight into the singleton's
        // fields, so requests built later read these values from it.
        ComponentHolder componentHolder = ComponentHolder.getInstance();
        componentHolder.readTimeout = 20000;
        componentHolder.connectTimeout = 20000;
        componentHolder.userAgent = "PRDownloader";
        componentHolder.httpClient = httpClient;
        componentHolder.dbHelper = new NoOpsDbHelper();
        // Called only so the queue singleton exists before downloadSkin puts requests into it.
        DownloadRequestQueue.getInstance();
        skinNameText = findViewById(R.id.tv_skinName_install);
        skinImage = findViewById(R.id.img_skin);


        downloadButton = findViewById(R.id.btn_download);
        installButton = findViewById(R.id.btn_install);
        Button opendir = findViewById(R.id.btn_opendir);
        skinNameText.setText(getIntent().getStringExtra("skin_name"));
        String imgURLskin = getIntent().getStringExtra("img_url");
        zipUrl = getIntent().getStringExtra("zip_url");

        // Same path that downloadSkin writes to and extractZip reads: skin name plus ".zip" in the
        // app-specific downloads folder.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath(), skinNameText.getText().toString() + ".zip");

        // When the archive is already on disk, the download step is skipped and next is offered;
        // in this branch the install button keeps whatever visibility the layout gives it.
        if (file.exists()) {

            nextButton.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
        } else {
            installButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
        }

        Glide.with(this).load(imgURLskin).centerCrop().into(skinImage);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPackageInfo throws NameNotFoundException when the package is missing, so the
                // flag stays false only in that case.
                boolean mlInstalled = false;
                try {
                    getPackageManager().getPackageInfo("com.mobile.legends", PackageManager.GET_ACTIVITIES);
                    mlInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                }
                // On Android 11 and later a missing target package ends this screen and opens
                // Instruction0Activity with the same three extras and its static showMlDialog flag
                // set to 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!mlInstalled) {
                        finish();
                        Instruction0Activity.showMlDialog = 1;
                        Intent instruction = new Intent(SkinDownloadActivity.this, Instruction0Activity.class);
                        instruction.putExtra("skin_name", getIntent().getStringExtra("skin_name"));
                        instruction.putExtra("img_url", getIntent().getStringExtra("img_url"));
                        instruction.putExtra("zip_url", getIntent().getStringExtra("zip_url"));
                        startActivity(instruction);
                        Toast.makeText(SkinDownloadActivity.this.appContext, "install mobile legend first", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    status = 0;
                    // checkSelfPermission returns 0 for granted and -1 for denied, so the sum is 0
                    // only when both are granted; for example granted plus denied gives -1.
                    int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionCheck != 0) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//Only ask for these permissions on runtime when running Android 6.0 or higher
                            requestStoragePermission();
                        }
                    } else {//Do the stuff that requires permission...

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // On Android 11 and later the persisted tree grant is needed as well,
                            // so a missing grant opens the folder picker before the ad prompt.
                            if (!hasTreePermission()) {
                                requestDocumentAccess();
                            } else {

                                watchAdDialog.show();

                            }
                        } else {

                            watchAdDialog.show();
                        }
                    }

                } else {

                    // Below Android 11 only the two storage permissions are checked, and there is
                    // no check that the target package is installed.
                    status = 0;
                    int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionCheck != 0) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//Only ask for these permissions on runtime when running Android 6.0 or higher
                            requestStoragePermission();
                        }
                    } else {//Do the stuff that requires permission...
                        watchAdDialog.show();
                    }
                }

            }
        });


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent checkIntents = null;


                // Only status 0 needs the permission, tree and unpack checks; with any other
                // status the flow goes straight to CheckActivity.
                if (status == 0) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permissionCheck != 0) {
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//Only ask for these permissions on runtime when running Android 6.0 or higher
                                requestStoragePermission();
                            }
                            return;
                        } else {//Do the stuff that requires permission...


                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                extractZip(SkinDownloadActivity.this);
                                return;

                            } else {


                                if (!hasTreePermission()) {
                                    requestDocumentAccess();
                                    return;

                                } else {
                                    // Click handlers already run on the UI thread, so
                                    // runOnUiThread runs this at once and extraction finishes its
                                    // blocking unpack before CheckActivity is started.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            extractZip(SkinDownloadActivity.this);
                                        }
                                    });
                                    checkIntents = new Intent(SkinDownloadActivity.this, CheckActivity.class);
                                    Log.d("zip", "download completed");
                                }
                            }
                        }
                    } else {
                        // Below Android 11, status 0 opens CheckActivity without unpacking
                        // anything here.
                        checkIntents = new Intent(SkinDownloadActivity.this, CheckActivity.class);

                    }
                } else {

                    checkIntents = new Intent(SkinDownloadActivity.this, CheckActivity.class);

                }
                // checkIntents is non-null here because each path that leaves it null has already
                // returned.
                checkIntents.putExtra("skin_name", getIntent().getStringExtra("skin_name"));
                checkIntents.putExtra("img_url", getIntent().getStringExtra("img_url"));
                checkIntents.putExtra("zip_url", getIntent().getStringExtra("zip_url"));
                startActivity(checkIntents);

            }
        });


    }

        // Named so SkinDownloadAdTask can reach the activity through it.
        public class DownloadClickListener implements View.OnClickListener {
            public final SkinDownloadActivity activity = SkinDownloadActivity.this;

            @Override
            public void onClick(View v) {

                // Closed first so it is not left under the ad dialog, the progress dialog or the
                // download dialog.
                watchAdDialog.dismiss();

                // Remote config value 1 loads a rewarded ad now. Value 2 shows a progress dialog
                // and runs the ad task after 1000 ms. Any other value downloads without an ad.
                if(RemoteConfigHelper.getRewardOnOff() ==1){
                    adsDialog.show();
                    loadRewardedAd();



                }else if(RemoteConfigHelper.getRewardOnOff() ==2){

                    // An indeterminate progress dialog handed to SkinDownloadAdTask together with
                    // this listener.
                    ProgressDialog ad_progress = ProgressDialog.show(SkinDownloadActivity.this, "Ads Loading", "Please wait...", true);
                    // The no-argument Handler binds to the calling thread's Looper, here the UI
                    // thread, so the task runs there after 1000 ms.
                    new Handler().postDelayed(new SkinDownloadAdTask(this,ad_progress), 1000);



                }
                else{

                    downloadSkin(SkinDownloadActivity.this);
                }


            }

        }


    /**
     * Reads the ad unit id from remote config under "ad_r" after making sure the config is
     * initialised; the load is asynchronous and its result arrives in RewardedLoadCallback.
     */
    public final void loadRewardedAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        RemoteConfigHelper.ensureInitialized();
        RewardedAd.load(this,RemoteConfigHelper.remoteConfig.getString("ad_r"),adRequest,new RewardedLoadCallback());
    }

        // Named so SkinDownloadCheckTask can reach the activity through it.
        public class RewardedLoadCallback extends RewardedAdLoadCallback {
            public final SkinDownloadActivity activity = SkinDownloadActivity.this;

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load does not end the flow: the ad dialog closes, a progress dialog
                // opens and SkinDownloadCheckTask is scheduled with this callback after 1000 ms.
                Log.d("TAG_Reward", error.getMessage());
                Log.d("rewarded", "failed to load rewarded ad");
                rewardedAd = null;
                adsDialog.dismiss();
                ProgressDialog ad_progress = ProgressDialog.show(SkinDownloadActivity.this, "Ads Loading", "Please wait...", true);
                new Handler().postDelayed(new SkinDownloadCheckTask(this, ad_progress), 1000);

            }
            @Override
            public void onAdLoaded(RewardedAd loadedAd) {
                // A loaded ad is shown at once with a full-screen callback and a reward listener,
                // both built on the activity; the null branch loads again.
                rewardedAd = loadedAd;
                Log.d("TAG", "Ad was loaded.");
                adsDialog.dismiss();
                if (rewardedAd != null) {
                    rewardedAd.setFullScreenContentCallback(new SkinRewardedAdListener(SkinDownloadActivity.this));
                    rewardedAd.show(SkinDownloadActivity.this, new SkinRewardListener(SkinDownloadActivity.this));
                } else {
                    loadRewardedAd();
                }
            }
        }
    /**
     * Builds a download request by hand and submits it straight to the downloader's executor, with
     * progress and status reported to the skin callback classes.
     */
    public static void downloadSkin(SkinDownloadActivity activity){

        File downloadDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Canonical paths resolve ".." and separators in the skin name, so a name such as "../x"
        // gives a file outside the downloads folder and the method returns before any dialog
        // shows.
        if (!isInsideDirectory(downloadDir, new File(downloadDir.getPath(), activity.skinNameText.getText().toString() + ".zip"))) {
            Log.d("path", "skin file outside download folder");
            return;
        }
        activity.loadDialog.show();
        Log.d("path",activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() );
        // Both halves are used only for logging; the path has to contain "com" for split[1] to
        // exist.
        String[] split = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath().split("com");
        String pathStart = split[0];
        String pathEnd = split[1];
        Log.d("path",pathStart );
        Log.d("path",pathEnd );
        DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder(activity.zipUrl, activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath(), activity.skinNameText.getText().toString() + ".zip");
        DownloadRequest downloadRequest = new DownloadRequest(requestBuilder);
        // Each listener gets the activity, so start, pause, progress and finish events can reach
        // its views and dialogs.
        downloadRequest.onStartOrResumeListener = new SkinDownloadListener(activity);
        downloadRequest.onPauseListener= new SkinDownloadPauseListener(activity);

        downloadRequest.onProgressListener = new SkinDownloadProgressCallback(activity);
        downloadRequest.onDownloadListener = new SkinDownloadStatusCallback(activity);

        // the request id is the hash of the MD5 hex of url, directory and file name
        String url = downloadRequest.url;
        String dirPath = downloadRequest.dirPath;
        String fileName = downloadRequest.fileName;
        String requestKey = url + File.separator + dirPath + File.separator + fileName;
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(requestKey.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        // Each byte becomes two lowercase hex digits, with a leading 0 below 16: byte 0x0A gives
        // "0a", and -1 masked with 0xff gives 255, which is "ff".
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte digestByte : digest) {
            int value = digestByte & 0xff;
            if (value < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(value));
        }
        // String.hashCode turns the 32-character hex string into an int id; the same url, folder
        // and name always give the same id, so queuing that skin again replaces its entry in the
        // map.
        downloadRequest.downloadId = hex.toString().hashCode();

        // register the request in the queue and submit it to the download executor
        DownloadRequestQueue requestQueue = DownloadRequestQueue.getInstance();
        requestQueue.currentRequestMap.put(downloadRequest.downloadId, downloadRequest);
        // The status and sequence number are set directly; the sequence comes from the queue's
        // atomic counter, so each request gets a higher number than the one before it.
        downloadRequest.status = 1;
        downloadRequest.sequenceNumber = requestQueue.sequenceGenerator.incrementAndGet();
        // The Future returned by the executor is kept on the request, so the running job can be
        // reached through it.
        downloadRequest.future = Core.getInstance().executorSupplier.downloadExecutor.submit(new DownloadRunnable(downloadRequest));

    }
    /**
     * Unpacks the archive into the downloads folder, on Android 11 and later only, and then
     * schedules the copy task; an invalid or missing archive is skipped without any message to the
     * user.
     */
    public static void extractZip(SkinDownloadActivity activity){

        String targetLocation =
                activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath().split("com")[0];
        String zipPath = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() +activity.skinNameText.getText().toString() + ".zip";
        Log.d("zip",""+zipPath );
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath(), activity.skinNameText.getText().toString() + ".zip");
        // Same containment guard as in downloadSkin, so a skin name that resolves outside the
        // downloads folder is never opened.
        if (!isInsideDirectory(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), file)) {
            Log.d("zip", "skin file outside download folder");
            return;
        }


        // Removes the "files" folder under downloads before unpacking, so entries from an earlier
        // skin do not mix with the new ones; when the folder is absent the call simply returns
        // false.
        File target_un_zip = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath(),"files");
        deleteRecursively(target_un_zip);
        ZipFile zipFile = new ZipFile(file);
        // With threading off, extractAll blocks until every entry is written instead of returning
        // at once.
        zipFile.setRunInThread(false);
       // A second ZipFile instance is used only to check validity; the first one does the
       // extraction.
       if(file.exists() && new ZipFile(file).isValidZipFile()) {

               Log.d("zip","file exists in download");
              try {

                  // Below Android 11 nothing is extracted and no copy task is scheduled.
                  if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                      zipFile.extractAll(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath());

                      Timer t = new Timer();
                      // The copy starts on a Timer thread a fixed 7000 ms after the unpack call
                      // returns, by which time the unpacking has finished.
                      t.schedule(new SkinFileCopyTask(activity),7000);



                  }
              }catch (ZipException e){
                  e.printStackTrace();
              }

       }
    }

    /**
     * Mirrors the local folder parentPath/dirName into targetFolder, depth first; the source has
     * to be a listable directory, because names is used without a null check.
     */
    public static void copyToDocumentFolder(Context context, DocumentFile targetFolder, String parentPath, String dirName) {
        String[] names = new File(parentPath + "/" + dirName).list();
        for (int i = 0; i < names.length; i++) {
            Log.d("dirfiles", "" + names[i]);
            String sourcePath = parentPath + "/" + dirName;
            File file = new File(sourcePath + "/" + names[i]);
            if (file.isDirectory()) {
                // A subfolder that already exists is reused, so repeated copies merge into it
                // instead of creating duplicates.
                DocumentFile subFolder = targetFolder.findFile(names[i]);
                String subName;
                if (subFolder != null) {
                    subName = names[i];
                } else {
                    subFolder = targetFolder.createDirectory(names[i]);
                    subName = names[i];
                }
                copyToDocumentFolder(context, subFolder, sourcePath, subName);
            } else if (file.isFile()) {
                try (InputStream input = new FileInputStream(file)) {
                    DocumentFile existing = targetFolder.findFile(names[i]);
                    if (existing != null) {
                        // replace a file that is already in the target folder
                        try {
                            existing.delete();
                        } catch (Exception e) {}
                    }
                    String[] nameParts = names[i].split("\\.");
                    String extension = nameParts[nameParts.length - 1];
                    DocumentFile created = targetFolder.createFile("*/" + extension, names[i]);
                    try (OutputStream output = context.getContentResolver().openOutputStream(created.getUri())) {
                        // Copies in 1 KB chunks until read returns -1; try-with-resources closes
                        // both streams even when a write throws.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = input.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            output.write(buffer, 0, read);
                        }
                        output.flush();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Counts every entry, folders and failed copies included.
            copiedFiles++;
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks; the added separator stops a sibling such as
     * "Download2" from matching "Download", and the base folder itself returns false.
     */
    private static boolean isInsideDirectory(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes depth first; the result reports only whether dir itself was removed, which is false
     * when it did not exist or still holds entries that failed to delete.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursively(files[i]);

                } else {
                    files[i].delete();

                }
            }
        }

        return (dir.delete());
    }
    /**
     * Scans the app's persisted URI grants for one that equals treeUri exactly and includes read
     * access; a grant on a parent or child tree does not count.
     */
    public final Boolean hasTreePermission() {

        List<UriPermission> treePermList = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            treePermList = getContentResolver().getPersistedUriPermissions();
        }

        UriPermission p;

        for (int i = 0; i < treePermList.size(); i++) {

            p = treePermList.get(i);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (p.getUri().equals(treeUri) && p.isReadPermission()) {
                    // Permission already available to this device
                    return Boolean.TRUE;
                }
            }

        }

        return Boolean.FALSE;
    }
    /**
     * Shows an explanation dialog first when the system says a rationale is due; either way the
     * request uses code 123, which onRequestPermissionsResult handles.
     */
    public void requestStoragePermission() {

        int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck != 0) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //Show dialog explaining why we need this permission
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Read and Write External Storage permissions are required to do the task.");
                builder.setTitle("Please grant those permissions");

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Prompt the user once explanation has been shown
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                    }
                }).setNeutralButton("Cancel", null).create().show();
            } else {
                //just request them without explanation...
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            }
        }


    }
    /**
     * Counts files and folders under the directory recursively and adds them to fileCount; a
     * folder holding two files and a subfolder with one file adds 4, and a path that cannot be
     * listed adds nothing.
     */
    public final void countFiles(String directoryName) {


        File directory = new File(directoryName);

        // get all the files from a directory
        File[] fList = directory.listFiles();

        if(fList != null)
            for (int i = 0; i < fList.length; i++) {
                fileCount++;
                File file = fList[i];
                if (file.isDirectory()) {
                    countFiles(file.getAbsolutePath());
                }
            }




    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {

            if (data != null) {


                if(data.getData() != null) {

                    Uri treeUri = data.getData();

                    // The chosen tree's path must end with the target package name; any other
                    // folder gives a toast and, on Android 10 and later, reopens the picker
                    // without taking a grant.
                    if(!treeUri.getPath().endsWith("com.mobile.legends")){
                        Toast.makeText(appContext, "please select correct path", Toast.LENGTH_SHORT).show();
                         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                         requestDocumentAccess();


                       }



                    }else {

                        // Read and write access are persisted, since the skin's files are written
                        // into the tree; hasTreePermission looks for read.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // Read and write access are persisted, since the skin's files are
                            // written into the tree; hasTreePermission looks for read.
                            getContentResolver().takePersistableUriPermission(treeUri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }

                    }
                    // The ad prompt appears only once a matching persisted grant exists, so
                    // choosing a wrong folder never reaches it.
                    if(hasTreePermission()){
                        watchAdDialog.show();

                    }


                }
            }
        }else{

            folderPermissionDialog.show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {
            case 123:
                if (grantResults.length > 1
                        && grantResults[0]+grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(appContext, "Permissions granted.", Toast.LENGTH_SHORT).show();
                    // On Android 11 and later the tree grant is still needed, so without it the
                    // folder picker opens instead of the ad prompt.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){


                        if(hasTreePermission()){

                            watchAdDialog.show();
                            Log.d("p101","in onRequestPermissionsResult");

                        }else {
                            requestDocumentAccess();

                        }
                    }else {
                        watchAdDialog.show();
                    }

                } else {
                    Toast.makeText(appContext, "Permissions denied.", Toast.LENGTH_SHORT).show();
                }
        }
    }
    /**
     * Opens the system folder picker for the primary volume, starting at initialUri; the chosen
     * tree comes back to onActivityResult under request code 100.
     */
    public void requestDocumentAccess() {
        StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
        Intent intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);

        startActivityForResult(intent, 100);


    }

}
