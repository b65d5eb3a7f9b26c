package com.evrinex.evrinex.core.common.view.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Any host activity whose support action bar a hosted fragment may replace with its own toolbar.
 */
typealias CommonActivity = AppCompatActivity
