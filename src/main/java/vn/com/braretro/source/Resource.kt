package vn.com.braretro.source

/**
 * State of one request as a remote call streams it: Loading first, then Success or Error.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    data class Success<out T>(val data: T?, val message: String? = null) : Resource<T>()
    data class Error(val message: String?) : Resource<Nothing>()
}
