package delegates

/** The lazily created value the checkout's view-model store lambdas read their owner from. */
typealias LazyValue<T> = Lazy<T>
