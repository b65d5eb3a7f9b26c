package com.evrinex.data.common.network

import com.evrinex.data.task.refactor.adapter.createDashboardUnitConfigTypeAdapter
import com.evrinex.data.task.refactor.adapter.createReportTypeAdapter
import com.evrinex.data.task.refactor.adapter.createTaskUnitTypeAdapter
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the legacy Retrofit services (RxJava call style) on the given client. The task entities
 * the legacy task calls return are sealed, so their subtype adapters are registered.
 */
class RetrofitServiceCreator(private val client: OkHttpClient) {

    fun <T> createService(service: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapterFactory(createTaskUnitTypeAdapter())
                        .registerTypeAdapterFactory(createDashboardUnitConfigTypeAdapter())
                        .registerTypeAdapterFactory(createReportTypeAdapter())
                        .create()
                )
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
}
