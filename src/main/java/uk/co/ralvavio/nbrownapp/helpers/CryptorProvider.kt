/*
 * Lazily creates one Base64Utils on the first getInstance call and hands back that same instance
 * afterwards.
 */
package uk.co.ralvavio.nbrownapp.helpers

object CryptorProvider {
    private var cryptor: Base64Utils? = null

    fun getInstance(): Base64Utils {
        if (cryptor == null) {
            cryptor = Base64Utils()
        }

        return cryptor!!
    }

}
