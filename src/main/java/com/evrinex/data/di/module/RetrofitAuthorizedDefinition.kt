package com.evrinex.data.di.module

import com.google.gson.GsonBuilder
import com.evrinex.data.community.adapter.createCommunityTabTypeAdapter
import com.evrinex.data.navigation.createNavigationTypeAdapter
import com.evrinex.data.ncenter.adapter.createNotificationsTypeAdapter
import com.evrinex.data.oppmantodos.createTodoTypeAdapter
import com.evrinex.data.search.adapter.createSearchTypeAdapter
import com.evrinex.data.task.refactor.adapter.createDashboardUnitConfigTypeAdapter
import com.evrinex.data.task.refactor.adapter.createReportTypeAdapter
import com.evrinex.data.task.refactor.adapter.createTaskUnitTypeAdapter
import com.evrinex.data.widget.adapter.createWidgetTypeAdapter
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class RetrofitAuthorizedDefinition(
    private val authorizedOkHttpClient: Qualifier,
) : Function2<Scope, ParametersHolder, Retrofit> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        // serializeNulls makes Gson write null fields into request JSON instead of dropping them.
        // Registered factories are checked before Gson's default reflective handling, so each
        // listed type is read and written by its factory.
        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapterFactory(createCommunityTabTypeAdapter())
            .registerTypeAdapterFactory(createWidgetTypeAdapter())
            .registerTypeAdapterFactory(createNotificationsTypeAdapter())
            .registerTypeAdapterFactory(createNavigationTypeAdapter())
            .registerTypeAdapterFactory(createSearchTypeAdapter())
            // Tasks
            .registerTypeAdapterFactory(createTaskUnitTypeAdapter())
            .registerTypeAdapterFactory(createDashboardUnitConfigTypeAdapter())
            .registerTypeAdapterFactory(createReportTypeAdapter())
            .registerTypeAdapterFactory(createTodoTypeAdapter())
            .create()

        // Retrofit tries converter factories in the order they are added. Scalars therefore
        // handles String and primitive bodies, and every other type falls through to Gson. The
        // base URL is read once, when this instance is built, and Retrofit's build step throws if
        // it does not end with "/".
        return Retrofit.Builder()
            .client(scope.get<OkHttpClient>(authorizedOkHttpClient))
            .baseUrl(scope.get<BaseUrlBridge>().baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
