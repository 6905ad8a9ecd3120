package result

/**
 * One outcome posted by CmsContentRepository: the data, or an error message with its code.
 */
data class DataResult<T>(val data: T?, val errorMessage: String?, val errorCode: Int?)
