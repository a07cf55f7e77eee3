package com.sky.stream.Retrofit_Data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sky.stream.ui.home.HomeViewModel

/**
 * Every screen asks the activity's ViewModelProvider with this factory, so the first call creates
 * the one HomeViewModel that all fragments of the activity share.
 */
class HomeViewModelFactory(private val repository: ShowsRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel(repository) as T
}
