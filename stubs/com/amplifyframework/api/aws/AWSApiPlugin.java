// Stand-in for com.amplifyframework.api.aws.AWSApiPlugin (Amplify aws-api), not served on this registry: registers
// under the real plugin key, and every request fails with ApiException because the AWS endpoints cannot be reached
// from this host.
package com.amplifyframework.api.aws;

import android.content.Context;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.ApiPlugin;
import com.amplifyframework.api.graphql.GraphQLOperation;
import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.api.rest.RestOperation;
import com.amplifyframework.api.rest.RestOptions;
import com.amplifyframework.api.rest.RestResponse;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;

import org.json.JSONObject;

/**
 * Registers under the Amplify API plugin key but sends no request: each GraphQL and REST call
 * passes an ApiException to its failure callback on the calling thread before returning, where the
 * real plugin answers later, and the response callbacks never run.
 */
public final class AWSApiPlugin extends ApiPlugin<Void> {
    @Override
    public String getPluginKey() {
        return "awsAPIPlugin";
    }

    /** Accepts any configuration: there is no endpoint client to set up. */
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
     * Gives null in place of the operation the real plugin returns, so a caller that keeps the
     * result to cancel it must check for null.
     */
    private static <T> T fail(Consumer<ApiException> onFailure) {
        onFailure.accept(new ApiException("The AWS API endpoints are not reachable from this host.",
                "Run the app where the Amplify AWS API plugin and network access are available."));
        return null;
    }

    @Override
    public <R> GraphQLOperation<R> query(GraphQLRequest<R> request, Consumer<GraphQLResponse<R>> onResponse,
            Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public <R> GraphQLOperation<R> query(String apiName, GraphQLRequest<R> request,
            Consumer<GraphQLResponse<R>> onResponse, Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public <T> GraphQLOperation<T> mutate(GraphQLRequest<T> request, Consumer<GraphQLResponse<T>> onResponse,
            Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public <R> GraphQLOperation<R> mutate(String apiName, GraphQLRequest<R> request,
            Consumer<GraphQLResponse<R>> onResponse, Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public <R> GraphQLOperation<R> subscribe(GraphQLRequest<R> request, Consumer<String> onSubscriptionEstablished,
            Consumer<GraphQLResponse<R>> onNextResponse, Consumer<ApiException> onSubscriptionFailure,
            Action onSubscriptionComplete) {
        return fail(onSubscriptionFailure);
    }

    @Override
    public <R> GraphQLOperation<R> subscribe(String apiName, GraphQLRequest<R> request,
            Consumer<String> onSubscriptionEstablished, Consumer<GraphQLResponse<R>> onNextResponse,
            Consumer<ApiException> onSubscriptionFailure, Action onSubscriptionComplete) {
        return fail(onSubscriptionFailure);
    }

    @Override
    public RestOperation get(RestOptions request, Consumer<RestResponse> onResponse, Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public RestOperation get(String apiName, RestOptions request, Consumer<RestResponse> onResponse,
            Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public RestOperation put(RestOptions request, Consumer<RestResponse> onResponse, Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public RestOperation put(String apiName, RestOptions request, Consumer<RestResponse> onResponse,
            Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public RestOperation post(RestOptions request, Consumer<RestResponse> onResponse, Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public RestOperation post(String apiName, RestOptions request, Consumer<RestResponse> onResponse,
            Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public RestOperation delete(RestOptions request, Consumer<RestResponse> onResponse,
            Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public RestOperation delete(String apiName, RestOptions request, Consumer<RestResponse> onResponse,
            Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public RestOperation head(RestOptions request, Consumer<RestResponse> onResponse, Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public RestOperation head(String apiName, RestOptions request, Consumer<RestResponse> onResponse,
            Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public RestOperation patch(RestOptions request, Consumer<RestResponse> onResponse,
            Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }

    @Override
    public RestOperation patch(String apiName, RestOptions request, Consumer<RestResponse> onResponse,
            Consumer<ApiException> onFailure) {
        return fail(onFailure);
    }
}
