// Stand-in for ModelMutation of Amplify's aws-api-appsync library, not served on this registry:
// builds the GraphQL request that creates or updates a model; the AWSApiPlugin stand-in answers it.
package com.amplifyframework.api.graphql.model;

import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.api.graphql.SimpleGraphQLRequest;
import com.amplifyframework.core.model.Model;

import java.util.Collections;

public final class ModelMutation {
    private ModelMutation() {}

    public static <M extends Model> GraphQLRequest<M> create(M model) {
        return mutation("create", model);
    }

    public static <M extends Model> GraphQLRequest<M> update(M model) {
        return mutation("update", model);
    }

    private static <M extends Model> GraphQLRequest<M> mutation(String kind, M model) {
        String name = model.getClass().getSimpleName();
        return new SimpleGraphQLRequest<>("mutation " + kind + name + "($input: " + name + "Input!) { " + kind + name
                + "(input: $input) { id } }", Collections.singletonMap("input", model), model.getClass(), Object::toString);
    }
}
