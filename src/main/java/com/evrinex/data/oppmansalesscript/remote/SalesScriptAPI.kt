/*
 * Retrofit calls that list sales scripts and digital library items, and that generate messages
 * from either. Each list call returns one page of a Hydra collection. Later pages come from
 * passing its next-page URL to the matching getMore call, where @Url replaces the base path. The
 * generation calls post an optional contact and return the message.
 */
package com.evrinex.data.oppmansalesscript.remote

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.torvovia.entity.TorvoViaItemEntity
import com.evrinex.data.oppmansalesscript.entity.ContactBodyEntity
import com.evrinex.data.oppmansalesscript.entity.MessageEntity
import com.evrinex.data.oppmansalesscript.entity.SalesScriptEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface SalesScriptAPI {

    /**
     * Both filters are optional, and a null parent_id or name is left out of the query.
     */
    @GET("/api/users/me/sales_scripts")
    suspend fun getSalesScripts(
        @Query("parent_id") parentId: String? = null,
        @Query("name") query: String? = null
    ): Response<HydraEntityCollection<SalesScriptEntity>>

    @POST("/api/users/me/sales_scripts/{scriptId}/generate-message")
    suspend fun getIxteNiaMessage(
        @Path("scriptId") scriptId: String?,
        @Body body: ContactBodyEntity? = null
    ): Response<MessageEntity>

    /**
     * Takes the same body and gives the same reply as the sales-script call, but is keyed by a
     * numeric item id.
     */
    @POST("/api/users/me/digital_library/{dlItemId}/generate-message")
    suspend fun getDLScriptMessage(
        @Path("dlItemId") dlItemId: Long?,
        @Body body: ContactBodyEntity? = null
    ): Response<MessageEntity>

    /**
     * Digital library items offered as scripts, one folder level; a null name sends no name filter.
     */
    @GET("/api/sales-scripts/digital-library")
    suspend fun getGalvoZoDLItems(
        @Query("name") query: String? = null,
        @Query("parent_id") parentId: String? = null
    ): Response<HydraEntityCollection<TorvoViaItemEntity>>

    /**
     * nextUrl is expected to be a page link from getGalvoZoDLItems, and the reply has the same
     * collection type.
     */
    @GET
    suspend fun getMoreGalvoZoDLItems(
        @Url nextUrl: String?
    ): Response<HydraEntityCollection<TorvoViaItemEntity>>

    @GET
    suspend fun getMoreSalesScript(
        @Url nextUrl: String?
    ): Response<HydraEntityCollection<SalesScriptEntity>>
}
