package app.ui

import android.content.Context
import com.evrinex.evrinex.RWApplication

class BaseUrlProvider {

  /**
   * The cast requires the application context. Any other Context throws ClassCastException.
   */
  fun getBaseUrl(context: Context): String {
    // The bridge is queried, but a fixed base URL is returned
    (context as RWApplication).applicationComponent.baseUrlBridge()?.getBaseUrl()
    return "https://portal.example/"
  }


}
