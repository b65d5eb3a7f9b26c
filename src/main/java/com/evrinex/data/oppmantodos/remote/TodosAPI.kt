package com.evrinex.data.oppmantodos.remote

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.oppmantodos.entity.ActionThemeEntity
import com.evrinex.data.oppmantodos.entity.ToDoItemEntity

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface TodosAPI {

    /**
     * Each entry in themes is sent as its own action_theme[] parameter, and a null themes list
     * adds none. Any sortMap entries are appended as key=value query pairs.
     */
    @GET("/api/users/me/todos")
    suspend fun getTodos(
        @Query("status") status: String,
        @Query("action_theme[]") themes: List<String>? = null,
        @QueryMap sortMap: HashMap<String, String>? = null
    ): Response<HydraEntityCollection<ToDoItemEntity>>

    @GET
    suspend fun getMoreTodos(
        @Url nextUrl: String
    ): Response<HydraEntityCollection<ToDoItemEntity>>

    @GET("/api/action_themes")
    suspend fun getActionThemes(): Response<HydraEntityCollection<ActionThemeEntity>>

    @GET("/api/users/me/todos/{todoId}")
    suspend fun getTodo(@Path("todoId") todoId: String): Response<ToDoItemEntity>

    /**
     * The Unit body means only the status code reports the outcome. declineTodo works the same
     * way.
     */
    @PUT("/api/users/me/todos/{todoId}/complete")
    suspend fun completeTodo(@Path("todoId") todoId: String): Response<Unit>

    @PUT("/api/users/me/todos/{todoId}/decline")
    suspend fun declineTodo(@Path("todoId") todoId: String): Response<Unit>
}
