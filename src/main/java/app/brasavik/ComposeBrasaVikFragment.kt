/*
 * Shows the compose layout and sets translated hints on its name and description fields once the
 * view exists.
 */
package app.brasavik

import android.os.Bundle
import android.view.View
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.yanbal.android.maya.pe.R
import di.ViewIds

class ComposeBrasaVikFragment : BaseFragment(R.layout.fragment_compose_brasavik) {
    private val viewCache = mutableMapOf<Int, View>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain both ids, since a null lookup would throw on the call.
        view.findViewById<TranslatableCompatEditText>(ViewIds.brasavik_title)
            .setTranslatedHint(R.string.label_brasavik_name, -1)
        view.findViewById<TranslatableCompatEditText>(ViewIds.brasavik_description)
            .setTranslatedHint(R.string.label_description, -1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied with the view so no views outlive it.
        viewCache.clear()
    }
}
