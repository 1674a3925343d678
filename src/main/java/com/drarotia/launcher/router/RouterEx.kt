package com.drarotia.launcher.router

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController

/** Kotlin forms of NavRouter's lookups, as LoginFragment calls them. */
fun findNavController(context: Context, callback: ((NavController) -> Unit)?): NavController? =
    NavRouter.findNavController(context, callback)

fun View.navigateById(navId: Int, args: Bundle?) = NavRouter.navigateById(this, navId, args)
