/*
 * Shows a screen that collects front and back photos of an ID card and combines them into one
 * saved PDF page or JPEG. Tapping either card asks for CAMERA through Dexter and then starts the
 * camera, which writes to a temporary file whose path is kept in the "BVH" preferences. A
 * successful capture hands that path to ImageCropActivity and closes this screen; the cropped
 * bitmaps are read from the static BitmapTransfer.front and back in onCreate. The create button
 * checks storage permissions, snapshots the card layout, draws it on a one-page PdfDocument and
 * passes the document through saveFile to saveScan, which writes to DCIM/CamScannerPDF and shows a
 * dialog that opens the result.
 */
package com.miveria.fastpdfcamerascanner.ui.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.miveria.fastpdfcamerascanner.R;
import com.miveria.fastpdfcamerascanner.commons.utils.BitmapTransfer;
import com.miveria.fastpdfcamerascanner.commons.utils.DialogUtil;
import com.miveria.fastpdfcamerascanner.commons.utils.DialogUtilCallback;
import com.miveria.fastpdfcamerascanner.commons.utils.ProgressUtil;
import com.miveria.fastpdfcamerascanner.commons.utils.SharedPref;
import com.miveria.fastpdfcamerascanner.ui.image_crop.ImageCropActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ScanIdActivity extends AppCompatActivity {

    TextView front, back;
    ImageView btnBack;
    private CardView cvImgBack, cvImgFront;
    /**
     * Request code used only by checkCameraPermission when the system permission prompt is shown.
     */
    private int REQUEST_CAMERA_PERMISSION = 2;
    /**
     * Also used as the startActivityForResult request codes, so onActivityResult can tell which
     * side was captured: 1 for front, 2 for back.
     */
    private int FRONT_IMG = 1, BACK_IMG = 2;
    /**
     * Absolute path of the temporary camera output file. It is also stored in the "BVH"
     * preferences so onActivityResult can read it back.
     */
    private String pathCamera = null;
    static ImageView imgBack, imgFront;
    private TextView btnCreatePDF;

    /**
     * Holds the layout snapshot taken on the create button. It is drawn into the PDF and written
     * directly when the image type is chosen.
     */
    Bitmap bm = null;
    FrameLayout frameLayoutMain;

    private TextView toolbarTitle;
    private ImageView toolbarBack;
    private EditText input_name_pdf;
    private String path, filename;
    /**
     * Built fresh by each makePDF call and closed at the end of saveScan or savePdfFile, so it can
     * be written only once per build.
     */
    private PdfDocument pdfDocument;
    MainViewModel mainActivityViewModel;
    private File folder;

    ProgressUtil loader;
    Dialog infoDialog;
    String mainPath;
    // 1 = last save was a PDF, 2 = last save was an image, 0 = nothing to open
    int savedType;
    public DocumentsContract documentsContract;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_id);
        initViews();
        initSaveDialog();
        loader = new ProgressUtil(this);
        // A null bitmap means that side has not been captured and cropped yet, so the layout keeps
        // its placeholder.
        if (BitmapTransfer.front != null) {
            imgFront.setImageBitmap(BitmapTransfer.front);
        }
        if (BitmapTransfer.back != null) {
            imgBack.setImageBitmap(BitmapTransfer.back);

        }


        cvImgFront.setOnClickListener(view -> {
            callCamera(FRONT_IMG);
            Log.d("TESTING", "top this is permission");
        });
        cvImgBack.setOnClickListener(view -> {
            callCamera(BACK_IMG);
        });

        // Saving needs both storage permissions. If either is denied, only a toast is shown and
        // nothing is built.
        btnCreatePDF.setOnClickListener(view -> Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE

                ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // Both sides must be present. With only one, the snapshot would
                            // contain an empty card, so the user is prompted instead.
                            if (BitmapTransfer.front != null && BitmapTransfer.back != null) {
                                {
                                    // The labels are hidden before the snapshot so they do not
                                    // show up in the saved page. They are shown again at the end
                                    // of saveScan.
                                    front.setVisibility(View.GONE);
                                    back.setVisibility(View.GONE);

                                    // This snapshot is kept in bm and is also what the image
                                    // branch of saveScan writes.
                                    frameLayoutMain.setDrawingCacheEnabled(true);
                                    frameLayoutMain.buildDrawingCache();
                                    bm = frameLayoutMain.getDrawingCache();

                                    // Leads on to saveFile, which asks the user for a file name
                                    // before anything is written.
                                    makePDF(bm);

                                }
                            } else {
                                Toast.makeText(ScanIdActivity.this, "Put Snap of Your ID Card", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ScanIdActivity.this, "Permission Not Granted", Toast.LENGTH_SHORT).show();

                        }
                    }


                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing a custom
                        // rationale.
                        token.continuePermissionRequest();
                    }
                }).check());


    }

    /**
     * One dialog is built once and shown after each save. Its button opens mainPath, which
     * saveScan sets before calling show().
     */
    public void initSaveDialog() {
        infoDialog = new Dialog(this);
        infoDialog.setContentView(R.layout.save_dialog);
        // The transparent background and full-screen size let the save_dialog layout draw its own
        // frame over the whole window.
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView openFileButton = infoDialog.findViewById(R.id.open_Image);
        openFileButton.setOnClickListener(v -> {

            openFile(mainPath);

            infoDialog.dismiss();
        });

    }


    /**
     * Tries the store app's market scheme first. If no activity handles it, the same listing opens
     * over https.
     */
    private void rateApp() {
        String appPackageName = getPackageName();
        try {
            Log.d("mclick", "ratemethod");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            Log.d("mclick", "ratemethodcath");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Shares this app's store listing as plain text through a chooser titled with the share
     * string.
     */
    private void shareApp() {
        String playStoreLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, playStoreLink);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
    }

    /**
     * Same fallback order as rateApp: market scheme first, then the https developer page.
     */
    private void moreApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Sample Studio")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample Studio")));
        }
    }

    /**
     * The MIME type is whatever the content resolver reports for the parsed path, and read access
     * is granted to the viewer.
     */
    private void openImage(String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.parse(path), getContentResolver().getType(Uri.parse(path)));
        startActivity(intent);
    }

    /**
     * Opens the file at path according to savedType, then resets savedType to 0. With savedType 0,
     * no activity is started.
     */
    public void openFile(String path) {

        File file = new File(path);

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri uri;

        // Before Android N a plain file Uri is passed. From N on, the FileProvider authority
        // package name + ".provider" must match a provider declared for this app, or getUriForFile
        // throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);


        if (savedType == 1) {

            // For a FileProvider Uri, the resolver derives the MIME type from the file extension,
            // so ".pdf" and ".jpg" map to their viewers.
            intent.setDataAndType(uri, getContentResolver().getType(uri));


            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Without this grant, the receiving app could not read the content Uri handed out by
            // FileProvider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Message displayed when chooser dialog is triggered ...
            Intent i = Intent.createChooser(intent, "Open File");

            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) { // No application to view
                Toast.makeText(this, "No app to read PDF File", Toast.LENGTH_LONG).show();
            }
        } else if (savedType == 2) {

            intent.setDataAndType(uri, getContentResolver().getType(uri));


            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Message displayed when chooser dialog is triggered ...
            Intent i = Intent.createChooser(intent, "Open File");

            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) { // No application to view
                Toast.makeText(this, "No app to read PDF File", Toast.LENGTH_LONG).show();
            }

        }


        // Resetting means a later call without a new save starts nothing.
        savedType = 0;

    }


    /**
     * Always opens the camera for the front side once CAMERA is granted.
     */
    public void checkCameraPermission() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            callCamera(FRONT_IMG);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * The page takes the snapshot's pixel size, so a 1080 × 1400 bitmap gives a 1080 × 1400 page
     * numbered 1. The bitmap is drawn at the origin and fills it exactly.
     */
    public void makePDF(Bitmap bitmap) {

        pdfDocument = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();

        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));

        canvas.drawBitmap(bitmap, 0, 0, null);
        // The page must be finished before the document can be written. The document stays open in
        // pdfDocument for saveScan.
        pdfDocument.finishPage(page);
        saveFile();

    }

    private void saveFile() {

        // The callback's type chooses PDF or JPEG in saveScan.
        DialogUtil.Companion.askUserFileName(this, new DialogUtilCallback() {
            @Override
            public void onSave(String filename, int type, int quality) {
                saveScan(filename, type, quality);
            }
        });
    }

    /**
     * type 1 saves the PDF and any other value saves bm. A name "card" becomes "PDF_card.pdf" or
     * "IMG_card.jpg" under DCIM/CamScannerPDF.
     */
    public void saveScan(String filename, int type, int quality) {
        loader.show();

        // Public DCIM storage, so the file sits outside the app's private directory.
        File folders = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "/CamScannerPDF");

        boolean success = true;
        if (!folders.exists()) {
            success = folders.mkdirs();
        }
        // A failed mkdirs only shows a toast. The write is still attempted below and then fails
        // through the IOException branch.
        if (!success) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
        if (type == 1) {
            this.filename = "PDF_" + filename + ".pdf";
        } else {
            this.filename = "IMG_" + filename + ".jpg";
        }
        // The check uses pdfDocument even for the image type, since every save path here starts
        // from makePDF.
        if (pdfDocument == null) {
            return;
        }
        // Example: filename "card" with type 1 gives DCIM/CamScannerPDF/PDF_card.pdf.
        File outFile = new File(folders, File.separator + this.filename);

        try {

            FileOutputStream fos = new FileOutputStream(outFile);

            if (type == 1) {
                // Writes every finished page, which here is just the single snapshot page.
                pdfDocument.writeTo(fos);
                fos.close();
                loader.hide();

                // Set before show() so the dialog's open button has the new path.
                mainPath = outFile.getAbsolutePath();
                Log.d("TESTING", "the path" + mainPath);

                infoDialog.show();
                // Set after show() but before the user can tap, so openFile takes the PDF branch.
                savedType = 1;
            } else {


                // The snapshot is written at JPEG quality 100, whatever value the dialog passed as
                // quality.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                loader.hide();
                mainPath = outFile.getAbsolutePath();

                infoDialog.show();
                Log.d("TESTING", "the path" + mainPath);
                savedType = 2;


            }
            // The shared bitmaps are cleared only after a successful write, so a failed save keeps
            // both sides for another try.
            BitmapTransfer.front = null;
            BitmapTransfer.back = null;
        } catch (IOException e) {
            e.printStackTrace();
            loader.hide();
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
        // Runs after both success and failure. Each new save needs a new makePDF call.
        pdfDocument.close();

        // Brings back the labels hidden before the snapshot on the create button.
        front.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);

    }

    /**
     * Writes the open document to the Downloads path set in initViews, named this.filename plus
     * ".pdf", and then closes it. Write errors are only printed.
     */
    public void savePdfFile() {
        if (pdfDocument == null) {
            return;
        }
        File filename = new File(path, this.filename + ".pdf");
        try {
            FileOutputStream fos = new FileOutputStream(filename);

            pdfDocument.writeTo(fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        pdfDocument.close();
    }


    /**
     * i is both the side and the request code: it passes through to launchCamera and comes back as
     * requestCode in onActivityResult.
     */
    private void callCamera(int i) {
        Log.d("TESTING", "main this is permission");
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.CAMERA

                ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        Log.d("TESTING", "this is permission");
                        if (report.areAllPermissionsGranted()) {
                            Log.d("TESTING", "this is permission if");
                            launchCamera(i);
                        } else {

                            Log.d("TESTING", "this is permission else");
                            Toast.makeText(ScanIdActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void launchCamera(int i) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The folder name comes from the "storage_folder" default preference, with "/DocScanner/"
        // when unset. It is placed under this app's own Pictures directory.
        String folderName = preferences.getString("storage_folder", "/DocScanner/");
        File folder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + folderName);
        if (!folder.exists())
            folder.mkdirs();
        // The fixed name means each capture overwrites the previous temporary photo.
        pathCamera = folder.getAbsolutePath() + "/" + ".TEMP_CAMERA.xxx";
        // commit writes synchronously, so the path is stored before the camera app takes over,
        // even if this activity is recreated meanwhile.
        this.getSharedPreferences("BVH", MODE_PRIVATE)
                .edit()
                .putString("path", pathCamera)
                .commit();
        this.getSharedPreferences("BVH", MODE_PRIVATE)
                .edit()
                .putInt("type", 1)
                .commit();

        File file = new File(pathCamera);
        try {
            // Creates the empty target file for the camera to fill. A failure here is only
            // printed, and the capture is still launched.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri outputFileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputFileUri = FileProvider.getUriForFile(
                    this, getPackageName() + ".provider", file);
        } else {
            outputFileUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        // When no activity handles ACTION_IMAGE_CAPTURE, the method returns silently without any
        // message.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, i);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request codes 123 and 1233 start a new front or back capture, and 1234 refreshes the
        // front image from BitmapTransfer.front. None of these check resultCode.
        if (requestCode == 123) {
            Log.d("TESTING", "this is the called camera");
            callCamera(FRONT_IMG);
        }

        if (requestCode == 1233) {
            callCamera(BACK_IMG);

        }

        if (requestCode == 1234) {
            Log.e("TESTING", "called");

            imgFront.setImageBitmap(BitmapTransfer.front);

        }

        // A cancelled or failed capture matches neither block, so the screen stays as it was.
        if (requestCode == FRONT_IMG && resultCode == Activity.RESULT_OK) {
            // The path is read back from preferences because the field may have been lost if the
            // activity was recreated while the camera ran.
            pathCamera = this.getSharedPreferences("BVH", MODE_PRIVATE).getString("path", pathCamera);
            Intent intent = new Intent(this, ImageCropActivity.class);
            // The extra key "pathfront" or "pathback" tells ImageCropActivity which side the photo
            // belongs to.
            intent.putExtra("pathfront", pathCamera);

            startActivity(intent);

            // Finishing removes this instance, so it does not stay under the crop screen.
            finish();

        }
        if (requestCode == BACK_IMG && resultCode == Activity.RESULT_OK) {
            pathCamera = this.getSharedPreferences("BVH", MODE_PRIVATE).getString("path", pathCamera);
            Intent intent = new Intent(this, ImageCropActivity.class);
            intent.putExtra("pathback", pathCamera);

            startActivity(intent);

            finish();

        }

    }


    private void initViews() {
        front = findViewById(R.id.fronttextview);
        back = findViewById(R.id.backtextview);
        btnBack = findViewById(R.id.imageView7);
        cvImgBack = findViewById(R.id.cvBackImg);
        cvImgFront = findViewById(R.id.cvFrontImg);
        imgBack = findViewById(R.id.imgBack);
        imgFront = findViewById(R.id.imgFront);
        btnCreatePDF = findViewById(R.id.btnCreatePDF);
        frameLayoutMain = findViewById(R.id.frameLayoutMain);
        // folder and path are used only by savePdfFile.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "//LadsDocScanner//");
        // The trailing slash lets savePdfFile append a name directly.
        path = folder.getAbsolutePath() + "/";

        // onBackPressed already clears the same state. The repeated writes below run after
        // super.onBackPressed has started finishing.
        btnBack.setOnClickListener(view -> {
            onBackPressed();
            BitmapTransfer.front = null;
            BitmapTransfer.back = null;
            // Stores the text "null", not a null value, so readers compare against that string.
            SharedPref.write("path", "null");
            SharedPref.write("pathImage", 0);
        });


    }

    @Override
    public void onBackPressed() {
        // Clearing the static bitmaps and preference entries means the next visit to this screen
        // starts with empty cards.
        super.onBackPressed();
        BitmapTransfer.front = null;
        BitmapTransfer.back = null;
        SharedPref.write("path", "null");
        SharedPref.write("pathImage", 0);
    }
}
