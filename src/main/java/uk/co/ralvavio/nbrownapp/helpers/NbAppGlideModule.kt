package uk.co.ralvavio.nbrownapp.helpers

import com.bumptech.glide.annotation.GlideModule

/**
 * The annotation lets Glide's annotation processor find and register this module.
 */
@GlideModule
class NbAppGlideModule : u5.a_2()
