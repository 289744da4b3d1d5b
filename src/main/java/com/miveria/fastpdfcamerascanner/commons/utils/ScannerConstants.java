/*
 * Holds process-wide static state for the scan screens and supplies the list of translation
 * languages. The fields are plain public statics with no locking: one screen assigns an image, URI
 * or page list, and a later screen reads it, so the reader sees null unless a writer has run first
 * in the same process. multiBitmaps is a single list created when the class loads and changed in
 * place by whoever uses it. languageList pairs each flag drawable with a display name in a fixed
 * order.
 */
package com.miveria.fastpdfcamerascanner.commons.utils;

import android.graphics.Bitmap;
import android.net.Uri;

import com.miveria.fastpdfcamerascanner.R;
import com.miveria.fastpdfcamerascanner.commons.models.Language;

import java.util.ArrayList;

/**
 * Images shared between the scan screens (crop, filters, pages, translation) within the process.
 */
public class ScannerConstants {
    /**
     * One bitmap at a time for the whole process; it stays referenced, and so in memory, until a
     * caller overwrites it or sets it to null.
     */
    public static Bitmap selectedImageBitmap;
    /**
     * Starts null and has no default, so each reader must handle null.
     */
    public static Uri selectedImageUri;
    /**
     * A separate field from selectedImageUri, so assigning one leaves the other as it was.
     */
    public static Uri selectedIDCardImageUri;
    /**
     * The one String field; it starts non-null but is not final, so any screen can replace the
     * message for all later readers.
     */
    public static String imageError = "No image selected, please try again";
    /** The pages of the document being built, in order. */
    public static ArrayList<Bitmap> multiBitmaps = new ArrayList<>();

    /**
     * Translation targets. Each name must match a label in LanguageTranslationActivity's
     * language picker.
     */
    public static ArrayList<Language> languageList() {
        // Builds a new list on every call, so a caller may sort or remove entries without
        // affecting later calls; each call creates 104 fresh Language objects.
        ArrayList<Language> list = new ArrayList<>();
        // Entries are not in alphabetical order: French and German lead and Spanish comes last, so
        // an index into the list follows this order, not the order of the names.
        list.add(new Language(R.drawable.flag_french, "French"));
        list.add(new Language(R.drawable.flag_german, "German"));
        list.add(new Language(R.drawable.flag_afrikaans, "Afrikaans"));
        list.add(new Language(R.drawable.flag_albanian, "Albanian"));
        list.add(new Language(R.drawable.flag_amharic, "Amharic"));
        list.add(new Language(R.drawable.flag_arabic, "Arabic"));
        list.add(new Language(R.drawable.flag_armenian, "Armenian"));
        list.add(new Language(R.drawable.flag_assamese, "Assamese"));
        list.add(new Language(R.drawable.flag_azerbaijani, "Azerbaijani"));
        list.add(new Language(R.drawable.flag_bashkir, "Bashkir"));
        list.add(new Language(R.drawable.flag_basque, "Basque"));
        list.add(new Language(R.drawable.flag_belarusian, "Belarusian"));
        list.add(new Language(R.drawable.flag_bengali, "Bengali"));
        list.add(new Language(R.drawable.flag_bosnian, "Bosnian"));
        list.add(new Language(R.drawable.flag_bulgarian, "Bulgarian"));
        list.add(new Language(R.drawable.flag_burmese, "Burmese"));
        list.add(new Language(R.drawable.flag_catalan, "Catalan"));
        list.add(new Language(R.drawable.flag_cebuano, "Cebuano"));
        // Central_Khmer keeps its underscore, as do French_Canadian and Scottish_Gaelic, while the
        // two Chinese names use a space; each string has to stay exactly as the picker labels it.
        list.add(new Language(R.drawable.flag_central_khmer, "Central_Khmer"));
        list.add(new Language(R.drawable.flag_chinese_simplified, "Chinese Simplified"));
        list.add(new Language(R.drawable.flag_chinese_traditional, "Chinese Traditional"));
        list.add(new Language(R.drawable.flag_chuvash, "Chuvash"));
        list.add(new Language(R.drawable.flag_croatian, "Croatian"));
        list.add(new Language(R.drawable.flag_czech, "Czech"));
        list.add(new Language(R.drawable.flag_danish, "Danish"));
        list.add(new Language(R.drawable.flag_dari, "Dari"));
        list.add(new Language(R.drawable.flag_dutch, "Dutch"));
        list.add(new Language(R.drawable.flag_english, "English"));
        list.add(new Language(R.drawable.flag_esperanto, "Esperanto"));
        list.add(new Language(R.drawable.flag_estonian, "Estonian"));
        list.add(new Language(R.drawable.flag_finnish, "Finnish"));
        // A separate entry from French, with its own flag drawable.
        list.add(new Language(R.drawable.flag_french_canadian, "French_Canadian"));
        list.add(new Language(R.drawable.flag_galician, "Galician"));
        list.add(new Language(R.drawable.flag_georgian, "Georgian"));
        list.add(new Language(R.drawable.flag_greek, "Greek"));
        list.add(new Language(R.drawable.flag_gujrati, "Gujrati"));
        list.add(new Language(R.drawable.flag_hausa, "Hausa"));
        list.add(new Language(R.drawable.flag_haitian, "Haitian"));
        list.add(new Language(R.drawable.flag_hebrew, "Hebrew"));
        list.add(new Language(R.drawable.flag_hindi, "Hindi"));
        list.add(new Language(R.drawable.flag_hungarian, "Hungarian"));
        list.add(new Language(R.drawable.flag_icelandic, "Icelandic"));
        list.add(new Language(R.drawable.flag_iloko, "Iloko"));
        list.add(new Language(R.drawable.flag_indonesian, "Indonesian"));
        list.add(new Language(R.drawable.flag_irish, "Irish"));
        list.add(new Language(R.drawable.flag_italian, "Italian"));
        list.add(new Language(R.drawable.flag_japanese, "Japanese"));
        list.add(new Language(R.drawable.flag_javanese, "Javanese"));
        list.add(new Language(R.drawable.flag_kannada, "Kannada"));
        list.add(new Language(R.drawable.flag_kazakh, "Kazakh"));
        list.add(new Language(R.drawable.flag_korean, "Korean"));
        list.add(new Language(R.drawable.flag_kurdish, "Kurdish"));
        list.add(new Language(R.drawable.flag_kirghiz, "Kirghiz"));
        list.add(new Language(R.drawable.flag_latin, "Latin"));
        list.add(new Language(R.drawable.flag_latvian, "Latvian"));
        list.add(new Language(R.drawable.flag_luxembourgish, "Luxembourgish"));
        list.add(new Language(R.drawable.flag_lithuanian, "Lithuanian"));
        list.add(new Language(R.drawable.flag_malagasy, "Malagasy"));
        list.add(new Language(R.drawable.flag_macedonian, "Macedonian"));
        list.add(new Language(R.drawable.flag_malayalam, "Malayalam"));
        list.add(new Language(R.drawable.flag_mongolian, "Mongolian"));
        list.add(new Language(R.drawable.flag_marathi, "Marathi"));
        list.add(new Language(R.drawable.flag_malay, "Malay"));
        list.add(new Language(R.drawable.flag_nepali, "Nepali"));
        list.add(new Language(R.drawable.flag_newari, "Newari"));
        list.add(new Language(R.drawable.flag_norwegian, "Norwegian"));
        list.add(new Language(R.drawable.flag_oriya, "Oriya"));
        list.add(new Language(R.drawable.flag_panjabi, "Panjabi"));
        list.add(new Language(R.drawable.flag_persian, "Persian"));
        list.add(new Language(R.drawable.flag_polish, "Polish"));
        // Pashto and Pushto are two entries with two drawables, so both appear in the list.
        list.add(new Language(R.drawable.flag_pashto, "Pashto"));
        list.add(new Language(R.drawable.flag_pushto, "Pushto"));
        list.add(new Language(R.drawable.flag_portuguese, "Portuguese"));
        list.add(new Language(R.drawable.flag_quechua, "Quechua"));
        list.add(new Language(R.drawable.flag_romanian, "Romanian"));
        list.add(new Language(R.drawable.flag_russian, "Russian"));
        list.add(new Language(R.drawable.flag_sanskrit, "Sanskrit"));
        list.add(new Language(R.drawable.flag_sindhi, "Sindhi"));
        list.add(new Language(R.drawable.flag_sinhala, "Sinhala"));
        list.add(new Language(R.drawable.flag_slovak, "Slovak"));
        list.add(new Language(R.drawable.flag_slovenian, "Slovenian"));
        list.add(new Language(R.drawable.flag_somali, "Somali"));
        list.add(new Language(R.drawable.flag_serbian, "Serbian"));
        list.add(new Language(R.drawable.flag_sundanese, "Sundanese"));
        list.add(new Language(R.drawable.flag_swedish, "Swedish"));
        list.add(new Language(R.drawable.flag_swahili, "Swahili"));
        list.add(new Language(R.drawable.flag_tamil, "Tamil"));
        list.add(new Language(R.drawable.flag_telugu, "Telugu"));
        list.add(new Language(R.drawable.flag_tajik, "Tajik"));
        list.add(new Language(R.drawable.flag_thai, "Thai"));
        list.add(new Language(R.drawable.flag_turkmen, "Turkmen"));
        list.add(new Language(R.drawable.flag_tagalog, "Tagalog"));
        list.add(new Language(R.drawable.flag_turkish, "Turkish"));
        list.add(new Language(R.drawable.flag_tatar, "Tatar"));
        list.add(new Language(R.drawable.flag_uighur, "Uighur"));
        list.add(new Language(R.drawable.flag_ukrainian, "Ukrainian"));
        list.add(new Language(R.drawable.flag_urdu, "Urdu"));
        list.add(new Language(R.drawable.flag_uzbek, "Uzbek"));
        list.add(new Language(R.drawable.flag_vietnamese, "Vietnamese"));
        list.add(new Language(R.drawable.flag_welsh, "Welsh"));
        list.add(new Language(R.drawable.flag_yiddish, "Yiddish"));
        list.add(new Language(R.drawable.flag_yoruba, "Yoruba"));
        // Placed after Yoruba rather than in its alphabetical place.
        list.add(new Language(R.drawable.flag_scottish_gaelic, "Scottish_Gaelic"));
        // The last entry, at index 103.
        list.add(new Language(R.drawable.flag_spanish, "Spanish"));
        return list;
    }
}
