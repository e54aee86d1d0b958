/*
 * Contract for a Flow reporting network connectivity as one of four statuses.
 */
package vn.com.rennelor.service

import kotlinx.coroutines.flow.Flow

interface ConnectivityObserver {
    fun observe(): Flow<Status>

    enum class Status {
        Available, Unavailable, Losing, Lost
    }
}
