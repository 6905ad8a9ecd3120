/*
 * An empty abstract base type that declares no members of its own.
 */
package com.squareup.okhttp;

public abstract class y_2 {
}
