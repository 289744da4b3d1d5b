/*
 * Opens a screen whose whole content is a DocumentFragment, placed in the container of the
 * activity_image_crop layout.
 */
package com.miveria.fastpdfcamerascanner.ui.dashboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.miveria.fastpdfcamerascanner.Fragments.DocumentFragment
import com.miveria.fastpdfcamerascanner.R

/**
 * Shows the grid of saved pictures (DocumentFragment) in activity_image_crop's container.
 */
class MyPDFActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_crop)
        // The fragment is added only on a first start. After recreation the fragment manager
        // restores it, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, DocumentFragment())
                .commit()
        }
    }
}
