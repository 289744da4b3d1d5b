/*
 * Turns a scanned page into translated text and can read that text aloud. onCreate copies the
 * bitmap left in ScannerConstants, sends it to Amplify Predictions for text recognition, and then
 * for language detection. It then translates the recognised text into Destination_language and
 * shows the result in txtViewTranslation. The fields value, Source_language_From_code and
 * Destination_language carry state between these steps and the language dialog, which retranslates
 * the stored text without scanning again. Speech uses a Polly presigning client and a voices list,
 * both filled in a callback from initPollyClient, and plays through a MediaPlayer.
 * setupNewMediaPlayer swaps in a new player after every release, so the many mediaPlayer!! uses
 * depend on it having run in onCreate first.
 */
package com.miveria.fastpdfcamerascanner.ui.languagetranslation

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.services.polly.AmazonPollyPresigningClient
import com.amazonaws.services.polly.model.DescribeVoicesRequest
import com.amazonaws.services.polly.model.OutputFormat
import com.amazonaws.services.polly.model.SynthesizeSpeechPresignRequest
import com.amazonaws.services.polly.model.Voice
import com.amplifyframework.AmplifyException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.api.graphql.model.ModelMutation
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.Consumer
import com.amplifyframework.datastore.generated.model.UserDetails
import com.amplifyframework.predictions.PredictionsException
import com.amplifyframework.predictions.aws.AWSPredictionsPlugin
import com.amplifyframework.predictions.models.LanguageType
import com.amplifyframework.predictions.models.TextFormatType
import com.amplifyframework.predictions.result.IdentifyDocumentTextResult
import com.amplifyframework.predictions.result.TranslateTextResult
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.commons.adapter.SelectLanguageAdapter
import com.miveria.fastpdfcamerascanner.commons.interfaces.OnItemClickListener
import com.miveria.fastpdfcamerascanner.commons.models.Language
import com.miveria.fastpdfcamerascanner.commons.utils.PreferenceSetting
import com.miveria.fastpdfcamerascanner.commons.utils.ProgressUtil
import com.miveria.fastpdfcamerascanner.commons.utils.ScannerConstants
import com.miveria.fastpdfcamerascanner.commons.utils.UIUtil
import com.miveria.fastpdfcamerascanner.ui.dashboard.PremiumActivity
import com.miveria.fastpdfcamerascanner.ui.image_crop.ImageCropActivity

import java.io.IOException

import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

// Views of activity_language_translation and dialog_information_options, looked up by id.
private val LanguageTranslationActivity.btnSound get() = findViewById<ImageView>(R.id.btnSound)
private val LanguageTranslationActivity.btnCopy get() = findViewById<ImageView>(R.id.btnCopy)
private val LanguageTranslationActivity.btnShare get() = findViewById<ImageView>(R.id.btnShare)
private val LanguageTranslationActivity.btnRetake get() = findViewById<ImageView>(R.id.btnRetake)
private val LanguageTranslationActivity.btnLanguageDone get() = findViewById<ImageView>(R.id.btnLanguageDone)
private val LanguageTranslationActivity.btnInformation get() = findViewById<ImageView>(R.id.btnInformation)
/**
 * Each of these getters runs findViewById again on every access; nothing is cached, so each use
 * searches the activity's view tree.
 */
private val LanguageTranslationActivity.txtViewTranslation get() = findViewById<TextView>(R.id.txtViewTranslation)
private val LanguageTranslationActivity.txtSelectLanguage get() = findViewById<TextView>(R.id.txtSelectLanguage)
private val LanguageTranslationActivity.LayoutselecttranslationLanguage get() = findViewById<View>(R.id.Layoutselecttranslation_Language)
/**
 * These two search the given view rather than the activity, so they only find their targets when
 * called on the root inflated from dialog_information_options.
 */
private val View.ListViewTranslatedlanguage get() = findViewById<ListView>(R.id.ListViewTranslatedlanguage)
private val View.btncloseLanguageInformation get() = findViewById<ImageView>(R.id.btncloseLanguageInformation)

class LanguageTranslationActivity : AppCompatActivity() {
    // The bitmap taken from ScannerConstants.selectedImageBitmap; null when that static value was
    // null.
    private var originalImage: Bitmap? = null
    // A mutable ARGB_8888 copy of originalImage, and the bitmap actually passed to text
    // recognition.
    private var filteredImage: Bitmap? = null
    // The countryLanguage of the last item tapped in the language dialog; it is matched by exact
    // string against the table in openLanguageAlert.
    var selectedLanguageName: String? = null
    var Set_Source_language_TextView: String? = null
    private var languageTextClipboard: ClipboardManager? = null
    private var languageTextClip: ClipData? = null
    // UNKNOWN until language detection has run.
    var  Source_language_From_code: LanguageType = LanguageType.UNKNOWN
    // lateinit, so it must be set before onResume reads it; onCreate assigns ENGLISH before any
    // code that reads it.
    lateinit var Destination_language:LanguageType
    // Created in onCreate before detectTextFromImage runs; it is shown before each recognition or
    // translation and hidden by their result and error callbacks.
    lateinit var loader: ProgressUtil
    // Display-only list for the information dialog; the language picker takes its entries from
    // ScannerConstants.languageList() instead.
    val supportedlanguages=arrayOf("Afrikaans","Bosnian","Catalan","Czech","Croatian","Dutch","English","Estonian","Finnish","French","German","Hausa","Hungarian", "Icelandic", "Indonesian","Italian",
                        "Lithuanian","Latvia","Malay","Norwegian", "Polish", "Portuguese","Romanian", "Spanish", "Slovak", "Slovenian", "Somali", "Swahili","Swedish", "Tagalog","Turkish","Vietnamese","Welsh","")
    // Replaced with a new instance by setupNewMediaPlayer after each release, so it is non-null
    // from onCreate onward and the listeners dereference it with !!.
    var mediaPlayer: MediaPlayer? = null
    // Null until the AWSMobileClient initialize callback succeeds; playVoice returns early while
    // it is null.
    private var client: AmazonPollyPresigningClient? = null
    // Null until describeVoices succeeds; both the voice matching in openLanguageAlert and
    // playVoice index into it.
    private var voices: List<Voice>? = null
    // Sent as dateTime in both UserDetails mutations and saved to preferences when a mutation
    // returns data.
    var translateDateTime: String = ""
    internal val TAG = "PollyDemo"
    var language: String = ""
    // The full recognised text, kept so that picking a new target language can retranslate it
    // without running recognition again.
    var value: String = ""
    var finaldetectedtext: String = ""
    // Index into voices used by playVoice; it starts at 2 and changes only when a voice matches
    // the chosen target language.
    var position: Int = 2

    // The order of steps matters: views and defaults first, then Amplify setup, loader, Polly and
    // player, then recognition, and the listeners last.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_translation)
        window.statusBarColor = Color.TRANSPARENT
        // English is the default target, so the first translation after detection is into English,
        // and onResume labels it as such.
        Destination_language = LanguageType.ENGLISH

        // A predictions plugin already being registered means an earlier visit in this process has
        // configured Amplify, so the plugins are added and configure runs only when none is there.
        if (Amplify.Predictions.plugins.size==0){
            try {
                Amplify.addPlugin(AWSCognitoAuthPlugin())
                Amplify.addPlugin(AWSPredictionsPlugin())
                Amplify.addPlugin(AWSApiPlugin())
                Amplify.configure(applicationContext)
                Log.i("MyAmplifyApp", "Initialized Amplify")
            } catch (error: AmplifyException) {
                Log.e("MyAmplifyApp", "Could not initialize Amplify", error)
            }
        }

        // Must exist before detectTextFromImage, which calls loader.show.
        loader = ProgressUtil(this)
        // Returns before the voices are known; client and voices are filled later inside the
        // initialize callback.
        initPollyClient()
        // Creates the first player, which the sound, language and back handlers all dereference
        // with !!.
        setupNewMediaPlayer()
        btnSound.isEnabled = true
        btnSound.isClickable = true

        // Checks the three subscription lengths; billingProcessor must already be set elsewhere,
        // or the !! throws here.
        if (UIUtil.billingProcessor!!.isSubscribed(UIUtil.ONE_MONTH_SUBSCRIPTOIN) || UIUtil.billingProcessor!!.isSubscribed(
                UIUtil.SIX_MONTH_SUBSCRIPTOIN
            ) || UIUtil.billingProcessor!!.isSubscribed(UIUtil.TWELVE_MONTH_SUBSCRIPTOIN)
        ) {
            btnCopy.setImageResource(R.drawable.ic_copy)
            btnShare.setImageResource(R.drawable.ic_share1)

        } else {
            btnCopy.setImageResource(R.drawable.ic_copy)
            btnShare.setImageResource(R.drawable.ic_share1)
        }

        languageTextClipboard = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        txtViewTranslation.movementMethod = ScrollingMovementMethod()

        originalImage = ScannerConstants.selectedImageBitmap
        // Copying leaves the shared bitmap unchanged; with a null originalImage the safe call
        // gives null here.
        filteredImage = originalImage?.copy(Bitmap.Config.ARGB_8888, true)

        // A null filteredImage throws at the !!, and the exception is caught here, so the screen
        // opens with no recognition run and the loader never shown.
        try {
            detectTextFromImage(filteredImage!!)
        } catch (e: NullPointerException) {
            println("Problem in detectPDF function under LanguageTranslationActivity.t$e")
        }
        // Recognition is asynchronous, so listeners are attached while it is still running; a tap
        // before it finishes acts on the current empty text.
        myListeners()

    }

    // Attaches every click handler; each handler that leaves the screen, shares text or changes
    // audio calls stopPlaying first, so no speech keeps playing afterwards.
    private fun myListeners() {
        // Retake and Done both go to ImageCropActivity and close this screen.
        btnRetake.setOnClickListener {
            stopPlaying()
            startActivity(Intent(this, ImageCropActivity::class.java))
            finish()
        }

        btnLanguageDone.setOnClickListener {
            stopPlaying()
            startActivity(Intent(this, ImageCropActivity::class.java))
            finish()
        }
        // Opens a dialog that lists supportedlanguages, built from a fresh inflate on each tap.
        btnInformation.setOnClickListener {

            val dialogViewInformation = LayoutInflater.from(this).inflate(
                R.layout.dialog_information_options,
                null
            )


            val builder =
                AlertDialog.Builder(this)
            builder.setView(dialogViewInformation)
            var alertDialog: AlertDialog? = null
            alertDialog = builder.create()
            // A transparent window background lets the inflated layout's own shape and corners
            // show.
            alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val adapter = ArrayAdapter<String>(this,R.layout.language_list,R.id.textView,supportedlanguages)

            alertDialog!!.show()
            dialogViewInformation.ListViewTranslatedlanguage.adapter=adapter

            // The close icon inside the dialog dismisses it; the dialog keeps no other state.
            dialogViewInformation.btncloseLanguageInformation.setOnClickListener {
                alertDialog?.dismiss()
            }

        }
        // Shares whatever txtViewTranslation holds right now as plain text through the system
        // chooser, with a fixed subject line.
        btnShare.setOnClickListener {
            stopPlaying()
            val text: String = txtViewTranslation.text.toString()
            val sharingIntent = Intent(android.content.Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            val shareSubHere = "Subject Here"
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubHere)
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(sharingIntent, "Share text via"))
        }
        btnCopy.setOnClickListener {

            // Copies only non-empty text, so an empty view shows no toast and leaves the clipboard
            // unchanged.
            if (txtViewTranslation.text.toString().isNotEmpty()) {
                Toast.makeText(this@LanguageTranslationActivity, "Copied to Clipboard", Toast.LENGTH_SHORT).show()
                val clipboard: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("label", txtViewTranslation.text.toString())
                clipboard.setPrimaryClip(clip)
            }
        }

        btnSound.setOnClickListener {
            Log.e("Sound", "1")
            // A second tap while audio plays stops it, releases it and swaps in a fresh player.
            // Otherwise the current translation is synthesised and played.
            if (mediaPlayer!!.isPlaying) {
                // stop, reset, then release; after release this object cannot be reused, which is
                // why a new player is created below before the next mediaPlayer!! use.
                mediaPlayer!!.stop()
                mediaPlayer!!.reset()
                mediaPlayer!!.release()
                Log.e("Sound", "2")
                // Returns the icon to the idle speaker that playVoice replaced with the mute icon.
                btnSound.setImageResource(R.drawable.ic_speaker)
                setupNewMediaPlayer()
                Log.e("Sound", "3")
            } else {
                playVoice()
                Log.e("Sound", "4")
            }
        }
        // Tapping the target-language row opens the picker dialog.
        LayoutselecttranslationLanguage.setOnClickListener {
            openLanguageAlert()
        }



    }

    // Shows a RecyclerView of languages in a dialog. A tap stops audio, maps the name to a
    // LanguageType, retranslates value, refreshes the label and picks a Polly voice for the new
    // target.
    private fun openLanguageAlert() {
        try {
            val inflater = LayoutInflater.from(this)
            val dialogView: View =
                inflater.inflate(R.layout.select_language_layout, null)
            val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
            dialogBuilder.setView(dialogView)
            val recyclerView =
                dialogView.findViewById<RecyclerView>(R.id.selectLanguageRecyclerView)
            dialogBuilder.setCancelable(true)
            val alertDialog = dialogBuilder.create()
            // The window is non-null once create has run; a transparent background lets the
            // layout's own shape show.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A failed show is only printed, and the list is still attached to the unshown dialog.
            try {
                alertDialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            recyclerView.layoutManager =
                LinearLayoutManager(this)
            recyclerView.adapter =
                SelectLanguageAdapter(this, ScannerConstants.languageList(), object : OnItemClickListener {
                    override fun onItemClick(item: Language) {
                    alertDialog.dismiss()
                    // Stops only a playing player, so an idle one is kept rather than replaced.
                    if (mediaPlayer!!.isPlaying){
                        stopPlaying()

                    }
                    selectedLanguageName = item?.countryLanguage



                    // Exact, case-sensitive name match. For example "Spanish" sets SPANISH and
                    // "Panjabi" sets PUNJABI, while a name with no branch leaves the previous
                    // target in place, and the text is retranslated into that target.
                    when (selectedLanguageName) {
                        "French" -> Destination_language = LanguageType.FRENCH
                        "German" -> Destination_language = LanguageType.GERMAN
                        "Afrikaans" -> Destination_language = LanguageType.AFRIKAANS
                        "Albanian" -> Destination_language = LanguageType.ALBANIAN
                        "Amharic" -> Destination_language = LanguageType.AMHARIC
                        "Arabic" -> Destination_language = LanguageType.ARABIC
                        "Armenian" -> Destination_language = LanguageType.ARMENIAN
                        "Assamese" -> Destination_language = LanguageType.ASSAMESE
                        "Azerbaijani" -> Destination_language = LanguageType.AZERBAIJANI
                        "Bashkir" -> Destination_language = LanguageType.BASHKIR
                        "Basque" -> Destination_language = LanguageType.BASQUE
                        "Belarusian" -> Destination_language = LanguageType.BELARUSIAN
                        "Bengali" -> Destination_language = LanguageType.BENGALI
                        "Bosnian" -> Destination_language = LanguageType.BOSNIAN
                        "Bulgarian" -> Destination_language = LanguageType.BULGARIAN
                        "Burmese" -> Destination_language = LanguageType.BURMESE
                        "Catalan" -> Destination_language = LanguageType.CATALAN
                        "Cebuano" -> Destination_language = LanguageType.CEBUANO
                        "Central_Khmer" -> Destination_language = LanguageType.CENTRAL_KHMER
                        "Chinese Simplified" -> Destination_language = LanguageType.CHINESE_SIMPLIFIED
                        "Chinese Traditional" -> Destination_language = LanguageType.CHINESE_TRADITIONAL
                        "Chuvash" -> Destination_language = LanguageType.CHUVASH
                        "Croatian" -> Destination_language = LanguageType.CROATIAN
                        "Czech" -> Destination_language = LanguageType.CZECH
                        "Danish" -> Destination_language = LanguageType.DANISH
                        "Dari" -> Destination_language = LanguageType.DARI
                        "Dutch" -> Destination_language = LanguageType.DUTCH
                        "English" -> Destination_language = LanguageType.ENGLISH
                        "Esperanto" -> Destination_language = LanguageType.ESPERANTO
                        "Estonian" -> Destination_language = LanguageType.ESTONIAN
                        "Finnish" -> Destination_language = LanguageType.FINNISH
                        "French_Canadian" -> Destination_language = LanguageType.FRENCH_CANADIAN
                        "Galician" -> Destination_language = LanguageType.GALICIAN
                        "Georgian" -> Destination_language = LanguageType.GEORGIAN
                        "Greek" -> Destination_language = LanguageType.GREEK
                        "Gujrati" -> Destination_language = LanguageType.GUJARATI
                        "Hausa" -> Destination_language = LanguageType.HAUSA
                        "Haitian" -> Destination_language = LanguageType.HAITIAN
                        "Hebrew" -> Destination_language = LanguageType.HEBREW
                        "Hindi" -> Destination_language = LanguageType.HINDI
                        "Hungarian" -> Destination_language = LanguageType.HUNGARIAN
                        "Icelandic" -> Destination_language = LanguageType.ICELANDIC
                        "Iloko" -> Destination_language = LanguageType.ILOKO
                        "Indonesian" -> Destination_language = LanguageType.INDONESIAN
                        "Irish" -> Destination_language = LanguageType.IRISH
                        "Italian" -> Destination_language = LanguageType.ITALIAN
                        "Japanese" -> Destination_language = LanguageType.JAPANESE
                        "Javanese" -> Destination_language = LanguageType.JAVANESE
                        "Kannada" -> Destination_language = LanguageType.KANNADA
                        "Kazakh" -> Destination_language = LanguageType.KAZAKH
                        "Korean" -> Destination_language = LanguageType.KOREAN
                        "Kurdish" -> Destination_language = LanguageType.KURDISH
                        "Kirghiz" -> Destination_language = LanguageType.KIRGHIZ
                        "Latin" -> Destination_language = LanguageType.LATIN
                        "Latvian" -> Destination_language = LanguageType.LATVIAN
                        "Luxembourgish" -> Destination_language = LanguageType.LUXEMBOURGISH
                        "Lithuanian" -> Destination_language = LanguageType.LITHUANIAN
                        "Malagasy" -> Destination_language = LanguageType.MALAGASY
                        "Macedonian" -> Destination_language = LanguageType.MACEDONIAN
                        "Malayalam" -> Destination_language = LanguageType.MALAYALAM
                        "Mongolian" -> Destination_language = LanguageType.MONGOLIAN
                        "Marathi" -> Destination_language = LanguageType.MARATHI
                        "Malay" -> Destination_language = LanguageType.MALAY
                        "Nepali" -> Destination_language = LanguageType.NEPALI
                        "Newari" -> Destination_language = LanguageType.NEWARI
                        "Norwegian" -> Destination_language = LanguageType.NORWEGIAN
                        "Oriya" -> Destination_language = LanguageType.ORIYA
                        "Panjabi" -> Destination_language = LanguageType.PUNJABI
                        "Persian" -> Destination_language = LanguageType.PERSIAN
                        "Polish" -> Destination_language = LanguageType.POLISH
                        "Pashto" -> Destination_language = LanguageType.PASHTO
                        "Pushto" -> Destination_language = LanguageType.PUSHTO
                        "Portuguese" -> Destination_language = LanguageType.PORTUGUESE
                        "Quechua" -> Destination_language = LanguageType.QUECHUA
                        "Romanian" -> Destination_language = LanguageType.ROMANIAN
                        "Russian" -> Destination_language = LanguageType.RUSSIAN
                        "Sanskrit" -> Destination_language = LanguageType.SANSKRIT
                        "Sindhi" -> Destination_language = LanguageType.SINDHI
                        "Sinhala" -> Destination_language = LanguageType.SINHALA
                        "Slovak" -> Destination_language = LanguageType.SLOVAK
                        "Slovenian" -> Destination_language = LanguageType.SLOVENIAN
                        "Somali" -> Destination_language = LanguageType.SOMALI
                        "Serbian" -> Destination_language = LanguageType.SERBIAN
                        "Sundanese" -> Destination_language = LanguageType.SUNDANESE
                        "Swedish" -> Destination_language = LanguageType.SWEDISH
                        "Swahili" -> Destination_language = LanguageType.SWAHILI
                        "Tamil" -> Destination_language = LanguageType.TAMIL
                        "Telugu" -> Destination_language = LanguageType.TELUGU
                        "Tajik" -> Destination_language = LanguageType.TAJIK
                        "Thai" -> Destination_language = LanguageType.THAI
                        "Turkmen" -> Destination_language = LanguageType.TURKMEN
                        "Tagalog" -> Destination_language = LanguageType.TAGALOG
                        "Turkish" -> Destination_language = LanguageType.TURKISH
                        "Tatar" -> Destination_language = LanguageType.TATAR
                        "Uighur" -> Destination_language = LanguageType.UIGHUR
                        "Ukrainian" -> Destination_language = LanguageType.UKRAINIAN
                        "Urdu" -> Destination_language = LanguageType.URDU
                        "Uzbek" -> Destination_language = LanguageType.UZBEK
                        "Vietnamese" -> Destination_language = LanguageType.VIETNAMESE
                        "Welsh" -> Destination_language = LanguageType.WELSH
                        "Yiddish" -> Destination_language = LanguageType.YIDDISH
                        "Yoruba" -> Destination_language = LanguageType.YORUBA
                        "Scottish_Gaelic" -> Destination_language = LanguageType.SCOTTISH_GAELIC
                        "Unknown" -> Destination_language = LanguageType.UNKNOWN
                        "Spanish" -> Destination_language = LanguageType.SPANISH
                    }
                    // Hidden again by the success or error callback of translateTextAmplify.
                    loader.show()
                    // Retranslates the stored recognised text; the source stays whatever detection
                    // set, or UNKNOWN if detection never finished.
                    translateTextAmplify(value)
                    // Called here directly to rerun the label update in onResume, so
                    // txtSelectLanguage shows the new target at once.
                    onResume()
                    // voices is filled by initPollyClient; while it is null (Polly not reached) the
                    // scan is skipped and the button keeps its state. Voices are scanned
                    // in order: each non-match disables the sound button, and the first voice
                    // whose languageName contains the target's text (case-insensitive) re-enables
                    // it, sets position and stops the scan. If none matches, the button ends
                    // disabled and position keeps its old value.
                    for (i in 0 until (voices?.size ?: 0)) {
                        // The enum name is lowercased and looked for inside the voice's
                        // languageName. For example FRENCH gives "french", which matches a
                        // languageName containing "French".
                        if (voices!![i].languageName.toLowerCase()
                                .contains(Destination_language.toString().toLowerCase())) {
                            btnSound.setImageResource(R.drawable.ic_speaking)
                            btnSound.isEnabled=true
                            btnSound.isClickable=true
                            position=i
                            // Keep the first matching voice so later voices do not disable the button again
                            break

                        }
                        else {
                            btnSound.isEnabled=false
                            btnSound.isClickable=false
                            btnSound.setImageResource(R.drawable.ic_speaker_not_available)

                        }
                    }
                    }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Shows a cancelable dialog from premium_dialog_box whose button opens PremiumActivity; the
    // dialog itself stays open after that button is tapped.
    private fun showPremiumDialog() {
        val alertadd = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.premium_dialog_box, null)
        alertadd.setView(view)
        val dialog = alertadd.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)
        dialog!!.show()

        // The button is looked up in the inflated view after show, and the view is the same one
        // passed to setView.
        val btnpremiumPopup = view.findViewById<AppCompatButton>(R.id.btn_premiumscreen)
        btnpremiumPopup.setOnClickListener(

            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(this@LanguageTranslationActivity, PremiumActivity::class.java))
                }
            }
        )
    }

    // The first step of the pipeline: recognise text, then detect its language, then translate.
    // Each stage starts only from the success callback of the stage before, and any failure hides
    // the loader and stops the chain.
    private fun detectTextFromImage(image: Bitmap) {
        Log.d("crash image", "1")
        try {
            // A failure to show the loader is only printed, so recognition still runs.
            loader.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Amplify.Predictions.identify(
            TextFormatType.ALL, image,
            { result ->
                val identifyResult = result as IdentifyDocumentTextResult
                // Stored in the field, not a local, because openLanguageAlert later retranslates
                // this same text.
                value = identifyResult.fullText
                // Detect the language of the recognised text before translating it
                Amplify.Predictions.interpret(
                    value,
                    { interpretResult ->
                        setSourceLanguageFromCode(interpretResult.language?.value?.languageCode ?: "Unknown")
                        // Source_language_From_code is only assigned by
                        // setSourceLanguageFromCode; before this detection step it is UNKNOWN.
                        translateTextAmplify(value)
                    },
                    { error ->
                        Log.e("MyAmplifyApp", "Language detection failed", error)
                        // On a detection failure the loader is hidden and no translation runs, so
                        // the text view keeps its earlier contents.
                        loader.hide()
                    })
            },
            { error ->
                Log.e("MyAmplifyApp", "Text detection failed", error)
                // A recognition failure likewise ends the chain with the loader hidden and value
                // unchanged.
                loader.hide()
            }
        )
    }
    // Sends an update for the UserDetails record whose id is the device uid, marking it as not
    // purchased with an empty email. translateDateTime is saved locally only when the response
    // carries data.
    internal fun updateDataInUserDetailTable(){

        val userDetails = UserDetails
            .builder()
            .deviceUid(UIUtil.deviceUid)
            .dateTime(translateDateTime)
            .email("")
            .isPurchase("false")
            .id(UIUtil.deviceUid)
            .build()

        // Asynchronous; a failure is only logged and local preferences stay unchanged.
        Amplify.API.mutate(
            ModelMutation.update(userDetails),
            { response ->
                try {
                    // A response without data leaves the stored date unchanged.
                    if (response.data != null)
                    {
                        PreferenceSetting.setTranslateDateTime(this,translateDateTime)
                    }
                }
                catch (exc: Exception){
                    exc.printStackTrace()
                }
            },
            { error -> Log.e("MyAmplifyApp", "Update failed", error) }
        )
    }
    // Creates a UserDetails record with the same fields but no id set here. On success both the id
    // returned in the response and translateDateTime are saved to preferences.
    internal fun addDataInUserDetailTable(){
        val userDetails = UserDetails
            .builder()
            .deviceUid(UIUtil.deviceUid)
            .dateTime(translateDateTime)
            .email("")
            .isPurchase("false")
            .build()


        Amplify.API.mutate(
            ModelMutation.create(userDetails),
            { response ->
                try {
                    if (response.data != null)
                    {
                        // The id comes from the response, so later code reading the stored user id
                        // gets the record the backend saved.
                        PreferenceSetting.setUserId(this,response.data.id)
                        PreferenceSetting.setTranslateDateTime(this,translateDateTime)
                    }
                }
                catch (exc: Exception){
                    // An exception from the preference writes is printed and otherwise ignored.
                    exc.printStackTrace()
                }
            },
            { error -> Log.e("MyAmplifyApp", "Create failed", error) }
        )
    }

    // Turns a detected language code into the source LanguageType used by translateTextAmplify.
    internal fun setSourceLanguageFromCode(sourceLanguageCode: String){

        // Exact, case-sensitive match. For example "zh-TW" gives CHINESE_TRADITIONAL, "zh" gives
        // CHINESE_SIMPLIFIED, and "fa-AF" gives DARI, while "Unknown" and any unlisted code such
        // as "EN" fall to UNKNOWN.
        when(sourceLanguageCode){
            "en" -> Source_language_From_code = LanguageType.ENGLISH
            "zh" -> Source_language_From_code = LanguageType.CHINESE_SIMPLIFIED
            "zh-TW" -> Source_language_From_code = LanguageType.CHINESE_TRADITIONAL
            "es" -> Source_language_From_code = LanguageType.SPANISH
            "it" -> Source_language_From_code = LanguageType.ITALIAN
            "ru" -> Source_language_From_code = LanguageType.RUSSIAN
            "is" -> Source_language_From_code = LanguageType.ICELANDIC
            "fa" -> Source_language_From_code = LanguageType.PERSIAN
            "fr" -> Source_language_From_code = LanguageType.FRENCH
            "fr-CA" -> Source_language_From_code = LanguageType.FRENCH_CANADIAN
            "de" -> Source_language_From_code = LanguageType.GERMAN
            "Unknown" -> Source_language_From_code = LanguageType.UNKNOWN
            "am" -> Source_language_From_code = LanguageType.AMHARIC
            "ht" -> Source_language_From_code = LanguageType.HAITIAN
            "ceb" -> Source_language_From_code = LanguageType.CEBUANO
            "hi" -> Source_language_From_code = LanguageType.HINDI
            "ms" -> Source_language_From_code = LanguageType.MALAY
            "la" -> Source_language_From_code = LanguageType.LATIN
            "lv" -> Source_language_From_code = LanguageType.LATVIAN
            "or" -> Source_language_From_code = LanguageType.ORIYA
            "te" -> Source_language_From_code = LanguageType.TELUGU
            "tg" -> Source_language_From_code = LanguageType.TAJIK
            "ur" -> Source_language_From_code = LanguageType.URDU
            "uz" -> Source_language_From_code = LanguageType.UZBEK
            "hy" -> Source_language_From_code = LanguageType.ARMENIAN
            "sl" -> Source_language_From_code = LanguageType.SLOVENIAN
            "yo" -> Source_language_From_code = LanguageType.YORUBA
            "gd" -> Source_language_From_code = LanguageType.SCOTTISH_GAELIC
            "jv" -> Source_language_From_code = LanguageType.JAVANESE
            "pa" -> Source_language_From_code = LanguageType.PUNJABI
            "sw" -> Source_language_From_code = LanguageType.SWAHILI
            "ga" -> Source_language_From_code = LanguageType.IRISH
            "be" -> Source_language_From_code = LanguageType.BELARUSIAN
            "ug" -> Source_language_From_code = LanguageType.UIGHUR
            "af" -> Source_language_From_code = LanguageType.AFRIKAANS
            "tt" -> Source_language_From_code = LanguageType.TATAR
            "bs" -> Source_language_From_code = LanguageType.BOSNIAN
            "bg" -> Source_language_From_code = LanguageType.BULGARIAN
            "eo" -> Source_language_From_code = LanguageType.ESPERANTO
            "bn" -> Source_language_From_code = LanguageType.BENGALI
            "yi" -> Source_language_From_code = LanguageType.YIDDISH
            "ku" -> Source_language_From_code = LanguageType.KURDISH
            "sa" -> Source_language_From_code = LanguageType.SANSKRIT
            "ps" -> Source_language_From_code = LanguageType.PASHTO
            "ps" -> Source_language_From_code = LanguageType.PUSHTO
            "ro" -> Source_language_From_code = LanguageType.ROMANIAN
            "cs" -> Source_language_From_code = LanguageType.CZECH
            "th" -> Source_language_From_code = LanguageType.THAI
            "vi" -> Source_language_From_code = LanguageType.VIETNAMESE
            "hu" -> Source_language_From_code = LanguageType.HUNGARIAN
            "az" -> Source_language_From_code = LanguageType.AZERBAIJANI
            "no" -> Source_language_From_code = LanguageType.NORWEGIAN
            "fa-AF" -> Source_language_From_code = LanguageType.DARI
            "pt" -> Source_language_From_code = LanguageType.PORTUGUESE
            "fi" -> Source_language_From_code = LanguageType.FINNISH
            "lb" -> Source_language_From_code = LanguageType.LUXEMBOURGISH
            "ka" -> Source_language_From_code = LanguageType.GEORGIAN
            "nl" -> Source_language_From_code = LanguageType.DUTCH
            "si" -> Source_language_From_code = LanguageType.SINHALA
            "qu" -> Source_language_From_code = LanguageType.QUECHUA
            "ilo" -> Source_language_From_code = LanguageType.ILOKO
            "ta" -> Source_language_From_code = LanguageType.TAMIL
            "et" -> Source_language_From_code = LanguageType.ESTONIAN
            "ar" -> Source_language_From_code = LanguageType.ARABIC
            "hr" -> Source_language_From_code = LanguageType.CROATIAN
            "sq" -> Source_language_From_code = LanguageType.ALBANIAN
            "ko" -> Source_language_From_code = LanguageType.KOREAN
            "he" -> Source_language_From_code = LanguageType.HEBREW
            "km" -> Source_language_From_code = LanguageType.CENTRAL_KHMER
            "ky" -> Source_language_From_code = LanguageType.KIRGHIZ
            "ha" -> Source_language_From_code = LanguageType.HAUSA
            "my" -> Source_language_From_code = LanguageType.BURMESE
            "as" -> Source_language_From_code = LanguageType.ASSAMESE
            "sd" -> Source_language_From_code = LanguageType.SINDHI
            "mr" -> Source_language_From_code = LanguageType.MARATHI
            "mk" -> Source_language_From_code = LanguageType.MACEDONIAN
            "uk" -> Source_language_From_code = LanguageType.UKRAINIAN
            "so" -> Source_language_From_code = LanguageType.SOMALI
            "cv" -> Source_language_From_code = LanguageType.CHUVASH
            "kn" -> Source_language_From_code = LanguageType.KANNADA
            "eu" -> Source_language_From_code = LanguageType.BASQUE
            "mg" -> Source_language_From_code = LanguageType.MALAGASY
            "gl" -> Source_language_From_code = LanguageType.GALICIAN
            "kk" -> Source_language_From_code = LanguageType.KAZAKH
            "gu" -> Source_language_From_code = LanguageType.GUJARATI
            "tl" -> Source_language_From_code = LanguageType.TAGALOG
            "el" -> Source_language_From_code = LanguageType.GREEK
            "mn" -> Source_language_From_code = LanguageType.MONGOLIAN
            "ba" -> Source_language_From_code = LanguageType.BASHKIR
            "ca" -> Source_language_From_code = LanguageType.CATALAN
            "cy" -> Source_language_From_code = LanguageType.WELSH
            "da" -> Source_language_From_code = LanguageType.DANISH
            "id" -> Source_language_From_code = LanguageType.INDONESIAN
            "ja" -> Source_language_From_code = LanguageType.JAPANESE
            "lt" -> Source_language_From_code = LanguageType.LITHUANIAN
            "ml" -> Source_language_From_code = LanguageType.MALAYALAM
            "ne" -> Source_language_From_code = LanguageType.NEPALI
            "new" -> Source_language_From_code = LanguageType.NEWARI
            "pl" -> Source_language_From_code = LanguageType.POLISH
            "sk" -> Source_language_From_code = LanguageType.SLOVAK
            "sr" -> Source_language_From_code = LanguageType.SERBIAN
            "su" -> Source_language_From_code = LanguageType.SUNDANESE
            "sv" -> Source_language_From_code = LanguageType.SWEDISH
            "tk" -> Source_language_From_code = LanguageType.TURKMEN
            "tr" -> Source_language_From_code = LanguageType.TURKISH
            else -> Source_language_From_code = LanguageType.UNKNOWN



        }



    }

   // Translates from Source_language_From_code to Destination_language. The source is UNKNOWN
   // until detection has finished.
   fun translateTextAmplify(text: String) {

        // Translation callbacks arrive off the main thread, so the text view update and loader
        // hide are posted with runOnUiThread.
        val consumer =
            Consumer<TranslateTextResult> { result ->
                Log.i("MyAmplifyApp", "Translated: " + result.translatedText)
                runOnUiThread {
                    txtViewTranslation.text = result.translatedText
                    loader.hide()
                }
            }
        // Uses the field values as they are at call time, so a target chosen later needs another
        // call to take effect.
        Amplify.Predictions.translateText(
            text,
            Source_language_From_code,
            Destination_language, consumer,
            Consumer<PredictionsException> { error ->
                Log.e("MyAmplifyApp", "Translation failed", error)
                // On failure the loader is hidden and txtViewTranslation keeps its previous text.
                loader.hide()
            })


    }
    // Starts AWSMobileClient, then in its success callback builds the presigning client and
    // fetches the voice list once. The method itself returns before either is ready.
    private fun initPollyClient() {
        AWSMobileClient.getInstance().initialize(this, object : Callback<UserStateDetails> {
            override fun onResult(result: UserStateDetails) {
                // Create the AmazonPollyPresigningClient using the AWS Mobile Client credentials.
                client = AmazonPollyPresigningClient(AWSMobileClient.getInstance())
                Log.d(TAG, "onResult: Created polly pre-signing client")
                // Request the voices list
                if (voices == null) {
                    // Create describe voices request.
                    val describeVoicesRequest = DescribeVoicesRequest()
                    try {
                        // Synchronously ask the Polly Service to describe available TTS voices.
                        val describeVoicesResult = client!!.describeVoices(describeVoicesRequest)
                        voices = describeVoicesResult.voices
                        Log.i(TAG, "Available Polly voices: " + voices)

                    } catch (e: RuntimeException) {
                        Log.e(TAG, "Unable to get available voices.", e)
                    }

                }
            }
            // Initialization errors are only logged; client stays null and every sound tap returns
            // at once.
            override fun onError(e: Exception) {
                Log.e(TAG, "onError: Initialization error", e)
            }
        })
    }
    // Installs a fresh idle player with its listeners; every path that releases a player calls
    // this so mediaPlayer never points at a released object.
    fun setupNewMediaPlayer() {
        mediaPlayer = MediaPlayer()
        Log.e("Sound","10")
        // On completion the finished player is released and replaced, so the next playVoice starts
        // from a new player.
        mediaPlayer!!.setOnCompletionListener(MediaPlayer.OnCompletionListener { mp ->
            mp.release()
            setupNewMediaPlayer()
            Log.e("Sound","11")
        })
        // Playback starts only once prepareAsync in playVoice has finished preparing.
        mediaPlayer!!.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp -> mp.start() })
        // Returning false makes MediaPlayer call the completion listener after an error, so a
        // failed player is also released and replaced.
        mediaPlayer!!.setOnErrorListener(MediaPlayer.OnErrorListener { _, _, _ -> false })
        Log.e("Sound","14")

    }

    // Stops and releases the current player, then installs a new one; the null check makes it
    // harmless before any player exists.
    private fun stopPlaying(){
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            setupNewMediaPlayer()
        }
    }
    // Synthesises the text now in txtViewTranslation with voices[position] and streams it as MP3.
    // A presigned URL lets MediaPlayer fetch the audio as a plain URL. Until initPollyClient has set
    // voices and client, a tap plays nothing.
    fun playVoice() {
            if (voices == null || client == null) return
            // The mute icon marks playback as running, and the sound button handler sets the
            // speaker icon back when stopping.
            btnSound.setImageResource(R.drawable.ic_mute)
            Log.e("Sound","5")
            val text = txtViewTranslation.text
            // The text is lowercased before it is sent for synthesis.
            val textToBeSend = text.toString().toLowerCase()

        Log.e("Sound","6")
            // Create speech synthesis request.
            val synthesizeSpeechPresignRequest =  SynthesizeSpeechPresignRequest().withText(textToBeSend)
                    .withVoiceId(voices!![position].id)
                    .withOutputFormat(OutputFormat.Mp3)
            val presignedSynthesizeSpeechUrl = client!!.getPresignedSynthesizeSpeechUrl(synthesizeSpeechPresignRequest)

            Log.i(TAG, "Playing speech from presigned URL")
            // If a player is still playing, it is released and a new idle one is installed so
            // setDataSource is not called on a player that already has a source.
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.release()
                setupNewMediaPlayer()
            }
        Log.e("Sound","7")
            // Routes the audio to the music stream.
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            try {
                mediaPlayer!!.setDataSource(presignedSynthesizeSpeechUrl.toString())
                // Returns at once; the OnPreparedListener from setupNewMediaPlayer starts playback
                // when the stream is ready.
                mediaPlayer!!.prepareAsync()
            } catch (e: IOException) {
                // An unreadable URL is logged and the player replaced, so the next tap gets a
                // clean player.
                Log.e(TAG, "Unable to set data source for the media player! " + e.message)
                stopPlaying()
                Log.e("Sound","8")
            }catch (e: java.lang.IllegalStateException) {
                // An IllegalStateException, such as a data source set in the wrong player state,
                // is handled the same way by swapping in a new player.
                e.printStackTrace()
                stopPlaying()
            }
        Log.e("Sound","9")

    }

    // Looks up a string resource for a voice and returns "" for a null voice or when no resource
    // exists.
    fun getSampleText(voice: Voice?): String {
        var text = ""

        if (voice == null) return text

        // Get a properly formatted resource string from voice codes
        val voiceLanguageCode = voice.languageCode.replace("-", "_").toLowerCase()
        val voiceId = voice.id.toLowerCase()
        val stringReference = "sample_" + voiceLanguageCode + "_" + voiceId

        // Determine the resource ID
        val id = resources.getIdentifier(stringReference, "string", packageName)

        // Set the text of the sample string if found
        if (id != 0) text = getString(id)

        return text
    }

    override fun onResume() {
        // Shows the enum name with only its first letter capitalised; for example FRENCH gives
        // "French" and CHINESE_SIMPLIFIED gives "Chinese_simplified".
        txtSelectLanguage.setText(Destination_language.toString().substring(0, 1).toUpperCase() + Destination_language.toString().substring(1).toLowerCase())
        super.onResume()
    }
    // The screen's last player is released when the screen goes.
    override fun onDestroy() {
        mediaPlayer?.release()
        super.onDestroy()
    }

    // Back opens ImageCropActivity instead of returning to the previous screen. stopPlaying still
    // runs after finish, because finish only schedules the activity to close.
    override fun onBackPressed() {
        startActivity(Intent(this, ImageCropActivity::class.java))
        finish()
        stopPlaying()

    }


}
