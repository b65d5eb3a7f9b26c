/*
 * Stores one integer layout choice in private shared preferences.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences

class LayoutPreferences(context: Context) {


  private val prefName = "dl_layout_utils"
  private val sharedPref: SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
  private val editor = sharedPref.edit()

  fun getLayoutType(): Int {
    // The file name also serves as the key. Before any set call this returns 2.
    return sharedPref.getInt(prefName, 2)
  }

  fun setLayoutType(layoutType: Int) {
    editor.putInt(prefName, layoutType)
    // commit writes synchronously before returning.
    editor.commit()
  }
}
