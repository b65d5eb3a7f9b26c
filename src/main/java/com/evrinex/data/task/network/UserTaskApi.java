/*
 * Declares the Retrofit HTTP endpoints for listing, starting and completing user tasks and for
 * saving, updating, submitting and retrying unit results. Each method returns an RxJava Observable
 * that sends the request when subscribed and emits the decoded response body. UserTaskApiImpl
 * wraps a service built from this interface with a base URL, so relative paths here resolve
 * against that URL. The unit result calls pair a POST that carries only a body with a PUT that
 * also takes a result id in the path.
 */
package com.evrinex.data.task.network;

import com.evrinex.data.common.entity.HydraEntityCollection;
import com.evrinex.data.task.entity.CombinedTaskEntity;
import com.evrinex.data.task.entity.UserTaskEntity;
import com.evrinex.data.task.refactor.entity.UserRalteRenEntity;
import com.evrinex.data.task.entity.config.UnitResultBodyEntity;
import com.evrinex.data.task.refactor.entity.config.UnitResultEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface UserTaskApi {

  /**
   * Retrofit repeats a list parameter once per element, e.g. status[]=a&status[]=b, and omits any
   * null query value, so passing null for finished or locked drops that filter from the request.
   */
  @GET("/api/me/tasks_models")
  Observable<HydraEntityCollection<CombinedTaskEntity>> getCombinedTasks(
      @Query("page") int page, @Query("status[]") List<String> status,
      @Query("taskProgram[]") List<Integer> taskProgramIds,
      @Query("tag[]") List<Integer> tagIds,
      @Query("finished") Integer finished,
      @Query("locked") Boolean locked);

  /**
   * featured=true is fixed in the URL, so this request takes no parameters.
   */
  @GET("/api/me/tasks_models?featured=true")
  Observable<HydraEntityCollection<CombinedTaskEntity>> getFeaturedTasks();

  /**
   * Unlike getCombinedTasks, the filter ids go as strings under nested task.* keys, and the path
   * has no leading slash, so it resolves relative to the base URL's path.
   */
  @GET("api/users/me/user_tasks")
  Observable<HydraEntityCollection<UserTaskEntity>> getUserTasks(
      @Query("page") int page, @Query("status[]") List<String> status,
      @Query("task.taskProgram[]") List<String> taskProgramIds,
      @Query("task.tags[]") List<String> tagIds,
      @Query("finished") Integer finished);

  @GET("/api/user_task/me/grouped")
  Observable<HydraEntityCollection<UserRalteRenEntity>>  getUserTasksGrouped();

  /**
   * The argument fills the user_task_id segment of the path.
   */
  @GET("/api/users/{user_task_id}/suggested")
  Observable<HydraEntityCollection<CombinedTaskEntity>> getSuggestedTasks(@Path("user_task_id") long personalizedTaskId);

  @GET("api/user_tasks/{task_id}")
  Observable<UserTaskEntity> getUserTask(@Path("task_id") long userTaskId);

  /**
   * The three status filters are fixed in the URL, and Retrofit appends task.id after them.
   */
  @GET("api/users/me/user_tasks?status[]=available&status[]=in_progress&status[]=completed")
  Observable<HydraEntityCollection<UserTaskEntity>> getUserTasksByTaskId(@Query("task.id") long taskId);

  /**
   * A PUT with no body parameter, so the id travels only in the path.
   */
  @PUT("api/user_tasks/{task_id}/start")
  Observable<UserTaskEntity> startUserTask(@Path("task_id") long searchByKey);

  @PUT("api/user_tasks/{task_id}/complete")
  Observable<UserTaskEntity> completeUserTask(@Path("task_id") long searchByKey);

  /**
   * Creates a new result from the body alone, while updateExternalLinkSavedDraft changes an
   * existing one addressed by its result id.
   */
  @POST("api/unit_results/external_link")
  Observable<UnitResultEntity> saveExternalLinkDraft(@Body UnitResultBodyEntity unitResultBodyEntity);

  @PUT("api/unit_results/{result_id}/external_link")
  Observable<UnitResultEntity> updateExternalLinkSavedDraft(@Path("result_id") long resultId,
                                                      @Body UnitResultBodyEntity unitResultBodyEntity);

  @POST("api/unit_results/save_draft")
  Observable<UnitResultEntity> saveDraft(@Body UnitResultBodyEntity unitResultBodyEntity);

  @PUT("api/unit_results/{result_id}/save_draft")
  Observable<UnitResultEntity> updateSavedDraft(@Path("result_id") long resultId,
                                               @Body UnitResultBodyEntity unitResultBodyEntity);

  /**
   * Submits a result that already has an id in the path, whereas submitTaskUnit posts one with the
   * body only.
   */
  @PUT("api/unit_results/{result_id}/submit")
  Observable<UnitResultEntity> submitDraftedTaskUnit(@Path("result_id") long searchByKey,
                                               @Body UnitResultBodyEntity unitResultBody);

  @POST("api/unit_results/submit")
  Observable<UnitResultEntity> submitTaskUnit(@Body UnitResultBodyEntity unitResultBody);

  @PUT("api/unit_results/{result_id}/retry")
  Observable<UnitResultEntity> retry(@Path("result_id") long searchByKey,
                               @Body UnitResultBodyEntity unitResultBody);
}
