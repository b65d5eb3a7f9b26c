/*
 * Each function makes its LiveData or SingleLiveEvent argument the receiver of the extension with
 * the same name, passes the owner, and wraps the observer function in a lambda that hands each
 * value on unchanged.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

// Call forms of the observers in LiveDataExtensions.kt, for callers that pass the LiveData.

fun <T> observeLiveDataActivity(liveData: LiveData<T>, activity: AppCompatActivity, observer: (T) -> Unit) =
    liveData.observeLiveDataActivity(activity) { observer(it) }

/**
 * Makes the same call as observeLiveDataActivity; the owner must still be an AppCompatActivity.
 */
fun <T> observeLiveData(liveData: LiveData<T>, activity: AppCompatActivity, observer: (T) -> Unit) =
    liveData.observeLiveDataActivity(activity) { observer(it) }

fun <T> observeLiveDataFragment(liveData: LiveData<T>, fragment: Fragment, observer: (T) -> Unit) =
    liveData.observeLiveDataFragment(fragment) { observer(it) }

fun <T> observeEventActivity(event: SingleLiveEvent<T>, activity: AppCompatActivity, observer: (T) -> Unit) =
    event.observeEventActivity(activity) { observer(it) }

fun <T> observeEventFragment(event: SingleLiveEvent<T>, fragment: Fragment, observer: (T) -> Unit) =
    event.observeEventFragment(fragment) { observer(it) }
