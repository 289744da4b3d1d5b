/*
 * Shows the stored documents of type 2 in a vertical list and narrows that list by name as the
 * user types. The layout is set once directly, then inflated again off the main thread, and all
 * wiring happens in the inflate callback. The steps run in this order: bind the views, set up the
 * back button, set up search, attach the adapter, load the documents. The adapter displays
 * searchList, while typing filters docsList and passes the result to the adapter through
 * setfilter. Both lists are filled from the injected DocumentContract.
 */
package com.miveria.fastpdfcamerascanner.ui.images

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
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.databinding.ActivityViewImagesBinding
import com.miveria.fastpdfcamerascanner.db.contracts.DocumentContract
import com.miveria.fastpdfcamerascanner.db.pojo.Document
import com.miveria.fastpdfcamerascanner.ui.images.adapter.ImageSearchAdapter
import org.koin.android.ext.android.inject
import java.util.Locale

class ViewImagesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityViewImagesBinding
    /**
     * Holds the type-2 documents. It is the fixed source that each search filters.
     */
    private val docsList = ArrayList<Document>()
    /**
     * The adapter is given this same list object, so refilling it and notifying the adapter is
     * enough to update the screen.
     */
    private val searchList = ArrayList<Document>()
    private val allDocumentsList = ArrayList<Document>()
    private var adapter: ImageSearchAdapter? = null
    private val database: DocumentContract by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_images)
        window.statusBarColor = Color.TRANSPARENT
        val containerParent = findViewById<ViewGroup>(android.R.id.content)

        // The layout is inflated again off the main thread; the views are wired up once it is ready.
        AsyncLayoutInflater(this)
            .inflate(
                R.layout.activity_view_images,
                containerParent,
                object : AsyncLayoutInflater.OnInflateFinishedListener {
                    override fun onInflateFinished(@NonNull view: View, resid: Int, @Nullable parent: ViewGroup?) {
                        // The binding exists only from here on. Touching the lateinit binding
                        // before inflation finishes would throw.
                        binding = ActivityViewImagesBinding.bind(view)
                        setContentView(view)
                        setUpToolbar()
                        setupSearch()
                        // The adapter is created before getAllDocs so that its
                        // notifyDataSetChanged call reaches a non-null adapter.
                        setUpAdapter()
                        getAllDocs()
                        // This runs after setUpToolbar, so its onBackPressed listener replaces the
                        // finish listener already set on ivBack.
                        myListeners()
                    }
                })
    }
    private fun myListeners(){
        binding.ivBack.setOnClickListener { onBackPressed() }
    }
    private fun setUpToolbar() {
        binding.ivBack.apply {
            setOnClickListener {
                finish()
            }
        }
    }

    /**
     * These extensions are declared as members, so they can only be called inside this activity.
     */
    fun View.showKeyboard() {
        this.requestFocus()
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    fun View.hideKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
    }

    private fun setupSearch() {
        // Because setContentView(view) has already run, this lookup finds the same field that
        // binding.edtSearch refers to.
        val edt = findViewById<EditText>(R.id.edtSearch)
        edt.showKeyboard()
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Filtering always starts from the full docsList rather than the last result.
                // Deleting characters therefore widens the matches again.
                val filtered = filter(docsList, editable.toString())
                adapter?.setfilter(filtered)
            }
        })
    }

    private fun getAllDocs() {
        // Clearing all three lists first keeps repeated calls from adding the same documents
        // twice.
        allDocumentsList.clear()
        docsList.clear()
        searchList.clear()
        val allDocuments = database.allDocuments
        // If the contract returns null, the lists stay empty and the visibility of the empty view
        // and the list is left as it was.
        if (allDocuments != null) {
            allDocumentsList.addAll(allDocuments)
            // Only documents of type 2 are listed here.
            for (i in allDocumentsList.indices) {
                if (allDocumentsList[i].type == 2) {
                    docsList.add(allDocumentsList[i])
                    searchList.add(allDocumentsList[i])
                }
            }
            // When no document has type 2, the empty-list view replaces the RecyclerView.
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
        val data = database.searchDoc(keyword)
        if (data != null)
            data.observe(
                this
            ) { documents ->
                if (documents != null) {
                    searchList.clear()
                    if (documents.isNotEmpty()) {
                        searchList.addAll(documents)
                    }
                }
                adapter?.notifyDataSetChanged()
            }
    }

    fun filter(documents: List<Document>, query: String): List<Document> {
        // Both the query and each name are lowercased with the default locale. For example, "Inv"
        // becomes "inv" and matches a document named "My Invoice". An empty query is contained in
        // every name, so all documents are kept.
        val query = query.lowercase(Locale.getDefault())
        val filteredList: MutableList<Document> = ArrayList()
        for (model in documents) {
            // Each document's name must be non-null here, because the !! operator throws
            // otherwise.
            val text: String = model.name!!.lowercase(Locale.getDefault())
            if (text.startsWith(query) || text.contains(query)) {
                filteredList.add(model)
            }
        }
        return filteredList
    }

    private fun setUpAdapter() {
        adapter = ImageSearchAdapter(this, searchList)
        binding.rvDocs.adapter = adapter
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvDocs.layoutManager = layoutManager
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button closes the activity. Any other item is passed to the default
        // handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
