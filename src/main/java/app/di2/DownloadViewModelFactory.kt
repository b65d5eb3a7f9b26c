package app.di2

import com.evrinex.core.analytics.interactor.DLAnalytics
import com.evrinex.core.download.DownloadFile
import dl.viewmodel.DownloadViewModel
import gj.a_2
import app.content2.MediaDownloader
import org.koin.core.scope.Scope

object DownloadViewModelFactory : Function2<Scope, a_2, DownloadViewModel> {

  /**
   * MediaDownloader is also resolved for UserTaskDetailsViewModel. Whether both share one instance
   * depends on its definition.
   */
  override operator fun invoke(scope: Scope, parameter: a_2) = DownloadViewModel(
    useCase = scope.get<DownloadFile>(),
    dlAnalytics = scope.get<DLAnalytics>(),
    mediaDownloader = scope.get<MediaDownloader>()
  )
}
