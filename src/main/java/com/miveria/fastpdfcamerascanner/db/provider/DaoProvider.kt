/*
 * Hands out DocumentDao from the lazily built database on each property read.
 */
package com.miveria.fastpdfcamerascanner.db.provider

import com.miveria.fastpdfcamerascanner.db.dao.DocumentDao

class DaoProvider(private val database: DatabaseProvider) {

    val documentDao: DocumentDao
        get() = database.getInstance().documentDao
}
