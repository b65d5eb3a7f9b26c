/*
 * Shows the opportunity-manager contacts layout on the ProfileActivity base, with no logic of its
 * own.
 */
package com.evrinex.evrinex.core.torvefen

import android.os.Bundle
import com.evrinex.evrinex.core.common.view.ui.ProfileActivity
import com.yanbal.android.maya.pe.R

class OpportunityManagerActivity : ProfileActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_opp_man_contacts)
	}
}
