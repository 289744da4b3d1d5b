/*
 * Declares the Room database whose only entity is Document, exposing DocumentDao; schema version
 * 1, not exported.
 */
package com.miveria.fastpdfcamerascanner.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.miveria.fastpdfcamerascanner.db.dao.DocumentDao
import com.miveria.fastpdfcamerascanner.db.pojo.Document

@Database(
    entities = [Document::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract val documentDao: DocumentDao
}
