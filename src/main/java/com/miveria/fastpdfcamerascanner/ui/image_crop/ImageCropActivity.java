/*
 * Hosts the crop screen: on first creation it places a new MainFragment in the container, and
 * after re-creation it keeps the fragment the system restored. Back navigation depends on whether
 * ScannerConstants.multiBitmaps already holds pages. With pages it returns to MultiPageActivity;
 * with none it asks for confirmation and, on yes, deletes the scan folders and returns to
 * MainActivity. MainFragment casts its context to this class, calling onBackPressed from its own
 * back button and finish after a crop.
 */
package com.miveria.fastpdfcamerascanner.ui.image_crop;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.miveria.fastpdfcamerascanner.R;
import com.miveria.fastpdfcamerascanner.commons.utils.FileIOUtils;
import com.miveria.fastpdfcamerascanner.commons.utils.ScannerConstants;
import com.miveria.fastpdfcamerascanner.commons.utils.SharedPref;
import com.miveria.fastpdfcamerascanner.ui.dashboard.MainActivity;
import com.miveria.fastpdfcamerascanner.ui.result.MultiPageActivity;

import java.io.File;

public class ImageCropActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        // A non-null bundle means the fragment manager restores the existing fragment, so adding
        // another here would stack a second MainFragment in the container.
        if (savedInstanceState == null) {
            setMainFragmentByPreset();
        }
    }

    private void setMainFragmentByPreset() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new MainFragment())
                .commit();
    }

    @Override
    public void onBackPressed() {

        // The two preference writes run as soon as the dialog is shown, before the user picks
        // either button, so "path" becomes "null" and "pathImage" becomes 0 even if the user then
        // cancels.
        if (ScannerConstants.multiBitmaps.size() == 0) {
            confirmationAlert();
            SharedPref.write("path", "null");
            SharedPref.write("pathImage", 0);
        } else {
            // Pages already exist, so back leaves this screen for the multi-page result instead of
            // discarding anything.
            Intent intent = new Intent(ImageCropActivity.this, MultiPageActivity.class);
            startActivity(intent);
            finish();
        }
    }
    private void confirmationAlert() {

        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirmation, null);

        TextView labelTitle = view.findViewById(R.id.label_title);
        TextView buttonCancel = view.findViewById(R.id.button_cancel);
        TextView buttonYes = view.findViewById(R.id.button_yes);

        labelTitle.setText("Are you sure you want to DISCARD these changes?");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);

        final Dialog finalDialog = builder.create();
        finalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        finalDialog.setCancelable(true);
        finalDialog.show();

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();

                // Deletes the "APP" directory at the root of external storage and then the images
                // folder, so no scan files from this session remain before returning home.
                File file = new File(Environment.getExternalStorageDirectory().toString() + "/APP");
                FileIOUtils.INSTANCE.deleteDirectory(file);

                FileIOUtils.INSTANCE.deleteImagesFolder();

                Intent intent = new Intent(ImageCropActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and leaves the user on the crop screen.
                finalDialog.dismiss();
            }
        });
    }
}
