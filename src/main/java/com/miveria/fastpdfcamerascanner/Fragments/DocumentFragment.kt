/*
 * Shows the names of files in the app's external Pictures directory in a four-column grid, and
 * makes Back reopen MainActivity. onCreate reads the two optional string arguments that
 * newInstance stores. onCreateView inflates the layout, installs the Back handler, sets the title
 * and fills filenames through listImageNames. onViewCreated then runs initViews, which builds the
 * grid and a DocumentAdapter over that same filenames list plus its own listing of the directory.
 * Because of this order, the list is already filled when the adapter receives it.
 */
package com.miveria.fastpdfcamerascanner.Fragments

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.commons.adapter.DocumentAdapter
import com.miveria.fastpdfcamerascanner.ui.dashboard.MainActivity

import java.io.File

/**
 * Bundle keys used both by newInstance to store the arguments and by onCreate to read them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DocumentFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Stays null until initViews runs.
     */
    var adapter: DocumentAdapter? = null
    /**
     * The adapter holds this same list object, so names added here are the names it indexes.
     */
    val filenames: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_document, container, false)
        // The root view must be focusable in touch mode and hold focus, otherwise its key listener
        // never receives the Back key.
        v.isFocusableInTouchMode=true
        v.requestFocus()
        v.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only ACTION_DOWN is handled, so one Back press, which sends both a down and an
                // up event, acts once. Returning true consumes Back, and false lets every other
                // key pass through.
                if (event!!.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // The host activity is finished and a fresh MainActivity is started in its
                        // place.
                        requireActivity().finish()
                        val intent = Intent(requireActivity(), MainActivity::class.java)
                        Log.d("creshhhhh image", "24")
                        startActivity(intent)
                        return true
                    }
                }
                return false
            }

        })
        val titleView = v.findViewById<TextView>(R.id.textViewTitle)
        titleView.setText(R.string.documents)
        listImageNames()
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Four columns that scroll vertically.
        val layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.gridViewdocument).layoutManager = layoutManager

        view!!.findViewById<RecyclerView>(R.id.gridViewdocument).itemAnimator = DefaultItemAnimator()
        val picturesDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()
        val f = File(picturesDir)
        // listFiles returns null when the path is not a readable directory, and the empty array
        // then gives an empty grid.
        val files = f.listFiles() ?: arrayOf()
        // The spread copies the listing into the Array<File?> the adapter takes.
        adapter = DocumentAdapter(this, filenames, arrayOf<File?>(*files))
        view!!.findViewById<RecyclerView>(R.id.gridViewdocument).adapter =adapter
    }


    /**
     * Appends the name of each entry in the Pictures directory to filenames and returns that same
     * list.
     */
    private fun listImageNames():ArrayList<String> {
        val picturesDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()
        val f = File(picturesDir)
        val files = f.listFiles() ?: arrayOf()
        for (file in files) {
            filenames.add(file.name)
        }
        return filenames
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DocumentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
