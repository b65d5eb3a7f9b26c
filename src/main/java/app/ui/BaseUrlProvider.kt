package app.ui

import android.content.Context
import com.evrinex.evrinex.RWApplication

class BaseUrlProvider {

  /**
   * The cast requires the application context. Any other Context throws ClassCastException.
   */
  fun getBaseUrl(context: Context): String {
    // The bridge holds the base URL the app started with (com.evrinex.data.BuildConfig.BASE_URL)
    return (context as RWApplication).applicationComponent.baseUrlBridge.baseUrl
  }


}
