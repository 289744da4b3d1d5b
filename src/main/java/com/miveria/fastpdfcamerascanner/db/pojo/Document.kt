package com.miveria.fastpdfcamerascanner.db.pojo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One saved scan. path is relative to filesDir/data: a PDF file name when type is 1, a folder of
 * page images (named 0, 1, 2…) when type is 2.
 */
@Entity(tableName = "documents")
class Document : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @ColumnInfo(name = "doc_title")
    var name: String? = null

    var path: String? = null

    var scanned: String? = null

    var pageCount: Int = 0

    var type: Int = 0
}
