@file:JvmName("FragmentManagerExt")

package fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Fragment-by-tag helpers for the home plugin containers (Java: `FragmentManagerExt.hasFragment(fm, tag)` ...). */

/** True when a fragment with [tag] is in this manager. */
fun FragmentManager.hasFragment(tag: String): Boolean = findFragmentByTag(tag) != null

/** True when a fragment with any of [tags] is in this manager. */
fun FragmentManager.hasAnyFragment(tags: List<String>): Boolean = tags.any { hasFragment(it) }

/** Adds [fragment] under [tag] into [container] (which must have an id). */
fun FragmentManager.addFragment(container: View, fragment: Fragment, tag: String) {
    beginTransaction().add(container.id, fragment, tag).commitAllowingStateLoss()
}

/** Replaces whatever is in [container] with [fragment] under [tag]. */
fun FragmentManager.replaceFragment(container: View, fragment: Fragment, tag: String) {
    beginTransaction().replace(container.id, fragment, tag).commitAllowingStateLoss()
}

/** Removes the fragments found under [tags], in one transaction. */
fun FragmentManager.removeFragments(tags: List<String>) {
    val found = tags.mapNotNull { findFragmentByTag(it) }
    if (found.isEmpty()) return
    val transaction = beginTransaction()
    found.forEach { transaction.remove(it) }
    transaction.commitAllowingStateLoss()
}
