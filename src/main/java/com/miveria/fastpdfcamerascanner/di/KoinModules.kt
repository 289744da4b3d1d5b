/*
 * Koin wiring: databaseModule keeps one shared DatabaseProvider, DaoProvider and DocumentContract,
 * each built from the one before. viewModelModule creates MainViewModel from whatever Koin
 * resolves for its constructor.
 */
package com.miveria.fastpdfcamerascanner.di

import com.miveria.fastpdfcamerascanner.db.contracts.DocumentContract
import com.miveria.fastpdfcamerascanner.db.provider.DaoProvider
import com.miveria.fastpdfcamerascanner.db.provider.DatabaseProvider
import com.miveria.fastpdfcamerascanner.ui.dashboard.MainViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val applicationModule = module {

}

val databaseModule = module {
  single { DatabaseProvider(get()) }
  single { DaoProvider(get()) }
  single { DocumentContract(get()) }
}

val viewModelModule = module {
  viewModel { MainViewModel(get()) }
}

val mainAppModules = listOf(databaseModule, viewModelModule)
