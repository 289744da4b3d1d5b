// Stand-in for com.amplifyframework.predictions.aws.AWSPredictionsPlugin (Amplify aws-predictions), not served on
// this registry: registers under the real plugin key, and every operation fails with PredictionsException because
// the AWS services cannot be reached from this host.
package com.amplifyframework.predictions.aws;

import android.content.Context;
import android.graphics.Bitmap;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.predictions.PredictionsException;
import com.amplifyframework.predictions.PredictionsPlugin;
import com.amplifyframework.predictions.models.IdentifyAction;
import com.amplifyframework.predictions.models.LanguageType;
import com.amplifyframework.predictions.operation.IdentifyOperation;
import com.amplifyframework.predictions.operation.InterpretOperation;
import com.amplifyframework.predictions.operation.TextToSpeechOperation;
import com.amplifyframework.predictions.operation.TranslateTextOperation;
import com.amplifyframework.predictions.options.IdentifyOptions;
import com.amplifyframework.predictions.options.InterpretOptions;
import com.amplifyframework.predictions.options.TextToSpeechOptions;
import com.amplifyframework.predictions.options.TranslateTextOptions;
import com.amplifyframework.predictions.result.IdentifyResult;
import com.amplifyframework.predictions.result.InterpretResult;
import com.amplifyframework.predictions.result.TextToSpeechResult;
import com.amplifyframework.predictions.result.TranslateTextResult;

import org.json.JSONObject;

/**
 * Registers under the Amplify Predictions plugin key but calls no service: each operation passes a
 * PredictionsException to onError on the calling thread before returning, onSuccess never runs,
 * and all overloads but one return null where the real plugin returns an operation.
 */
public final class AWSPredictionsPlugin extends PredictionsPlugin<Void> {
    @Override
    public String getPluginKey() {
        return "awsPredictionsPlugin";
    }

    /** Accepts any configuration: there is no service client to set up. */
    @Override
    public void configure(JSONObject pluginConfiguration, Context context) {
    }

    @Override
    public Void getEscapeHatch() {
        return null;
    }

    @Override
    public String getVersion() {
        return "1.37.2";
    }

    private static <T> T fail(Consumer<PredictionsException> onError) {
        onError.accept(new PredictionsException("The AWS Predictions services are not reachable from this host.",
                "Run the app where the Amplify AWS Predictions plugin and network access are available."));
        return null;
    }

    @Override
    public TextToSpeechOperation<?> convertTextToSpeech(String text, Consumer<TextToSpeechResult> onSuccess,
            Consumer<PredictionsException> onError) {
        return fail(onError);
    }

    @Override
    public TextToSpeechOperation<?> convertTextToSpeech(String text, TextToSpeechOptions options,
            Consumer<TextToSpeechResult> onSuccess, Consumer<PredictionsException> onError) {
        return fail(onError);
    }

    @Override
    public TranslateTextOperation<?> translateText(String text, Consumer<TranslateTextResult> onSuccess,
            Consumer<PredictionsException> onError) {
        return fail(onError);
    }

    @Override
    public TranslateTextOperation<?> translateText(String text, TranslateTextOptions options,
            Consumer<TranslateTextResult> onSuccess, Consumer<PredictionsException> onError) {
        return fail(onError);
    }

    @Override
    public TranslateTextOperation<?> translateText(String text, LanguageType fromLanguage, LanguageType toLanguage,
            Consumer<TranslateTextResult> onSuccess, Consumer<PredictionsException> onError) {
        return fail(onError);
    }

    @Override
    public TranslateTextOperation<?> translateText(String text, LanguageType fromLanguage, LanguageType toLanguage,
            TranslateTextOptions options, Consumer<TranslateTextResult> onSuccess,
            Consumer<PredictionsException> onError) {
        return fail(onError);
    }

    @Override
    public IdentifyOperation<?> identify(IdentifyAction actionType, Bitmap image, Consumer<IdentifyResult> onSuccess,
            Consumer<PredictionsException> onError) {
        fail(onError);
        // The category declares the operation @NonNull (Kotlin callers check it): hand back one with nothing to start.
        return new IdentifyOperation<Bitmap>(actionType, image) {
            // Its start does nothing, so starting this operation triggers no identification.
            @Override
            public void start() {
            }
        };
    }

    @Override
    public IdentifyOperation<?> identify(IdentifyAction actionType, Bitmap image, IdentifyOptions options,
            Consumer<IdentifyResult> onSuccess, Consumer<PredictionsException> onError) {
        return fail(onError);
    }

    @Override
    public InterpretOperation<?> interpret(String text, Consumer<InterpretResult> onSuccess,
            Consumer<PredictionsException> onError) {
        return fail(onError);
    }

    @Override
    public InterpretOperation<?> interpret(String text, InterpretOptions options, Consumer<InterpretResult> onSuccess,
            Consumer<PredictionsException> onError) {
        return fail(onError);
    }
}
