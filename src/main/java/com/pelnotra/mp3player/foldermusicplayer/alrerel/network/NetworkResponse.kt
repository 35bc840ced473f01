/*
 * Wraps a request's state as Success with data, Error with an exception and optional data, or
 * Loading.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.network

sealed class NetworkResponse<out T> {
    data class Success<out T>(val data: T) : NetworkResponse<T>()
    data class Error<out T>(val data: T? = null, val exception: Exception) :
        NetworkResponse<T>()

    data class Loading<out T>(val data: T? = null) : NetworkResponse<T>()
}
