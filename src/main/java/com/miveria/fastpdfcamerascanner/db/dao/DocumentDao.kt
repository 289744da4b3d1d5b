/*
 * Room DAO for the documents table: two whole-table reads, inserts that replace a row with a
 * conflicting key, update, delete, and a title search.
 */
package com.miveria.fastpdfcamerascanner.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.miveria.fastpdfcamerascanner.db.pojo.Document

@Dao
interface DocumentDao {

    @Query("select * from documents")
    fun findAll() : LiveData<List<Document>>

    @Query("select * from documents")
    fun getAllDocs(): List<Document>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(document: Document)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(documents: List<Document>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(document: Document)

    @Delete
    fun delete(document: Document)

    /**
     * Matches titles containing text anywhere, e.g. "inv" finds "Invoice"; a null text makes the
     * SQLite pattern null, so no rows match.
     */
    @Query("SELECT * FROM documents WHERE doc_title LIKE '%' || :text || '%'")
    fun search(text: String?): LiveData<List<Document>>
}
