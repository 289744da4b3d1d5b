/*
 * Hands the tapped Language from SelectLanguageAdapter to its owner.
 */
package com.miveria.fastpdfcamerascanner.commons.interfaces

import com.miveria.fastpdfcamerascanner.commons.models.Language

interface OnItemClickListener {
    fun onItemClick(item: Language)
}
