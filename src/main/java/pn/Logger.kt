package pn

// The app's log under the package name some callers import.
typealias Logger = logging.Logger
typealias Logger2 = logging.Logger2
