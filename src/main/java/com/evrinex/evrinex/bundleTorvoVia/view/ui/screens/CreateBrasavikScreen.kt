/*
 * Activity that builds a toolbar with a translated title, a "next" action and a back arrow, and
 * hosts a ComposeBrasaVikFragment in its fragment container. Both the back arrow and the action
 * are tinted with colorSecondary.
 */
package com.evrinex.evrinex.bundleTorvoVia.view.ui.screens

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import di.ViewIds
import app.brasavik.ComposeBrasaVikFragment

class CreateBrasavikScreen : BaseToolbarActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_create_brasavik)

        findViewById<TranslatableCompatTextView>(ViewIds.navigation_title)
            .setTranslatedText(R.string.toolbar_item_create_brasavik, -1)
        findViewById<TranslatableCompatTextView>(ViewIds.menu_action_button).apply {
            setTranslatedText(R.string.button_next, -1)
            setTextColor(colorSecondary)
        }
        findViewById<ImageView>(ViewIds.arrow_back).apply {
            setColorFilter(colorSecondary)
            // The method reference works because handleBackClick takes a View, as
            // View.OnClickListener requires.
            setOnClickListener(::handleBackClick)
        }

        // After recreation the fragment manager restores the fragment it already had, so adding
        // another one would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = ComposeBrasaVikFragment()
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, fragment)
            }.commit()
        }
    }

    private fun handleBackClick(view: View) {
        // Going through the dispatcher lets any registered back callbacks handle the press first,
        // before the default back behaviour runs.
        onBackPressedDispatcher.onBackPressed()
    }
}
