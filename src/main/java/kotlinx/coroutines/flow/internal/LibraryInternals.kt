// Library internals (okio, kotlinx.coroutines, OkHttp) that the decompiler put into the credit screens' file facades in this
// package. They call obfuscated library names that exist nowhere, so this file stays out of the build (README).

package kotlinx.coroutines.flow.internal

