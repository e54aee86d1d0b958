/*
 * Abstract RoomDatabase subclass whose only accessor hands out the AppDAO.
 */
package vn.com.rennelor.data.source

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): AppDAO
}
