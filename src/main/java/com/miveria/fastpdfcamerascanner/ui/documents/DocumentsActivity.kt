/*
 * Shows a searchable list of the documents whose type is 1, read from an injected
 * DocumentContract. onCreate inflates the layout off the main thread, and the callback binds the
 * views and then sets up the toolbar, search, adapter, data and listeners in that order. The
 * adapter is built over searchList, which getAllDocs and searchDocs refill before notifying it.
 * Typed text instead filters docsList and passes the result to the adapter's setfilter.
 */
package com.miveria.fastpdfcamerascanner.ui.documents

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.databinding.ActivityDocumentsBinding
import com.miveria.fastpdfcamerascanner.db.contracts.DocumentContract
import com.miveria.fastpdfcamerascanner.db.pojo.Document
import com.miveria.fastpdfcamerascanner.ui.images.adapter.ImageSearchAdapter
import org.koin.android.ext.android.inject

class DocumentsActivity : AppCompatActivity() {
    private val database: DocumentContract by inject()
    private lateinit var binding: ActivityDocumentsBinding

    private val docsList = ArrayList<Document>()
    private val searchList = ArrayList<Document>()
    private val allDocumentsList = ArrayList<Document>()

    private var adapter: ImageSearchAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        AsyncLayoutInflater(this).inflate(
            R.layout.activity_documents, findViewById(android.R.id.content)
        ) { view: View, i: Int, viewGroup: ViewGroup? ->
            binding = ActivityDocumentsBinding.bind(view)
            setContentView(view)
            setUpToolbar()
            setupSearch()
            setUpAdapter()
            // Runs after setUpAdapter so that the adapter exists; otherwise the safe call in
            // getAllDocs would skip the notification.
            getAllDocs()
            myListeners()
        }
    }

    private fun myListeners() {
        // myListeners runs after setUpToolbar, so this listener replaces the finish() listener,
        // because a view keeps only one click listener.
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    private fun setUpToolbar() {
        binding.ivBack.setOnClickListener { finish() }
    }

    fun View.showKeyboard() {
        this.requestFocus()
        val inputManager =
            context.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    fun View.hideKeyboard() {
        val inputManager =
            context.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(this.windowToken, 0)
    }

    private fun setupSearch() {
        val etSearch = findViewById<EditText>(R.id.edtSearch)
        // Focuses the search field and asks for the soft keyboard as soon as the screen is built.
        etSearch.showKeyboard()
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Always filters docsList, the full type-1 set, so deleting characters widens the
                // results again.
                val filteredDataList: List<Document> =
                    filter(docsList, s.toString())
                adapter?.setfilter(filteredDataList)
            }
        })
    }

    private fun getAllDocs() {
        // Clearing first keeps repeated calls from duplicating entries; if allDocuments is null
        // the lists stay empty and the empty-state views are left untouched.
        allDocumentsList.clear()
        docsList.clear()
        searchList.clear()
        database.allDocuments?.let {
            allDocumentsList.addAll(it)
            // only documents of type 1 are listed here
            for (allDoc in allDocumentsList) {
                if (allDoc.type == 1) {
                    docsList.add(allDoc)
                    searchList.add(allDoc)
                }
            }
            // Shows the empty placeholder instead of the list when no type-1 document exists.
            if (docsList.isEmpty()) {
                binding.emptyList.visibility = View.VISIBLE
                binding.rvDocs.visibility = View.GONE
            } else {
                binding.emptyList.visibility = View.GONE
                binding.rvDocs.visibility = View.VISIBLE
            }
            adapter?.notifyDataSetChanged()
        }
    }

    private fun searchDocs(keyword: String) {
        // The observer is tied to this activity's lifecycle; a null emission keeps the old results
        // but still notifies, while an empty list clears them.
        database.searchDoc(keyword)?.observe(this) {
            if (it != null) {
                searchList.clear()
                if (it.isNotEmpty()) {
                    searchList.addAll(it)
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Case-insensitive substring match on name; for query "Inv", "My Invoice" becomes "my
     * invoice", which contains "inv" and is kept, while "Receipt" is dropped; an empty query keeps
     * every document.
     */
    fun filter(documents: List<Document>, query: String): List<Document> {
        val lowerCaseQuery = query.toLowerCase()
        val filteredList: MutableList<Document> = ArrayList()
        for (model in documents) {
            val text: String = model.name!!.toLowerCase()
            if (text.startsWith(lowerCaseQuery) || text.contains(lowerCaseQuery)) {
                filteredList.add(model)
            }
        }
        return filteredList
    }

    private fun setUpAdapter() {
        adapter = ImageSearchAdapter(this, searchList)
        binding.rvDocs.adapter = adapter
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvDocs.layoutManager = layoutManager
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home button closes the screen the same way the back icon does.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
