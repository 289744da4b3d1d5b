/*
 * Holds a flag drawable resource id and a language's display name.
 */
package com.miveria.fastpdfcamerascanner.commons.models

class Language(
    var flagResId:Int= 0,
    var countryLanguage:String? = null)
