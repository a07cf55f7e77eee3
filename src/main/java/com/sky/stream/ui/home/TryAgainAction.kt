/*
 * Retries loading a show by calling getShow again with the same code.
 */
package com.sky.stream.ui.home

suspend fun HomeViewModel.tryAgainAction(code: String){
    getShow(code)
}
