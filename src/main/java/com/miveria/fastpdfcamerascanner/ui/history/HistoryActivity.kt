/*
 * Shows the stored documents in a list that can be narrowed by typing a name. onCreate inflates
 * the layout off the main thread, and only its callback binds the views and runs setup in a fixed
 * order: title, back button, search field, adapter, then loading. getAllDocs fills both docsList
 * and searchList, and the adapter is built over searchList. Each edit of the search text filters
 * docsList by name and passes the result to the adapter's setfilter.
 */
package com.miveria.fastpdfcamerascanner.ui.history

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.databinding.ActivitySearchBinding
import com.miveria.fastpdfcamerascanner.db.contracts.DocumentContract
import com.miveria.fastpdfcamerascanner.db.pojo.Document
import com.miveria.fastpdfcamerascanner.ui.search.SearchAdapter
import org.koin.android.ext.android.inject
import java.util.Locale

class HistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySearchBinding
    private var adapter: SearchAdapter? = null
    /**
     * Full set of loaded documents; filtering always starts from here, not from the last filtered
     * result.
     */
    private val docsList = ArrayList<Document>()
    private val searchList = ArrayList<Document>()
    private val database: DocumentContract by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = Color.TRANSPARENT
        // binding is lateinit and assigned only in this callback, so every method that touches
        // binding must run from here.
        AsyncLayoutInflater(this).inflate(
            R.layout.activity_history,
            findViewById(android.R.id.content)
        ) { view, _, _ ->
            binding = ActivitySearchBinding.bind(view)
            setContentView(view)
            initViews()
            setUpToolbar()
            setupSearch()
            // The adapter is created before getAllDocs so that its notifyDataSetChanged reaches a
            // real adapter instead of being skipped by the safe call.
            setUpAdapter()
            getAllDocs()
        }
    }

    private fun setUpToolbar() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initViews() {
        binding.textViewTitle.setText(R.string.history)
    }

    fun View.showKeyboard() {
        this.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun setupSearch() {
        val edtSearch = findViewById<EditText>(R.id.edtSearch)
        // Requests focus first, then asks the input method for an implicit soft keyboard.
        edtSearch.showKeyboard()

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Filtering against the full docsList means deleting characters widens the results
                // again; empty text keeps every document, since every name contains the empty
                // string.
                val filteredList: List<Document> = filter(docsList, s.toString())
                adapter?.setfilter(filteredList)
            }

        })
    }

    private fun getAllDocs() {
        // If allDocuments is null, nothing is added and the visibility of the empty view and the
        // list stays as the layout set it.
        database.allDocuments?.let { documents ->
            docsList.addAll(documents)
            searchList.addAll(documents)
            // Checked after adding, so the empty view shows only when the database returned no
            // documents.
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
        database.searchDoc(keyword)?.let {
            // The activity is the lifecycle owner, so updates arrive only while it is active; null
            // data leaves searchList unchanged but the adapter is still notified.
            it.observe(this) { data ->
                data?.let { documents ->
                    searchList.apply {
                        clear()
                        if (documents.isNotEmpty()) {
                            addAll(documents)
                        }
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    fun filter(documents: List<Document>, query: String): List<Document> {
        val query = query.lowercase(Locale.getDefault())
        val filteredList: MutableList<Document> = ArrayList()
        for (model in documents) {
            // A null name throws here. Example: query "Rec" becomes "rec", and the name "My
            // Receipt" becomes "my receipt", which contains "rec", so that document is kept.
            val text = model.name!!.lowercase(Locale.getDefault())
            if (text.startsWith(query) || text.contains(query)) {
                filteredList.add(model)
            }
        }
        return filteredList
    }


    private fun setUpAdapter() {
        adapter = SearchAdapter(this, searchList)
        binding.rvDocs.adapter = adapter
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvDocs.layoutManager = layoutManager
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home item closes the screen, the same as the back icon.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
