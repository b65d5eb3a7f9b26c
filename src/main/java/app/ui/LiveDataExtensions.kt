package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * These extension functions help lesser the verbose code that comes with [LiveData].
 * E.g. here instead of using [Observer], we instead give the method code of that anonymous object
 *
 * The [LiveData] variants also make this code more null safe as they only pass non-null values
 */
inline fun <T> LiveData<T>.observeLiveDataActivity(activity: AppCompatActivity, crossinline observer: (T) -> Unit) =
    observe(activity, Observer { if (it != null) observer(it) })

/**
 * Uses the view lifecycle, so call only while the fragment has a view (from onCreateView to
 * onDestroyView).
 */
inline fun <T> LiveData<T>.observeLiveDataFragment(
    fragment: Fragment, crossinline observer: (T) -> Unit
) = observe(fragment.viewLifecycleOwner, Observer { if (it != null) observer(it) })

/**
 * Unlike the LiveData variants, this passes values through without a null check.
 */
inline fun <T> SingleLiveEvent<T>.observeEventActivity(activity: AppCompatActivity, crossinline observer: (T) -> Unit) =
    observe(activity, Observer { observer(it) })

inline fun <T> SingleLiveEvent<T>.observeEventFragment(
    fragment: Fragment, crossinline observer: (T) -> Unit
) = observe(fragment.viewLifecycleOwner, Observer { observer(it) })

/**
 * Force LiveData to run transformations again
 */
inline fun <reified T> MutableLiveData<T>.refreshValue() {
    // Reassigning the same value still notifies active observers, so dependent transformations
    // recompute. Must run on the main thread.
    this.value = this.value
}

// The same observers under the other names callers use.

fun <T> LiveData<T>.observeActivity(activity: AppCompatActivity, observer: (T) -> Unit) =
    observeLiveDataActivity(activity) { observer(it) }

fun <T> LiveData<T>.observeNotNull(activity: AppCompatActivity, observer: (T) -> Unit) =
    observeLiveDataActivity(activity) { observer(it) }

fun <T> LiveData<T>.observeLiveData(activity: AppCompatActivity, observer: (T) -> Unit) =
    observeLiveDataActivity(activity) { observer(it) }

fun <T> LiveData<T>.observeFragment(fragment: Fragment, observer: (T) -> Unit) =
    observeLiveDataFragment(fragment) { observer(it) }

fun <T> LiveData<T>.observeState(fragment: Fragment, observer: (T) -> Unit) =
    observeLiveDataFragment(fragment) { observer(it) }

/**
 * Like the event observers above: values, null included, pass through unchecked.
 */
fun <T> LiveData<T>.observeEvent(activity: AppCompatActivity, observer: (T) -> Unit) =
    observe(activity, Observer { observer(it) })

fun <T> LiveData<T>.observeEvent(fragment: Fragment, observer: (T) -> Unit) =
    observe(fragment.viewLifecycleOwner, Observer { observer(it) })
