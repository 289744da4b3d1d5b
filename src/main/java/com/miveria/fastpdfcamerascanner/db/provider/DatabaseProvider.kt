/*
 * Creates documents.db once, on first demand, and caches it.
 */
package com.miveria.fastpdfcamerascanner.db.provider

import android.content.Context

import androidx.room.Room

import com.miveria.fastpdfcamerascanner.db.AppDatabase

class DatabaseProvider(private val context: Context) {

  @Volatile private var database: AppDatabase? = null

  fun getInstance(): AppDatabase {

    // Double-checked locking: the volatile field skips the lock once built, and the inner check
    // stops two threads from both building.
    if (database == null) {
      synchronized(this) {
        if (database == null) {
          database = buildDatabase()
        }
      }
    }

    return database!!
  }

  /**
   * Allows main-thread queries; a version bump without a migration wipes existing data.
   */
  private fun buildDatabase(): AppDatabase {
    return Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        "documents.db"
      )
      .allowMainThreadQueries()
      .fallbackToDestructiveMigration()
      .build()
  }
}
