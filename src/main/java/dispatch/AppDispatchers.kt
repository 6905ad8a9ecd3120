package dispatch

// The app's dispatchers under the package name some callers import.
typealias AppDispatchers = coroutines.AppDispatchers
