/*
 * Returns WishListRepository.instance, or creates a repository, stores it there and returns it, so
 * later calls reuse the same object.
 */
package uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem

import android.annotation.SuppressLint

/**
 * Lazily creates and returns the shared [WishListRepository] instance.
 */
class WishListRepositoryCompanion {
    companion object {
        @SuppressLint("StaticFieldLeak")
        fun getInstance(): WishListRepository {
            return WishListRepository.instance ?: WishListRepository().also {
                WishListRepository.instance = it
            }
        }
    }
}
