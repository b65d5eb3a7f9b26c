/*
 * Supplies the Firebase Analytics client from the Android context held by Koin.
 */
package com.evrinex.data.di.module

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseAnalyticsDefinition : Function2<Scope, ParametersHolder, FirebaseAnalytics> {
    /**
     * androidContext() throws if Koin was started without an Android context, and getInstance
     * returns the process-wide client.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(scope.androidContext())
}
