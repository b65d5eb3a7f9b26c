/*
 * Assembles a DownloadViewModel from three scoped dependencies, handing the MediaDownloader
 * instance over as the fileUtils argument; injection parameters play no part.
 */
package app.di2

import com.evrinex.core.analytics.interactor.DLAnalytics
import com.evrinex.core.download.DownloadFile
import dl.viewmodel.DownloadViewModel
import org.koin.core.parameter.ParametersHolder
import app.content2.MediaDownloader
import org.koin.core.scope.Scope

object DownloadViewModelFactory : Function2<Scope, ParametersHolder, DownloadViewModel> {

  override operator fun invoke(scope: Scope, parameter: ParametersHolder) = DownloadViewModel(
    downloadFile = scope.get<DownloadFile>(),
    analytics = scope.get<DLAnalytics>(),
    fileUtils = scope.get<MediaDownloader>()
  )
}
