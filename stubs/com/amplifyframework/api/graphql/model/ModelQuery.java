// Stand-in for ModelQuery of Amplify's aws-api-appsync library, not served on this registry: builds
// the GraphQL request that reads one model by id; the AWSApiPlugin stand-in answers it.
package com.amplifyframework.api.graphql.model;

import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.api.graphql.SimpleGraphQLRequest;
import com.amplifyframework.core.model.Model;

import java.util.Collections;

public final class ModelQuery {
    private ModelQuery() {}

    public static <M extends Model> GraphQLRequest<M> get(Class<M> modelType, String modelId) {
        String name = modelType.getSimpleName();
        return new SimpleGraphQLRequest<>("query Get" + name + "($id: ID!) { get" + name + "(id: $id) { id } }",
                Collections.singletonMap("id", modelId), modelType, Object::toString);
    }
}
