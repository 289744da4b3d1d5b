/*
 * Gives typed, non-null access to the views of the activity_language_translation layout, whose
 * root is a ConstraintLayout. The two inflate overloads inflate that layout and delegate to bind.
 * bind can also be called on a root view that was inflated elsewhere. bind looks up all fifteen
 * child views by ID in a fixed order and builds the binding only when every one is present. The
 * first absent ID is reported through a NullPointerException, so a caller never receives a binding
 * with a null field. Every field is final and set once, in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miveria.fastpdfcamerascanner.R;

public final class ActivityLanguageTranslationBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout. Unlike every public field here, it is not
     * located by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The capital letter from the layout ID Layoutselecttranslation_Language is kept as written;
     * only the underscore is dropped in the field name.
     */
    @NonNull
    public final LinearLayout LayoutselecttranslationLanguage;

    @NonNull
    public final ImageView btnCopy;

    @NonNull
    public final ImageView btnInformation;

    @NonNull
    public final ImageView btnLanguageDone;

    @NonNull
    public final ImageView btnRetake;

    @NonNull
    public final ImageView btnSelectlanguage;

    @NonNull
    public final ImageView btnShare;

    @NonNull
    public final ImageView btnSound;

    @NonNull
    public final ConstraintLayout layoutFeatures;

    @NonNull
    public final LinearLayout layoutFirst;

    /**
     * The name mirrors the layout ID textView5 exactly.
     */
    @NonNull
    public final TextView textView5;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final TextView txtLanguage;

    @NonNull
    public final TextView txtSelectLanguage;

    @NonNull
    public final TextView txtViewTranslation;

    /**
     * The parameter order matches the order in which bind performs its lookups, which is also the
     * order the fields are declared.
     */
    private ActivityLanguageTranslationBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout LayoutselecttranslationLanguage, @NonNull ImageView btnCopy,
            @NonNull ImageView btnInformation, @NonNull ImageView btnLanguageDone,
            @NonNull ImageView btnRetake, @NonNull ImageView btnSelectlanguage,
            @NonNull ImageView btnShare, @NonNull ImageView btnSound,
            @NonNull ConstraintLayout layoutFeatures, @NonNull LinearLayout layoutFirst,
            @NonNull TextView textView5, @NonNull ConstraintLayout topBar,
            @NonNull TextView txtLanguage, @NonNull TextView txtSelectLanguage,
            @NonNull TextView txtViewTranslation) {
        // Plain assignments with no copying or checks; the non-null guarantee rests entirely on
        // bind having checked each lookup.
        this.rootView = rootView;
        this.LayoutselecttranslationLanguage = LayoutselecttranslationLanguage;
        this.btnCopy = btnCopy;
        this.btnInformation = btnInformation;
        this.btnLanguageDone = btnLanguageDone;
        this.btnRetake = btnRetake;
        this.btnSelectlanguage = btnSelectlanguage;
        this.btnShare = btnShare;
        this.btnSound = btnSound;
        this.layoutFeatures = layoutFeatures;
        this.layoutFirst = layoutFirst;
        this.textView5 = textView5;
        this.topBar = topBar;
        this.txtLanguage = txtLanguage;
        this.txtSelectLanguage = txtSelectLanguage;
        this.txtViewTranslation = txtViewTranslation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that was inflated or passed to bind, not a copy.
        return rootView;
    }

    @NonNull
    public static ActivityLanguageTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent. The root gets no layout params from a container
        // and stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageTranslationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. Attachment is done by hand
        // afterwards, so bind always receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_language_translation, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here with a NullPointerException before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageTranslationBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Each lookup stores its ID in id first, so the labeled break can leave the block with
            // the offending ID still recorded.
            id = R.id.Layoutselecttranslation_Language;
            LinearLayout LayoutselecttranslationLanguage = rootView.findViewById(id);
            if (LayoutselecttranslationLanguage == null) {
                break missingId;
            }

            id = R.id.btnCopy;
            ImageView btnCopy = rootView.findViewById(id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btnInformation;
            ImageView btnInformation = rootView.findViewById(id);
            if (btnInformation == null) {
                break missingId;
            }

            id = R.id.btnLanguageDone;
            ImageView btnLanguageDone = rootView.findViewById(id);
            if (btnLanguageDone == null) {
                break missingId;
            }

            id = R.id.btnRetake;
            ImageView btnRetake = rootView.findViewById(id);
            if (btnRetake == null) {
                break missingId;
            }

            id = R.id.btnSelectlanguage;
            ImageView btnSelectlanguage = rootView.findViewById(id);
            if (btnSelectlanguage == null) {
                break missingId;
            }

            id = R.id.btnShare;
            ImageView btnShare = rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnSound;
            ImageView btnSound = rootView.findViewById(id);
            if (btnSound == null) {
                break missingId;
            }

            // layoutFeatures is looked up by ID and is a different view from the root, even though
            // both are ConstraintLayouts.
            id = R.id.layoutFeatures;
            ConstraintLayout layoutFeatures = rootView.findViewById(id);
            if (layoutFeatures == null) {
                break missingId;
            }

            id = R.id.layoutFirst;
            LinearLayout layoutFirst = rootView.findViewById(id);
            if (layoutFirst == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.topBar;
            ConstraintLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.txtLanguage;
            TextView txtLanguage = rootView.findViewById(id);
            if (txtLanguage == null) {
                break missingId;
            }

            id = R.id.txtSelectLanguage;
            TextView txtSelectLanguage = rootView.findViewById(id);
            if (txtSelectLanguage == null) {
                break missingId;
            }

            id = R.id.txtViewTranslation;
            TextView txtViewTranslation = rootView.findViewById(id);
            if (txtViewTranslation == null) {
                break missingId;
            }

            // The root cast happens only here, after all fifteen lookups. A root of the wrong type
            // therefore throws ClassCastException only when every child was found.
            return new ActivityLanguageTranslationBinding((ConstraintLayout) rootView, LayoutselecttranslationLanguage,
                    btnCopy, btnInformation, btnLanguageDone, btnRetake, btnSelectlanguage, btnShare, btnSound,
                    layoutFeatures, layoutFirst, textView5, topBar, txtLanguage, txtSelectLanguage,
                    txtViewTranslation);
        }
        // Example: if btnCopy and btnInformation resolve but btnLanguageDone does not, id equals
        // R.id.btnLanguageDone here. Its full resource name is then appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
