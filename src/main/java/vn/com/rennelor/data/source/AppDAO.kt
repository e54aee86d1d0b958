/*
 * Declares a single read method returning a list of CallModel values.
 */
package vn.com.rennelor.data.source

import vn.com.rennelor.data.model.CallModel

interface AppDAO {
    fun getAll(): List<CallModel>
}
