// Stand-in for com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin (Amplify aws-auth-cognito), not served on this
// registry: registers under the real plugin key, and every operation fails with AuthException because Amazon
// Cognito cannot be reached from this host; no user is signed in.
package com.amplifyframework.auth.cognito;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.amplifyframework.auth.AuthCodeDeliveryDetails;
import com.amplifyframework.auth.AuthDevice;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthPlugin;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUser;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthConfirmResetPasswordOptions;
import com.amplifyframework.auth.options.AuthConfirmSignInOptions;
import com.amplifyframework.auth.options.AuthConfirmSignUpOptions;
import com.amplifyframework.auth.options.AuthResendSignUpCodeOptions;
import com.amplifyframework.auth.options.AuthResendUserAttributeConfirmationCodeOptions;
import com.amplifyframework.auth.options.AuthResetPasswordOptions;
import com.amplifyframework.auth.options.AuthSignInOptions;
import com.amplifyframework.auth.options.AuthSignOutOptions;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.auth.options.AuthUpdateUserAttributeOptions;
import com.amplifyframework.auth.options.AuthUpdateUserAttributesOptions;
import com.amplifyframework.auth.options.AuthWebUISignInOptions;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.auth.result.AuthUpdateAttributeResult;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Registers under the Amplify auth plugin key but contacts no service: each auth call passes an
 * AuthException to its error callback on the calling thread before returning, where the real
 * plugin answers later, and no success callback ever runs.
 */
public final class AWSCognitoAuthPlugin extends AuthPlugin<Void> {
    @Override
    public String getPluginKey() {
        return "awsCognitoAuthPlugin";
    }

    /** Accepts any configuration: there is no Cognito client to set up. */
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

    /**
     * Every operation goes through here, so no sign-in, sign-up or attribute change ever succeeds,
     * and with getCurrentUser returning null the app always sees nobody signed in.
     */
    private static void fail(Consumer<AuthException> onError) {
        onError.accept(new AuthException("Amazon Cognito is not reachable from this host.",
                "Run the app where the Amplify Cognito auth plugin and network access are available."));
    }

    /** Nobody can sign in here, so there is no current user. */
    @Override
    public AuthUser getCurrentUser() {
        return null;
    }

    /**
     * Ignores the redirect intent that the real plugin uses to finish a web UI sign-in.
     */
    @Override
    public void handleWebUISignInResponse(Intent intent) {
    }

    @Override
    public void signUp(String username, String password, AuthSignUpOptions options,
            Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void confirmSignUp(String username, String code, AuthConfirmSignUpOptions options,
            Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void confirmSignUp(String username, String code, Consumer<AuthSignUpResult> onSuccess,
            Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void resendSignUpCode(String username, AuthResendSignUpCodeOptions options,
            Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void resendSignUpCode(String username, Consumer<AuthSignUpResult> onSuccess,
            Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void signIn(String username, String password, AuthSignInOptions options,
            Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void signIn(String username, String password, Consumer<AuthSignInResult> onSuccess,
            Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void confirmSignIn(String code, AuthConfirmSignInOptions options, Consumer<AuthSignInResult> onSuccess,
            Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void confirmSignIn(String code, Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity,
            Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity, AuthWebUISignInOptions options,
            Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void signInWithWebUI(Activity callingActivity, Consumer<AuthSignInResult> onSuccess,
            Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void signInWithWebUI(Activity callingActivity, AuthWebUISignInOptions options,
            Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void fetchAuthSession(Consumer<AuthSession> onSuccess, Consumer<AuthException> onError) {
        // The real plugin reports a signed-out session through onSuccess with isSignedIn false;
        // here onError runs instead, so code that branches on isSignedIn reaches neither branch.
        fail(onError);
    }

    @Override
    public void rememberDevice(Action onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void forgetDevice(Action onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void forgetDevice(AuthDevice device, Action onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void fetchDevices(Consumer<List<AuthDevice>> onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void resetPassword(String username, AuthResetPasswordOptions options,
            Consumer<AuthResetPasswordResult> onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void resetPassword(String username, Consumer<AuthResetPasswordResult> onSuccess,
            Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void confirmResetPassword(String newPassword, String code, AuthConfirmResetPasswordOptions options,
            Action onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void confirmResetPassword(String newPassword, String code, Action onSuccess,
            Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword, Action onSuccess,
            Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void fetchUserAttributes(Consumer<List<AuthUserAttribute>> onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void updateUserAttribute(AuthUserAttribute attribute, AuthUpdateUserAttributeOptions options,
            Consumer<AuthUpdateAttributeResult> onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void updateUserAttribute(AuthUserAttribute attribute, Consumer<AuthUpdateAttributeResult> onSuccess,
            Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void updateUserAttributes(List<AuthUserAttribute> attributes, AuthUpdateUserAttributesOptions options,
            Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> onSuccess,
            Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void updateUserAttributes(List<AuthUserAttribute> attributes,
            Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> onSuccess,
            Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void resendUserAttributeConfirmationCode(AuthUserAttributeKey attributeKey,
            AuthResendUserAttributeConfirmationCodeOptions options, Consumer<AuthCodeDeliveryDetails> onSuccess,
            Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void resendUserAttributeConfirmationCode(AuthUserAttributeKey attributeKey,
            Consumer<AuthCodeDeliveryDetails> onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void confirmUserAttribute(AuthUserAttributeKey attributeKey, String confirmationCode, Action onSuccess,
            Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void signOut(Action onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void signOut(AuthSignOutOptions options, Action onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }

    @Override
    public void deleteUser(Action onSuccess, Consumer<AuthException> onError) {
        fail(onError);
    }
}
