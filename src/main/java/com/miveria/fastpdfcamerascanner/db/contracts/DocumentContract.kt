/*
 * Wraps DocumentDao in one object for document reads, searches and writes. Save methods return 1
 * on success and turn any exception into 0; update and delete let exceptions propagate.
 */
package com.miveria.fastpdfcamerascanner.db.contracts

import android.util.Log

import androidx.lifecycle.LiveData

import com.miveria.fastpdfcamerascanner.db.pojo.Document
import com.miveria.fastpdfcamerascanner.db.provider.DaoProvider

class DocumentContract(provider: DaoProvider) {

    /**
     * The DAO is fetched once at construction and reused by every method.
     */
    private val dao = provider.documentDao

    fun saveAllDocs(documents: List<Document>): Int {
        return try {
            dao.saveAll(documents)
            1
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    val allDocs: LiveData<List<Document>>
        get() = dao.findAll()

    /**
     * Runs the query synchronously on the calling thread, unlike the LiveData form above.
     */
    val allDocuments: List<Document>
        get() = dao.getAllDocs()

    fun saveDoc(document: Document): Int {
        return try {
            dao.save(document)
            Log.d("creshhhhh image", "21")
            1
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("creshhhhh image", "22")
            0
        }
    }

    fun searchDoc(text: String?): LiveData<List<Document>> {
        return dao.search(text)
    }

    fun updateDoc(document: Document) {
        dao.update(document)
    }

    fun deleteDoc(document: Document) {
        dao.delete(document)
    }
}
