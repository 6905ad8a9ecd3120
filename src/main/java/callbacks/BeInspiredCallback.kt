package callbacks

/**
 * The be-inspired screen as its adapter's rows see it (ZenriMexFragmentFactory holds the fragment).
 */
interface BeInspiredCallback
