/*
 * Gives typed, non-null access to the views of the activity_multi_page layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and pass it to bind, and bind may also
 * be called on a root inflated elsewhere. bind finds eleven children by ID and takes the root
 * itself as rlContainer. It constructs the binding only when all of them exist. The first missing
 * ID stops binding with a NullPointerException naming that ID.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class ActivityMultiPageBinding implements ViewBinding {
    /**
     * The view passed to bind, returned by getRoot. bind passes this same object as rlContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout adViewinterestial;

    @NonNull
    public final ImageView btnAddMore;

    @NonNull
    public final ImageView btnBackMultiPage;

    @NonNull
    public final ImageView btnClick;

    @NonNull
    public final ImageView btnImageCrop;

    @NonNull
    public final ConstraintLayout initLayout;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final ConstraintLayout progressBar;

    /**
     * Same object as rootView: bind casts the root rather than looking up a child with this ID.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final ConstraintLayout topBarMultiPage;

    @NonNull
    public final TextView tv3;

    /**
     * Private, so instances come only from bind, after every lookup has returned a view.
     */
    private ActivityMultiPageBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout adViewinterestial, @NonNull ImageView btnAddMore,
            @NonNull ImageView btnBackMultiPage, @NonNull ImageView btnClick,
            @NonNull ImageView btnImageCrop, @NonNull ConstraintLayout initLayout,
            @NonNull LinearLayout layoutTop, @NonNull ConstraintLayout progressBar,
            @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvImages,
            @NonNull ConstraintLayout topBarMultiPage, @NonNull TextView tv3) {
        this.rootView = rootView;
        this.adViewinterestial = adViewinterestial;
        this.btnAddMore = btnAddMore;
        this.btnBackMultiPage = btnBackMultiPage;
        this.btnClick = btnClick;
        this.btnImageCrop = btnImageCrop;
        this.initLayout = initLayout;
        this.layoutTop = layoutTop;
        this.progressBar = progressBar;
        this.rlContainer = rlContainer;
        this.rvImages = rvImages;
        this.topBarMultiPage = topBarMultiPage;
        this.tv3 = tv3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultiPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultiPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the value returned here is always the layout
        // root that bind expects. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_multi_page, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMultiPageBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still names the view that
            // was not found.
            id = R.id.adViewinterestial;
            LinearLayout adViewinterestial = rootView.findViewById(id);
            if (adViewinterestial == null) {
                break missingId;
            }

            id = R.id.btnAddMore;
            ImageView btnAddMore = rootView.findViewById(id);
            if (btnAddMore == null) {
                break missingId;
            }

            id = R.id.btnBackMultiPage;
            ImageView btnBackMultiPage = rootView.findViewById(id);
            if (btnBackMultiPage == null) {
                break missingId;
            }

            id = R.id.btnClick;
            ImageView btnClick = rootView.findViewById(id);
            if (btnClick == null) {
                break missingId;
            }

            id = R.id.btnImageCrop;
            ImageView btnImageCrop = rootView.findViewById(id);
            if (btnImageCrop == null) {
                break missingId;
            }

            id = R.id.init_layout;
            ConstraintLayout initLayout = rootView.findViewById(id);
            if (initLayout == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            LinearLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ConstraintLayout progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast sits between lookups. A root that is not a RelativeLayout throws
            // ClassCastException only after the seven children before this point were all found.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.rv_images;
            RecyclerView rvImages = rootView.findViewById(id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.topBarMultiPage;
            ConstraintLayout topBarMultiPage = rootView.findViewById(id);
            if (topBarMultiPage == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded.
            return new ActivityMultiPageBinding((RelativeLayout) rootView, adViewinterestial, btnAddMore,
                    btnBackMultiPage, btnClick, btnImageCrop, initLayout, layoutTop, progressBar, rlContainer, rvImages,
                    topBarMultiPage, tv3);
        }
        // Example: if rv_images is missing, the earlier lookups pass and the block exits with id
        // equal to R.id.rv_images. The message then ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
