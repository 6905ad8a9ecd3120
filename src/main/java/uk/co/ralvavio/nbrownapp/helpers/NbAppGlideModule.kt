/*
 * Marks the app-level Glide module for Glide's annotation processor, using default settings.
 */
package uk.co.ralvavio.nbrownapp.helpers

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class NbAppGlideModule : AppGlideModule()
