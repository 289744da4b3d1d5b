/*
 * Shows a searchable list of stored documents: the layout is inflated asynchronously, and once it
 * is ready the toolbar, search box, list and listeners are set up inside the callback. All
 * documents are loaded once into docsList, which always stays the full set. searchList is the list
 * the SearchAdapter shows, and it is handed to the adapter as the same instance, so refilling it
 * changes the rows. Each edit of the search box filters docsList and pushes the result into
 * searchList through the adapter.
 */
package com.miveria.fastpdfcamerascanner.ui.search

import android.content.Context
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
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.databinding.ActivitySearchBinding
import com.miveria.fastpdfcamerascanner.db.contracts.DocumentContract
import com.miveria.fastpdfcamerascanner.db.pojo.Document

import java.util.Locale

import org.koin.android.ext.android.inject

class SearchActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySearchBinding
    /**
     * The full set of loaded documents. Filtering always reads from here, so shortening or
     * clearing the query brings the dropped documents back.
     */
    private val docsList = arrayListOf<Document>()
    /**
     * This is the same instance the adapter holds as documentList, so setfilter in the adapter
     * clears and refills this list in place.
     */
    private val searchList = arrayListOf<Document>()
    private val database : DocumentContract by inject()
    private var adapter: SearchAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        val root: ViewGroup = findViewById(android.R.id.content)
        val asyncInflater = AsyncLayoutInflater(this)
        // The callback runs on the main thread after inflation. binding is lateinit and is only
        // assigned here, so any use of binding before this point would throw. setUpAdapter runs
        // before getAllDocs, so the notifyDataSetChanged call there reaches an attached adapter.
        asyncInflater.inflate(R.layout.activity_search, root) { view, _, _ ->
            binding = ActivitySearchBinding.bind(view)
            setContentView(view)
            setUpToolbar()
            setupSearch()
            setUpAdapter()
            getAllDocs()
            myListeners()

        }

    }



    /**
     * This runs after setUpToolbar in the inflate callback, so its listener replaces the one set
     * there, and the back icon goes through onBackPressed.
     */
    private fun myListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }


    private fun setUpToolbar() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    fun showKeyboard(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }

    private fun setupSearch() {
        // The view is looked up by id, which works here because setupSearch runs after
        // setContentView in the inflate callback.
        showKeyboard(findViewById<EditText>(R.id.edtSearch))

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // Filters the full docsList rather than the shown list, so deleting characters widens
            // the results again.
            override fun afterTextChanged(s: Editable?) {
                val filteredList = filter(docsList, s.toString())
                adapter?.setfilter(filteredList)
            }
        })
    }

    /**
     * A null result leaves both lists empty and the empty-list views as the layout declares them.
     * Both lists are appended to, not replaced, so a second call would duplicate every document.
     */
    private fun getAllDocs() {
        val list = database.allDocuments
        list?.let {
            docsList.addAll(list)
            searchList.addAll(list)
            // The visibility depends only on the full list, so a search with no matches still
            // shows the list view, not the empty view.
            if (docsList.isEmpty()) {
                binding.emptyList.isVisible = true
                binding.rvDocs.isVisible = false
            } else {
                binding.emptyList.isVisible = false
                binding.rvDocs.isVisible = true
            }
            adapter?.notifyDataSetChanged()
        }
    }

    private fun searchDocs(keyword: String) {
        database.searchDoc(keyword)?.observe(this, object : Observer<List<Document>> {
            override fun onChanged(documents: List<Document>?) {
                if (documents != null) {
                    searchList.clear()
                    if (!documents.isEmpty()) {
                        searchList.addAll(documents)
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Case-insensitive substring match in the default locale that keeps the order of documents.
     * An empty query returns every document.
     */
    fun filter(documents: List<Document>, query: String): List<Document> {
        var query = query
        query = query.lowercase(Locale.getDefault())
        val filteredList = ArrayList<Document>()
        for (model in documents) {
            // Every document must have a non-null name; a null name throws here and ends the
            // filtering.
            val text = model.name!!.lowercase(Locale.getDefault())
            // For the query "Inv" and the names Invoice, Old invoice and Receipt, the query
            // becomes "inv". "invoice" starts with it and "old invoice" contains it, so both are
            // kept in that order. "receipt" matches neither and is dropped.
            if (text.startsWith(query)) {
                filteredList.add(model)
            } else if (text.contains(query)) {
                filteredList.add(model)
            }
        }
        return filteredList
    }

    private fun setUpAdapter() {
        // Passes searchList itself, not a copy, so getAllDocs and the adapter's setfilter both
        // write to the list the adapter counts and binds.
        adapter =
            searchList.let { SearchAdapter(this@SearchActivity, it) }
        binding.rvDocs.adapter = adapter
        val layoutManager =
            LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvDocs.layoutManager = layoutManager
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home button closes the activity; every other item is left to the default
            // handling.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
