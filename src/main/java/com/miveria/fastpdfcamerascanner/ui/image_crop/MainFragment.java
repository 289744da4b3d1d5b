/*
 * Loads one image into a CropImageView, lets the user rotate, flip, replace it from the gallery
 * and crop it, then passes the result on to the next screen. onViewCreated chooses the source in a
 * fixed order: the "pathfront" extra, then "pathback", then the bitmap held in
 * ScannerConstants.selectedImageBitmap, and otherwise it goes back to MainActivity. Both the crop
 * and translate buttons call getCroppedImageAsync, whose result reaches handleCropResult through
 * onCropImageComplete. The isTranslate flag carries the button choice across that asynchronous gap
 * and decides the destination. Images and paths move between screens through static
 * ScannerConstants fields and SharedPref keys rather than intent extras alone.
 */
package com.miveria.fastpdfcamerascanner.ui.image_crop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.miveria.fastpdfcamerascanner.R;
import com.miveria.fastpdfcamerascanner.ads.AdsManager;
import com.miveria.fastpdfcamerascanner.commons.utils.AppPreferences;
import com.miveria.fastpdfcamerascanner.commons.utils.ScannerConstants;
import com.miveria.fastpdfcamerascanner.commons.utils.SharedPref;
import com.miveria.fastpdfcamerascanner.ui.dashboard.MainActivity;
import com.miveria.fastpdfcamerascanner.ui.dashboard.PremiumActivity;
import com.miveria.fastpdfcamerascanner.ui.filters.FiltersActivity;
import com.miveria.fastpdfcamerascanner.ui.languagetranslation.LanguageTranslationActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

/**
 * Fragment that lets the user crop, rotate and flip an image.
 */
@SuppressWarnings("ConstantConditions")
public final class MainFragment extends Fragment
        implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    /**
     * Container for the banner ad; it is hidden for subscribers.
     */
    private LinearLayout adViewinterestial;
    private CropImageView mCropImageView;
    /**
     * Taken from the inflater in onCreateView and later cast to ImageCropActivity, so this
     * fragment must be hosted by that activity.
     */
    private Context context;
    Intent activityIntent;
    private View rootView;
    private LinearLayout layoutTop;
    /**
     * Set to true only by the translate button for subscribers; the crop button leaves it
     * unchanged, and handleCropResult reads it to pick the next screen.
     */
    private boolean isTranslate = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is stored because onViewCreated passes it to myListeners, so the listeners
        // cannot be wired before this method has run.
        rootView = inflater.inflate(R.layout.fragment_main_rect, container, false);
        context = inflater.getContext();
        adViewinterestial = rootView.findViewById(R.id.adViewinterestial);
        layoutTop = rootView.findViewById(R.id.layoutTop);
        return rootView;
    }


    private void setAdmob() {

        // Comparing from the constant side means a null subscription value counts as not
        // subscribed and the banner is loaded.
        if (!"TRUE".equals(AppPreferences.INSTANCE.getCheck_subscriptions())) {
            adViewinterestial.setVisibility(View.VISIBLE);
            AdsManager.Companion.getInstance().loadBannerAd(adViewinterestial, context);
        } else {
            adViewinterestial.setVisibility(View.GONE);
            // Subscribers also lose the top layout, not only the ad container.
            layoutTop.setVisibility(View.GONE);
        }
    }

    private void myListeners(View rootView) {

        rootView.findViewById(R.id.openGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openGalleryIntent = new Intent(Intent.ACTION_PICK);
                openGalleryIntent.setType("image/*");
                // Request code 100 is not checked on return: onActivityResult loads the returned
                // data URI for any OK result.
                startActivityForResult(openGalleryIntent, 100);
            }
        });

        rootView.findViewById(R.id.flipVertical).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCropImageView.flipImageVertically();
            }
        });
        rootView.findViewById(R.id.flipHorizontal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCropImageView.flipImageHorizontally();
            }
        });
        rootView.findViewById(R.id.cropBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts the crop; the result arrives later in onCropImageComplete and is
                // handled there.
                mCropImageView.getCroppedImageAsync();
            }
        });

        rootView.findViewById(R.id.rotateBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap turns the image 90 degrees, so four taps bring it back to its starting
                // orientation.
                mCropImageView.rotateImage(90);
            }
        });
        rootView.findViewById(R.id.backBtnEditImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageCropActivity) context).onBackPressed();
            }
        });

        rootView.findViewById(R.id.layoutTranslate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Preferences are initialised before the subscription value is read, and that
                // value is dereferenced directly here.
                AppPreferences.INSTANCE.init(context);

                if (AppPreferences.INSTANCE.getCheck_subscriptions().equals("TRUE")) {

                    isTranslate = true;
                    // The flag is set before the async crop starts so that handleCropResult sends
                    // the bitmap to translation rather than to filters.
                    mCropImageView.getCroppedImageAsync();
                } else {
                    showPremiumDialog(context, "ImageCropActivity");
                    isTranslate = false;
                }


            }
        });
    }

    /**
     * Shows the upsell dialog; the premium button records the origin through setMovingFrom, opens
     * PremiumActivity and finishes the hosting crop activity.
     */
    private void showPremiumDialog(Context context, String from) {

        final View view = LayoutInflater.from(context).inflate(R.layout.premium_dialog_box, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final Dialog finalDialog = builder.create();
        finalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        finalDialog.setCancelable(true);
        finalDialog.show();

        view.findViewById(R.id.btn_premiumscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.cancel();
                AppPreferences.INSTANCE.setMovingFrom(from);
                startActivity(new Intent(context, PremiumActivity.class));
                ((ImageCropActivity) context).finish();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        mCropImageView = view.findViewById(R.id.cropImageViewRec);
        mCropImageView.setOnSetImageUriCompleteListener(this);
        mCropImageView.setOnCropImageCompleteListener(this);


        activityIntent = getActivity().getIntent();

        String pathFront = activityIntent.getStringExtra("pathfront");
        String pathBack = activityIntent.getStringExtra("pathback");


        // Sources are tried in priority order: front path (pathImage 1), back path (pathImage 2),
        // the stored bitmap, then the error route.
        if (activityIntent != null) {

            if (pathFront != null) {
                SharedPref.write("path", pathFront);
                SharedPref.write("pathImage", 1);

                // The URI is kept in ScannerConstants so other screens can read the same image
                // source.
                ScannerConstants.selectedImageUri = Uri.fromFile(new File(pathFront));

                mCropImageView.setImageUriAsync(ScannerConstants.selectedImageUri);

                AppPreferences.INSTANCE.init(context);

                // Listeners and ads are set up inside each loading branch, so the error branch
                // never wires them.
                myListeners(rootView);
                setAdmob();

            } else if (pathBack != null) {

                SharedPref.write("path", pathBack);
                SharedPref.write("pathImage", 2);

                ScannerConstants.selectedIDCardImageUri = Uri.fromFile(new File(pathBack));

                mCropImageView.setImageUriAsync(ScannerConstants.selectedIDCardImageUri);
                AppPreferences.INSTANCE.init(context);


                myListeners(rootView);
                setAdmob();
                mCropImageView.setImageUriAsync(ScannerConstants.selectedIDCardImageUri);

            } else if (ScannerConstants.selectedImageBitmap != null) {

                // The stored bitmap is the image to crop.
                AppPreferences.INSTANCE.init(context);

                myListeners(rootView);
                setAdmob();
                mCropImageView.setImageBitmap(ScannerConstants.selectedImageBitmap);


            } else {
                // Nothing usable was supplied, so the user sees the configured image error and is
                // sent home while this activity finishes.
                Toast.makeText(context, ScannerConstants.imageError, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                ((ImageCropActivity) context).finish();

                mCropImageView.setImageUriAsync(ScannerConstants.selectedImageUri);

            }

        }

    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clears both listeners so a load or crop that finishes after detach does not call back
        // into this fragment.
        if (mCropImageView != null) {
            mCropImageView.setOnSetImageUriCompleteListener(null);
            mCropImageView.setOnCropImageCompleteListener(null);
        }
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // Success needs no action because the view shows the loaded image itself; only failures
        // are logged and shown.
        if (error != null) {
            Log.e("AIC", "Failed to load image by URI", error);
            Toast.makeText(getActivity(), "Image load failed: " + error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reached after getCroppedImageAsync, from either the crop button or the translate button.
     */
    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        handleCropResult(result);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Results from the library's own crop activity go through the shared handler, and the
            // gallery request falls through to the reload below.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(intent);
                handleCropResult(result);
            }

            // For any OK result the returned data URI replaces the image in the crop view.
            mCropImageView.setImageUriAsync(intent.getData());
        }


    }

    private void handleCropResult(CropImageView.CropResult result) {
        // On a crop error nothing happens and the user stays on this screen.
        if (result.getError() == null) {


            if (isTranslate) {
                // The cropped bitmap goes through the static field because only the target
                // activity is named in the intent.
                ScannerConstants.selectedImageBitmap = result.getBitmap();
                startActivity(new Intent(context, LanguageTranslationActivity.class));

            } else {

                Intent intent = new Intent(getActivity(), FiltersActivity.class);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The sample size is always passed so FiltersActivity can learn how far the crop
                // was downsampled, whether it receives a URI or a bitmap.
                intent.putExtra("SAMPLE_SIZE", result.getSampleSize());
                // A URI means the crop was saved to a file; without one only the in-memory bitmap
                // exists, so it is stored in ScannerConstants for FiltersActivity.
                if (result.getUri() != null) {
                    intent.putExtra("URI", result.getUri());

                } else {
                    Log.d("originalImage", "MainFragments : ");
                    Log.d("originalImage", "Bitmap_Height : " + result.getBitmap().getHeight());
                    Log.d("originalImage", "Bitmap_Width : " + result.getBitmap().getWidth());
                    Log.d("originalImage", "Bitmap_Size : " + result.getBitmap().getDensity());


                    ScannerConstants.selectedImageBitmap = result.getBitmap();

                    Log.d("originalImage", "new Bitmap_Height : " + ScannerConstants.selectedImageBitmap.getHeight());
                    Log.d("originalImage", "new Bitmap_Width : " + ScannerConstants.selectedImageBitmap.getWidth());
                    Log.d("originalImage", "Bitmap_Size : " + ScannerConstants.selectedImageBitmap.getDensity());

                }
                // FLAG_ACTIVITY_NEW_TASK is added only on the filters route, not the translation
                // route.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            ((ImageCropActivity) context).finish();

        }


    }

}
