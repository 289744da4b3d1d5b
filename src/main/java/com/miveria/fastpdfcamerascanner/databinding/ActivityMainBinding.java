/*
 * Gives typed, non-null access to the views of the activity_main layout, whose root is a
 * DrawerLayout. The inflate overloads inflate that layout and delegate to bind, which resolves
 * eighteen children by ID and takes the root itself as drawerLayout. One child, topLayout, is an
 * included layout. It is located as a plain View and then wrapped in its own IncludeSearchBinding,
 * which this binding exposes instead of the raw view. Lookups run in a fixed order, and the first
 * missing ID aborts binding with a NullPointerException that names it. Only a fully resolved
 * binding is ever constructed.
 */
package com.miveria.fastpdfcamerascanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot. bind also passes this same object as drawerLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * The capital letter of the layout ID Sv is kept as written in the field name.
     */
    @NonNull
    public final ScrollView Sv;

    @NonNull
    public final ImageView btnCamera;

    @NonNull
    public final ConstraintLayout btnPremium;

    @NonNull
    public final TextView btnSeeMore;

    /**
     * Same object as rootView: bind casts the root instead of searching for a child.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout emptyList;

    @NonNull
    public final RecyclerView gridViewPDF;

    @NonNull
    public final LinearLayout gridviewlayout;

    @NonNull
    public final LinearLayout layoutDashboard;

    @NonNull
    public final LinearLayout layoutimages1;

    @NonNull
    public final NavigationView nvDashboard;

    @NonNull
    public final ConstraintLayout progressBar;

    @NonNull
    public final SwipeRefreshLayout pullDownToRefresh;

    @NonNull
    public final LinearLayout recentlayout;

    @NonNull
    public final RecyclerView rvMenus;

    /**
     * A nested binding for the included layout rather than a view. Its own view fields are reached
     * through this object.
     */
    @NonNull
    public final IncludeSearchBinding topLayout;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView txtRecent;

    /**
     * Private; bind is the only caller, and it calls this only after every required view and the
     * nested binding have been obtained.
     */
    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ScrollView Sv,
            @NonNull ImageView btnCamera, @NonNull ConstraintLayout btnPremium,
            @NonNull TextView btnSeeMore, @NonNull DrawerLayout drawerLayout,
            @NonNull LinearLayout emptyList, @NonNull RecyclerView gridViewPDF,
            @NonNull LinearLayout gridviewlayout, @NonNull LinearLayout layoutDashboard,
            @NonNull LinearLayout layoutimages1, @NonNull NavigationView nvDashboard,
            @NonNull ConstraintLayout progressBar,
            @NonNull SwipeRefreshLayout pullDownToRefresh,
            @NonNull LinearLayout recentlayout, @NonNull RecyclerView rvMenus,
            @NonNull IncludeSearchBinding topLayout, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView txtRecent) {
        this.rootView = rootView;
        this.Sv = Sv;
        this.btnCamera = btnCamera;
        this.btnPremium = btnPremium;
        this.btnSeeMore = btnSeeMore;
        this.drawerLayout = drawerLayout;
        this.emptyList = emptyList;
        this.gridViewPDF = gridViewPDF;
        this.gridviewlayout = gridviewlayout;
        this.layoutDashboard = layoutDashboard;
        this.layoutimages1 = layoutimages1;
        this.nvDashboard = nvDashboard;
        this.progressBar = progressBar;
        this.pullDownToRefresh = pullDownToRefresh;
        this.recentlayout = recentlayout;
        this.rvMenus = rvMenus;
        this.topLayout = topLayout;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.txtRecent = txtRecent;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so bind always receives the layout
        // root. Attachment, when requested, is done by hand next.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // id is reassigned before every lookup, so a break leaves it holding exactly the ID
            // that was not found.
            id = R.id.Sv;
            ScrollView Sv = rootView.findViewById(id);
            if (Sv == null) {
                break missingId;
            }

            id = R.id.btnCamera;
            ImageView btnCamera = rootView.findViewById(id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btnPremium;
            ConstraintLayout btnPremium = rootView.findViewById(id);
            if (btnPremium == null) {
                break missingId;
            }

            id = R.id.btnSeeMore;
            TextView btnSeeMore = rootView.findViewById(id);
            if (btnSeeMore == null) {
                break missingId;
            }

            // The cast comes after the first four lookups. A root of the wrong type therefore
            // throws ClassCastException only if Sv, btnCamera, btnPremium and btnSeeMore were all
            // found.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.empty_list;
            LinearLayout emptyList = rootView.findViewById(id);
            if (emptyList == null) {
                break missingId;
            }

            id = R.id.gridViewPDF;
            RecyclerView gridViewPDF = rootView.findViewById(id);
            if (gridViewPDF == null) {
                break missingId;
            }

            id = R.id.gridviewlayout;
            LinearLayout gridviewlayout = rootView.findViewById(id);
            if (gridviewlayout == null) {
                break missingId;
            }

            id = R.id.layoutDashboard;
            LinearLayout layoutDashboard = rootView.findViewById(id);
            if (layoutDashboard == null) {
                break missingId;
            }

            id = R.id.layoutimages1;
            LinearLayout layoutimages1 = rootView.findViewById(id);
            if (layoutimages1 == null) {
                break missingId;
            }

            id = R.id.nv_dashboard;
            NavigationView nvDashboard = rootView.findViewById(id);
            if (nvDashboard == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ConstraintLayout progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.pullDownToRefresh;
            SwipeRefreshLayout pullDownToRefresh = rootView.findViewById(id);
            if (pullDownToRefresh == null) {
                break missingId;
            }

            id = R.id.recentlayout;
            LinearLayout recentlayout = rootView.findViewById(id);
            if (recentlayout == null) {
                break missingId;
            }

            id = R.id.rv_menus;
            RecyclerView rvMenus = rootView.findViewById(id);
            if (rvMenus == null) {
                break missingId;
            }

            id = R.id.topLayout;
            // Looked up as a plain View because only its presence is checked here; typed access to
            // its children comes from the nested binding.
            View topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }
            // Runs before tv1 and the later lookups, so any exception thrown by the nested bind
            // surfaces before those IDs are checked.
            IncludeSearchBinding binding_topLayout = IncludeSearchBinding.bind(topLayout);

            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            // The field name txtRecent comes from the ID txt_recent with its underscore removed.
            id = R.id.txt_recent;
            TextView txtRecent = rootView.findViewById(id);
            if (txtRecent == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded and the nested binding was created.
            return new ActivityMainBinding((DrawerLayout) rootView, Sv, btnCamera, btnPremium, btnSeeMore, drawerLayout,
                    emptyList, gridViewPDF, gridviewlayout, layoutDashboard, layoutimages1, nvDashboard, progressBar,
                    pullDownToRefresh, recentlayout, rvMenus, binding_topLayout, tv1, tv2, txtRecent);
        }
        // Example: if everything up to rv_menus resolves but topLayout is absent, id is
        // R.id.topLayout. The message then ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
