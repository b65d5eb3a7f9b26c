/*
 * Koin definition that assembles a TaskUnitsViewModel from scope lookups, a base URL derived from
 * the Android context, and the FormValidator object.
 */
package app.di2

import com.evrinex.core.files.GetFile
import com.evrinex.core.task.refactor.interactor.DraftTaskUnit
import com.evrinex.core.task.refactor.interactor.RetryTaskUnit
import com.evrinex.core.task.refactor.interactor.SubmitTaskUnit
import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.data.translate.manager.TranslationsManager
import app.content.FilePathResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import task.viewmodel.TaskUnitsViewModel
import app.taskunit.FormValidator
import org.koin.android.ext.koin.androidContext
import app.ui.BaseUrlProvider
import app.ui.DeepLinkHandler

/**
 * Koin `viewModel` definition for [TaskUnitsViewModel].
 */
object TaskUnitsViewModelFactory : Function2<Scope, ParametersHolder, TaskUnitsViewModel> {

  /**
   * params is unused; androidContext() throws unless Koin was started with an Android context, and
   * any unbound type among the lookups throws too.
   */
  override operator fun invoke(scope: Scope, parameter: ParametersHolder): TaskUnitsViewModel {
    // baseUrl comes from a fresh BaseUrlProvider on each call, not from the scope, and validator
    // is the FormValidator object itself, so neither needs a Koin definition.
    return TaskUnitsViewModel(
      baseUrl = BaseUrlProvider().getBaseUrl(scope.androidContext()),
      linkingUtil = scope.get<DeepLinkHandler>(),
      uploadFile = scope.get<UploadFile>(),
      getFile = scope.get<GetFile>(),
      translationsManager = scope.get<TranslationsManager>(),
      draftTaskUnit = scope.get<DraftTaskUnit>(),
      retryTaskUnit = scope.get<RetryTaskUnit>(),
      submitTaskUnit = scope.get<SubmitTaskUnit>(),
      validator = FormValidator,
      realPathUtil = scope.get<FilePathResolver>()
    )
  }
}
