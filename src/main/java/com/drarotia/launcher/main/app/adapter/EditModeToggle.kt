/*
 * Callable that flips the adapter's edit mode and rebinds every item.
 */
package com.drarotia.launcher.main.app.adapter

private class EditModeToggle(
    private val adapter: HomeAppAdapter,
) : () -> Unit {
    override fun invoke() {
        adapter.editMode = !adapter.editMode
        adapter.notifyDataSetChanged()
    }
}
