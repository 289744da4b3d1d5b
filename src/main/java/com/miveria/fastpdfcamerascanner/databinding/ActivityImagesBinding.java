/*
 * Gives typed, non-null access to the views of the activity_images layout, whose root is a
 * DrawerLayout. Callers get an instance from one of the inflate overloads, which build the view
 * tree and pass it to bind, or they call bind directly on a root that is already inflated. bind
 * resolves every child by ID once and stores the results in final fields, so any returned binding
 * holds all ten public view references. If any child is missing, bind throws instead of returning
 * a partial binding.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityImagesBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind passes this same object as drawerLayout
     * as well.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself rather than searching for a child with
     * this ID.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout emptyList;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutDashboard;

    @NonNull
    public final NavigationView nvDashboard;

    @NonNull
    public final ImageView optionRightMenu;

    @NonNull
    public final RecyclerView rvDocuments;

    @NonNull
    public final RecyclerView rvMenus;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final LinearLayout toolbar;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after every
     * lookup has succeeded.
     */
    private ActivityImagesBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull LinearLayout emptyList, @NonNull ImageView ivBack,
            @NonNull LinearLayout layoutDashboard, @NonNull NavigationView nvDashboard,
            @NonNull ImageView optionRightMenu, @NonNull RecyclerView rvDocuments,
            @NonNull RecyclerView rvMenus, @NonNull TextView textViewTitle,
            @NonNull LinearLayout toolbar) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.emptyList = emptyList;
        this.ivBack = ivBack;
        this.layoutDashboard = layoutDashboard;
        this.nvDashboard = nvDashboard;
        this.optionRightMenu = optionRightMenu;
        this.rvDocuments = rvDocuments;
        this.rvMenus = rvMenus;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach; a non-null parent still lets it derive layout
        // params for the root. Attaching, if asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_images, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagesBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
            // ClassCastException rather than the missing-view message.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            // id is overwritten before each lookup, so after a break it still holds the ID that
            // was not found.
            id = R.id.empty_list;
            LinearLayout emptyList = rootView.findViewById(id);
            if (emptyList == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutDashboard;
            LinearLayout layoutDashboard = rootView.findViewById(id);
            if (layoutDashboard == null) {
                break missingId;
            }

            id = R.id.nv_dashboard;
            NavigationView nvDashboard = rootView.findViewById(id);
            if (nvDashboard == null) {
                break missingId;
            }

            id = R.id.option_right_menu;
            ImageView optionRightMenu = rootView.findViewById(id);
            if (optionRightMenu == null) {
                break missingId;
            }

            id = R.id.rv_documents;
            RecyclerView rvDocuments = rootView.findViewById(id);
            if (rvDocuments == null) {
                break missingId;
            }

            id = R.id.rv_menus;
            RecyclerView rvMenus = rootView.findViewById(id);
            if (rvMenus == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = rootView.findViewById(id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new ActivityImagesBinding((DrawerLayout) rootView, drawerLayout, emptyList, ivBack, layoutDashboard,
                    nvDashboard, optionRightMenu, rvDocuments, rvMenus, textViewTitle, toolbar);
        }
        // Example: if empty_list is found but iv_back is not, the block exits with id equal to
        // R.id.iv_back. The message then ends with that resource's full name as getResourceName
        // formats it, package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
