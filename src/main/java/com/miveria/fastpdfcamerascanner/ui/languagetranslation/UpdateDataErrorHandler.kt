/*
 * Consumes Amplify API exceptions and does nothing with them, so an update failure passes
 * silently.
 */
package com.miveria.fastpdfcamerascanner.ui.languagetranslation

import com.amplifyframework.api.ApiException
import com.amplifyframework.core.Consumer

internal object UpdateDataErrorHandler : Consumer<ApiException> {
    override fun accept(error: ApiException) {
        // Failures are ignored
    }
}
